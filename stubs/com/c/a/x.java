// Stand-in for an image-loading library's request class, under the names this app calls; it hands on to Picasso's RequestCreator.
package com.c.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class x {
    private final RequestCreator request;

    x(RequestCreator request) {
        this.request = request;
    }

    /** Placeholder image while loading. */
    public x a(int placeholderRes) {
        request.placeholder(placeholderRes);
        return this;
    }

    /** Resizes the image to the target view's size. */
    public x a() {
        request.fit();
        return this;
    }

    /** Image shown when loading fails. */
    public x b(int errorRes) {
        request.error(errorRes);
        return this;
    }

    /** Loads the image into the view. */
    public void a(ImageView target) {
        request.into(target);
    }
}
