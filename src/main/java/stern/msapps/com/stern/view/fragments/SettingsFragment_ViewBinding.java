/*
 * Connects the settings fragment to its layout by finding each view by id and storing it in a
 * fragment field, without attaching any click handlers. unbind sets the same fields back to null.
 * Every lookup is required, so a missing id or a view of another class throws during construction.
 * A second unbind throws because the target has already been cleared.
 */
package stern.msapps.com.stern.view.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import stern.msapps.com.stern.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * The root view passed in must contain every id below, including the two header icons whose ids
   * carry a preset prefix rather than a settings one.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.settings_fragment_title_TV, "field 'titleTV'", TextView.class);
    target.apply_BTN = Utils.findRequiredViewAsType(source, R.id.settings_fragment_apply_BTN, "field 'apply_BTN'", TextView.class);
    target.buttons_RecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_buttons_RecyclerView, "field 'buttons_RecyclerView'", RecyclerView.class);
    target.seek_bar_RecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_seek_bar_RecyclerView, "field 'seek_bar_RecyclerView'", RecyclerView.class);
    // Stored as an untyped View, so any view class at this id is accepted.
    target.settings_fragment_triple_buttons = Utils.findRequiredView(source, R.id.settings_fragment_triple_buttons, "field 'settings_fragment_triple_buttons'");
    target.dosage_RecyclerView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_soap_dosage_RecyclerView, "field 'dosage_RecyclerView'", RecyclerView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.settings_fragment_main_scrollView, "field 'mainScrollView'", ScrollView.class);
    target.help_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_help_fragment_icon_Tv, "field 'help_fragment_icon_Tv'", ImageView.class);
    target.arrow_back_fragment_icon_Tv = Utils.findRequiredViewAsType(source, R.id.preset_arrow_back_fragment_icon_Tv, "field 'arrow_back_fragment_icon_Tv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // The null check makes unbind single-use: after the first call the target is gone, and a
    // repeat call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the fragment stays released
    // even if a later step fails.
    this.target = null;

    target.titleTV = null;
    target.apply_BTN = null;
    target.buttons_RecyclerView = null;
    target.seek_bar_RecyclerView = null;
    target.settings_fragment_triple_buttons = null;
    target.dosage_RecyclerView = null;
    target.mainScrollView = null;
    target.help_fragment_icon_Tv = null;
    target.arrow_back_fragment_icon_Tv = null;
  }
}
