/*
 * Connects a scanned-products fragment to the views of its inflated layout. The constructor finds
 * each view by resource id, stores it in the matching fragment field and attaches a click handler
 * to the enable-location action. unbind later clears those fields and removes the handler. Every
 * lookup here is required, so a missing id or a view of the wrong class throws during
 * construction, and the message names the field. unbind may run only once per instance, because a
 * second call finds the target already cleared and throws.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * released.
 */
public class ScannedProductsFragment_ViewBinding implements Unbinder {
  private ScannedProductsFragment target;

  /**
   * Kept so unbind can remove the click listener installed below, since the fragment has no field
   * for this view.
   */
  private View actionEnableLocationView;

  /**
   * Fills the fragment's fields from the views under source, for example mainRecyclerView from the
   * view with id scanned_product_fragment_recycler_view cast to RecyclerView. An absent id or a
   * view of another class throws instead of leaving the field null.
   */
  public ScannedProductsFragment_ViewBinding(final ScannedProductsFragment target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.header_constraint_layout, "field 'mLayout'", ConstraintLayout.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_recycler_view, "field 'mainRecyclerView'", RecyclerView.class);
    target.cleanerProductsSearchView = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_searchView, "field 'cleanerProductsSearchView'", SearchView.class);
    target.scanned_product_fragment_new_TV = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_new_TV, "field 'scanned_product_fragment_new_TV'", TextView.class);
    target.scanned_product_fragment_near_by_TV = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_near_by_TV, "field 'scanned_product_fragment_near_by_TV'", TextView.class);
    // Bound as a plain View with no type check, so any view class placed at this id is accepted.
    target.scanned_product_fragment_no_location_permission = Utils.findRequiredView(source, R.id.no_location_permission, "field 'scanned_product_fragment_no_location_permission'");
    target.cleaner_product_fragment_filter_IV = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_filter_IV, "field 'cleaner_product_fragment_filter_IV'", ImageView.class);
    target.cleaner_product_fragment_search_icon_IV = Utils.findRequiredViewAsType(source, R.id.presets_fragment_search_icon_iv, "field 'cleaner_product_fragment_search_icon_IV'", ImageView.class);
    target.swipeRefreshLayoutForProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.scanned_product_swipe_to_refresh_layout, "field 'swipeRefreshLayoutForProductsRecyclerView'", SwipeRefreshLayout.class);
    target.scanned_product_fragment_log_out = Utils.findRequiredViewAsType(source, R.id.scanned_product_fragment_log_out, "field 'scanned_product_fragment_log_out'", TextView.class);
    target.help_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_help_fragment_icon_Tv, "field 'help_fragment_icon_Tv'", ImageView.class);
    target.user_type = Utils.findRequiredViewAsType(source, R.id.user_permission, "field 'user_type'", TextView.class);
    // The description string names the handler method, so a missing view reports which click
    // binding failed.
    View view = Utils.findRequiredView(source, R.id.action_enable_location, "method 'onEnableLocationClicked'");
    actionEnableLocationView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // click, so a quick burst of taps calls onEnableLocationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScannedProductsFragment target = this.target;
    // The target is copied to a local and the field is nulled first, so a second unbind fails at
    // once with this exception and does not touch the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mainRecyclerView = null;
    target.cleanerProductsSearchView = null;
    target.scanned_product_fragment_new_TV = null;
    target.scanned_product_fragment_near_by_TV = null;
    target.scanned_product_fragment_no_location_permission = null;
    target.cleaner_product_fragment_filter_IV = null;
    target.cleaner_product_fragment_search_icon_IV = null;
    target.swipeRefreshLayoutForProductsRecyclerView = null;
    target.scanned_product_fragment_log_out = null;
    target.help_fragment_icon_Tv = null;
    target.user_type = null;

    // Detaches the listener before dropping the reference, so the view no longer calls back into
    // the released fragment.
    actionEnableLocationView.setOnClickListener(null);
    actionEnableLocationView = null;
  }
}
