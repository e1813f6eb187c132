/*
 * Binds HelpFragment's close-button text view to its layout on construction and nulls that field
 * on unbind, which may run only once.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  public HelpFragment_ViewBinding(HelpFragment target, View source) {
    this.target = target;

    // Required lookup: construction throws if the layout lacks statistics_fragment_close_button_tv
    // or if that view is not a TextView.
    target.statistics_fragment_close_button_tv = Utils.findRequiredViewAsType(source, R.id.statistics_fragment_close_button_tv, "field 'statistics_fragment_close_button_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statistics_fragment_close_button_tv = null;
  }
}
