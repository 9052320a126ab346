// Stand-in for an image-slider library's text slide; its image is loaded by Picasso.
package com.niuniu.libs.newer.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import services.util.NetworkUtils;

/**
 * Builds its view once in code, caches it, and loads the image through NetworkUtils.route; the
 * library's text slide inflates a fresh layout on each call instead.
 */
public class TextSliderView extends BaseSliderView {
    private View view;

    public TextSliderView(Context context) {
        super(context);
    }

    /** An image with the caption over it; a click tells the listener. Built once. */
    @Override
    public View getView() {
        if (view != null) {
            return view;
        }
        FrameLayout frame = new FrameLayout(context);
        ImageView image = new ImageView(context);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(caption);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.argb(128, 0, 0, 0));
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        frame.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSliderClick(this);
            }
        });
        RequestCreator request = Picasso.with(context).load(NetworkUtils.route(imageUrl));
        if (scaleType == ScaleType.Fit) {
            request.fit();
        }
        request.into(image);
        view = frame;
        return view;
    }
}
