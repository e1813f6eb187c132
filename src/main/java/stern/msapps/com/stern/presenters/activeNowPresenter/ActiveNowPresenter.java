/*
 * Drives the valve and standby buttons of the activate-now screen and reacts to device data for
 * it. Clicks go through onClick to openCloseValve, which sends commands through the shared
 * OperateFragment.operatePresenter and, when opening, schedules an automatic close on a Timer.
 * Device data enters parseOnDataReceived, which hands valve notifications to
 * parseNotificationTapState and re-enables the valve button when a state reply arrives. The
 * button's selected flag stands for an open valve, and the constructor reads the product from
 * OperateFragment.operatePresenter, so that presenter must be set first.
 */
package stern.msapps.com.stern.presenters.activeNowPresenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.FoamSoapDispenser;
import stern.msapps.com.stern.dataTypes.SoapDispenser;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.ble.BLEDeviceConnectionManager;
import stern.msapps.com.stern.utils.DialogHelper;
import stern.msapps.com.stern.view.activities.MainActivity;
import stern.msapps.com.stern.view.fragments.ActivateNow;
import stern.msapps.com.stern.view.fragments.OperateFragment;

public class ActiveNowPresenter implements View.OnClickListener {

    private ActivateNow activeNowView;
    private SternProduct sternProduct;
    /**
     * Pending automatic close, or null when none; openCloseValve cancels any earlier one before
     * scheduling another, and the close itself clears it.
     */
    private Timer openValveTimer = null;
    /**
     * Request IDs matched against the requestID given to parseOnDataReceived; in this class only
     * OPEN_CLOSE_VALVE_NOTIFICATION and VALVE_OPEN_CLOSE_STATE are checked.
     */
    public enum BleDataIdentifier{
        SCHEDULED_STANDBY_MODE_ONCE (37),
        OPEN_CLOSE_VALVE_NOTIFICATION(31),
        VALVE_OPEN_CLOSE_STATE(38),
        DELETE_EVENT (39),
        CHECK_DELETE_EVENT_READ (40),
        READ_SCHEDULED_EVENTS_FROM_DEVICE (41),
        READ_STATISTICS (42);

        private int value;

        BleDataIdentifier(int val) {
            this.value = val;
        }

    }
    private final String TAG = ActiveNowPresenter.class.getSimpleName();
    private static final int bleDataIdentifireInitial = 30;
    private AppCompatActivity context;
    private ArrayList<BLEDeviceConnectionManager.DataClass> sendingDataArr = new ArrayList<>();

    public ActiveNowPresenter (Context context, ActivateNow activeNowV) {
        // The cast fails unless the context is an AppCompatActivity, which the timer needs for
        // runOnUiThread.
        this.context = (AppCompatActivity) context;
        this.activeNowView = activeNowV;
        sternProduct = OperateFragment.operatePresenter.getSternProduct();
    }

    @Override
    public void onClick(View v) {
        // Both button IDs go to openCloseValve, which switches on the ID again to tell them apart.
        switch (v.getId())
        {
            case R.id.operate_fragment_open_valve_BTN:
            case R.id.standby_activate_BTN:
                openCloseValve(v);
                break;
            default:
                break;
        }
    }

    public void parseNotificationTapState(String data) {
        // The state arrives as hex text: " 02" trims and parses to 2, meaning the valve is open;
        // text that is not hex throws NumberFormatException. Values other than 0, 1 and 2 change
        // nothing.
        int tapState = Integer.parseInt(data.trim(), 16);
        Log.e("IDTEST", "The tap state is = " + tapState);
        if (tapState == 1) {
            activeNowView.getOpenCloseValveButton().setText(context.getString(R.string.operate_screen_turn_on_now));
            activeNowView.getOpenCloseValveButton().setSelected(false);
        } else if (tapState == 2) {
            activeNowView.getOpenCloseValveButton().setText(context.getString(R.string.operate_screen_turn_off_now));
            activeNowView.getOpenCloseValveButton().setSelected(true);
        } else if (tapState == 0) {
            // State 0 is handled as a disconnect: after 1500 ms the second bottom-navigation item
            // is checked, the activity goes back and a disconnect dialog is shown.
            DialogHelper.getInstance().dismiss();
            new Handler().postDelayed(() -> {
                ((MainActivity) activeNowView.getActivityContext()).getBottomNavigationView().getMenu().getItem(1).setChecked(true);
                ((MainActivity) activeNowView.getActivityContext()).onBackPressed();
                DialogHelper.getInstance().dismiss();
                DialogHelper.getInstance().displayOneButtonDialog(context, context.getResources().getString(R.string.dialog_disconnect), activeNowView.getContext().getResources().getString(R.string.name_passkey_ok)).show();
            }, 1500);
        }
    }

