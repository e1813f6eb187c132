/*
 * Binds a list of ranges to rows in one of two modes, fixed by whether onDefaultRestored was
 * given: seek bars that write the chosen value straight into each range, or buttons that reset a
 * range to its default and then call back. Edits change the range objects held in the list itself,
 * so whoever owns the list sees them. The seek bar is offset by each range's minimum, since a
 * SeekBar counts from 0.
 */
package stern.msapps.com.stern.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;

/**
 * Settings ranges, either as seek bars between their minimum and maximum, or as buttons that
 * restore each range's default (then onDefaultRestored runs).
 */
public class RangesAdapter extends RecyclerView.Adapter<RangesAdapter.ViewHolder> {

    private final List<RangesShortLongF> ranges;
    private final Runnable onDefaultRestored;

    /**
     * @param onDefaultRestored null for seek bars.
     */
    public RangesAdapter(List<RangesShortLongF> ranges, Runnable onDefaultRestored) {
        this.ranges = ranges;
        this.onDefaultRestored = onDefaultRestored;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The button layout has item_button_TV and no seek bar; ViewHolder finds the views of
        // either layout.
        int layout = onDefaultRestored == null ? R.layout.item_range_seek_bar : R.layout.item_button;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RangesShortLongF range = ranges.get(position);
        // Underscores in the type name show as spaces, so A_B reads "A B".
        String name = range.getRangeType().name().replace('_', ' ');
        if (onDefaultRestored != null) {
            holder.name.setText(holder.itemView.getContext().getString(R.string.settings_default_button, name));
            holder.name.setOnClickListener(v -> {
                // The adapter isn't notified here; onDefaultRestored is where the caller reacts.
                range.setCurrentValue(range.getDefaultValue());
                onDefaultRestored.run();
            });
            return;
        }
        holder.name.setText(name);
        // Removed before setMax and setProgress, so a recycled holder doesn't write those values
        // into the range it showed before, or back into this one.
        holder.seekBar.setOnSeekBarChangeListener(null);
        // For example, minimum 5, maximum 60 and current 20 give a max of 55 and a progress of 15;
        // moving the bar to 30 stores 35.
        holder.seekBar.setMax((int) (range.getMaximumValue() - range.getMinimumValue()));
        holder.seekBar.setProgress((int) (range.getCurrentValue() - range.getMinimumValue()));
        holder.value.setText(String.valueOf((int) range.getCurrentValue()));
        holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                range.setCurrentValue(range.getMinimumValue() + progress);
                holder.value.setText(String.valueOf((int) range.getCurrentValue()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return ranges.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final SeekBar seekBar;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            TextView button = itemView.findViewById(R.id.item_button_TV);
            // item_button_TV exists only in the button layout; otherwise the name view comes from
            // the seek-bar layout.
            name = button != null ? button : itemView.findViewById(R.id.item_range_name_TV);
            // Null in the button layout, where only name is used.
            seekBar = itemView.findViewById(R.id.item_range_seek_bar);
            value = itemView.findViewById(R.id.item_range_value_TV);
        }
    }
}
