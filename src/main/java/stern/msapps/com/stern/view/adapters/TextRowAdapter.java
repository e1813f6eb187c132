/*
 * Shows a list of two-column rows, using element 0 of each String array as the title and element 1
 * as the value. The list reference is kept as given, so the owner refills it and calls
 * notifyDataSetChanged. Taps come back as row positions, which the owner maps to its own data.
 */
package stern.msapps.com.stern.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import stern.msapps.com.stern.R;

/**
 * Rows of a title and a value; a tap on a row reports its position.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {

    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    /**
     * Each array needs at least two elements; a shorter array throws when its row is bound.
     */
    private final List<String[]> rows;
    private final OnRowClickListener listener;

    public TextRowAdapter(List<String[]> rows, OnRowClickListener listener) {
        this.rows = rows;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(rows.get(position)[0]);
        holder.value.setText(rows.get(position)[1]);
        // Without a listener the rows do nothing when tapped. The position is read at tap time, so
        // it follows later changes to the list.
        if (listener != null) holder.itemView.setOnClickListener(v -> listener.onRowClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text_row_title_TV);
            value = itemView.findViewById(R.id.item_text_row_value_TV);
        }
    }
}
