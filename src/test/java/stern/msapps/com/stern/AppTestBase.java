/*
 * Runs each test under Robolectric and offers the steps a user would take. start must come first:
 * it grants both location permissions, builds MainActivity through its full setup and idles. logIn
 * then fills in the latest dialog, which it expects to be the log-in dialog. Every tapping step
 * ends with idle, so work posted up to 200 ms ahead has run before the next assertion.
 */
package stern.msapps.com.stern;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stern.msapps.com.stern.view.activities.MainActivity;

/**
 * Drives the app as a user does: start, log in, tap views, let the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by start; a test that builds the activity itself must assign it here so the helpers can
     * find views.
     */
    protected MainActivity activity;

    protected void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected void logIn(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.log_in_dialog_code_ET)).setText(code);
        dialog.findViewById(R.id.log_in_dialog_ok_TV).performClick();
        idle();
    }

    protected void idle() {
        // Only 200 ms of main looper time pass, so anything scheduled later needs its own idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The row views of a list, as laid out. */
    protected static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so this throws a NullPointerException for such rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown now. */
    protected String snackbar() {
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** Taps the product listed with this name. */
    protected void connect(String name) {
        RecyclerView list = activity.findViewById(R.id.scanned_product_fragment_recycler_view);
        // Rows are compared by their title text and the first exact match is tapped; if no row
        // matches, the AssertionError names the missing product.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.item_text_row_title_TV).equals(name)) {
                click(row(list, i));
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
