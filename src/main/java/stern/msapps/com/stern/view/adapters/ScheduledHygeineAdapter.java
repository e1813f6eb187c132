/*
 * Binds one day's hygiene schedule entries through the shared list adapter. It fixes the duration
 * label to the seconds string and passes each delete, together with the adapter's scheduled type,
 * to the hygiene presenter.
 */
package stern.msapps.com.stern.view.adapters;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.presenters.scheduleHygeinePresenter.ScheduleHygeinePresenter;

/**
 * The hygiene page's entries of one day; durations in seconds.
 */
public class ScheduledHygeineAdapter extends ScheduledItemsAdapter {

    private final ScheduleHygeinePresenter presenter;

    public ScheduledHygeineAdapter(ScheduleHygeinePresenter presenter, ScheduledDataTypes scheduledType) {
        // The base class formats this string resource with each entry's duration.
        super(scheduledType, R.string.operate_duration_seconds);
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
