// Stand-in for the Android support library's RecyclerView (android.support.v7.widget): a plain list that makes and binds one view per item (rows, one line, or a grid), with no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public abstract static class Adapter {
        private RecyclerView view;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }

    /** How the items are laid out: an orientation and a number of items a line. */
    public abstract static class LayoutManager {
        final int orientation;
        final int spanCount;

        LayoutManager(int orientation, int spanCount) {
            this.orientation = orientation;
            this.spanCount = spanCount;
        }
    }

    private Adapter adapter;
    /**
     * With no layout manager set, the library lays out nothing; this stub starts as one vertical
     * column.
     */
    private LayoutManager layoutManager = new LinearLayoutManager(null);
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library accepts null to clear the list, but null throws here; each call also rebuilds
     * every item at once, where the library waits for layout.
     */
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        adapter.view = this;
        fill();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    /**
     * Ignored here; in the library it is a hint about sizing.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    private void fill() {
        removeAllViews();
        boolean grid = layoutManager.spanCount > 1;
        setOrientation(grid ? VERTICAL : layoutManager.orientation);
        LinearLayout line = null;
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect rect = new Rect();
                decoration.getItemOffsets(rect, holder.itemView, this);
                offsets.left += rect.left;
                offsets.top += rect.top;
                offsets.right += rect.right;
                offsets.bottom += rect.bottom;
            }
            LayoutParams params = new LayoutParams(holder.itemView.getLayoutParams());
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            if (!grid) {
                addView(holder.itemView, params);
                continue;
            }
            if (i % layoutManager.spanCount == 0) {
                line = new LinearLayout(getContext());
                addView(line);
            }
            line.addView(holder.itemView, params);
        }
    }
}
