/*
 * Shows the entries of one Day as a list, one row per scheduled item with its start time, its
 * duration and a delete button. setDay swaps the day and redraws the list, and a null day gives an
 * empty list. Subclasses supply the resource that formats the duration and send each delete to
 * their presenter. The adapter then redraws all rows, because a delete changes the positions below
 * it.
 */
package stern.msapps.com.stern.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * Lists one day's entries (time, duration) with a delete button each.
 */
public abstract class ScheduledItemsAdapter extends RecyclerView.Adapter<ScheduledItemsAdapter.ViewHolder> {

    protected final ScheduledDataTypes scheduledType;
    private final int durationUnits;
    /**
     * Null until setDay is called; getItemCount counts a null day as no rows, so binding never
     * runs without a day.
     */
    private Day day;

    ScheduledItemsAdapter(ScheduledDataTypes scheduledType, int durationUnits) {
        this.scheduledType = scheduledType;
        this.durationUnits = durationUnits;
    }

    public void setDay(Day day) {
        this.day = day;
        notifyDataSetChanged();
    }

    protected abstract void deleteScheduled(DaysOfWeek dayOfWeek, int position);

    protected abstract void deleteScheduledRandomDay(int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduled, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Day.ScheduledData data = day.getScheduledDataArrayList().get(position);
        // A ScheduledDay shows the weekday and time, for example Mon 08:30, while any other Day
        // shows the full date and time. The English locale keeps weekday names the same whatever
        // the device language is.
        String pattern = day instanceof ScheduledDay ? "EEE HH:mm" : "dd/MM/yyyy HH:mm";
        holder.time.setText(new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(data.getTime())));
        holder.duration.setText(holder.itemView.getContext().getString(durationUnits, data.getDuration()));
        holder.delete.setOnClickListener(v -> {
            if (day instanceof ScheduledDay) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays right after earlier rows have been removed.
                deleteScheduled(((ScheduledDay) day).getDay(), holder.getAdapterPosition());
            } else {
                deleteScheduledRandomDay(holder.getAdapterPosition());
            }
            // Redraws every row, because removing one entry moves all later entries up by one
            // position.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return day == null ? 0 : day.getScheduledDataArrayList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView duration;
        final View delete;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.item_scheduled_time_TV);
            duration = itemView.findViewById(R.id.item_scheduled_duration_TV);
            delete = itemView.findViewById(R.id.item_scheduled_delete_BTN);
        }
    }
}
