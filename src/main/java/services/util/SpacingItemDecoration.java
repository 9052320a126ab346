package services.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives every item the same spacing on each side, read from a dimension resource.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;

    public SpacingItemDecoration(Context context, int dimenRes) {
        offset = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(offset, offset, offset, offset);
    }
}
