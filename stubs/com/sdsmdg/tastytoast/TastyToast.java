// Stand-in for the TastyToast library's TastyToast; it hands on to android.widget.Toast.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    /** Shows the text as a toast; length 0 is short, 1 long. The type (a style) is not drawn. */
    public static void makeText(Context context, String text, int length, int type) {
        Toast.makeText(context, text, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
