/*
 * Shows a list of Status items as tappable title rows in a RecyclerView. Each tap opens
 * ItemDetailActivity for that item and then calls ActivityHelper.showInter. onCreateViewHolder
 * inflates a row through createHolder, and onBindViewHolder casts the holder back to
 * CategoryHolder, so this adapter must only receive holders it created.
 */
package services.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hottest.moviered.ActivityHelper;
import hottest.moviered.ItemDetailActivity;
import hottest.moviered.R;

import java.util.ArrayList;

import services.model.Status;

public class CategoryAdapter extends RecyclerView.Adapter {
    private ArrayList<Status> categories;
    private Context context;

    public CategoryAdapter(Context context2, ArrayList<Status> categories) {
        this.categories = categories;
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view renders no rows instead of failing.
        return categories != null ? this.categories.size() : 0;
    }

    public CategoryHolder createHolder(ViewGroup parent, int position) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.catcat, parent, false);
        return new CategoryHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CategoryHolder) holder, position);
    }

    public void bindHolder(CategoryHolder holder, int position) {
        // Declared final so the click listener below can capture the item at this position.
        final Status category = this.categories.get(position);
        holder.text.setText(category.getTitle());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemDetailActivity.class);
                // The detail screen receives the status number as a string under "Id" and the
                // title under "name".
                intent.putExtra("Id", String.valueOf(category.getStatus()));
                intent.putExtra("name", category.getTitle());
                context.startActivity(intent);
                ActivityHelper.showInter();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Caches the title view and the clickable root layout of one inflated row.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView text;
        private LinearLayout rootLayout;

        private CategoryHolder(View cell) {
            super(cell);
            text = cell.findViewById(R.id.cat_text);
            rootLayout = cell.findViewById(R.id.rootLayout);
        }
    }
}