    public void openCloseValve(View v){

        switch (v.getId())
        {
            case R.id.operate_fragment_open_valve_BTN:
                // A zero duration blocks opening, except for the foam soap dispenser, which uses a
                // fixed close time. Closing an open valve is never blocked.
                if (!v.isSelected() && (activeNowView.getHygieneFlushDuration() == 0) && (sternProduct.type != SternTypes.FOAM_SOAP_DISPENSER)) {
                    Snackbar.make(activeNowView.getView(), R.string.operate_screen_scheduled_duration_is_zero, Snackbar.LENGTH_SHORT).show();
                } else {
                    // Toggling first means a selected button now marks a request to open.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        long time;
                        if (sternProduct.type == SternTypes.FOAM_SOAP_DISPENSER) {
                            time = 120000;
                        } else {
                            // The close fires 2300 ms after the set duration; e.g. 10 s gives 10 ×
                            // 1000 + 2300 = 12300 ms. The 1000L keeps the product in long
                            // arithmetic.
                            time = (activeNowView.getOpenCloseValveDuration() * 1000L) + 2300;
                        }
                        // A close still pending from the opening before would cut this one short.
                        if (openValveTimer != null) {
                            openValveTimer.cancel();
                        }
                        openValveTimer = new Timer();
                        // Timer tasks run on the timer's own thread, so the view changes are
                        // posted to the UI thread.
                        openValveTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        v.setSelected(!v.isSelected());
                                        ((TextView)v).setText(context.getString(R.string.operate_screen_turn_on_now));
                                        v.setEnabled(false);
                                        OperateFragment.operatePresenter.closeValve();
                                        // Clearing the field lets the next opening see that no
                                        // close is pending.
                                        if (openValveTimer != null) {
                                            openValveTimer.cancel();
                                            openValveTimer = null;
                                        }
                                    }
                                });

                            }
                        }, time);
                        ((TextView)v).setText(context.getString(R.string.operate_screen_turn_off_now));
                        // Disabled until the device answers with VALVE_OPEN_CLOSE_STATE, which
                        // parseOnDataReceived turns back on; this blocks repeated taps while a
                        // command is in flight.
                        v.setEnabled(false);
                        OperateFragment.operatePresenter.sendOpenCloseValveData(activeNowView.getOpenCloseValveDuration());
                    } else {
                        // A manual close cancels the pending automatic close so that closeValve is
                        // not sent a second time when the timer fires.
                        if (openValveTimer != null) {
                            openValveTimer.cancel();
                            openValveTimer = null;
                        }
                        ((TextView)v).setText(context.getString(R.string.operate_screen_turn_on_now));
                        v.setEnabled(false);
                        OperateFragment.operatePresenter.closeValve();
                    }
                }
                break;
            case R.id.standby_activate_BTN:
                // Unlike the valve button, a zero standby duration is rejected for every product
                // type.
                if (activeNowView.getStandByoPenCloseDuration() == 0) {
                    Snackbar.make(activeNowView.getView(), R.string.operate_screen_scheduled_duration_is_zero, Snackbar.LENGTH_SHORT).show();
                } else {
                    OperateFragment.operatePresenter.sendStandByImidiatlyDuration(activeNowView.getStandByoPenCloseDuration());
                }
                break;
        }
    }

    public ActivateNow getActiveNowView() {
        return activeNowView;
    }

    public void changeUIbySternProductType(SternProduct sternProduct) {
        // Only soap and foam soap dispensers hide the layout; for other products its visibility is
        // left as it is.
        if ((sternProduct instanceof  SoapDispenser) ||(sternProduct instanceof  FoamSoapDispenser)) {
            activeNowView.getConctraintLayout().setVisibility(View.GONE);
        }
    }

    public SternTypes getDeviceType()
    {
        return sternProduct.type;
    }


    /**
     * Called with each piece of device data; the requestID picks the handling, and IDs other than
     * the two checked reach only the dialog step.
     */
    public void parseOnDataReceived(String dataSTR, String uuid, int requestID) {
        Log.w("IDTEST", " ...........onDataReceived() "  + requestID + "\nThe data is: " + dataSTR + "The characteristic UUID is " + uuid) ;

        if (requestID == BleDataIdentifier.OPEN_CLOSE_VALVE_NOTIFICATION.value) {
            parseNotificationTapState(dataSTR);
        }

        if (requestID == BleDataIdentifier.VALVE_OPEN_CLOSE_STATE.value) {
            activeNowView.getOpenCloseValveButton().setEnabled(true);
        }

        // Runs for every message: once the connection manager reports no pending sends, an open
        // dialog is closed.
        if ((BLEDeviceConnectionManager.getInstance().getSendedDataSize() == 0) && (DialogHelper.getInstance().isDialogShown())){
            DialogHelper.getInstance().dismiss();
        }
    }

}
