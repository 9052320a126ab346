// Stand-in for an image-loading library's entry class, under the names this app calls; it hands on to Picasso.
package com.c.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import services.util.NetworkUtils;

public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader for this context. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** A request for the image at this address, routed like the feed's requests. */
    public x a(String url) {
        return new x(picasso.load(NetworkUtils.route(url)));
    }
}
