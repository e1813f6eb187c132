/*
 * Drives the app under Robolectric against the simulated faucet to check presets, settings ranges
 * and the statistics page. Each test logs in and connects through connectFaucet, which returns the
 * run's FaucetStandIn, so assertions can compare what the UI shows with what the fixture now
 * holds. The dialog helpers tap a button and then take ShadowDialog.getLatestDialog(), so they
 * rely on that tap having just opened the dialog they want. show and loadFirstPreset idle the main
 * looper afterwards, so fragment changes and posted work have run before the next view lookup.
 */
package stern.msapps.com.stern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.FaucetStandIn;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.RangeTypes;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.view.fragments.OperateFragment;

public class PresetsSettingsStatisticsTest extends AppTestBase {

    /**
     * Starts the app, logs in with the given code and connects to the device named "Faucet".
     * FaucetStandIn.of then returns this run's faucet, the same object that answers the app, so
     * its state reflects every command sent.
     */
    private FaucetStandIn connectFaucet(String code) {
        start();
        logIn(code);
        connect("Faucet");
        return FaucetStandIn.of(SternTypes.FAUCET);
    }

    /**
     * Idling after the selection lets the new fragment's views exist before the next findViewById.
     */
    private void show(int navigationItem) {
        activity.getBottomNavigationView().setSelectedItemId(navigationItem);
        idle();
    }

    /**
     * Returns the name dialog after Save so the caller can check whether it closed. A dialog still
     * showing means the name was refused, as with an empty name.
     */
    private Dialog newPreset(String name) {
        click(activity.findViewById(R.id.triple_buttons_new_TV));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.presets_dialog_name_request_et)).setText(name);
        click(dialog.findViewById(R.id.presets_dialog_save_button_tv));
        return dialog;
    }

    /**
     * The load button opens a list, and clicking position 0 picks the first saved preset, which in
     * these tests is the only one.
     */
    private void loadFirstPreset() {
        click(activity.findViewById(R.id.triple_buttons_load_TV));
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        list.getListView().performItemClick(null, 0, 0);
        idle();
    }

    /**
     * The assertions on getRangeCurrent(SENSOR_RANGE) below show that this first settings row is
     * the faucet's sensor range.
     */
    private SeekBar firstRange() {
        return row(activity.findViewById(R.id.settings_fragment_seek_bar_RecyclerView), 0).findViewById(R.id.item_range_seek_bar);
    }

    @Test
    public void anOperatePresetBringsBackTheWeekAfterItIsCleared() {
        connectFaucet("4321");
        // The presenter's own Schedule object is edited directly, so the preset saves this Monday
        // entry with duration 30 without any tap on the schedule pages.
        Schedule hygiene = OperateFragment.operatePresenter.getSternProduct().getScheduledHygieneflush();
        hygiene.setScheduledDaysArr(DaysOfWeek.MONDAY, 30, 1000000, ScheduledDataTypes.HYGIENE_FLUSH);
        // The dialog has closed, so "Week" was accepted and the preset stored.
        assertFalse(newPreset("Week").isShowing());
        // After clearing, only the preset can bring the entry back.
        hygiene.getScheduledDaysArr().clear();

        loadFirstPreset();
        // Loading refills the same Schedule object with duration 30. Its handle is 0, whereas
        // ScheduleTest expects a nonzero handle once the faucet has accepted an entry.
        assertEquals(30, hygiene.getScheduledDay(DaysOfWeek.MONDAY).getScheduledDataArrayList().get(0).getDuration());
        assertEquals(0, hygiene.getScheduledDay(DaysOfWeek.MONDAY).getScheduledDataArrayList().get(0).getHandleID());
    }

    @Test
    public void anEmptyPresetNameIsRefused() {
        connectFaucet("4321");
        Dialog dialog = newPreset("");
        assertTrue(dialog.isShowing());
        // An empty name keeps the dialog open and sets an error on the name field.
        assertNotNull(((EditText) dialog.findViewById(R.id.presets_dialog_name_request_et)).getError());
    }

    @Test
    public void aRangeIsAppliedReadBackAndRestoredToItsDefault() {
        FaucetStandIn faucet = connectFaucet("guest");
        show(R.id.navigation_settings);
        // Progress 19 reaches the faucet as 20, so the value is the progress plus one; the
        // faucet's default of 10 likewise shows as progress 9 below.
        firstRange().setProgress(19);
        click(activity.findViewById(R.id.settings_fragment_apply_BTN));
        assertEquals(20, faucet.getRangeCurrent(RangeTypes.SENSOR_RANGE));
        // Applying also stamps a last-update time on this faucet's row in the database.
        assertNotNull(AppDatabase.getInstance(activity).sternProductDao().getProductFromDBbyMacAdress("00:11:22:33:44:01").getLastUpdate());

        // Going to statistics and back rebuilds the settings page, and the applied value must show
        // again as progress 19.
        show(R.id.navigation_statistics);
        show(R.id.navigation_settings);
        assertEquals(19, firstRange().getProgress());

        // The first button row brings the range back to the faucet's default of 10, shown as
        // progress 9, and applying sends 10.
        click(row(activity.findViewById(R.id.settings_fragment_buttons_RecyclerView), 0));
        assertEquals(9, firstRange().getProgress());
        click(activity.findViewById(R.id.settings_fragment_apply_BTN));
        assertEquals(10, faucet.getRangeCurrent(RangeTypes.SENSOR_RANGE));
    }

    @Test
    public void aSettingsPresetRestoresARange() {
        connectFaucet("4321");
        show(R.id.navigation_settings);
        // The preset is saved while the range still shows the initial 10 as progress 9. Moving the
        // bar to 25 without applying, then loading the preset, must put it back to 9.
        newPreset("Usual");
        firstRange().setProgress(25);
        loadFirstPreset();
        assertEquals(9, firstRange().getProgress());
    }

    @Test
    public void statisticsCountTheActivationsAndAreShared() {
        FaucetStandIn faucet = connectFaucet("guest");
        for (int i = 0; i < 2; i++) {
            // Each open is followed by two seconds of main-looper time, so delayed work such as
            // the faucet's timed close runs before the next open. The faucet counts one activation
            // per open.
            OperateFragment.operatePresenter.sendOpenCloseValveData(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        show(R.id.navigation_statistics);
        RecyclerView rows = activity.findViewById(R.id.statistics_fragment_recycler_view);
        // Row 0 of the statistics list shows the activation count, which must match the faucet's
        // own counter.
        assertEquals("2", text(row(rows, 0), R.id.item_text_row_value_TV));
        assertEquals(2, faucet.getActivations());

        click(activity.findViewById(R.id.statistics_fragment_sendReport_BTN));
        // The report goes out as a chooser Intent. The Intent to send sits in its EXTRA_INTENT and
        // carries the count in its text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Activations: 2"));

        // Closing statistics must return to the operate page, whose title view exists again.
        click(activity.findViewById(R.id.statistics_fragment_close_button_tv));
        assertNotNull(activity.findViewById(R.id.operate_fragment_title_TV));
    }
}
