/*
 * Builds the screen for the connected product. The title shows the product's name, and the preset
 * buttons create, load and save operate presets. A tabbed pager holds the activation page and, for
 * technicians only, the hygiene and standby schedule pages. The product and its scheduled events
 * are reached through the static operatePresenter, which must be set before this fragment is
 * created. Loading a preset clears the day shown in both schedule adapters, so the loaded values
 * appear once a day is picked.
 */
package stern.msapps.com.stern.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.presenters.scheduleHygeinePresenter.ScheduleHygeinePresenter;
import stern.msapps.com.stern.presenters.scheduleStandbyPresenter.ScheduleStandbyPresenter;
import stern.msapps.com.stern.utils.PresetHelper;
import stern.msapps.com.stern.view.activities.MainActivity;

/**
 * The connected product's pages: activate now for everyone, the two schedules for technicians.
 */
public class OperateFragment extends Fragment {

    /**
     * The connected product's hub, made when a product connects.
     */
    public static OperatePresenter operatePresenter;

    @BindView(R.id.scheduled_open_close_constraint_L)
    ConstraintLayout constraintLayout;
    @BindView(R.id.operate_fragment_title_TV)
    TextView title;
    @BindView(R.id.operate_fragment_triple_buttons)
    View operate_fragment_triple_buttons;
    @BindView(R.id.operate_fragment_main)
    ConstraintLayout operate_fragment_main;
    @BindView(R.id.preset_help_fragment_icon_Tv)
    ImageView help_fragment_icon_Tv;
    @BindView(R.id.preset_arrow_back_fragment_icon_Tv)
    ImageView arrow_back_fragment_icon_Tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operate, container, false);
        ButterKnife.bind(this, view);
        MainActivity activity = (MainActivity) getActivity();
        title.setText(operatePresenter.getSternProduct().getName());
        help_fragment_icon_Tv.setOnClickListener(v -> activity.showFragment(new HelpFragment()));
        arrow_back_fragment_icon_Tv.setOnClickListener(v -> activity.onBackPressed());
        // The three preset buttons go to PresetHelper together with this fragment's callback,
        // which runs after a preset has been loaded.
        new PresetHelper(view.findViewById(R.id.triple_buttons_new_TV), view.findViewById(R.id.triple_buttons_load_TV),
                view.findViewById(R.id.triple_buttons_save_TV), activity, PresetHelper.PresetType.OPERATE_PRESET, this::onPresetLoaded);

        // Pages and titles are added in step, index for index, because getItem and getPageTitle
        // read them by the same position.
        ArrayList<Fragment> pages = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        pages.add(new ActivateNow());
        titles.add(getString(R.string.operate_tab_activate_now));
        // Non-technicians get only the activation tab and no preset buttons.
        if (User.getUserInstance().getUserType() == User.UserType.TECHNICIAN) {
            pages.add(new ScheduleHygeineFlush());
            titles.add(getString(R.string.operate_tab_hygiene_flush));
            pages.add(new ScheduleStandby());
            titles.add(getString(R.string.operate_tab_standby));
        } else {
            operate_fragment_triple_buttons.setVisibility(View.GONE);
        }
        ViewPager viewPager = view.findViewById(R.id.operate_fragment_view_pager);
        // Every page is kept alive, so the schedule pages, and the presenters they create, exist
        // even while they are off screen.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            /**
             * The events are read once the pages, and so their presenters, exist.
             */
            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
                // ViewPager calls this after every update, including page changes, so the events
                // are read again each time.
                operatePresenter.readScheduledEvents();
            }
        });
        ((TabLayout) view.findViewById(R.id.operate_fragment_tabs)).setupWithViewPager(viewPager);
        return view;
    }

    /**
     * The loaded days show when a day is chosen again.
     */
    private void onPresetLoaded() {
        // Both adapters are static fields that may still be null, so each one is checked before
        // its day is cleared.
        if (ScheduleHygeinePresenter.scheduledHygieneFlashItemAdapter != null) ScheduleHygeinePresenter.scheduledHygieneFlashItemAdapter.setDay(null);
        if (ScheduleStandbyPresenter.scheduledStanByItemAdapter != null) ScheduleStandbyPresenter.scheduledStanByItemAdapter.setDay(null);
    }
}
