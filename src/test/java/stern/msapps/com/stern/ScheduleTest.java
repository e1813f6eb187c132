/*
 * Checks the hygiene flush and standby schedules end to end: entries are made through the day rows
 * and the time and date pickers of the two schedule pages, sent with the scheduled button, read
 * back after a reconnect and deleted. Pages come from the static presenters of
 * ScheduleHygeineFlush and ScheduleStandby, and the product from OperateFragment's presenter, so
 * every test first calls connectAsTechnician. What the faucet holds is read from
 * FaucetStandIn.getEvents() as {type, handle, time or hours, duration}, in the order added. Two
 * tests change the default Locale or TimeZone to place today at the edge of a week or month.
 */
package stern.msapps.com.stern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.FaucetStandIn;
import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.fragments.OperateFragment;
import stern.msapps.com.stern.view.fragments.ScheduleHygeineFlush;
import stern.msapps.com.stern.view.fragments.ScheduleStandby;

public class ScheduleTest extends AppTestBase {

    /**
     * Set by connectAsTechnician. Within one test this fixture keeps its events across reconnect,
     * which is what the read-back checks rely on.
     */
    private FaucetStandIn faucet;

    private void connectAsTechnician() {
        start();
        logIn("4321");
        connect("Faucet");
        faucet = FaucetStandIn.of(SternTypes.FAUCET);
    }

    /**
     * Goes to the product list and connects again. The same FaucetStandIn object answers, so it
     * still holds what was sent before.
     */
    private void reconnect() {
        activity.getBottomNavigationView().setSelectedItemId(R.id.navigation_products);
        idle();
        connect("Faucet");
    }

    private View hygienePage() {
        return ScheduleHygeineFlush.scheduleHygeinePresenter.getScheduleHygeineFlushView().getView();
    }

    private View standbyPage() {
        return ScheduleStandby.scheduleStandbyPresenter.getScheduleStadByView().getView();
    }

    private SternProduct product() {
        return OperateFragment.operatePresenter.getSternProduct();
    }

    private void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps a weekday of the page and picks a time for it. */
    private void addWeekdayTime(View page, int dayPosition, int hour) {
        // Any page other than the hygiene page is taken as the standby page. As the tests use
        // them, row positions are Calendar.DAY_OF_WEEK minus one, so row 1 is Monday
        // (Calendar.MONDAY is 2).
        RecyclerView days = page.findViewById(page == hygienePage() ? R.id.days_of_week_recyclerView_hygiene : R.id.days_of_week_recyclerView_standby);
        click(row(days, dayPosition));
        pickTime(hour, 0);
    }

    /**
     * The month is zero-based as in Calendar, so 0 is January and 5 is June. The time picker that
     * follows always gets minute 15.
     */
    private void addDate(View page, int year, int month, int day, int hour) {
        click(page.findViewById(R.id.choose_calendar_day_BTN));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(hour, 15);
    }

