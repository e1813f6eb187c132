/*
 * Drives the standby-scheduling screen. It wires a horizontal weekday list and a list of scheduled
 * standby entries. It turns button clicks and picker dialogs into entries stored on the product
 * held by the operate presenter, and it merges entries read back from the device. Entries go
 * either to a per-weekday Schedule or to a single random-day record, which takes no new entries
 * once isBothDaysAreSet reports it full. Each change is pushed to the shared list adapter, while
 * deleting and sending are handed to OperateFragment.operatePresenter. Both RecyclerView setters
 * must run before clicks or device reads arrive, since most methods use the adapters they create.
 */
package stern.msapps.com.stern.presenters.scheduleStandbyPresenter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.dataTypes.ScheduledStandByRandomDay;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.model.ble.BLEDeviceConnectionManager;
import stern.msapps.com.stern.utils.DialogHelper;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.adapters.DaysAdapter;
import stern.msapps.com.stern.view.adapters.ScheduledStandByAdapter;
import stern.msapps.com.stern.view.fragments.OperateFragment;
import stern.msapps.com.stern.view.fragments.ScheduleStandby;

public class ScheduleStandbyPresenter implements View.OnClickListener {

    private static final int bleDataIdentifireInitial = 30;
    private final String TAG = ScheduleStandbyPresenter.class.getSimpleName();
    /**
     * Static, so one adapter is shared by every instance and replaced on each call to
     * setScheduledStandByRecyclerView; it is null until then, and every method that refreshes the
     * list needs it set.
     */
    public static ScheduledStandByAdapter scheduledStanByItemAdapter;
    private DaysAdapter standByDaysAdapter;
    /**
     * Static as well, so a later call to setStandByDaysRecyclerView replaces it for all instances.
     */
    private static LinearLayoutManager daysLinearLayout;
    private LinearLayoutManager linearLayoutManager;
    private ScheduleStandby scheduleStandbyView;
    private RecyclerView standByDaysRecyclerView;
    private AppCompatActivity context;
    /**
     * Weekday last tapped in the days list, set by onDaySelected and cleared to null when the
     * calendar button opens the random-day picker.
     */
    private DaysOfWeek selectedDayOfweek;
    private SternProduct sternProduct;


    private ArrayList<BLEDeviceConnectionManager.DataClass> sendingDataArr;
    private ArrayList<DaysOfWeek> stanByDayOfWeeksArr;
    /**
     * Tag of the view last clicked on the calendar button, kept as is.
     */
    private Object tag;
    private Day.ScheduledData deletedScheduledDay;

    /**
     * Each constant carries a fixed integer code, stored in value through the constructor.
     */
    public enum BleDataIdentifier{
        SCHEDULED_STANDBY_MODE_DAYS(35), SCHEDULED_STANDBY_MODE_RANDOM_DAY(36),
        DELETE_EVENT(39), CHECK_DELETE_EVENT_READ(40), READ_SCHEDULED_EVENTS_FROM_DEVICE(41),
        READ_STATISTICS(42);
        private int value;
        BleDataIdentifier(int val){
            value = val;
        }
    }

    /**
     * The context must be an AppCompatActivity or the cast throws ClassCastException, and
     * OperateFragment.operatePresenter must already exist, since the product is taken from it here
     * and kept for the presenter's life.
     */
    public ScheduleStandbyPresenter(Context context, ScheduleStandby scheduleStandbyV){
        sendingDataArr = new ArrayList<>();
        this.context = (AppCompatActivity) context;
        stanByDayOfWeeksArr = new ArrayList<>();
        scheduleStandbyView = scheduleStandbyV;
        sternProduct = OperateFragment.operatePresenter.getSternProduct();
    }


    @Override
    public void onClick(View v) {
        // Only the calendar-day and scheduled buttons are handled; any other view id falls through
        // the switch with no effect.
        switch (v.getId()){
            case R.id.choose_calendar_day_BTN:
            {
                selectedDayOfweek = null;
                tag = v.getTag();

                // Reference comparison: this branch runs only when the button's tag is the very
                // object returned by getStandByView. It shows the random-day entries and clears
                // the highlight of the weekday cell last selected, as that weekday is no longer
                // the list's source.
                if(v.getTag() == scheduleStandbyView.getStandByView()){
                    scheduledStanByItemAdapter.setDay(sternProduct.getScheduledStandByRandomDay());
                    int lastClicked = standByDaysAdapter.getLastSelectedPosition();
                    // A position of -1 is treated as no weekday selected yet, so there is no cell
                    // to clear.
                    if (lastClicked != -1){
                        DaysAdapter.ViewHolder holder = (DaysAdapter.ViewHolder) standByDaysRecyclerView.findViewHolderForAdapterPosition(lastClicked);
                        // The holder is null when the selected day is scrolled out of view
                        if (holder != null){
                            holder.unSelect();
                        }
                    }
                }

                // Runs for either tag; it returns early with a message when the random day is
                // already full.
                setStandByDatePicker();

                break;
            }
            case R.id.operate_fragment_scheduled_BTN:{
                handleOnScheduledBTNClick(v);
                break;
            }
        }
    }

