/*
 * Binds the statistics fragment's list, close text and send-report floating button from its layout
 * into fragment fields. Construction throws if any id is absent or holds a view of another class.
 * unbind nulls those fields and throws on a second call; no listeners are attached here, so none
 * need removing.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import stern.msapps.com.stern.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.statistics_fragment_recycler_view = Utils.findRequiredViewAsType(source, R.id.statistics_fragment_recycler_view, "field 'statistics_fragment_recycler_view'", RecyclerView.class);
    target.statistics_fragment_close_button_tv = Utils.findRequiredViewAsType(source, R.id.statistics_fragment_close_button_tv, "field 'statistics_fragment_close_button_tv'", TextView.class);
    target.sendReportBTN = Utils.findRequiredViewAsType(source, R.id.statistics_fragment_sendReport_BTN, "field 'sendReportBTN'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // The target check makes each binding instance usable for exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statistics_fragment_recycler_view = null;
    target.statistics_fragment_close_button_tv = null;
    target.sendReportBTN = null;
  }
}