    /** Makes the week start on this Calendar.DAY_OF_WEEK. */
    private static void weekStartsOn(int dayOfWeek) {
        // Sets the default Locale with the "fw" Unicode extension naming the first day. The index
        // is dayOfWeek - 1 because Calendar.SUNDAY is 1, so Calendar.MONDAY (2) gives
        // en-US-u-fw-mon.
        Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + new String[]{"sun", "mon", "tue", "wed", "thu", "fri", "sat"}[dayOfWeek - 1]));
    }

    private List<Long> eventTypes() {
        List<Long> types = new ArrayList<>();
        // Keeps only each event's type, in the order the faucet added them.
        for (long[] event : faucet.getEvents()) types.add(event[0]);
        return types;
    }

    @Test
    public void hygieneWeekdayAndDateAreSentReadBackAndDeleted() {
        connectAsTechnician();
        // Row 1 is Monday. Adding 10:00 there must bring the success snackbar.
        addWeekdayTime(hygienePage(), 1, 10);
        assertEquals(activity.getString(R.string.operate_screen_scheduled_successfully_added), snackbar());
        addWeekdayTime(hygienePage(), 1, 11);
        Dialog secondPicker = ShadowDialog.getLatestDialog();
        // A third tap on Monday opens no new dialog: the latest one is still the second time
        // picker, and Monday keeps exactly two entries.
        click(row(hygienePage().findViewById(R.id.days_of_week_recyclerView_hygiene), 1));
        assertEquals(secondPicker, ShadowDialog.getLatestDialog());
        List<Day.ScheduledData> monday = product().getScheduledHygieneflush().getScheduledDay(DaysOfWeek.MONDAY).getScheduledDataArrayList();
        assertEquals(2, monday.size());
        addDate(hygienePage(), 2027, 0, 15, 9);
        long dateTime = product().getScheduledHygieneFlashRandomDay().getScheduledDataArrayList().get(0).getTime();

        // Sending must leave the faucet with both Monday times as type 0 and then the date as type
        // 3, since it keeps events in the order received.
        click(hygienePage().findViewById(R.id.operate_fragment_scheduled_BTN));
        assertEquals(List.of(0L, 0L, 3L), eventTypes());
        // Once the faucet has answered, the entry holds the handle it gave, and handles there
        // start at 1.
        assertNotEquals(0, monday.get(0).getHandleID());
        long firstTime = monday.get(0).getTime();

        // After reconnecting, both Monday entries must come back with the same first time and a
        // duration of 3, and the date entry with its time.
        reconnect();
        List<Day.ScheduledData> readBack = product().getScheduledHygieneflush().getScheduledDay(DaysOfWeek.MONDAY).getScheduledDataArrayList();
        assertEquals(2, readBack.size());
        assertEquals(firstTime, readBack.get(0).getTime());
        assertEquals(3, readBack.get(0).getDuration());
        assertEquals(dateTime, product().getScheduledHygieneFlashRandomDay().getScheduledDataArrayList().get(0).getTime());

        // Tapping Monday now lists its two entries. Deleting the first must remove one row and one
        // type-0 event on the faucet.
        click(row(hygienePage().findViewById(R.id.days_of_week_recyclerView_hygiene), 1));
        RecyclerView entries = hygienePage().findViewById(R.id.scheduled_date_recyclerView_hygiene);
        assertEquals(2, entries.getAdapter().getItemCount());
        click(row(entries, 0).findViewById(R.id.item_scheduled_delete_BTN));
        assertEquals(1, entries.getAdapter().getItemCount());
        assertEquals(List.of(0L, 3L), eventTypes());
    }

    @Test
    public void aWeekdayLaterThisWeekIsSentOnThatDay() {
        Calendar tomorrow = Calendar.getInstance();
        // The week starts today, so tomorrow is always later this week.
        weekStartsOn(tomorrow.get(Calendar.DAY_OF_WEEK));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        connectAsTechnician();
        // Example: on a Thursday the week starts on Thursday, tomorrow is Friday (DAY_OF_WEEK 6)
        // and row 5 is tapped. On a Saturday tomorrow is Sunday, row 0, which is still later in a
        // week starting Saturday.
        addWeekdayTime(hygienePage(), tomorrow.get(Calendar.DAY_OF_WEEK) - 1, 12);
        click(hygienePage().findViewById(R.id.operate_fragment_scheduled_BTN));
        Calendar sent = Calendar.getInstance();
        // The faucet keeps the time in seconds, hence the factor 1000. The date must be tomorrow
        // and the hour the 12 that was picked.
        sent.setTimeInMillis(faucet.getEvents().get(0)[2] * 1000);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), sent.get(Calendar.DAY_OF_YEAR));
        assertEquals(12, sent.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void aPassedWeekdayInTheMonthBeforeMovesToNextWeek() {
        TimeZone zone = TimeZone.getDefault();
        // Today is made the first of a month at noon, and the week starts yesterday, the last day of the month before.
        Calendar noonOnTheFirst = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // now is the current instant. The calendar is then moved to 12:00 UTC on the 1st, keeping
        // the current minutes and seconds.
        long now = noonOnTheFirst.getTimeInMillis();
        // Past the 15th the next month's 1st is used, so the shift stays under about 16.5 days
        // either way. An int offset holds only about 24.8 days of milliseconds.
        if (noonOnTheFirst.get(Calendar.DAY_OF_MONTH) > 15) noonOnTheFirst.add(Calendar.MONTH, 1);
        noonOnTheFirst.set(Calendar.DAY_OF_MONTH, 1);
        noonOnTheFirst.set(Calendar.HOUR_OF_DAY, 12);
        // A zone whose raw offset equals that shift makes the local clock read noon on the 1st at
        // this very instant. The old default is kept in zone and restored in finally.
        TimeZone.setDefault(new SimpleTimeZone((int) (noonOnTheFirst.getTimeInMillis() - now), "first"));
        try {
            // Day 0 of the month falls on the day before the 1st. At local noon on the 1st, 10:00
            // on that day has already passed.
            Calendar expected = BleDataParser.getInstance().getCalendar(noonOnTheFirst.get(Calendar.YEAR), noonOnTheFirst.get(Calendar.MONTH), 0, 10, 0, 0);
            int yesterday = expected.get(Calendar.DAY_OF_WEEK);
            weekStartsOn(yesterday);
            connectAsTechnician();
            ((SeekBar) standbyPage().findViewById(R.id.days_duration_seek_bar)).setProgress(45);
            addWeekdayTime(hygienePage(), yesterday - 1, 10);
            addWeekdayTime(standbyPage(), yesterday - 1, 10);
            // Because that 10:00 has passed, both pages must store it a week on. Example: if the
            // 1st is a Wednesday, the week starts on Tuesday and the entry lands on Tuesday the
            // 7th at 10:00.
            expected.add(Calendar.DAY_OF_MONTH, 7);
            DaysOfWeek day = DaysOfWeek.values()[yesterday - 1];
            assertEquals(expected.getTimeInMillis(), product().getScheduledHygieneflush().getScheduledDay(day).getScheduledDataArrayList().get(0).getTime());
            assertEquals(expected.getTimeInMillis(), product().getScheduledStandByMode().getScheduledDay(day).getScheduledDataArrayList().get(0).getTime());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theDateButtonWorksBeforeTheTappedDayIsLaidOutAgain() {
        connectAsTechnician();
        row(hygienePage().findViewById(R.id.days_of_week_recyclerView_hygiene), 1).performClick();
        // The time picker the tap opened is closed without a time being picked.
        ShadowDialog.getLatestDialog().dismiss();
        // No layout pass has run since the tap, so the tapped day has no view holder now.
        click(hygienePage().findViewById(R.id.choose_calendar_day_BTN));
        // The date button must still open a date picker.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void fromLastActivationIsSentReadBackAndDeletedWhenUnchecked() {
        connectAsTechnician();
        ((SeekBar) hygienePage().findViewById(R.id.scheduled_last_activation_seek_bar)).setProgress(3);
        ((SeekBar) hygienePage().findViewById(R.id.operate_fragment_from_lastActivation_duration_seekBar)).setProgress(20);
        // Last-activation progress 3 shows as 12 hours. Together with the duration 20, these are
        // the values the faucet must receive.
        assertEquals("12", ((TextView) hygienePage().findViewById(R.id.scheduled_from_last_activation_value_TV)).getText().toString());
        // Checking the box turns the from-last-activation flush on.
        click(hygienePage().findViewById(R.id.operate_fragment_activate_radio_BTN));
        click(hygienePage().findViewById(R.id.operate_fragment_scheduled_BTN));
        // One event of type 2 must hold 12 in its hours field and 20 as its duration.
        assertEquals(1, faucet.getEvents().size());
        assertEquals(2, faucet.getEvents().get(0)[0]);
        assertEquals(12, faucet.getEvents().get(0)[2]);
        assertEquals(20, faucet.getEvents().get(0)[3]);

        // After reconnecting, the page must show the box checked, progress 3 and duration 20
        // again.
        reconnect();
        CheckBox box = hygienePage().findViewById(R.id.operate_fragment_activate_radio_BTN);
        assertTrue(box.isChecked());
        assertEquals(3, ((SeekBar) hygienePage().findViewById(R.id.scheduled_last_activation_seek_bar)).getProgress());
        assertEquals("20", ((TextView) hygienePage().findViewById(R.id.operate_fragment_from_lastActivation_duration_VALUE)).getText().toString());

        // Unchecking drops the hours at once. The next send must delete the event on the faucet
        // and clear the presenter's stored ID.
        click(box);
        assertNull(product().getScheduledHygieneflush().getFromLastActivationHours());
        click(hygienePage().findViewById(R.id.operate_fragment_scheduled_BTN));
        assertTrue(faucet.getEvents().isEmpty());
        assertNull(OperateFragment.operatePresenter.getFromLastActivationID());
    }

    @Test
    public void standbyWeekdayAndDateAreSentInMinutes() {
        connectAsTechnician();
        ((SeekBar) standbyPage().findViewById(R.id.days_duration_seek_bar)).setProgress(45);
        // Row 2 is Tuesday, at 8:00, followed by a date in June (month 5) at 20:15.
        addWeekdayTime(standbyPage(), 2, 8);
        addDate(standbyPage(), 2027, 5, 1, 20);
        click(standbyPage().findViewById(R.id.operate_fragment_scheduled_BTN));
        // Standby must give type 1 for the weekday and type 4 for the date. The weekday event
        // carries the 45 from the seek bar as its duration.
        assertEquals(List.of(1L, 4L), eventTypes());
        assertEquals(45, faucet.getEvents().get(0)[3]);
        assertEquals(1, product().getScheduledStandByMode().getScheduledDay(DaysOfWeek.TUESDAY).getScheduledDataArrayList().size());
    }

    @Test
    public void sendingWithNothingScheduledSaysSo() {
        connectAsTechnician();
        // With nothing scheduled, sending must report so and write no event to the faucet.
        click(standbyPage().findViewById(R.id.operate_fragment_scheduled_BTN));
        assertEquals(activity.getString(R.string.operate_screen_no_scheduled), snackbar());
        assertTrue(faucet.getEvents().isEmpty());
    }
}