    /**
     * Needs setScheduledStandByRecyclerView to have run first, as the static adapter is null
     * before that.
     */
    public void notifyDataSetChanged(){
        scheduledStanByItemAdapter.notifyDataSetChanged();
    }

    public void setStandByDaysRecyclerView(RecyclerView standByDaysRecyclerView) {
        this.standByDaysRecyclerView = standByDaysRecyclerView;
        // Horizontal and not reversed, so weekdays run left to right in adapter order.
        daysLinearLayout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.standByDaysRecyclerView.setLayoutManager(daysLinearLayout);

        standByDaysAdapter = new DaysAdapter(this, ScheduledDataTypes.STANDBY_MODE);
        this.standByDaysRecyclerView.setAdapter(standByDaysAdapter);
    }


    public void setScheduledStandByRecyclerView(RecyclerView scheduledStandByRecyclerView){
        // Default vertical layout for the entries of the day being shown.
        linearLayoutManager = new LinearLayoutManager(context);
        scheduledStandByRecyclerView.setLayoutManager(linearLayoutManager);
        scheduledStanByItemAdapter = new ScheduledStandByAdapter(this, ScheduledDataTypes.STANDBY_MODE);
        scheduledStandByRecyclerView.setAdapter(scheduledStanByItemAdapter);
    }


