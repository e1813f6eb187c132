/*
 * Binds the ScheduleStandby flush view from a root view when constructed, and clears it on unbind.
 * Because unbind clears the stored target first, a second unbind throws instead of clearing fields
 * twice.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;

import butterknife.Unbinder;

import stern.msapps.com.stern.R;

public class ScheduleStandby_ViewBinding implements Unbinder {
  private ScheduleStandby target;

  public ScheduleStandby_ViewBinding(ScheduleStandby target, View source) {
    this.target = target;

    // findViewById yields null when the id is absent, and it does no type check.
    target.operate_fragment_scheduled_standby_flush = source.findViewById(R.id.operate_fragment_scheduled_standby_flush);
  }

  @Override
  public void unbind() {
    ScheduleStandby target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operate_fragment_scheduled_standby_flush = null;
  }
}
