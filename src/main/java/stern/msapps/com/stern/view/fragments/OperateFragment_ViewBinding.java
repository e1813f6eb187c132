/*
 * Wires OperateFragment's layout fields from a root view and releases them in unbind, which throws
 * if it is called a second time. Most lookups are optional and leave the field null when the id is
 * missing.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

public class OperateFragment_ViewBinding implements Unbinder {
  private OperateFragment target;

  public OperateFragment_ViewBinding(OperateFragment target, View source) {
    this.target = target;

    // The constraint layout, title and main container may be absent from a given layout, so code
    // that reads them has to handle null.
    target.constraintLayout = Utils.findOptionalViewAsType(source, R.id.scheduled_open_close_constraint_L, "field 'constraintLayout'", ConstraintLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.operate_fragment_title_TV, "field 'title'", TextView.class);
    // Untyped lookup with no cast check, matching a field declared as View.
    target.operate_fragment_triple_buttons = source.findViewById(R.id.operate_fragment_triple_buttons);
    target.operate_fragment_main = Utils.findOptionalViewAsType(source, R.id.operate_fragment_main, "field 'operate_fragment_main'", ConstraintLayout.class);
    // The help and back icons are required: construction fails if either preset_ id is missing
    // from the layout.
    target.help_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_help_fragment_icon_Tv, "field 'help_fragment_icon_Tv'", ImageView.class);
    target.arrow_back_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_arrow_back_fragment_icon_Tv, "field 'arrow_back_fragment_icon_Tv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.title = null;
    target.operate_fragment_triple_buttons = null;
    target.operate_fragment_main = null;
    target.help_fragment_icon_Tv = null;
    target.arrow_back_fragment_icon_Tv = null;
  }
}