    public void setReadScheduledDaysData(Calendar calendar, DaysOfWeek daysOfWeek, Day.ScheduledData scheduledData, Schedule schedualeMode) {

        // Merges one entry read from the device into the given schedule. An empty schedule or a
        // weekday not yet present gets a new ScheduledDay built from the entry, and a present
        // weekday that is not yet full gets the entry appended to its list.
        if (schedualeMode.getScheduledDaysArr().isEmpty()){
            schedualeMode.getScheduledDaysArr().add(new ScheduledDay(daysOfWeek, scheduledData.getDuration(),
                    scheduledData.getTime(), scheduledData.getType(), scheduledData.getHandleID(), true));
        } else if (schedualeMode.containsDay(daysOfWeek)){
            ScheduledDay scheduledDay = schedualeMode.getScheduledDay(daysOfWeek);
            if (!scheduledDay.isBothDaysAreSet() ){
                if (!scheduledDay.getScheduledDataArrayList().isEmpty()){
                    // Added as soon as an entry with a different handle is found
                    for (Day.ScheduledData storedData : scheduledDay.getScheduledDataArrayList()){
                        // The break is also required because adding to the list inside a for-each
                        // would make the next iteration throw ConcurrentModificationException.
                        // Example: stored handles [5] with incoming handle 7 appends it, giving
                        // [5, 7]; incoming handle 5 against [5] adds nothing.
                        if (storedData.getHandleID() != scheduledData.getHandleID()){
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
        // Whatever day was shown before, the list then switches to the weekday just merged.
        scheduledStanByItemAdapter.notifyDataSetChanged();
        scheduledStanByItemAdapter.setDay(schedualeMode.getScheduledDay(daysOfWeek));
    }



    public void settingDataOnDateSelected(DaysOfWeek selectedDayOfweek, Schedule scheduledMode, ScheduledStandByAdapter scheduledStanByItemAdapter, long duration, ScheduledDataTypes scheduledType) {
        // A time is asked for only when isRoom reports space for the weekday; otherwise nothing is
        // added and only the refresh at the end runs. The adapter used throughout is the
        // parameter, which shadows the static field of the same name.
        if (scheduledMode.isRoom(selectedDayOfweek)){
            if (duration != 0) {
                // The dialog is asynchronous, so the entry is stored only when its callback runs,
                // after this method has already returned and refreshed the list.
                DialogHelper.getInstance().timePicker(scheduleStandbyView.getContext(), (year, month, dayOfMonth, hour, minutes, seconds, isYesClicked) -> {

                    Log.d(TAG, "dlvhg");
                    // The picker's month is lowered by one to match Calendar's zero-based months.
                    Calendar pickedCalendar = BleDataParser.getInstance().getCalendar(year, month - 1, dayOfMonth, hour, minutes, seconds);
                    // Moves the picked date onto the selected weekday within the same week.
                    // Example, with Sunday as first day of week: picking Wednesday the 10th with
                    // MONDAY selected gives Monday the 8th, and if that is already past, the steps
                    // below give Monday the 15th.
                    Calendar calendar = getCalendarBySpecificDat(selectedDayOfweek, pickedCalendar);

                    Calendar now = Calendar.getInstance();

                    // A time already past is moved to the following week
                    if (before(calendar, now)){
                        // Bumps the week from the resolved date's own WEEK_OF_MONTH, as its month
                        // may be the one before today's. The weekday is then applied again so the
                        // result stays on the selected day.
                        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) + 1);

                        calendar = getCalendarBySpecificDat(selectedDayOfweek, calendar);
                    }

                    // The stored time is epoch milliseconds; duration was checked non-zero before
                    // the dialog opened.
                    scheduledMode.setScheduledDaysArr(selectedDayOfweek, duration, calendar.getTimeInMillis(), scheduledType);
                    scheduledStanByItemAdapter.setDay(scheduledMode.getScheduledDay(selectedDayOfweek));


                    Log.d(TAG, "The Scheduled time is = " + calendar.getTimeInMillis());

                    Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_scheduled_successfully_added, Snackbar.LENGTH_SHORT).show();

                }, null);
            } else {
                Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_scheduled_duration_is_zero, Snackbar.LENGTH_SHORT).show();
            }
        }


        // Runs on every call, before any dialog result, so the list shows the weekday's current
        // entries even when isRoom is false or the duration is zero.
        scheduledStanByItemAdapter.setDay(scheduledMode.getScheduledDay(selectedDayOfweek));
    }

    private boolean before(Calendar cal1, Calendar cal2){
        // Compares the two calendars field by field, each in its own time zone, from year down to
        // second. Milliseconds are ignored, so times equal to the second give false. Example:
        // 10:15:29 against 10:15:30 on the same date gives true, and 10:15:30.999 against
        // 10:15:30.000 gives false.
        final int year1 = cal1.get(Calendar.YEAR);
        final int month1 = cal1.get(Calendar.MONTH);
        final int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        final int hour1 = cal1.get(Calendar.HOUR_OF_DAY);
        final int min1 = cal1.get(Calendar.MINUTE);
        final int sec1 = cal1.get(Calendar.SECOND);

        final int year2 = cal2.get(Calendar.YEAR);
        final int month2 = cal2.get(Calendar.MONTH);
        final int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        final int hour2 = cal2.get(Calendar.HOUR_OF_DAY);
        final int min2 = cal2.get(Calendar.MINUTE);
        final int sec2 = cal2.get(Calendar.SECOND);

        if (year1 < year2){
            return true;
        } else if (year1 > year2){
            return false;
        } else if (month1 < month2){
            return true;
        } else if (month1 > month2){
            return false;
        } else if (day1 < day2){
            return true;
        } else if (day1 > day2){
            return false;
        } else if (hour1 < hour2){
            return true;
        } else if (hour1 > hour2){
            return false;
        } else if (min1 < min2){
            return true;
        } else if (min1 > min2){
            return false;
        } else if (sec1 < sec2){
            return true;
        } else {
            return false;
        }
    }

    public void onDaySelected(DaysOfWeek dayOfWeek, ScheduledDataTypes scheduledType) {
        // Shows the standby-mode entries of the tapped weekday and remembers that day for later
        // clicks.
        scheduledStanByItemAdapter.setDay(sternProduct.getScheduledStandByMode().getScheduledDay(dayOfWeek));
        selectedDayOfweek = dayOfWeek;
    }

    public void setStandByDatePicker() {

        // A random day that is already full is shown with a message and no dialog opens; the inner
        // check repeats the outer one.
        if (sternProduct.getScheduledStandByRandomDay() != null && sternProduct.getScheduledStandByRandomDay().isBothDaysAreSet()){
            if (sternProduct.getScheduledStandByRandomDay().isBothDaysAreSet())
            {
                scheduledStanByItemAdapter.setDay(sternProduct.getScheduledStandByRandomDay());
                Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_scheduled_no_more_room_random_day, Snackbar.LENGTH_SHORT).show();
            }
            return;
        }

        // With a zero duration no dialog opens, only a message is shown.
        if (scheduleStandbyView.getStandByScheduledDuration() != 0) {
            DialogHelper.getInstance().dateTimeDialog(context, (year, month, dayOfMonth, hour, minutes, seconds, isYesClicked) -> {

                Calendar calendar = BleDataParser.getInstance().getCalendar(year, month - 1, dayOfMonth, hour, minutes, seconds);


                // The duration is read again when the dialog is confirmed, so the value at that
                // moment is the one stored.
                long duration = scheduleStandbyView.getStandByScheduledDuration();

                // The first entry creates the random-day record on the product; later ones are
                // appended to it through adTime.
                if (sternProduct.getScheduledStandByRandomDay() == null){
                    sternProduct.setScheduledStandByRandomDay(new ScheduledStandByRandomDay(duration, calendar.getTimeInMillis(), ScheduledDataTypes.STANDBY_MODE));
                } else {
                    sternProduct.getScheduledStandByRandomDay().adTime(duration, calendar.getTimeInMillis(), ScheduledDataTypes.STANDBY_MODE);
                }


                scheduledStanByItemAdapter.setDay(sternProduct.getScheduledStandByRandomDay());

            });
        } else {
            Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_scheduled_duration_is_zero, Snackbar.LENGTH_SHORT).show();

        }
    }


    public void deleteScheduled(ScheduledDataTypes scheduledType, DaysOfWeek day, int arrListPosition){
        // Removal is delegated entirely to the operate presenter, identified by type, weekday and
        // position in that day's list.
        OperateFragment.operatePresenter.deleteScheduled(scheduledType, day, arrListPosition);
    }

    public void deleteScheduledRandomDay(ScheduledDataTypes scheduledType, int arrListPosition){
        // Same delegation for the random-day record, which has no weekday and is identified by
        // position alone.
        OperateFragment.operatePresenter.deleteScheduledRandomDay(scheduledType, arrListPosition);
    }

    public void handleOnScheduledBTNClick(View view) {
        // Sends only when at least one of three sources holds data: weekday entries, an
        // hours-since-last-activation value, or a random day with entries. With all three empty, a
        // message is shown instead.
        if (sternProduct.getScheduledStandByMode().getScheduledDaysArr().isEmpty() && sternProduct.getScheduledStandByMode().getFromLastActivationHours() == null
                && (sternProduct.getScheduledStandByRandomDay() == null || sternProduct.getScheduledStandByRandomDay().getScheduledDataArrayList().isEmpty())) {
            Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_no_scheduled, Snackbar.LENGTH_SHORT).show();
        } else {
            OperateFragment.operatePresenter.prepareScheduledDataToSend(ScheduledDataTypes.STANDBY_MODE);
        }
    }

    public void setReadScheduledRandomDaysData(Day randomDaysMode, Day.ScheduledData scheduledData, Calendar calendar, ScheduledDataTypes scheduledType) {
        // Merges one device-read entry into the random-day record. A full record keeps its data
        // and a message is shown, a null one is created from the entry and set on the product, and
        // otherwise the entry is appended.
        if (randomDaysMode != null && randomDaysMode.isBothDaysAreSet()){
            if (randomDaysMode.isBothDaysAreSet()){
                Snackbar.make(scheduleStandbyView.getView(), R.string.operate_screen_scheduled_no_more_room, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            if (randomDaysMode == null){
                randomDaysMode = new ScheduledStandByRandomDay(scheduledData);
                sternProduct.setScheduledStandByRandomDay((ScheduledStandByRandomDay)randomDaysMode);
            } else {
                randomDaysMode.addScheduleData(scheduledData);
            }
        }

        // The list then shows the record after the merge, including one just created above.
        scheduledStanByItemAdapter.notifyDataSetChanged();
        scheduledStanByItemAdapter.setDay(randomDaysMode);
    }

    /**
     * Mutates the calendar it is given and returns that same object. Which dates form "the week"
     * follows the calendar's first day of week. Any other DaysOfWeek value leaves the calendar
     * unchanged.
     */
    private Calendar getCalendarBySpecificDat(DaysOfWeek daysOfWeek, Calendar calendar){

        if (daysOfWeek == DaysOfWeek.SUNDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        } else if (daysOfWeek == DaysOfWeek.MONDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if (daysOfWeek == DaysOfWeek.TUESDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        } else if (daysOfWeek == DaysOfWeek.WEDNESDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        } else if (daysOfWeek == DaysOfWeek.THURSDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        } else if (daysOfWeek == DaysOfWeek.FRIDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        } else if (daysOfWeek == DaysOfWeek.SATURDAY){
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        }
        return calendar;
    }

    public ScheduleStandby getScheduleStadByView(){
        // Returns the fragment given to the constructor, which is never replaced afterwards.
        return this.scheduleStandbyView;
    }
}
