/*
 * Binds Record items to rows with an image, a title, a star rating and a view count, and opens
 * ChannelDetailActivity when a row is tapped. The image address is rebuilt on each bind: the
 * shared decoder decodes a fixed base, the record's city field is appended, and the result goes
 * through NetworkUtils.route before Picasso loads it. The Record fields are read as
 * FavouritesDatabase fills them: zip holds the title, phone the rating, country the view count and
 * city the image part.
 */
package services.adapter;

import android.annotation.SuppressLint;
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
import hottest.moviered.ChannelDetailActivity;
import hottest.moviered.R;
import hottest.moviered.StringDecoder;

import java.util.ArrayList;

import services.model.Record;
import services.util.NetworkUtils;

public class ChannelAdapter extends RecyclerView.Adapter {
    private StringDecoder decoder = new StringDecoder();
    private ArrayList<Record> items;
    private Context context;

    public ChannelAdapter(Context context2, ArrayList<Record> items) {
        this.context = context2;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public ChannelHolder createHolder(ViewGroup parent, int position) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowrwoit, parent, false);
        return new ChannelHolder(cell);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ChannelHolder) holder, position);
    }

    @SuppressLint({"SetTextI18n"})
    public void bindHolder(ChannelHolder holder, int position) {
        // Final so the listener can read this row's record when it is clicked.
        final Record record = this.items.get(position);

        holder.title.setText(record.getZip());
        // fit() resizes the image to the ImageView's measured bounds. The primary color fills the
        // view while loading and when loading fails.
        Picasso.with(context).load(NetworkUtils.route(decoder.decode("\u0210\u01d0\u01ca\u0238\u0192\u01d6\u019e\u01d2\u01b4\u0230\u0162\u01cc\u025c\u0280\u01fc\u019c\u01d8\u01d4\u024c\u00fe\u01d4\u021e\u0262\u01ce\u0226\u017a\u01b4\u0268\u01f0\u01a2\u019e","_00_oo_00")+record.getCity()))
                .placeholder(R.color.colorPrimary)
                .fit()
                .error(R.color.colorPrimary)
                .into(holder.imageView);
        // The rating text is prefixed with a black star character.
        holder.rating.setText("\u2605" + record.getPhone());
        holder.viewCounter.setText(record.getCountry());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChannelDetailActivity.class);
                // All three extras are passed as strings; "Image" carries only the raw city field,
                // not the full decoded address.
                intent.putExtra("Id", String.valueOf(record.getId()));
                intent.putExtra("ChannelName", String.valueOf(record.getZip()));
                intent.putExtra("Image", String.valueOf(record.getCity()));
                context.startActivity(intent);
                ActivityHelper.showInter();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView title;
        public TextView rating;
        public TextView viewCounter;
        public LinearLayout rootLayout;

        public ChannelHolder(View cell) {
            super(cell);
            imageView = cell.findViewById(R.id.image);
            title = cell.findViewById(R.id.text);
            rating = cell.findViewById(R.id.rating);
            viewCounter = cell.findViewById(R.id.view_counter);
            rootLayout = cell.findViewById(R.id.rootLayout);
        }
    }
}
