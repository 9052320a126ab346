// Stand-in for the material-dialogs library's dialog, under the names this app calls; it hands on to android.app.AlertDialog's single-choice list.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.List;

public class f {

    /** Called when a list item is tapped. */
    public interface g {
        boolean a(f dialog, View itemView, int which, CharSequence text);
    }

    private AlertDialog dialog;

    private f() {
    }

    /** Checks the item at this index in the list. */
    public void a(int index) {
        dialog.getListView().setItemChecked(index, true);
    }

    public static class a {
        private final AlertDialog.Builder builder;
        private CharSequence[] items = new CharSequence[0];
        private int selected = -1;
        private g callback;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** Title. */
        public a a(String title) {
            builder.setTitle(title);
            return this;
        }

        /** The list items. */
        public a a(List<String> list) {
            items = list.toArray(new CharSequence[0]);
            return this;
        }

        /** Single choice, with this index preselected, reporting taps to the callback. */
        public a a(int selectedIndex, g callback) {
            this.selected = selectedIndex;
            this.callback = callback;
            return this;
        }

        /** Positive button text. */
        public a b(String text) {
            builder.setPositiveButton(text, null);
            return this;
        }

        /** Builds and shows the dialog. */
        public f c() {
            final f result = new f();
            builder.setSingleChoiceItems(items, selected, (d, which) -> {
                if (callback != null) {
                    ListView list = result.dialog.getListView();
                    View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                    callback.a(result, itemView, which, items[which]);
                }
            });
            result.dialog = builder.create();
            result.dialog.show();
            return result;
        }
    }
}
