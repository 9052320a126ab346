// Stand-in for the TastyToast library's toast call under its short name; it hands on to TastyToast.makeText.
package com.sdsmdg.tastytoast;

import android.content.Context;

public class b {

    public static void a(Context context, String text, int length, int type) {
        TastyToast.makeText(context, text, length, type);
    }
}
