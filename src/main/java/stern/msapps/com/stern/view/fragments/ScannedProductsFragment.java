/*
 * Builds the product list from the stored products, then adds or updates entries as the Bluetooth
 * scan finds fixtures whose advertised name matches a known type. products holds everything found,
 * shownProducts holds the filtered subset in display order, and rows holds its text for
 * TextRowAdapter. The three must stay in step, because a tapped row position is used as an index
 * into shownProducts. Scanning runs while the fragment is resumed with location permission and
 * stops in onPause. A tap creates a new OperatePresenter for the chosen product, stores it in
 * OperateFragment's static field and starts connecting.
 */
package stern.msapps.com.stern.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.ble.BLEDeviceConnectionManager;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.utils.RequestPermisionFromUser;
import stern.msapps.com.stern.view.activities.MainActivity;
import stern.msapps.com.stern.view.adapters.TextRowAdapter;

/**
 * The fixtures in range merged with the stored ones, filtered by "New" (not stored yet), "Near by"
 * (stored) and the search text. A tap connects to the fixture.
 */
public class ScannedProductsFragment extends Fragment {

    @BindView(R.id.header_constraint_layout)
    ConstraintLayout mLayout;
    @BindView(R.id.scanned_product_fragment_recycler_view)
    RecyclerView mainRecyclerView;
    @BindView(R.id.scanned_product_fragment_searchView)
    SearchView cleanerProductsSearchView;
    @BindView(R.id.scanned_product_fragment_new_TV)
    TextView scanned_product_fragment_new_TV;
    @BindView(R.id.scanned_product_fragment_near_by_TV)
    TextView scanned_product_fragment_near_by_TV;
    @BindView(R.id.no_location_permission)
    View scanned_product_fragment_no_location_permission;
    @BindView(R.id.scanned_product_fragment_filter_IV)
    ImageView cleaner_product_fragment_filter_IV;
    @BindView(R.id.presets_fragment_search_icon_iv)
    ImageView cleaner_product_fragment_search_icon_IV;
    @BindView(R.id.scanned_product_swipe_to_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayoutForProductsRecyclerView;
    @BindView(R.id.scanned_product_fragment_log_out)
    TextView scanned_product_fragment_log_out;
    @BindView(R.id.preset_help_fragment_icon_Tv)
    ImageView help_fragment_icon_Tv;
    @BindView(R.id.user_permission)
    TextView user_type;

    /**
     * Stored products plus fixtures found in range; a found fixture replaces the stored entry that
     * has the same MAC address.
     */
    private final ArrayList<SternProduct> products = new ArrayList<>();
    private final ArrayList<SternProduct> shownProducts = new ArrayList<>();
    /**
     * This is the list TextRowAdapter holds; showProducts refills it in place and never replaces
     * it.
     */
    private final ArrayList<String[]> rows = new ArrayList<>();
    /**
     * Taps report a row position, which onProductClicked turns into a product.
     */
    private final TextRowAdapter adapter = new TextRowAdapter(rows, this::onProductClicked);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanned_products, container, false);
        ButterKnife.bind(this, view);
        MainActivity activity = (MainActivity) getActivity();
        user_type.setText(User.getUserInstance().getUserType().name());
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mainRecyclerView.setAdapter(adapter);
        swipeRefreshLayoutForProductsRecyclerView.setOnRefreshListener(this::scan);
        scanned_product_fragment_log_out.setOnClickListener(v -> {
            // Logs the user out and shows the login dialog over this screen.
            User.getUserInstance().logOut(activity);
            activity.showLogInDialog();
        });
        help_fragment_icon_Tv.setOnClickListener(v -> activity.showFragment(new HelpFragment()));
        cleaner_product_fragment_search_icon_IV.setOnClickListener(v -> cleanerProductsSearchView.setVisibility(
                cleanerProductsSearchView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        cleanerProductsSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change to the text filters the list again; submitting is left to the
                // SearchView's default handling.
                showProducts();
                return true;
            }
        });
        scanned_product_fragment_new_TV.setOnClickListener(this::onFilterClicked);
        scanned_product_fragment_near_by_TV.setOnClickListener(this::onFilterClicked);
        cleaner_product_fragment_filter_IV.setOnClickListener(this::onFilterClicked);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so permission granted elsewhere takes effect when the user
        // comes back.
        boolean permitted = RequestPermisionFromUser.isLocationPermissionsGranted(mainRecyclerView);
        // Without permission the list is hidden, a prompt is shown instead and no scan starts.
        scanned_product_fragment_no_location_permission.setVisibility(permitted ? View.GONE : View.VISIBLE);
        swipeRefreshLayoutForProductsRecyclerView.setVisibility(permitted ? View.VISIBLE : View.GONE);
        if (permitted) scan();
    }

    @Override
    public void onPause() {
        // Stops the scan, so no results arrive while the screen is away.
        BLEDeviceConnectionManager.getInstance().stopScan(getActivity());
        super.onPause();
    }

    /**
     * Asks for location permission; onResume shows the list once it has been granted.
     */
    void onEnableLocationClicked() {
        new RequestPermisionFromUser(getActivity()).requestPermission();
    }

    /**
     * "New" and "Near by" each show only their kind; a second tap, or the filter icon, shows all.
     */
    private void onFilterClicked(View clicked) {
        // select is true only when a filter text is tapped while it is not selected. For example,
        // tapping New while it is unselected selects New and clears Near by; tapping New again, or
        // tapping the icon, clears both.
        boolean select = clicked != cleaner_product_fragment_filter_IV && !clicked.isSelected();
        scanned_product_fragment_new_TV.setSelected(select && clicked == scanned_product_fragment_new_TV);
        scanned_product_fragment_near_by_TV.setSelected(select && clicked == scanned_product_fragment_near_by_TV);
        showProducts();
    }

    private void scan() {
        // A rescan starts again from the stored products only, so unstored fixtures that are not
        // found again drop out of the list.
        products.clear();
        products.addAll(AppDatabase.getInstance(getActivity()).sternProductDao().getAll());
        showProducts();
        BLEDeviceConnectionManager.getInstance().startScan(getActivity(), this::onDeviceFound);
        // The spinner stops at once; scan results arrive later through onDeviceFound.
        swipeRefreshLayoutForProductsRecyclerView.setRefreshing(false);
    }

    /**
     * A fixture in range becomes a product of its type; a stored one keeps its stored name.
     */
    private void onDeviceFound(String macAddress, String name) {
        SternTypes type = SternTypes.getType(name);
        // Names that match no known type are ignored, so other Bluetooth devices never show up.
        if (type == null) return;
        SternProduct product = SternProduct.newProduct(type);
        product.setMacAddress(macAddress);
        product.setName(name);
        product.setNearby(true);
        for (int i = 0; i < products.size(); i++) {
            SternProduct known = products.get(i);
            if (macAddress.equals(known.getMacAddress())) {
                // This entry was already replaced by an earlier result, so repeated scan hits for
                // the same fixture are dropped.
                if (known.isNearby()) return;
                // The stored id, name, dates and previously-connected flag carry over, so the list
                // keeps the user's chosen name and still matches the stored row.
                product.setId(known.getId());
                product.setName(known.getName());
                product.setLastConnected(known.getLastConnected());
                product.setLastUpdate(known.getLastUpdate());
                product.setPreviouslyConnected(known.isPreviouslyConnected());
                products.set(i, product);
                showProducts();
                return;
            }
        }
        // A fixture with no stored entry is added, so the New filter shows it.
        products.add(product);
        showProducts();
    }

    private void showProducts() {
        // Both the query and the names are lower-cased with the root locale, so matching ignores
        // case.
        String search = cleanerProductsSearchView.getQuery().toString().toLowerCase(Locale.ROOT);
        boolean onlyNew = scanned_product_fragment_new_TV.isSelected();
        boolean onlyStored = scanned_product_fragment_near_by_TV.isSelected();
        shownProducts.clear();
        rows.clear();
        for (SternProduct product : products) {
            // New hides previously connected products and Near by hides the others. String.valueOf
            // turns a null name into "null", so the contains check cannot throw.
            if ((onlyNew && product.isPreviouslyConnected()) || (onlyStored && !product.isPreviouslyConnected())
                    || !String.valueOf(product.getName()).toLowerCase(Locale.ROOT).contains(search)) {
                continue;
            }
            shownProducts.add(product);
            // A product without a type shows an empty value column.
            rows.add(new String[]{product.getName(), product.type == null ? "" : product.type.getName()});
        }
        adapter.notifyDataSetChanged();
    }

    private void onProductClicked(int position) {
        // The position is an index into shownProducts, which lines up with the rows the adapter
        // shows.
        OperateFragment.operatePresenter = new OperatePresenter((MainActivity) getActivity(), shownProducts.get(position));
        OperateFragment.operatePresenter.connect();
    }
}
