/*
 * Attaches ProductInformationFragment's product detail views, shimmer container, edit button and
 * header icons to the fragment, and clears them on unbind. Every lookup here is required, so
 * binding fails at once if the layout lacks any of the twelve ids instead of leaving a field null.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import stern.msapps.com.stern.R;

public class ProductInformationFragment_ViewBinding implements Unbinder {
  private ProductInformationFragment target;

  /**
   * Each lookup also checks the view's type, so an id that points at a view of a different class
   * throws during construction.
   */
  public ProductInformationFragment_ViewBinding(ProductInformationFragment target, View source) {
    this.target = target;

    target.title_TV = Utils.findRequiredViewAsType(source, R.id.scanned_product_information_fragment_title_TV, "field 'title_TV'", TextView.class);
    // The product name is bound as an EditText despite the _TV field name, so the view at that id
    // must be an EditText or binding fails.
    target.productName_TV = Utils.findRequiredViewAsType(source, R.id.product_information_product_name_value_TV, "field 'productName_TV'", EditText.class);
    target.productType_TV = Utils.findRequiredViewAsType(source, R.id.product_information_product_type_value_TV, "field 'productType_TV'", TextView.class);
    target.productSerialNumber_TV = Utils.findRequiredViewAsType(source, R.id.product_information_serial_number_value_TV, "field 'productSerialNumber_TV'", TextView.class);
    target.productSW_TV = Utils.findRequiredViewAsType(source, R.id.product_information_serial_software_version_value_TV, "field 'productSW_TV'", TextView.class);
    target.productManifactureDate_TV = Utils.findRequiredViewAsType(source, R.id.product_information_manufacturing_date_value_TV, "field 'productManifactureDate_TV'", TextView.class);
    target.productDateOfUnit_TV = Utils.findRequiredViewAsType(source, R.id.product_information_product_dateOfUnit_value_TV, "field 'productDateOfUnit_TV'", TextView.class);
    target.productInitialDate_TV = Utils.findRequiredViewAsType(source, R.id.product_information_initial_pairing_configuration_date_value_TV, "field 'productInitialDate_TV'", TextView.class);
    // The shimmer container from the Facebook shimmer library is bound like any other view.
    target.shimerConteiner = Utils.findRequiredViewAsType(source, R.id.scanned_product_information_fragment_shimmerConteiner, "field 'shimerConteiner'", ShimmerFrameLayout.class);
    target.edit_button_pen = Utils.findRequiredViewAsType(source, R.id.edit_pen, "field 'edit_button_pen'", ImageButton.class);
    // These header icons use the same preset_ ids that OperateFragment binds.
    target.help_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_help_fragment_icon_Tv, "field 'help_fragment_icon_Tv'", ImageView.class);
    target.arrow_back_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_arrow_back_fragment_icon_Tv, "field 'arrow_back_fragment_icon_Tv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws IllegalStateException.
    ProductInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_TV = null;
    target.productName_TV = null;
    target.productType_TV = null;
    target.productSerialNumber_TV = null;
    target.productSW_TV = null;
    target.productManifactureDate_TV = null;
    target.productDateOfUnit_TV = null;
    target.productInitialDate_TV = null;
    target.shimerConteiner = null;
    target.edit_button_pen = null;
    target.help_fragment_icon_Tv = null;
    target.arrow_back_fragment_icon_Tv = null;
  }
}
