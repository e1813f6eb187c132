/*
 * Sets up the bottom navigation and the fragment container, asks for a user code when none is set,
 * and swaps screens in reply to navigation taps. OperatePresenter drives it through openOperate
 * when a product connects and onProductDisconnected when it drops, and these turn the product
 * items on and off. Products always sits alone at the bottom of the stack, because showProducts
 * empties the back stack before replacing the screen.
 */
package stern.msapps.com.stern.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.presenters.mainActivityPresenter.MainActivityContract;
import stern.msapps.com.stern.presenters.mainActivityPresenter.MainActivityPresenter;
import stern.msapps.com.stern.utils.DialogHelper;
import stern.msapps.com.stern.utils.RequestPermisionFromUser;
import stern.msapps.com.stern.view.fragments.OperateFragment;
import stern.msapps.com.stern.view.fragments.ProductInformationFragment;
import stern.msapps.com.stern.view.fragments.ScannedProductsFragment;
import stern.msapps.com.stern.view.fragments.SettingsFragment;
import stern.msapps.com.stern.view.fragments.StatisticsFragment;

/**
 * Hosts the screens: Products is the root, the others go on the back stack. The product items of
 * the bottom navigation work only while a product is connected.
 */
public class MainActivity extends AppCompatActivity implements MainActivityContract.View {

    private BottomNavigationView bottomNavigationView;
    private RequestPermisionFromUser requestPermisionFromUser;
    private final MainActivityPresenter presenter = new MainActivityPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Attached before anything can call back into the view, and detached in onDestroy.
        presenter.attach(this);
        requestPermisionFromUser = new RequestPermisionFromUser(this);
        bottomNavigationView = findViewById(R.id.main_activity_bottom_navigation);
        // Set before the listener is installed, so it only checks the item without opening a
        // screen.
        bottomNavigationView.setSelectedItemId(R.id.navigation_products);
        // No product is connected at start.
        setProductItemsEnabled(false);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        // A user type that is already set skips the log-in dialog.
        if (User.getUserInstance().isUserTypeSet(this)) {
            showProducts();
        } else {
            showLogInDialog();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    /**
     * Asks the user's code until it is a known one, then shows Products.
     */
    public void showLogInDialog() {
        Dialog dialog = DialogHelper.getInstance().displayCutomDialog(this, R.layout.dialog_log_in);
        // Not cancelable, so the dialog can only close through a known code.
        dialog.setCancelable(false);
        dialog.show();
        EditText code = dialog.findViewById(R.id.log_in_dialog_code_ET);
        dialog.findViewById(R.id.log_in_dialog_ok_TV).setOnClickListener(v -> {
            String typed = code.getText().toString();
            // UNDEFINED means the typed code matched no type; the dialog stays open and shows an
            // error.
            if (User.UserType.getType(typed) == User.UserType.UNDEFINED) {
                code.setError(getString(R.string.log_in_wrong_code));
            } else {
                User.getUserInstance().setUserType(typed, this);
                dialog.dismiss();
                showProducts();
            }
        });
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_operate:
                showFragment(new OperateFragment());
                break;
            case R.id.navigation_products:
                showProducts();
                break;
            case R.id.navigation_settings:
                showFragment(new SettingsFragment());
                break;
            case R.id.navigation_statistics:
                showFragment(new StatisticsFragment());
                break;
            case R.id.navigation_product_info:
                showFragment(new ProductInformationFragment());
                break;
        }
        // Returning true marks the tapped item as selected.
        return true;
    }

    /**
     * Shows the screen above the current one; back returns.
     */
    public void showFragment(Fragment fragment) {
        // replace together with addToBackStack means back brings the previous screen back.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_activity_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void showProducts() {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back-stack entry at once, so Products becomes the only screen.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().replace(R.id.main_activity_fragment_container, new ScannedProductsFragment()).commit();
        // Checked directly because this can run without a navigation tap.
        bottomNavigationView.getMenu().findItem(R.id.navigation_products).setChecked(true);
    }

    public void openOperate() {
        setProductItemsEnabled(true);
        // Selecting the item fires onNavigationItemSelected, which opens OperateFragment.
        bottomNavigationView.setSelectedItemId(R.id.navigation_operate);
    }

    public void onProductDisconnected() {
        setProductItemsEnabled(false);
        showProducts();
    }

    private void setProductItemsEnabled(boolean enabled) {
        Menu menu = bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Products stays usable at all times.
            if (menu.getItem(i).getItemId() != R.id.navigation_products) menu.getItem(i).setEnabled(enabled);
        }
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        requestPermisionFromUser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
