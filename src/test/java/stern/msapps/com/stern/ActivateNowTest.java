/*
 * Drives the operate screen's activate-now controls against a faucet from FaucetStandIn, after a
 * guest log-in through AppTestBase. The assertions look at both sides: the fixture's state (tap
 * open, standby, activation count) and the button text, selection and enabled state. Timing comes
 * from advancing the main looper, except for one close timer that runs on its own thread and needs
 * real time.
 */
package stern.msapps.com.stern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.FaucetStandIn;
import stern.msapps.com.stern.enums.SternTypes;

public class ActivateNowTest extends AppTestBase {

    /**
     * Runs start, the guest log-in and a tap on the row listed as "Faucet". It returns the
     * FaucetStandIn object for SternTypes.FAUCET so that tests can inspect what reached the
     * fixture.
     */
    private FaucetStandIn connectFaucet() {
        start();
        logIn("guest");
        connect("Faucet");
        return FaucetStandIn.of(SternTypes.FAUCET);
    }

    private TextView valveButton() {
        return activity.findViewById(R.id.operate_fragment_open_valve_BTN);
    }

    @Test
    public void theValveOpensForItsSecondsAndTheButtonFollowsTheTap() throws Exception {
        FaucetStandIn faucet = connectFaucet();
        ((SeekBar) activity.findViewById(R.id.operate_fragment_valve_seek_bar)).setProgress(7);
        assertEquals("5", ((TextView) activity.findViewById(R.id.operate_fragment_open_valve_TV_value)).getText().toString());

        click(valveButton());
        assertTrue(faucet.isTapOpen());
        assertTrue(valveButton().isEnabled());
        assertTrue(valveButton().isSelected());
        assertEquals(activity.getString(R.string.operate_screen_turn_off_now), valveButton().getText().toString());

        // Advancing the looper by exactly the shown 5 seconds is what closes the tap and resets
        // the button; at that point one activation has been counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(faucet.isTapOpen());
        assertFalse(valveButton().isSelected());
        assertEquals(activity.getString(R.string.operate_screen_turn_on_now), valveButton().getText().toString());
        assertEquals(1, faucet.getActivations());

        // The screen's own close timer (5 s + 2.3 s, on a thread of its own) sends a close too.
        Thread.sleep(7500);
        idle();
        assertFalse(faucet.isTapOpen());
        assertTrue(valveButton().isEnabled());
    }

    @Test
    public void aZeroDurationIsRefusedAndNothingIsSent() {
        // The valve seek bar is left untouched, so the test relies on its starting position giving
        // a zero duration.
        FaucetStandIn faucet = connectFaucet();
        click(valveButton());
        assertEquals(activity.getString(R.string.operate_screen_scheduled_duration_is_zero), snackbar());
        assertFalse(faucet.isTapOpen());
        assertEquals(0, faucet.getActivations());
    }

    @Test
    public void standbyNowReachesTheFixture() {
        FaucetStandIn faucet = connectFaucet();
        ((SeekBar) activity.findViewById(R.id.standby_seek_bar)).setProgress(30);
        click(activity.findViewById(R.id.standby_activate_BTN));
        assertTrue(faucet.isInStandby());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertFalse(faucet.isInStandby());
    }

    @Test
    public void aSwitchedOffFixtureBringsBackProductsWithTheDisconnectDialog() {
        FaucetStandIn faucet = connectFaucet();
        faucet.switchOff();
        // Two seconds of looper time are allowed for the switch-off to reach the app and bring
        // back the product list with the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(activity.findViewById(R.id.scanned_product_fragment_recycler_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.dialog_disconnect), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFoamSoapDispenserShowsTheSoapWording() {
        start();
        logIn("guest");
        connect("Foam Soap Dispenser");
        assertEquals(activity.getString(R.string.operate_screen_open_soap_time), ((TextView) activity.findViewById(R.id.operate_fragment_open_valve_TV1)).getText().toString());
        // For this product type the second valve label is hidden, not just emptied.
        assertEquals(View.GONE, activity.findViewById(R.id.operate_fragment_open_valve_TV2).getVisibility());
    }
}
