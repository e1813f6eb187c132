/*
 * Connects ActivateNow's annotated fields to views in an inflated layout and clears them again.
 * The constructor looks up each id under the given root and writes the result straight into the
 * target's fields. unbind then nulls the same fields so the fragment no longer holds the views.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

public class ActivateNow_ViewBinding implements Unbinder {
  private ActivateNow target;

  /**
   * Optional lookups leave a field null when the id is absent, while the two required ones throw,
   * so the layout must contain operate_fragment_open_valve_TV1 and sec_title.
   */
  public ActivateNow_ViewBinding(ActivateNow target, View source) {
    this.target = target;

    target.operate_fragment_open_valve_TV_value = Utils.findOptionalViewAsType(source, R.id.operate_fragment_open_valve_TV_value, "field 'operate_fragment_open_valve_TV_value'", TextView.class);
    target.operate_fragment_valve_seek_bar = Utils.findOptionalViewAsType(source, R.id.operate_fragment_valve_seek_bar, "field 'operate_fragment_valve_seek_bar'", SeekBar.class);
    target.operate_fragment_open_valve_BTN = Utils.findOptionalViewAsType(source, R.id.operate_fragment_open_valve_BTN, "field 'operate_fragment_open_valve_BTN'", TextView.class);
    // Plain findViewById with no type check, because these two fields are declared as View.
    target.operate_fragment_scheduled_hygiene_flush = source.findViewById(R.id.operate_fragment_scheduled_hygiene_flush);
    target.operate_fragment_standby_activate_TV_value = Utils.findOptionalViewAsType(source, R.id.duration_value_TV, "field 'operate_fragment_standby_activate_TV_value'", TextView.class);
    target.operate_fragment_standby_seek_bar = Utils.findOptionalViewAsType(source, R.id.standby_seek_bar, "field 'operate_fragment_standby_seek_bar'", SeekBar.class);
    target.operate_fragment_standby_activate_BTN = Utils.findOptionalViewAsType(source, R.id.standby_activate_BTN, "field 'operate_fragment_standby_activate_BTN'", TextView.class);
    target.operate_fragment_scheduled_standby_flush = source.findViewById(R.id.operate_fragment_scheduled_standby_flush);
    target.HygieneTitle = Utils.findOptionalViewAsType(source, R.id.operate_fragment_open_valve_TV2, "field 'HygieneTitle'", TextView.class);
    target.activeTitle = Utils.findRequiredViewAsType(source, R.id.operate_fragment_open_valve_TV1, "field 'activeTitle'", TextView.class);
    target.secTitle = Utils.findRequiredViewAsType(source, R.id.sec_title, "field 'secTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivateNow target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call hits this check
    // and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operate_fragment_open_valve_TV_value = null;
    target.operate_fragment_valve_seek_bar = null;
    target.operate_fragment_open_valve_BTN = null;
    target.operate_fragment_scheduled_hygiene_flush = null;
    target.operate_fragment_standby_activate_TV_value = null;
    target.operate_fragment_standby_seek_bar = null;
    target.operate_fragment_standby_activate_BTN = null;
    target.operate_fragment_scheduled_standby_flush = null;
    target.HygieneTitle = null;
    target.activeTitle = null;
    target.secTitle = null;
  }
}
