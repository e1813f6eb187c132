/*
 * Hosts the "activate now" screen: one seek bar picks an open-valve time and another picks a
 * standby duration, each echoed in a text view, and two buttons pass their clicks to an
 * ActiveNowPresenter. onCreateView binds the views with ButterKnife, creates the presenter, wires
 * the listeners, and then seeds both seek bars so their labels get filled. The presenter is kept
 * in a static field, so every instance shares it, and each call to setPresenter replaces it. For
 * soap and foam soap dispensers the hygiene title is hidden and the first title shows the
 * soap-time text.
 */
package stern.msapps.com.stern.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.presenters.activeNowPresenter.ActiveNowPresenter;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperateContract;

public class ActivateNow extends Fragment implements OperateContract.View, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so one instance is shared by every ActivateNow and overwritten by each setPresenter
     * call; onCreateView reads its device type, so it must be set before that check.
     */
    public static ActiveNowPresenter activeNowPresenter;
    /**
     * These fields are package-private because ActivateNow_ViewBinding assigns them directly; all
     * but activeTitle and secTitle are optional lookups and stay null if the layout lacks the id.
     */
    @BindView(R.id.operate_fragment_open_valve_TV_value)
    TextView operate_fragment_open_valve_TV_value;
    @BindView(R.id.operate_fragment_valve_seek_bar)
    SeekBar                        operate_fragment_valve_seek_bar;
    @BindView(R.id.operate_fragment_open_valve_BTN)
    TextView                       operate_fragment_open_valve_BTN;
    @BindView(R.id.operate_fragment_scheduled_hygiene_flush)
    View     operate_fragment_scheduled_hygiene_flush;
    /**
     * Bound to the duration_value_TV id; it shows the standby seek bar progress exactly as
     * reported.
     */
    @BindView(R.id.duration_value_TV)
    TextView operate_fragment_standby_activate_TV_value;
    @BindView(R.id.standby_seek_bar)
    SeekBar  operate_fragment_standby_seek_bar;
    @BindView(R.id.standby_activate_BTN)
    TextView operate_fragment_standby_activate_BTN;
    @BindView(R.id.operate_fragment_scheduled_standby_flush)
    View     operate_fragment_scheduled_standby_flush;
    @BindView(R.id.operate_fragment_open_valve_TV2)
    TextView HygieneTitle;
    @BindView(R.id.operate_fragment_open_valve_TV1)
    TextView activeTitle;
    @BindView(R.id.sec_title)
    TextView secTitle;
    private   View    mainView;
    private   Context context;
    /**
     * Step of the open-valve seek bar: its reported progress is rounded down to a multiple of this
     * before it is displayed.
     */
    private int stepSize = 5;
    private TextView hygiene_operate_fragment_upper_duration_value_TV;
    private TextView hygiene_title_upper_turn_on;
    private TextView hygiene_scheduled_turn_on_now_BTN;

    /**
     * TODO: move those methods or write implementation
     */
    @Override
    public void disableHygieneView() {

    }

    /**
     * Once implement attached - assign the context to our global context object
     *
     * @param context The parent activity context object.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so that setPresenter, getContext and getActivityContext can use it; onAttach runs
        // before onCreateView, so the presenter built there gets this context.
        this.context = context;


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Construct the view object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read the layout file
        mainView = inflater.inflate(R.layout.fragment_activate_now, container, false);
        // Must come first, because every getter used below returns a field that this call fills.
        ButterKnife.bind(this, mainView);
        // The presenter has to exist before onTechnicianEventSetting, which registers it as the
        // click listener of both buttons.
        setPresenter();
        onTechnicianEventSetting();
        // Runs after the seek bar listeners are registered, so moving to progress 1 goes through
        // onProgressChanged and fills both labels: the valve label shows 0 (1 / 5 * 5) and the
        // standby label shows 1.
        setDefaultValueForViews();
        // For either soap dispenser type the hygiene title is set to GONE, so it takes no space in
        // the layout, and the active title switches to the soap-time string.
        if (activeNowPresenter.getDeviceType() == SternTypes.SOAP_DISPENSER || activeNowPresenter.getDeviceType() == SternTypes.FOAM_SOAP_DISPENSER) {
            HygieneTitle.setVisibility(View.GONE);
            activeTitle.setText(R.string.operate_screen_open_soap_time);
        }
        return mainView;
    }

    @Override
    public void technicianViewInit() {

    }

    @Override
    public void setTitle(String mTitle) {

    }

    @Override
    public void cleanerViewInit() {

    }

    /**
     * Technician button click.
     */
    @Override
    public void onTechnicianEventSetting() {

        // Open Close Valve.
        getOpenCloseValveSeekBar().setOnSeekBarChangeListener(this);
        // Each button carries its scheduled-flush view as its tag, and both buttons share the
        // presenter as their listener, so the presenter receives the clicked view with that tag
        // attached.
        getOpenCloseValveButton().setTag(operate_fragment_scheduled_hygiene_flush);
        getOpenCloseValveButton().setOnClickListener(activeNowPresenter);
        // standby.
        getStandbySeekBar().setOnSeekBarChangeListener(this);
        getStandbyButton().setTag(operate_fragment_scheduled_standby_flush);
        getStandbyButton().setOnClickListener(activeNowPresenter);
    }

    @Override
    public void onCleanerEventSetting() {
    }

    @Override
    public void setOpenValveTime(String dateAndTime) {

    }

    @Override
    public void setCloseValveTime(String dateAndTime) {

    }


    @Override
    public void setHygieneFlushDuration(int time) {


    }

    @Override
    public void setScheduledHygieneFlash() {


    }

    @Override
    public void setIntervalOption() {

    }

    @Override
    public void setStandbyMode() {


    }

    @Override
    public void setScheduledStandby() {


    }

    @Override
    public void setFlushDuration() {

    }

    /**
     * Initille Peresenter class and context.
     */
    @Override
    public void setPresenter() {
        // Builds a fresh presenter from the stored context and this view; it is called from
        // onCreateView and again from setUserVisibleHint, and each call replaces the static
        // instance.
        activeNowPresenter = new ActiveNowPresenter(context, this);
    }

    @Override
    public void setAdapter() {


    }

    @Override
    public long getFlashScheduledDuration() {
        return 0;
    }

    @Override
    public long getStandByScheduledDuration() {
        return 0;
    }

    /**
     * Get open close valve duration.
     */
    @Override
    public long getOpenCloseValveDuration() {
        // Reads the label, not the seek bar, so it returns the rounded step: progress 13 shows
        // "10" and returns 10. Long.parseLong throws NumberFormatException if the label text is
        // not a plain integer.
        return Long.parseLong(operate_fragment_open_valve_TV_value.getText().toString());
    }

    /**
     * get hygiene Flush duration.
     */
    @Override
    public int getHygieneFlushDuration() {
        // Parses the same valve label as getOpenCloseValveDuration, so both return the same
        // rounded value, here as an int.
        return Integer.parseInt(operate_fragment_open_valve_TV_value.getText().toString());
    }

    /**
     * get Standby duration.
     */
    @Override
    public int getStandByoPenCloseDuration() {
        // Unlike the valve getters, this reads the seek bar progress itself, which matches the
        // standby label because that label is never rounded.
        return operate_fragment_standby_seek_bar.getProgress();
    }

    /**
     * TODO: add implementions.
     */
    @Override
    public TextView getHygieneFlushFromLastActivationTimeTV() {
        return null;
    }

    @Override
    public TextView getHygieneFlushFromLastActivationDurationTV() {
        return null;
    }

    @Override
    public TextView getStandByFromLastActivationDurationTV() {
        return null;
    }

    @Override
    public void setHygieneFlushFromLastActivationTimeTV(String Min) {

    }

    @Override
    public void setHygieneFlushFromLastActivationDurationTV(String sec) {

    }

    @Override
    public void setStandByFromLastActivationDurationTV(String sec) {

    }

    @Override
    public void setHygieneFlushFromLastActivationSeekBarValue(int progress) {

    }

    @Override
    public void setHygieneFlushFromLastActivationDurationSeekBarValue(int progress) {

    }

    @Override
    public void setStandByFromLastActivationDurationSeekBarValue(int progress) {

    }

    @Override
    public void setStanByFromLastActivationDurationTV(String sec) {

    }

    @Override
    public void setStandByFromLastActivationSeekBarValue(int progress) {

    }

    @Override
    public void setHygieneFlushFromLastActivationRadioButton(boolean val) {

    }

    @Override
    public void setStandByromLastActivationRadioButton(boolean val) {

    }

    @Override
    public void hideStandByLastActivation() {

    }

    @Override
    public TextView getOpenCloseValveButton() {
        return operate_fragment_open_valve_BTN;
    }

    @Override
    public TextView getStandbyButton() {
        return operate_fragment_standby_activate_BTN;
    }

    /**
     * TODO: add implemenions
     */
    @Override
    public RecyclerView getScheduledHygieneRecyclerView() {
        return null;
    }

    @Override
    public RecyclerView getScheduledStandByRecyclerView() {
        return null;
    }

    @Override
    public View getHygieneView() {
        return null;
    }

    @Override
    public String getHygieneViewTag() {
        return null;
    }

    @Override
    public View getStandByView() {
        return null;
    }

    @Override
    public SeekBar getOpenCloseValveSeekBar() {
        return operate_fragment_valve_seek_bar;
    }

    @Override
    public SeekBar getStandbySeekBar() {
        return operate_fragment_standby_seek_bar;
    }

    @Override
    public ConstraintLayout getConctraintLayout() {
        return null;
    }

    @Override
    public void setDefaultValueForViews() {
        getOpenCloseValveSeekBar().setProgress(1);
        getStandbySeekBar().setProgress(1);
    }

    @Override
    public void changeOpenValveTextViewTextByObjectType(int sStrResourceId) {
        // Replaces the valve label with a string resource's text; it stays there until
        // onProgressChanged writes a number again, and the duration getters parse whatever the
        // label holds.
        operate_fragment_open_valve_TV_value.setText(sStrResourceId);

    }

    @Override
    public int setMinimumValueToSeekBar(SeekBar seekBar, int minimumValue, int defaultValueToCompare) {
        return 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatches on view id because one listener serves both seek bars; any other id is
        // ignored.
        switch (seekBar.getId()) {
            case R.id.operate_fragment_valve_seek_bar:
                // Round down to a multiple of stepSize.
                progress = (progress / stepSize) * stepSize;
                // Integer division does the rounding: progress 13 gives 13 / 5 = 2, so the label
                // shows 10, while the seek bar itself keeps 13.
                operate_fragment_open_valve_TV_value.setText(String.valueOf(progress));
                break;
            case R.id.standby_seek_bar:
                // The standby value is shown as is, with no stepping.
                operate_fragment_standby_activate_TV_value.setText(String.valueOf(progress));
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
    public View getView() {
        // Returns the root inflated in onCreateView, which is null until that method runs.
        return mainView;
    }

    /**
     * @return Context
     */
    @Override
    public Context getContext() {
        // Returns the context stored in onAttach, which is null until the fragment is attached.
        return context;
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    private void hygieneActiveNowViewInit() {


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a new presenter replaces the static one; the
        // listeners set earlier in onTechnicianEventSetting keep the instance they were given.
        if (isVisibleToUser) {
            setPresenter();
        }
    }


}
