/*
 * Builds alert, custom, time and date-then-time dialogs and keeps the most recent one in
 * lastDialog, which dismiss and isDialogShown act on. The two display methods only create their
 * dialog and leave showing it to the caller, while the pickers show themselves. dateTimeDialog
 * chains into timePicker, so the time picker ends up as lastDialog.
 */
package stern.msapps.com.stern.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

/**
 * Makes the app's dialogs and remembers the last one, which dismiss and isDialogShown act on.
 */
public class DialogHelper {

    private static DialogHelper instance;
    private Dialog lastDialog;

    /**
     * Called when a picker's OK is pressed; month counts from 1.
     */
    public interface DateTimeListener {
        void onDateTimeSet(int year, int month, int dayOfMonth, int hour, int minutes, int seconds, boolean isYesClicked);
    }

    public static DialogHelper getInstance() {
        if (instance == null) instance = new DialogHelper();
        return instance;
    }

    public Dialog displayOneButtonDialog(Context context, String message, String button) {
        // Created but not shown; with a null click listener, the button just closes the dialog.
        return lastDialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, null).create();
    }

    public Dialog displayCutomDialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return lastDialog = dialog;
    }

    /**
     * Asks a time of day, starting at first (now when null); the date passed on is first's.
     */
    public void timePicker(Context context, DateTimeListener listener, Calendar first) {
        // Without first, both the starting time and the date passed on are today's.
        Calendar day = first == null ? Calendar.getInstance() : first;
        lastDialog = new TimePickerDialog(context, (view, hour, minutes) -> listener.onDateTimeSet(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, minutes, 0, true),
                day.get(Calendar.HOUR_OF_DAY), day.get(Calendar.MINUTE), true);
        lastDialog.show();
    }

    /**
     * Asks a date, then a time on that date.
     */
    public void dateTimeDialog(Context context, DateTimeListener listener) {
        Calendar now = Calendar.getInstance();
        lastDialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            // picked keeps the current hour and minute, so the time picker opens at the present
            // time on the chosen date; month is still zero-based here, and timePicker adds 1.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            // The time picker replaces the date picker as lastDialog.
            timePicker(context, listener, picked);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        lastDialog.show();
    }

    public void dismiss() {
        if (lastDialog != null && lastDialog.isShowing()) lastDialog.dismiss();
    }

    public boolean isDialogShown() {
        return lastDialog != null && lastDialog.isShowing();
    }
}
