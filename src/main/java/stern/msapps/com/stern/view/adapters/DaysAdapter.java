/*
 * Shows one button per DaysOfWeek constant for either the hygiene or the standby schedule screen,
 * depending on which presenter the constructor got. A tap records the position, then rebinds every
 * row to move the highlight. It then asks that presenter to mark the day and fill its list from
 * the product held by OperateFragment's static presenter. lastSelectedPosition is shared by the
 * adapter and its holders, and -1 means no day is selected.
 */
package stern.msapps.com.stern.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.presenters.scheduleHygeinePresenter.ScheduleHygeinePresenter;
import stern.msapps.com.stern.presenters.scheduleStandbyPresenter.ScheduleStandbyPresenter;
import stern.msapps.com.stern.view.fragments.OperateFragment;

/**
 * The seven day buttons of a schedule page. A tap selects the day, lists its entries and asks a
 * time for a new one.
 */
public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {

    /**
     * Exactly one of the two presenters is set, by whichever constructor was used; onDayClicked
     * picks its branch by which one isn't null.
     */
    private ScheduleHygeinePresenter hygeinePresenter;
    private ScheduleStandbyPresenter standbyPresenter;
    private final ScheduledDataTypes scheduledType;
    private int lastSelectedPosition = -1;

    public DaysAdapter(ScheduleHygeinePresenter presenter, ScheduledDataTypes scheduledType) {
        this.hygeinePresenter = presenter;
        this.scheduledType = scheduledType;
    }

    public DaysAdapter(ScheduleStandbyPresenter presenter, ScheduledDataTypes scheduledType) {
        this.standbyPresenter = presenter;
        this.scheduledType = scheduledType;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each label is the first three letters of the constant's name.
        holder.day.setText(DaysOfWeek.values()[position].name().substring(0, 3));
        holder.itemView.setSelected(position == lastSelectedPosition);
        // The position is read at tap time rather than bind time, so it stays right after rows
        // move.
        holder.itemView.setOnClickListener(v -> onDayClicked(holder.getAdapterPosition()));
    }

    private void onDayClicked(int position) {
        lastSelectedPosition = position;
        // Rebinds every row so that only the new position shows as selected.
        notifyDataSetChanged();
        DaysOfWeek day = DaysOfWeek.values()[position];
        // OperateFragment.operatePresenter must be set before any day is tapped.
        SternProduct product = OperateFragment.operatePresenter.getSternProduct();
        if (hygeinePresenter != null) {
            hygeinePresenter.onDaySelected(day, scheduledType);
            hygeinePresenter.settingDataOnDateSelected(day, product.getScheduledHygieneflush(), ScheduleHygeinePresenter.scheduledHygieneFlashItemAdapter,
                    hygeinePresenter.getScheduleHygeineFlushView().getFlashScheduledDuration(), scheduledType);
        } else {
            standbyPresenter.onDaySelected(day, scheduledType);
            standbyPresenter.settingDataOnDateSelected(day, product.getScheduledStandByMode(), ScheduleStandbyPresenter.scheduledStanByItemAdapter,
                    standbyPresenter.getScheduleStadByView().getStandByScheduledDuration(), scheduledType);
        }
    }

    @Override
    public int getItemCount() {
        return DaysOfWeek.values().length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView day;

        ViewHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.item_button_TV);
        }

        /**
         * Clears only this row's look and the shared selection; other rows aren't rebound.
         */
        public void unSelect() {
            itemView.setSelected(false);
            lastSelectedPosition = -1;
        }
    }
}
