package stern.msapps.com.stern.presenters.scheduleHygeinePresenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.dataTypes.ScheduledHygieneFlashRandomDay;
import stern.msapps.com.stern.dataTypes.ScheduledStandByRandomDay;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.utils.DialogHelper;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.adapters.DaysAdapter;
import stern.msapps.com.stern.view.adapters.ScheduledHygeineAdapter;
import stern.msapps.com.stern.view.fragments.OperateFragment;
import stern.msapps.com.stern.view.fragments.ScheduleHygeineFlush;

/**
 * ScheduleHygeinePresenter
 * <p>
 * this presenter is responsible to handle hygiene flush scheduled data.
 */
public class ScheduleHygeinePresenter implements View.OnClickListener {

    private final String TAG = ScheduleHygeinePresenter.class.getSimpleName();
    private static final int bleDataIdentifireInitial = 0x1E;
    private AppCompatActivity context;
    private ScheduleHygeineFlush scheduleHygeineFlushView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * This is static, so every presenter instance shares one adapter. Each call to
     * setScheduledHygieneRecyclerView replaces it.
     */
    public static ScheduledHygeineAdapter scheduledHygieneFlashItemAdapter;
    private RecyclerView hygieneDaysRecyclerView;
    private static LinearLayoutManager daysLinearLayout;

    private Object tag;

    private DaysAdapter hygieneDaysAdapter;

    private SternProduct sternProduct;

