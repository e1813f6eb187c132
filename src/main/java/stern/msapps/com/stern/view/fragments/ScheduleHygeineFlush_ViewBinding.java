/*
 * Binds three views of a scheduled hygiene flush fragment to its fields and sets them back to null
 * on unbind. None of these lookups is required, so the layout may leave out any of these ids and
 * the matching field simply stays null. unbind throws if it is called a second time.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

public class ScheduleHygeineFlush_ViewBinding implements Unbinder {
  private ScheduleHygeineFlush target;

  public ScheduleHygeineFlush_ViewBinding(ScheduleHygeineFlush target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent, but they still throw if the view found
    // is not of the requested class.
    target.operate_fragment_open_time_valve = Utils.findOptionalViewAsType(source, R.id.title_upper_turn_on, "field 'operate_fragment_open_time_valve'", TextView.class);
    target.constraintLayout = Utils.findOptionalViewAsType(source, R.id.scheduled_open_close_constraint_L, "field 'constraintLayout'", ConstraintLayout.class);
    // A plain findViewById does no type check and raises no error, returning null when the id is
    // missing.
    target.operate_fragment_scheduled_hygiene_flush = source.findViewById(R.id.operate_fragment_scheduled_hygiene_flush);
  }

  @Override
  public void unbind() {
    ScheduleHygeineFlush target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operate_fragment_open_time_valve = null;
    target.constraintLayout = null;
    target.operate_fragment_scheduled_hygiene_flush = null;
  }
}
