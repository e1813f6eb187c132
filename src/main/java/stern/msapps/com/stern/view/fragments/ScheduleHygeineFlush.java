/*
 * Builds the hygiene flush schedule page. It finds and tags its views, creates a new
 * ScheduleHygeinePresenter and gives it the two lists. Seek bars are wired to this fragment and
 * buttons to the presenter, then defaults are set and the product's stored from-last-activation
 * values are handed to the presenter. The order in onCreateView matters: the views must exist
 * before the presenter receives them, and the presenter must exist before it becomes a click
 * listener. The fragment also acts as the presenter's view, exposing getters and setters for the
 * from-last-activation labels, bars and check box.
 */
package stern.msapps.com.stern.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperateContract;
import stern.msapps.com.stern.presenters.scheduleHygeinePresenter.ScheduleHygeinePresenter;

/**
 * Hygiene flush scheduling screen: weekdays, dates, and a flush some hours after the last
 * activation. Every view is tagged with the hygiene container, which the presenter compares.
 */
public class ScheduleHygeineFlush extends Fragment implements OperateContract.View, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.title_upper_turn_on)
    TextView operate_fragment_open_time_valve;
    @BindView(R.id.scheduled_open_close_constraint_L)
    ConstraintLayout constraintLayout;
    /**
     * The identity of this object is the tag set on every view here, and onProgressChanged accepts
     * only seek bars that carry it.
     */
    @BindView(R.id.operate_fragment_scheduled_hygiene_flush)
    View operate_fragment_scheduled_hygiene_flush;

    /**
     * Static, so all instances share one presenter, and each setPresenter call replaces it.
     */
    public static ScheduleHygeinePresenter scheduleHygeinePresenter;
    /**
     * The inflated root view; getView is overridden to return it.
     */
    private View mainView;
    /**
     * Stored in onAttach and passed to the presenter; it is null before the fragment is attached.
     */
    private Context context;
    private RecyclerView hygiene_days_of_week_recyclerView;
    private RecyclerView hygiene_scheduled_date_recyclerView;
    private SeekBar hygiene_duration_seek_bar;
    private TextView hygiene_date_duration_value_TV;
    private TextView hygiene_choose_calendar_day_BTN;
    private LinearLayout hygiene_operate_fragment_scheduled_BTN;
    private CheckBox hygiene_activate_radio_BTN;
    private SeekBar hygiene_last_activation_seek_bar;
    private TextView hygiene_last_activation_value_TV;
    private SeekBar hygiene_last_activation_duration_seekBar;
    private TextView hygiene_last_activation_duration_VALUE;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_schedule_hygeine_flush, container, false);
        ButterKnife.bind(this, mainView);
        hygieneViewInit();
        // setPresenter must run before setAdapter and onTechnicianEventSetting, because both use
        // the new presenter.
        setPresenter();
        setAdapter();
        onTechnicianEventSetting();
        // Runs after the listeners are attached, so the setProgress call inside also reaches
        // onProgressChanged.
        setDefaultValueForViews();
        Schedule schedule = OperateFragment.operatePresenter.getSternProduct().getScheduledHygieneflush();
        // Runs only when the product has stored from-last-activation hours; otherwise those
        // controls keep their layout values.
        if (schedule.getFromLastActivationHours() != null) {
            scheduleHygeinePresenter.setReadScheduledFromLastActovation(schedule.getFromLastActivationDuration(),
                    schedule.getFromLastActivationHours(), ScheduledDataTypes.HYGIENE_FROM_LAST_ACTIVATION);
        }
        return mainView;
    }

    /**
     * Finds a view in the root and tags it with the hygiene container; the generic type lets each
     * call site assign the result without a cast. An id that is not in the layout makes setTag
     * throw.
     */
    private <T extends View> T tagged(int id) {
        T view = mainView.findViewById(id);
        view.setTag(operate_fragment_scheduled_hygiene_flush);
        return view;
    }

    private void hygieneViewInit() {
        hygiene_days_of_week_recyclerView = tagged(R.id.days_of_week_recyclerView_hygiene);
        hygiene_scheduled_date_recyclerView = tagged(R.id.scheduled_date_recyclerView_hygiene);
        hygiene_duration_seek_bar = tagged(R.id.days_duration_seek_bar);
        // The duration bar runs from 0 to 255, and onProgressChanged enforces 3 as the minimum.
        hygiene_duration_seek_bar.setMax(255);
        hygiene_date_duration_value_TV = tagged(R.id.date_duration_value_TV);
        hygiene_choose_calendar_day_BTN = tagged(R.id.choose_calendar_day_BTN);
        hygiene_operate_fragment_scheduled_BTN = tagged(R.id.operate_fragment_scheduled_BTN);
        hygiene_activate_radio_BTN = tagged(R.id.operate_fragment_activate_radio_BTN);
        hygiene_last_activation_seek_bar = tagged(R.id.scheduled_last_activation_seek_bar);
        // The hours bar runs from 0 to 13, which onProgressChanged maps to 0 to 72 hours.
        hygiene_last_activation_seek_bar.setMax(13);
        hygiene_last_activation_value_TV = tagged(R.id.scheduled_from_last_activation_value_TV);
        hygiene_last_activation_duration_seekBar = tagged(R.id.operate_fragment_from_lastActivation_duration_seekBar);
        // The from-last-activation duration runs from 0 to 255 and is shown unchanged.
        hygiene_last_activation_duration_seekBar.setMax(255);
        hygiene_last_activation_duration_VALUE = tagged(R.id.operate_fragment_from_lastActivation_duration_VALUE);
    }

    @Override
    public void setPresenter() {
        // Needs the context, so it only works after onAttach has stored it.
        scheduleHygeinePresenter = new ScheduleHygeinePresenter(context, this);
    }

    @Override
    public void setAdapter() {
        // Both lists must already be found, which hygieneViewInit takes care of.
        scheduleHygeinePresenter.setHygieneDaysRecyclerView(hygiene_days_of_week_recyclerView);
        scheduleHygeinePresenter.setScheduledHygieneRecyclerView(hygiene_scheduled_date_recyclerView);
    }

    @Override
    public void onTechnicianEventSetting() {
        hygiene_duration_seek_bar.setOnSeekBarChangeListener(this);
        hygiene_last_activation_seek_bar.setOnSeekBarChangeListener(this);
        hygiene_last_activation_duration_seekBar.setOnSeekBarChangeListener(this);
        // Seek bars report to this fragment, which updates the labels; buttons report straight to
        // the presenter, which is their click listener.
        hygiene_choose_calendar_day_BTN.setOnClickListener(scheduleHygeinePresenter);
        hygiene_operate_fragment_scheduled_BTN.setOnClickListener(scheduleHygeinePresenter);
        hygiene_activate_radio_BTN.setOnClickListener(scheduleHygeinePresenter);
    }

    /**
     * The hours bar gives k hours for k up to 1, then steps of six: (k - 1) * 6.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seek bars without this page's container as their tag are ignored; the check compares
        // references.
        if (seekBar.getTag() != operate_fragment_scheduled_hygiene_flush) return;
        switch (seekBar.getId()) {
            case R.id.days_duration_seek_bar:
                // Values below 3 snap back to 3: progress 1 moves the bar to 3 and shows 3.
                hygiene_date_duration_value_TV.setText(String.valueOf(setMinimumValueToSeekBar(seekBar, 3, progress)));
                break;
            case R.id.scheduled_last_activation_seek_bar:
                // For example, progress 1 shows 1, 2 shows 6, 5 shows 24 and 13 shows 72.
                hygiene_last_activation_value_TV.setText(String.valueOf(progress <= 1 ? progress : (progress - 1) * 6));
                break;
            case R.id.operate_fragment_from_lastActivation_duration_seekBar:
                hygiene_last_activation_duration_VALUE.setText(String.valueOf(progress));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void setDefaultValueForViews() {
        hygiene_duration_seek_bar.setProgress(3);
        // The label is also set directly, so it shows 3 even when the bar was already at 3 and no
        // change was reported.
        hygiene_date_duration_value_TV.setText("3");
    }

    @Override
    public int setMinimumValueToSeekBar(SeekBar seekbar, int minimumValue, int realValue) {
        // Below the minimum, the bar is moved to the minimum, which fires onProgressChanged again
        // with that value, and the minimum is returned; for example, a minimum of 3 and a value of
        // 0 give 3.
        if (realValue < minimumValue) {
            seekbar.setProgress(minimumValue);
            return minimumValue;
        }
        return realValue;
    }

    @Override
    public long getFlashScheduledDuration() {
        // Reads the duration back from its label, so the label must hold a plain integer; the
        // minimum rule keeps it at 3 or more.
        return Long.parseLong(hygiene_date_duration_value_TV.getText().toString());
    }

    /**
     * The presenter reads and writes the from-last-activation values through these label getters
     * and setters.
     */
    @Override
    public TextView getHygieneFlushFromLastActivationTimeTV() {
        return hygiene_last_activation_value_TV;
    }

    @Override
    public TextView getHygieneFlushFromLastActivationDurationTV() {
        return hygiene_last_activation_duration_VALUE;
    }

    @Override
    public void setHygieneFlushFromLastActivationTimeTV(String val) {
        hygiene_last_activation_value_TV.setText(val);
    }

    @Override
    public void setHygieneFlushFromLastActivationDurationTV(String val) {
        hygiene_last_activation_duration_VALUE.setText(val);
    }

    /**
     * Setting the bar fires onProgressChanged, which rewrites the hours label from the mapped
     * progress.
     */
    @Override
    public void setHygieneFlushFromLastActivationSeekBarValue(int val) {
        hygiene_last_activation_seek_bar.setProgress(val);
    }

    @Override
    public void setHygieneFlushFromLastActivationDurationSeekBarValue(int val) {
        hygiene_last_activation_duration_seekBar.setProgress(val);
    }

    @Override
    public void setHygieneFlushFromLastActivationRadioButton(boolean set) {
        hygiene_activate_radio_BTN.setChecked(set);
    }

    @Override
    public RecyclerView getScheduledHygieneRecyclerView() {
        return hygiene_scheduled_date_recyclerView;
    }

    /**
     * Returns the container whose identity every view on this page is tagged with.
     */
    @Override
    public View getHygieneView() {
        return operate_fragment_scheduled_hygiene_flush;
    }

    @Override
    public ConstraintLayout getConctraintLayout() {
        return constraintLayout;
    }

    /**
     * Overrides Fragment.getView to return the root stored in onCreateView.
     */
    @Override
    public View getView() {
        return mainView;
    }

    /**
     * Both context getters return the context stored in onAttach.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible, a new presenter replaces the static one.
        if (isVisibleToUser) {
            setPresenter();
        }
    }

    /**
     * These OperateContract.View members belong to other pages; here they do nothing or return 0
     * or null.
     */
    @Override public void disableHygieneView() { }
    @Override public void technicianViewInit() { }
    @Override public void setTitle(String mTitle) { }
    @Override public void cleanerViewInit() { }
    @Override public void onCleanerEventSetting() { }
    @Override public void setOpenValveTime(String time) { }
    @Override public void setCloseValveTime(String time) { }
    @Override public void setHygieneFlushDuration(int time) { }
    @Override public void setScheduledHygieneFlash() { }
    @Override public void setIntervalOption() { }
    @Override public void setStandbyMode() { }
    @Override public void setScheduledStandby() { }
    @Override public void setFlushDuration() { }
    @Override public long getStandByScheduledDuration() { return 0; }
    @Override public long getOpenCloseValveDuration() { return 0; }
    @Override public int getHygieneFlushDuration() { return 0; }
    @Override public int getStandByoPenCloseDuration() { return 0; }
    @Override public TextView getStandByFromLastActivationDurationTV() { return null; }
    @Override public void setStandByFromLastActivationDurationTV(String sec) { }
    @Override public void setStandByFromLastActivationDurationSeekBarValue(int progress) { }
    @Override public void setStanByFromLastActivationDurationTV(String sec) { }
    @Override public void setStandByFromLastActivationSeekBarValue(int progress) { }
    @Override public void setStandByromLastActivationRadioButton(boolean val) { }
    @Override public void hideStandByLastActivation() { }
    @Override public TextView getOpenCloseValveButton() { return null; }
    @Override public TextView getStandbyButton() { return null; }
    @Override public RecyclerView getScheduledStandByRecyclerView() { return null; }
    @Override public String getHygieneViewTag() { return null; }
    @Override public View getStandByView() { return null; }
    @Override public SeekBar getOpenCloseValveSeekBar() { return null; }
    @Override public SeekBar getStandbySeekBar() { return null; }
    @Override public void changeOpenValveTextViewTextByObjectType(int sStrResourceId) { }
}
