/*
 * Shows Status items as rows with a title and a remote image. A tap opens ItemDetailActivity with
 * the same extras as CategoryAdapter and then calls ActivityHelper.showInter. The image address is
 * the decoded base from the shared decoder plus the item's body field, passed through
 * NetworkUtils.route and loaded by Picasso into the recycled ImageView.
 */
package services.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import hottest.moviered.ActivityHelper;
import hottest.moviered.ItemDetailActivity;
import hottest.moviered.R;
import hottest.moviered.StringDecoder;

import java.util.ArrayList;

import services.model.Status;
import services.util.NetworkUtils;

public class ImageListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<Status> items;
    private StringDecoder decoder = new StringDecoder();

    public ImageListAdapter(Context context, ArrayList<Status> categories) {
        this.items = categories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items != null ? this.items.size() : 0;
    }

    public ImageHolder createHolder(ViewGroup parent, int position) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.catcatrowo, parent, false);
        return new ImageHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageHolder) holder, position);
    }

    public void bindHolder(ImageHolder holder, int position) {
        // Final so the click listener can capture the bound item.
        final Status item = this.items.get(position);

        holder.textView.setText(item.getTitle());
        // Unlike the channel rows there is no fit(), so Picasso decodes the image at its own size.
        // The primary color shows while loading and on failure. Picasso replaces any earlier
        // request for the same recycled view.
        Picasso.with(context).load(NetworkUtils.route(decoder.decode("\u0210\u01d0\u01ca\u0238\u0192\u01d6\u019e\u01d2\u01b4\u0230\u0162\u01cc\u025c\u0280\u01fc\u019c\u01d8\u01d4\u024c\u00fe\u01d4\u021e\u0262\u01ce\u0226\u017a\u01b4\u0268\u01f0\u01a2\u019e","_00_oo_00")+item.getBody()))
                .placeholder(R.color.colorPrimary)
                .error(R.color.colorPrimary)
                .into(holder.imageView);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ItemDetailActivity.class);
                // The item's status number, as a string, becomes the "Id" that the detail screen
                // receives.
                intent.putExtra("Id", String.valueOf(item.getStatus()));
                intent.putExtra("name", item.getTitle());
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
     * Holds the image, title and clickable root views, looked up once per inflated row.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public LinearLayout rootLayout;

        public ImageHolder(View cell) {
            super(cell);
            imageView = cell.findViewById(R.id.image);
            textView = cell.findViewById(R.id.text);
            rootLayout = cell.findViewById(R.id.rootLayout);
        }
    }
}