    /**
     * The context must be an AppCompatActivity, since the cast throws otherwise. The product is
     * read once here, so a product replaced later on the operate presenter is not seen by this
     * presenter.
     */
    public ScheduleHygeinePresenter(Context context, ScheduleHygeineFlush scheduleHygeineFlushView) {
        this.context = (AppCompatActivity) context;
        this.scheduleHygeineFlushView = scheduleHygeineFlushView;
        sternProduct = OperateFragment.operatePresenter.getSternProduct();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operate_fragment_scheduled_BTN:
                //This condition is meant to check if the User already scheduled from last activation event.
                OperatePresenter.DataTest dataTest = OperateFragment.operatePresenter.getFromLastActivationID();
                // A from-last-activation event still on the device while the local hours are null
                // means the user cleared it. The click then deletes that event on the device and
                // clears its stored copy, and nothing is sent in that case.
                if (sternProduct.getScheduledHygieneflush().getFromLastActivationHours() == null && dataTest != null) {

                    OperateFragment.operatePresenter.sendDeleteEventById(dataTest.getScheduledType().ordinal(), dataTest.getHandleID());
                    OperateFragment.operatePresenter.deleteSharedPrefScheduledEvents(dataTest.getMacAddress());
                } else {
                    handleOnScheduledBTNClick(v);
                }
                break;

            case R.id.choose_calendar_day_BTN:
                tag = v.getTag();
                // Tags are compared by reference, so only the exact hygiene view instance matches.
                if (v.getTag() == scheduleHygeineFlushView.getHygieneView()) {
                    scheduledHygieneFlashItemAdapter.setDay(sternProduct.getScheduledHygieneFlashRandomDay());
                    int lastClicked = hygieneDaysAdapter.getLastSelectedPosition();
                    // -1 means no weekday is selected. Otherwise the previously selected weekday
                    // is unselected, because the random day now takes over the list.
                    if (lastClicked != -1) {
                        DaysAdapter.ViewHolder holder = (DaysAdapter.ViewHolder) hygieneDaysRecyclerView.findViewHolderForAdapterPosition(lastClicked);
                        // The holder is null when the selected day is scrolled out of view or not laid out
                        if (holder != null) {
                            holder.unSelect();
                        }
                    }
                }

                setHygieneDatePicker();
                break;
            case R.id.operate_fragment_activate_radio_BTN:
                onClickRadioButton(v);
                break;
        }
    }

    /**
     * function to call when scheduled implemented and data is change in the activity.
     */
    public void notifyDataSetChanged() {
        // setScheduledHygieneRecyclerView must have run first, because that is where the adapter
        // is created.
        scheduledHygieneFlashItemAdapter.notifyDataSetChanged();
    }

    /**
     * set RecyclerView that will hold days icons in the scheduled part.
     * the RecyclerView gets a horizontal layout manager and a days adapter.
     *
     * @param hygieneDaysRecyclerView == RecyclerView that holding days.
     */
    public void setHygieneDaysRecyclerView(RecyclerView hygieneDaysRecyclerView) {
        this.hygieneDaysRecyclerView = hygieneDaysRecyclerView;
        daysLinearLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.hygieneDaysRecyclerView.setLayoutManager(daysLinearLayout);
        hygieneDaysAdapter = new DaysAdapter(this, ScheduledDataTypes.HYGIENE_FLUSH);
        this.hygieneDaysRecyclerView.setAdapter(hygieneDaysAdapter);
    }

    /**
     * set RecyclerView that will hold list of scheduled events.
     * creates an adapter that will show the scheduled list of the current day.
     *
     * @param scheduledHygieneRecyclerView RecyclerView that holding the scheduled events.
     */
    public void setScheduledHygieneRecyclerView(RecyclerView scheduledHygieneRecyclerView) {
        linearLayoutManager = new LinearLayoutManager(context);
        scheduledHygieneRecyclerView.setLayoutManager(linearLayoutManager);
        scheduledHygieneFlashItemAdapter = new ScheduledHygeineAdapter(this, ScheduledDataTypes.HYGIENE_FLUSH);
        scheduledHygieneRecyclerView.setAdapter(scheduledHygieneFlashItemAdapter);
    }

    /**
     * set the data on the scheduledDay model and notify the adapter. function are called from operate presenter.
     *
     * @param calendar       that holds the time.
     * @param daysOfWeek     the day we work on.
     * @param scheduledData  the data that held all relevant data.
     * @param schedualeMode  the mode that we work on (in this case flush)
     */
    public void setReadScheduledDaysData(Calendar calendar, DaysOfWeek daysOfWeek, Day.ScheduledData scheduledData, Schedule schedualeMode) {

        // Events read from the device are merged per weekday. A weekday not yet in the list gets a
        // new ScheduledDay, and a weekday already full is left unchanged.
        if (schedualeMode.getScheduledDaysArr().isEmpty()) {
            schedualeMode.getScheduledDaysArr().add(new ScheduledDay(daysOfWeek, scheduledData.getDuration(), scheduledData.getTime(), scheduledData.getType(), scheduledData.getHandleID(), true));
        } else if (schedualeMode.containsDay(daysOfWeek)) {
            ScheduledDay scheduledDay = schedualeMode.getScheduledDay(daysOfWeek);
            if (!scheduledDay.isBothDaysAreSet()) {
                if (!scheduledDay.getScheduledDataArrayList().isEmpty()) {
                    // Add the data once an entry with another handle ID is found.
                    for (Day.ScheduledData storedData : scheduledDay.getScheduledDataArrayList()) {
                        if (storedData.getHandleID() != scheduledData.getHandleID()) {
                            scheduledDay.getScheduledDataArrayList().add(scheduledData);
                            break;
                        }
                    }
                } else {
                    scheduledDay.getScheduledDataArrayList().add(scheduledData);
                }

            }
        } else {
            schedualeMode.getScheduledDaysArr().add(new ScheduledDay(daysOfWeek, scheduledData.getDuration(), scheduledData.getTime(), scheduledData.getType(), scheduledData.getHandleID(), true));
        }

        // The list is refreshed first and then pointed at the weekday that was just updated.
        scheduledHygieneFlashItemAdapter.notifyDataSetChanged();
        scheduledHygieneFlashItemAdapter.setDay(schedualeMode.getScheduledDay(daysOfWeek));

    }

    /**
     * set the scheduled data in scheduledDay after the user has chosen the time.
     * set data into scheduledDay and update the adapter.
     *
     * @param dayOfWeek the day that was chosen.
     * @param scheduled the model that holds the data.
     * @param adapter   RecyclerView adapter
     * @param duration  the duration we set.
     * @param type      the scheduled type (in this case flush)
     */
    public void settingDataOnDateSelected(final DaysOfWeek dayOfWeek, final Schedule scheduled, final ScheduledHygeineAdapter adapter, final long duration, final ScheduledDataTypes type) {
        // Nothing happens, and no message is shown, when the weekday has no room left. A zero
        // duration is rejected with a message before the time picker opens.
        if (scheduled.isRoom(dayOfWeek)) {
            if (duration != 0) {

                DialogHelper.getInstance().timePicker(scheduleHygeineFlushView.getContext(), (year, month, dayOfMonth, hour, minutes, seconds, isYesClicked) -> {
                    Log.d(TAG, "dlvhg");
                    // The picker's month is shifted down by one to match Calendar's zero-based
                    // months, where January is 0.
                    Calendar pickedCalendar = BleDataParser.getInstance().getCalendar(year, month - 1, dayOfMonth, hour, minutes, seconds);
                    // This moves the picked date onto the chosen weekday within the same week.
                    // Which week that is follows the calendar's first day of week for its locale.
                    Calendar calendar = getCalendarBySpecificDat(dayOfWeek, pickedCalendar);
                    Calendar now = Calendar.getInstance();

                    // A weekday that has already passed is pushed to the following week. For
                    // example, if it is Wednesday 10:00 and Monday 09:00 is chosen, this week's
                    // Monday is in the past, so next week's Monday is used. The week number comes
                    // from the resolved date, whose month may be the one before today's.
                    if (before(calendar, now)) {
                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) + 1);
                        calendar = getCalendarBySpecificDat(dayOfWeek, calendar);
                    }
                    // The event is stored as epoch milliseconds of the resolved date.
                    scheduled.setScheduledDaysArr(dayOfWeek, duration, calendar.getTimeInMillis(), type);
                    adapter.setDay(scheduled.getScheduledDay(dayOfWeek));
                    Log.d(TAG, "The Scheduled time is = " + calendar.getTimeInMillis());

                    Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_successfully_added, BaseTransientBottomBar.LENGTH_SHORT).show();

                }, null);

            } else {
                Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_duration_is_zero, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Compares field by field from year down to second, reading each calendar in its own time
     * zone. Milliseconds are ignored, so two times within the same second count as not before.
     */
    private boolean before(Calendar cal1, Calendar cal2) {
        int c1Year = cal1.get(Calendar.YEAR);
        int c1Month = cal1.get(Calendar.MONTH);
        int c1Day = cal1.get(Calendar.DAY_OF_MONTH);
        int c1Hour = cal1.get(Calendar.HOUR_OF_DAY);
        int c1Min = cal1.get(Calendar.MINUTE);
        int c1Sec = cal1.get(Calendar.SECOND);


        int c2Year = cal2.get(Calendar.YEAR);
        int c2Month = cal2.get(Calendar.MONTH);
        int c2Day = cal2.get(Calendar.DAY_OF_MONTH);
        int c2Hour = cal2.get(Calendar.HOUR_OF_DAY);
        int c2Min = cal2.get(Calendar.MINUTE);
        int c2Sec = cal2.get(Calendar.SECOND);
        // whether cal1 comes before cal2
        if (c1Year < c2Year)
            return true;

        if (c1Year > c2Year)
            return false;


        if (c1Month < c2Month)
            return true;

        if (c1Month > c2Month)
            return false;


        if (c1Day < c2Day)
            return true;

        if (c1Day > c2Day)
            return false;


        if (c1Hour < c2Hour)
            return true;

        if (c1Hour > c2Hour)
            return false;


        if (c1Min < c2Min)
            return true;

        if (c1Min > c2Min)
            return false;


        return c1Sec < c2Sec;
    }

    /**
     * set the data in the activity while connection state to connected.
     *  @param duration               of data (time of the event)
     * @param time                   the time we get from the event.
     * @param scheduledDataTypes the type of event.
     */
    public void setReadScheduledFromLastActovation(float duration, long time, ScheduledDataTypes scheduledDataTypes) {
        switch (scheduledDataTypes) {

            case HYGIENE_FROM_LAST_ACTIVATION:
                scheduleHygeineFlushView.setHygieneFlushFromLastActivationDurationSeekBarValue((int) duration);
                scheduleHygeineFlushView.setHygieneFlushFromLastActivationDurationTV(String.valueOf((int) duration));
                // A raw value of 1 is shown as is. Any other value is mapped with integer
                // division, (time + 6) / 6. For example, 12 becomes 3, 6 becomes 2 and 0 becomes
                // 1.
                if (time == 1) {
                    scheduleHygeineFlushView.setHygieneFlushFromLastActivationSeekBarValue((int) time);

                } else {
                    time = (time + 6) / 6;

                    scheduleHygeineFlushView.setHygieneFlushFromLastActivationSeekBarValue((int) time);
                }
                scheduleHygeineFlushView.setHygieneFlushFromLastActivationRadioButton(true);
                // This applies the new checkbox and seek bar states immediately, without their
                // transition animations.
                scheduleHygeineFlushView.getView().jumpDrawablesToCurrentState();

                break;
        }
    }

    /**
     * function that called when the user choose specific day in the scheduled part, the function change the model
     * (RV is already set ).
     *
     * @param dayOfWeek     == day we chose
     * @param scheduledType == the type of the event (in this case Hygieneflash).
     */
    public void onDaySelected(DaysOfWeek dayOfWeek, ScheduledDataTypes scheduledType) {

        if (scheduledType == ScheduledDataTypes.HYGIENE_FLUSH) {
            // Only hygiene flush selections change the list; other types are ignored here.
            scheduledHygieneFlashItemAdapter.setDay(sternProduct.getScheduledHygieneflush().getScheduledDay(dayOfWeek));

        }
    }

    /**
     * Handles the from-last-activation checkbox. It only acts when the tag is the hygiene view.
     */
    public void onClickRadioButton(View view) {

        if (view.getTag() == scheduleHygeineFlushView.getHygieneView()) {
            // Unchecking resets the fields to 0 and stores -1 for both hours and duration as the
            // cleared state.
            if (!((AppCompatCheckBox) view).isChecked()) {

                scheduleHygeineFlushView.setHygieneFlushFromLastActivationTimeTV("0");

                scheduleHygeineFlushView.setHygieneFlushFromLastActivationSeekBarValue(0);
                scheduleHygeineFlushView.setHygieneFlushFromLastActivationDurationTV("0");
                scheduleHygeineFlushView.setHygieneFlushFromLastActivationDurationSeekBarValue(0);
                sternProduct.getScheduledHygieneflush().setFromLastActivationHours(-1L, -1L, ScheduledDataTypes.HYGIENE_FLUSH);

            } else if (Integer.parseInt(scheduleHygeineFlushView.getHygieneFlushFromLastActivationTimeTV().getText().toString()) == 0 || Integer.parseInt(scheduleHygeineFlushView.getHygieneFlushFromLastActivationDurationTV().getText().toString()) == 0) {

                Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_duration_is_zero, BaseTransientBottomBar.LENGTH_SHORT).show();
                ((AppCompatCheckBox) view).setChecked(false);
            } else {
                sternProduct.getScheduledHygieneflush().setFromLastActivationHours(Long.parseLong(scheduleHygeineFlushView.getHygieneFlushFromLastActivationTimeTV().getText().toString()), Long.valueOf(scheduleHygeineFlushView.getHygieneFlushFromLastActivationDurationTV().getText().toString()), ScheduledDataTypes.HYGIENE_FLUSH);
            }
        }
    }

    /**
     * function that saves the scheduled data in HygieneFlash type (time and duration) when chosen and set the data in the
     * random day model.
     */
    public void setHygieneDatePicker() {

        // A new random date is accepted only while the random day is missing or not yet full, and
        // only with a non-zero duration.
        if (sternProduct.getScheduledHygieneFlashRandomDay() == null || !sternProduct.getScheduledHygieneFlashRandomDay().isBothDaysAreSet()) {

            if (scheduleHygeineFlushView.getFlashScheduledDuration() != 0L) {
                DialogHelper.getInstance().dateTimeDialog(context, (year, month, dayOfMonth, hour, minutes, seconds, isYesClicked) -> {
                    Calendar calendar = BleDataParser.getInstance().getCalendar(year, month - 1, dayOfMonth, hour, minutes, seconds);

                    // The first pick creates the random day; later picks add a second time to it.
                    if (sternProduct.getScheduledHygieneFlashRandomDay() == null) {
                        sternProduct.setScheduledHygieneFlashRandomDay(new ScheduledHygieneFlashRandomDay(scheduleHygeineFlushView.getFlashScheduledDuration(), calendar.getTimeInMillis(), ScheduledDataTypes.HYGIENE_FLUSH));
                    } else {
                        sternProduct.getScheduledHygieneFlashRandomDay().adTime(scheduleHygeineFlushView.getFlashScheduledDuration(), calendar.getTimeInMillis(), ScheduledDataTypes.HYGIENE_FLUSH);
                    }


                    scheduledHygieneFlashItemAdapter.setDay(sternProduct.getScheduledHygieneFlashRandomDay());

                });
            } else {
                Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_duration_is_zero, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        } else {


            if (sternProduct.getScheduledHygieneFlashRandomDay().isBothDaysAreSet()) {
                scheduledHygieneFlashItemAdapter.setDay(sternProduct.getScheduledHygieneFlashRandomDay());
                Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_no_more_room_random_day, BaseTransientBottomBar.LENGTH_SHORT).show();

            }

        }

    }

    /**
     * delete scheduled by type , and remove from list his object.
     *
     * @param scheduledType  the type of the event (in this case Hygieneflash).
     * @param dayOfWeek      the day of the event.
     * @param indexToRemoved the position of item we want to remove.
     */
    public void deleteScheduled(final ScheduledDataTypes scheduledType, final DaysOfWeek dayOfWeek, final int indexToRemoved) {
        OperateFragment.operatePresenter.deleteScheduled(scheduledType, dayOfWeek, indexToRemoved);
    }

    /**
     * same function @deleteScheduled , but only for RandomDayEvents.
     *
     * @param scheduledType  the type of the event.
     * @param indexToRemoved the position of item we want to remove.
     */
    public void deleteScheduledRandomDay(final ScheduledDataTypes scheduledType, final int indexToRemoved) {
        OperateFragment.operatePresenter.deleteScheduledRandomDay(scheduledType, indexToRemoved);
    }

    /**
     * onClick function when pressing the schedule Button.
     *
     * @param view the clicked view.
     */
    public void handleOnScheduledBTNClick(View view) {

        // Sending is skipped with a message when there are no weekly days, no from-last-activation
        // hours, and no random day entries.
        if (sternProduct.getScheduledHygieneflush().getScheduledDaysArr().isEmpty() && sternProduct.getScheduledHygieneflush().getFromLastActivationHours() == null && (sternProduct.getScheduledHygieneFlashRandomDay() == null || sternProduct.getScheduledHygieneFlashRandomDay().getScheduledDataArrayList().isEmpty())) {

            Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_no_scheduled, BaseTransientBottomBar.LENGTH_SHORT).show();

        } else {
            OperateFragment.operatePresenter.prepareScheduledDataToSend(ScheduledDataTypes.HYGIENE_FLUSH);

        }
    }

    /**
     * function that determined when there is new event added and set the data in the event.  - related to which type (hygiene or standby).
     *
     * @param day                  the random day that holds the events, may be null.
     * @param calendar             holds the data.
     * @param scheduledData        the data that holds the data of the scheduled event.
     * @param scheduledDataTypes the type we want to determine.
     */
    public void setReadScheduledRandomDaysData(Day day, Day.ScheduledData scheduledData, Calendar calendar, ScheduledDataTypes scheduledDataTypes) {
        // A full day only shows a message, but the adapter below is still refreshed with that day.
        if (day != null && day.isBothDaysAreSet()) {
            if (day.isBothDaysAreSet()) {

                Snackbar.make(scheduleHygeineFlushView.getView(), R.string.operate_screen_scheduled_no_more_room, BaseTransientBottomBar.LENGTH_SHORT).show();
            }
        } else {
            if (day == null) {
                // Only HYGIENE_RANDOM_DAY creates a hygiene random day. Any other type creates a
                // standby random day, which is still shown through the hygiene adapter.
                if (scheduledData.getType() == ScheduledDataTypes.HYGIENE_RANDOM_DAY) {
                    day = new ScheduledHygieneFlashRandomDay(scheduledData);
                    this.sternProduct.setScheduledHygieneFlashRandomDay((ScheduledHygieneFlashRandomDay) day);
                } else {
                    day = new ScheduledStandByRandomDay(scheduledData);
                    this.sternProduct.setScheduledStandByRandomDay((ScheduledStandByRandomDay) day);
                }
            } else {
                day.addScheduleData(scheduledData);
            }
        }

        scheduledHygieneFlashItemAdapter.notifyDataSetChanged();
        scheduledHygieneFlashItemAdapter.setDay(day);

    }

    /**
     * Get Scheduled Hygiene Flush view.
     *
     * @return ScheduleHygeineFlush object.
     */
    public ScheduleHygeineFlush getScheduleHygeineFlushView() {
        return scheduleHygeineFlushView;
    }


    /**
     * Set calendar with relevant specific time.
     *
     * @param daysOfWeek the specific day to set the calendar on.
     * @return Calendar object.
     */
    private Calendar getCalendarBySpecificDat(DaysOfWeek daysOfWeek, Calendar calendar) {
        // Mutates the given calendar and returns that same instance. A weekday matching none of
        // the branches leaves the calendar unchanged.
        if (daysOfWeek == DaysOfWeek.SUNDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        } else if (daysOfWeek == DaysOfWeek.MONDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (daysOfWeek == DaysOfWeek.TUESDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        } else if (daysOfWeek == DaysOfWeek.WEDNESDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        } else if (daysOfWeek == DaysOfWeek.THURSDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        } else if (daysOfWeek == DaysOfWeek.FRIDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        } else if (daysOfWeek == DaysOfWeek.SATURDAY) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        }
        return calendar;
    }

    /**
     * enum that holds the scheduled events type.
     */
    public enum BleDataIdentifier {
        SCHEDULED_HYGIENE_FLASH_LAST_ACTIVATION(0x20),// 32
        SCHEDULED_HYGIENE_FLASH_DAYS(0x21), //33
        SCHEDULED_HYGIENE_FLASH_RANDOM_DAY(0x22), //34

        DELETE_EVENT(0x27), //39
        CHECK_DELETE_EVENT_READ(0x28), //40
        READ_SCHEDULED_EVENTS_FROM_DEVICE(0x29), //41
        READ_STATISTICS(0x2A); //42

        private int value;

        private BleDataIdentifier(int value) {
            this.value = value;
        }
    }
}
