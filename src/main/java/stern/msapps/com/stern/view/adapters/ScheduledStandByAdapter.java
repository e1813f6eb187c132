/*
 * Binds one day's standby schedule entries through the shared list adapter. It fixes the duration
 * label to the minutes string and passes each delete, together with the adapter's scheduled type,
 * to the standby presenter.
 */
package stern.msapps.com.stern.view.adapters;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.presenters.scheduleStandbyPresenter.ScheduleStandbyPresenter;

/**
 * The standby page's entries of one day; durations in minutes.
 */
public class ScheduledStandByAdapter extends ScheduledItemsAdapter {

    private final ScheduleStandbyPresenter presenter;

    public ScheduledStandByAdapter(ScheduleStandbyPresenter presenter, ScheduledDataTypes scheduledType) {
        // The base class formats this string resource with each entry's duration.
        super(scheduledType, R.string.operate_duration_minutes);
        this.presenter = presenter;
    }

    @Override
    protected void deleteScheduled(DaysOfWeek dayOfWeek, int position) {
        presenter.deleteScheduled(scheduledType, dayOfWeek, position);
    }

    @Override
    protected void deleteScheduledRandomDay(int position) {
        presenter.deleteScheduledRandomDay(scheduledType, position);
    }
}
