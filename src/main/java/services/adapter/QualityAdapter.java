/*
 * Presents a single-choice list of Credentials usernames with one radio button per row. The
 * adapter keeps the selection only as a row index. A click stores the row's position and refreshes
 * every row, and binding checks a radio only when its position equals that index.
 */
package services.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import hottest.moviered.R;

import java.util.List;

import services.model.Credentials;

public class QualityAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Credentials> qualities;

    /**
     * -1 means no row is selected, so every radio starts unchecked.
     */
    private int selectedPosition = -1;

    public QualityAdapter(List<Credentials> cast, Context context) {
        this.context = context;
        this.qualities = cast;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike the other adapters, there is no null check here.
        return qualities.size();
    }

    public QualityHolder createHolder(ViewGroup parent, int position) {
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quality, parent, false);
        return new QualityHolder(cell);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((QualityHolder) holder, position);
    }

    public void bindHolder(QualityHolder holder, int position) {
        Credentials credentials = this.qualities.get(position);
        holder.nameText.setText(credentials.getUsername());
        // Set on every bind, not only when true, so a recycled row never keeps a stale checked
        // state.
        holder.qualityRadio.setChecked(position == selectedPosition);
    }

    public class QualityHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RadioButton qualityRadio;

        public QualityHolder(View cell) {
            super(cell);
            nameText = (TextView) cell.findViewById(R.id.tvName);
            qualityRadio = (RadioButton) cell.findViewById(R.id.rbQlt);
            qualityRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) for a row being removed, which
                    // clears the selection.
                    selectedPosition = QualityHolder.this.getAdapterPosition();
                    QualityAdapter.this.notifyDataSetChanged();
                }
            });

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
