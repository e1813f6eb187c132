/*
 * Covers the path from log-in to a connected product. This includes the roles given by the codes,
 * connecting to the FaucetStandIn faucet, and the product info screen with a rename that is saved
 * to the Room database. It also covers link loss, log-out, the product list's search and filter
 * buttons, the location-permission request and BleDataParser's byte helpers.
 */
package stern.msapps.com.stern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.FaucetStandIn;
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.activities.MainActivity;

public class ConnectTest extends AppTestBase {

    @Test
    public void technicianFindsConnectsAndReadsTheProductInfo() {
        start();
        // "4321" gives the TECHNICIAN role, as DataLayerTest also checks, and the role name is
        // shown on screen.
        logIn("4321");
        assertEquals("TECHNICIAN", ((TextView) activity.findViewById(R.id.user_permission)).getText().toString());
        connect("Faucet");

        assertEquals("Faucet", ((TextView) activity.findViewById(R.id.operate_fragment_title_TV)).getText().toString());
        assertTrue(FaucetStandIn.of(SternTypes.FAUCET).isConnected());
        // Connecting also stores the product in the database under its MAC address, which later
        // lookups use as the key.
        assertNotNull(AppDatabase.getInstance(activity).sternProductDao().getProductFromDBbyMacAdress("00:11:22:33:44:01"));

        activity.getBottomNavigationView().setSelectedItemId(R.id.navigation_product_info);
        idle();
        // The help icon is tapped and then statistics_fragment_close_button_tv, and the product
        // info screen must be showing afterwards for the serial number check below.
        click(activity.findViewById(R.id.preset_help_fragment_icon_Tv));
        click(activity.findViewById(R.id.statistics_fragment_close_button_tv));
        assertEquals("SN001122334401", ((TextView) activity.findViewById(R.id.product_information_serial_number_value_TV)).getText().toString());

        // The first edit_pen tap makes the name field editable and the second saves it; the result
        // is read from the database, not from the view.
        click(activity.findViewById(R.id.edit_pen));
        ((EditText) activity.findViewById(R.id.product_information_product_name_value_TV)).setText("Lobby");
        click(activity.findViewById(R.id.edit_pen));
        assertEquals("Lobby", AppDatabase.getInstance(activity).sternProductDao().getProductFromDBbyMacAdress("00:11:22:33:44:01").getName());
    }

    @Test
    public void aDroppedLinkBringsBackProducts() {
        start();
        logIn("guest");
        connect("Faucet");
        assertTrue(activity.getBottomNavigationView().getMenu().findItem(R.id.navigation_settings).isEnabled());
        // After the link drops, one idle is enough to return to the product list and disable the
        // settings tab.
        FaucetStandIn.of(SternTypes.FAUCET).dropLink();
        idle();
        assertNotNull(activity.findViewById(R.id.scanned_product_fragment_recycler_view));
        assertFalse(activity.getBottomNavigationView().getMenu().findItem(R.id.navigation_settings).isEnabled());
    }

    @Test
    public void logOutAsksTheCodeAgainAndAWrongCodeKeepsTheDialog() {
        start();
        logIn("guest");
        click(activity.findViewById(R.id.scanned_product_fragment_log_out));
        assertFalse(User.getUserInstance().isUserTypeSet(activity));
        // "1234" maps to UNDEFINED, so the dialog stays open and the code field shows an error.
        logIn("1234");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.log_in_dialog_code_ET)).getError());
    }

    @Test
    public void searchAndNewFilterTheProducts() {
        start();
        logIn("guest");
        RecyclerView list = activity.findViewById(R.id.scanned_product_fragment_recycler_view);
        // Two products are listed after log-in; the search and filter counts below start from this
        // number.
        assertEquals(2, list.getAdapter().getItemCount());

        click(activity.findViewById(R.id.presets_fragment_search_icon_iv));
        SearchView search = activity.findViewById(R.id.scanned_product_fragment_searchView);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setQuery("foam", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Foam Soap Dispenser", text(row(list, 0), R.id.item_text_row_title_TV));

        // With the query cleared, near_by shows no rows and new brings both back.
        search.setQuery("", false);
        click(activity.findViewById(R.id.scanned_product_fragment_near_by_TV));
        assertEquals(0, list.getAdapter().getItemCount());
        click(activity.findViewById(R.id.scanned_product_fragment_new_TV));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withoutLocationPermissionTheAppAsksForIt() {
        // Coarse location alone is not enough.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        logIn("guest");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_location_permission).getVisibility());
        click(activity.findViewById(R.id.action_enable_location));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void parserBytesAndHex() {
        BleDataParser parser = BleDataParser.getInstance();
        // Arguments come as value and byte-count pairs written big-endian: 0x01020304 in 4 bytes
        // gives 1,2,3,4; 300 in 2 bytes is 0x012C, which gives 1,44; 7 in 1 byte gives 7.
        byte[] packed = parser.pack(0x01020304L, 4, 300, 2, 7, 1);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 1, 44, 7}, packed);
        // toHex writes two uppercase digits per byte with no separator, and hexToBytes reverses
        // it.
        String hex = parser.toHex(new byte[]{(byte) 0xFF, 0x0A});
        assertEquals("FF0A", hex);
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x0A}, parser.hexToBytes(hex));
        // Skips one byte ("00") and reads the next four as unsigned, so the result is 4294967295
        // and not -1.
        assertEquals(0xFFFFFFFFL, parser.readNumber("00FFFFFFFF", 1, 4));
        // The month argument is zero-based like Calendar's, so 0 is JANUARY, and milliseconds are
        // set to zero.
        Calendar calendar = parser.getCalendar(2026, 0, 31, 23, 59, 58);
        assertEquals(Calendar.JANUARY, calendar.get(Calendar.MONTH));
        assertEquals(0, calendar.get(Calendar.MILLISECOND));
    }
}
