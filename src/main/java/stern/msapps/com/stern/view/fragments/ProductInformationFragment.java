/*
 * Fills the product information screen from the product held by the shared operatePresenter.
 * Stored fields such as the name, type and dates appear at once. The serial number, software
 * version and manufacturing date appear as soon as they are known, either right away or when a
 * READ_INFO reply arrives. The fragment registers itself as the presenter's reply listener while
 * its view exists.
 */
package stern.msapps.com.stern.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.view.activities.MainActivity;

/**
 * The connected product's fields and the device's info; the shimmer runs until the info arrives.
 * The pen makes the name editable, a second tap saves it.
 */
public class ProductInformationFragment extends Fragment implements OperatePresenter.ReplyListener {

    @BindView(R.id.scanned_product_information_fragment_title_TV)
    TextView title_TV;
    @BindView(R.id.product_information_product_name_value_TV)
    EditText productName_TV;
    @BindView(R.id.product_information_product_type_value_TV)
    TextView productType_TV;
    @BindView(R.id.product_information_serial_number_value_TV)
    TextView productSerialNumber_TV;
    @BindView(R.id.product_information_serial_software_version_value_TV)
    TextView productSW_TV;
    @BindView(R.id.product_information_manufacturing_date_value_TV)
    TextView productManifactureDate_TV;
    @BindView(R.id.product_information_product_dateOfUnit_value_TV)
    TextView productDateOfUnit_TV;
    @BindView(R.id.product_information_initial_pairing_configuration_date_value_TV)
    TextView productInitialDate_TV;
    @BindView(R.id.scanned_product_information_fragment_shimmerConteiner)
    ShimmerFrameLayout shimerConteiner;
    @BindView(R.id.edit_pen)
    ImageButton edit_button_pen;
    @BindView(R.id.preset_help_fragment_icon_Tv)
    ImageView help_fragment_icon_Tv;
    @BindView(R.id.preset_arrow_back_fragment_icon_Tv)
    ImageView arrow_back_fragment_icon_Tv;

    /**
     * Taken from the presenter when the view is built; showInfo reads the info fields from it.
     */
    private SternProduct product;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_information, container, false);
        ButterKnife.bind(this, view);
        MainActivity activity = (MainActivity) getActivity();
        product = OperateFragment.operatePresenter.getSternProduct();
        productName_TV.setText(product.getName());
        // The name field starts read-only; the first tap on the pen makes it editable.
        productName_TV.setEnabled(false);
        productType_TV.setText(product.type.getName());
        productDateOfUnit_TV.setText(product.getLastUpdate());
        productInitialDate_TV.setText(product.getLastConnected());
        help_fragment_icon_Tv.setOnClickListener(v -> activity.showFragment(new HelpFragment()));
        arrow_back_fragment_icon_Tv.setOnClickListener(v -> activity.onBackPressed());
        edit_button_pen.setOnClickListener(v -> {
            // An enabled field means an edit is in progress, so this tap commits it: the product
            // and its stored row, keyed by MAC address, get the new name, and the field locks
            // again.
            if (productName_TV.isEnabled()) {
                product.setName(productName_TV.getText().toString());
                AppDatabase.getInstance(activity).sternProductDao().updateName(product.getMacAddress(), product.getName());
            }
            productName_TV.setEnabled(!productName_TV.isEnabled());
        });
        // A null serial number is taken to mean the device info has not been read yet.
        if (product.getSerialNumber() == null) {
            shimerConteiner.startShimmer();
        } else {
            showInfo();
        }
        OperateFragment.operatePresenter.setReplyListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so later replies never touch views that no longer
        // exist.
        OperateFragment.operatePresenter.setReplyListener(null);
        super.onDestroyView();
    }

    @Override
    public void onReply(int requestID, String dataSTR) {
        // Only READ_INFO replies matter here. The values are read from the product rather than
        // from the reply text.
        if (requestID == OperatePresenter.READ_INFO) showInfo();
    }

    private void showInfo() {
        // Stopping also runs on the path where the shimmer never started.
        shimerConteiner.stopShimmer();
        productSerialNumber_TV.setText(product.getSerialNumber());
        productSW_TV.setText(product.getSwVersion());
        productManifactureDate_TV.setText(product.getManufacturingDate());
    }
}
