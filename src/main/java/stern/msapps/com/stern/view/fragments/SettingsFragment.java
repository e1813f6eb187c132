/*
 * Shows the connected fixture's ranges and writes them back when apply is tapped. The ranges are
 * held by the presenter that OperateFragment keeps in a static field. onCreateView binds the
 * views, wires the buttons and a PresetHelper, sets three adapters, registers this fragment as the
 * reply listener and only then asks for the ranges; onDestroyView removes the listener. showRanges
 * runs on a READ_RANGES reply whose dataSTR is empty, and as a callback from the preset helper and
 * the buttons adapter. It sorts the presenter's list into the soap and air motor ranges and all
 * others, then refreshes all three lists. A WRITE_RANGES reply shows a snackbar.
 */
package stern.msapps.com.stern.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;
import stern.msapps.com.stern.enums.RangeTypes;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.utils.PresetHelper;
import stern.msapps.com.stern.view.activities.MainActivity;
import stern.msapps.com.stern.view.adapters.RangesAdapter;

/**
 * The fixture's settings ranges as seek bars (the soap ones under dosage), a default button each,
 * and apply, which writes them to the fixture.
 */
public class SettingsFragment extends Fragment implements OperatePresenter.ReplyListener {

    @BindView(R.id.settings_fragment_title_TV)
    TextView titleTV;
    @BindView(R.id.settings_fragment_apply_BTN)
    TextView apply_BTN;
    @BindView(R.id.settings_fragment_buttons_RecyclerView)
    RecyclerView buttons_RecyclerView;
    @BindView(R.id.settings_fragment_seek_bar_RecyclerView)
    RecyclerView seek_bar_RecyclerView;
    @BindView(R.id.settings_fragment_triple_buttons)
    View settings_fragment_triple_buttons;
    @BindView(R.id.settings_fragment_soap_dosage_RecyclerView)
    RecyclerView dosage_RecyclerView;
    @BindView(R.id.settings_fragment_main_scrollView)
    ScrollView mainScrollView;
    @BindView(R.id.preset_help_fragment_icon_Tv)
    ImageView help_fragment_icon_Tv;
    @BindView(R.id.preset_arrow_back_fragment_icon_Tv)
    ImageView arrow_back_fragment_icon_Tv;

    /**
     * Each adapter holds its list by reference, so showRanges empties and refills these in place;
     * swapping in new lists would leave the adapters showing the old ones.
     */
    private final ArrayList<RangesShortLongF> seekBarRanges = new ArrayList<>();
    private final ArrayList<RangesShortLongF> dosageRanges = new ArrayList<>();
    private OperatePresenter operatePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        MainActivity activity = (MainActivity) getActivity();
        // The presenter is read from OperateFragment's static field, so this screen only works
        // after OperateFragment has set it; the product name is read from it at once for the
        // title.
        operatePresenter = OperateFragment.operatePresenter;
        titleTV.setText(operatePresenter.getSternProduct().getName());
        help_fragment_icon_Tv.setOnClickListener(v -> activity.showFragment(new HelpFragment()));
        arrow_back_fragment_icon_Tv.setOnClickListener(v -> activity.onBackPressed());
        apply_BTN.setOnClickListener(v -> operatePresenter.writeRanges());
        // The three triple-button views, the activity and showRanges go to the helper, so a
        // setting preset can redraw the lists through the same path as a read reply.
        new PresetHelper(view.findViewById(R.id.triple_buttons_new_TV), view.findViewById(R.id.triple_buttons_load_TV),
                view.findViewById(R.id.triple_buttons_save_TV), activity, PresetHelper.PresetType.SETTING_PRESET, this::showRanges);
        seek_bar_RecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        seek_bar_RecyclerView.setAdapter(new RangesAdapter(seekBarRanges, null));
        dosage_RecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dosage_RecyclerView.setAdapter(new RangesAdapter(dosageRanges, null));
        buttons_RecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Unlike the other two lists, the buttons list shows the presenter's own list, not a copy
        // made here, and gets showRanges as its callback; the seek bar adapters get null.
        buttons_RecyclerView.setAdapter(new RangesAdapter(operatePresenter.getRanges(), this::showRanges));
        // The listener is set before readRanges so that a reply to that read finds this fragment
        // registered.
        operatePresenter.setReplyListener(this);
        operatePresenter.readRanges();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Passes null so the presenter's listener no longer points at this fragment once its views
        // are gone.
        operatePresenter.setReplyListener(null);
        super.onDestroyView();
    }

    @Override
    public void onReply(int requestID, String dataSTR) {
        // A READ_RANGES reply redraws only when dataSTR is empty; a non-empty one, like any id
        // other than WRITE_RANGES, changes nothing.
        if (requestID == OperatePresenter.READ_RANGES && dataSTR.isEmpty()) {
            showRanges();
        } else if (requestID == OperatePresenter.WRITE_RANGES) {
            Snackbar.make(mainScrollView, R.string.settings_applied, Snackbar.LENGTH_SHORT).show();
        }
    }

    private void showRanges() {
        seekBarRanges.clear();
        dosageRanges.clear();
        for (RangesShortLongF range : operatePresenter.getRanges()) {
            // SOAP_MOTOR and AIR_MOTOR go to the dosage list and every other type to the seek bar
            // list, each keeping the presenter's order; for example [SENSOR_RANGE, SOAP_MOTOR]
            // gives one row in each list.
            boolean soap = range.getRangeType() == RangeTypes.SOAP_MOTOR || range.getRangeType() == RangeTypes.AIR_MOTOR;
            (soap ? dosageRanges : seekBarRanges).add(range);
        }
        // All three adapters are notified, including the buttons list, because its data is the
        // presenter's list itself and may have changed too.
        seek_bar_RecyclerView.getAdapter().notifyDataSetChanged();
        dosage_RecyclerView.getAdapter().notifyDataSetChanged();
        buttons_RecyclerView.getAdapter().notifyDataSetChanged();
    }
}
