// Stand-in for the material-dialogs library's dialog; it hands on to android.app.AlertDialog's single-choice list.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.util.List;

public class MaterialDialog {

    /** Called when a list item is tapped. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    private AlertDialog dialog;

    private MaterialDialog() {
    }

    /** Checks the item at this index in the list. */
    public void setSelectedIndex(int index) {
        dialog.getListView().setItemChecked(index, true);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private CharSequence[] items = new CharSequence[0];
        private int selected = -1;
        private ListCallbackSingleChoice callback;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder items(List<String> list) {
            items = list.toArray(new CharSequence[0]);
            return this;
        }

        /** Single choice, with this index preselected, reporting taps to the callback. */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selected = selectedIndex;
            this.callback = callback;
            return this;
        }

        public Builder positiveText(String text) {
            builder.setPositiveButton(text, null);
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            final MaterialDialog result = new MaterialDialog();
            builder.setSingleChoiceItems(items, selected, (d, which) -> {
                if (callback != null) {
                    ListView list = result.dialog.getListView();
                    View itemView = list.getChildAt(which - list.getFirstVisiblePosition());
                    callback.onSelection(result, itemView, which, items[which]);
                }
            });
            result.dialog = builder.create();
            result.dialog.show();
            return result;
        }
    }
}
