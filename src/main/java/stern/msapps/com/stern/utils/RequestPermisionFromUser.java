/*
 * Asks for fine and coarse location permission on behalf of an activity and reacts to the answer.
 * It also offers static checks of the fine-location grant and of the device location setting.
 * requestPermission starts the system request under request code ASK_PERMISSIONS. The activity's
 * own result callback has to pass its arguments to onRequestPermissionsResult, which shows the
 * outcome in a toast and asks again on refusal.
 */
package stern.msapps.com.stern.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RequestPermisionFromUser {

    private static final int ASK_PERMISSIONS = 100;

    Activity activity;

    public RequestPermisionFromUser(Activity activity) {
        this.activity =activity;
    }

    public void requestPermission() {
        try {
            // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so
            // OR-ing the two results gives 0 only when both are granted. For example, 0 | -1 is
            // -1, which triggers the request.
            int hasLocationPermission = ActivityCompat.checkSelfPermission(activity, 	android.Manifest.permission.ACCESS_FINE_LOCATION) |
                    ActivityCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_COARSE_LOCATION);

            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.ACCESS_FINE_LOCATION , Manifest.permission.ACCESS_COARSE_LOCATION },
                        ASK_PERMISSIONS);

                return;
            }


        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case ASK_PERMISSIONS:
                // A refusal shows a toast and calls requestPermission again, which shows the
                // system prompt again while either permission is still missing.
                if (grantResults.length > 0
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    Toast.makeText(activity, "Permisson is  granted",
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, "Permisson is not granted",
                            Toast.LENGTH_LONG).show();
                    requestPermission();
                }
                break;
            default:


        }
    }

    /**
     * Checks only fine location; coarse location is not consulted.
     */
    public static boolean isLocationPermissionsGranted(View v) {
        return ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
    public static boolean isLocationEnabled(View v) {
        boolean isLocationEnabled = true;

        // Below Android 6.0 the setting is not read, and location counts as enabled.
        if (RequestPermisionFromUser.isMarshmallowOrAbove()) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(v.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                locationMode = Settings.Secure.LOCATION_MODE_OFF;
            }

            if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                isLocationEnabled = false;
            }
        }

        return isLocationEnabled;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


}
