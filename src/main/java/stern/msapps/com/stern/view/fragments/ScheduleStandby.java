/*
 * Shows and drives the scheduled standby settings screen for technician users. onCreateView
 * inflates the layout only for the technician role, binds the annotated container view, looks up
 * the standby widgets and tags each one with that container. It then creates the presenter, gives
 * it the two recycler views, wires the duration seek bar and buttons, and applies default values.
 * The duration bar runs from 0 to 255, but the value it displays never goes below 3, and
 * getStandByScheduledDuration reads that displayed number back as a long. Many of the contract
 * methods have empty bodies or return zero or null.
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
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperateContract;
import stern.msapps.com.stern.presenters.scheduleStandbyPresenter.ScheduleStandbyPresenter;

/**
 * Serves as the view side of the operate contract and as the change listener for its own seek
 * bars.
 */
public class ScheduleStandby extends Fragment implements OperateContract.View, SeekBar.OnSeekBarChangeListener {
    /**
     * Injected by ButterKnife.bind in onCreateView. Every standby widget carries this object as
     * its tag, and onProgressChanged compares tags against it by reference.
     */
    @BindView(R.id.operate_fragment_scheduled_standby_flush)
    View operate_fragment_scheduled_standby_flush;
    private TextView standBy_date_duration_TV;
    private RecyclerView standby_scheduled_date_recyclerView;
    private RecyclerView standby_days_of_week_recyclerView;
    private SeekBar standby_duration_seek_bar;
    private TextView standby_date_duration_value_TV;
    private TextView standby_scheduled_hours;
    private TextView standby_operate_scheduled_duration_units;
    private LinearLayout standby_operate_fragment_scheduled_BTN;
    /**
     * Because this field is static, all instances of the fragment share one presenter, and each
     * call to setPresenter replaces it.
     */
    public static ScheduleStandbyPresenter scheduleStandbyPresenter;
    private TextView standby_choose_calendar_daty_BTN;
    private SeekBar standby_operate_fragment_from_lastActivation_duration_seekBar;
    private TextView standby_operate_fragment_from_lastActivation_duration_VALUE;
    private TextView standby_operate_fragment_upper_duration_title_TV;
    private TextView standby_operate_fragment_from_lastActivation_duration_units;
    private TextView standby_operate_fragment_duration_units;
    private TextView standby_scheduled_from_last_activation_value_TV;
    private TextView standby_scheduled_from_last_activation_TV;
    private TextView standby_scheduled_from_last_activation_title;
    private CheckBox stanBy_operate_fragment_activate_radio_BTN;
    private SeekBar standby_scheduled_last_activation_seek_bar;
    private final String STANDBY_TAG = "standby_tag";
    private View mainView;
    /**
     * Stored in onAttach and used both to build the presenter and to answer getContext, so it is
     * null before the first attachment.
     */
    private Context context;
    private TextView cleaner_title;
    private TextView cleaner_scheduled_standBy_turn_on_now_BTN;
    private SeekBar cleaner_seek_standBy_bar;
    private TextView cleaner_duration_standBy_value_TV;
    private TextView standby_title_upper_turn_on;


    public ScheduleStandby() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        // For any other user type nothing is inflated and none of the setup below runs, so a fresh
        // instance returns null and shows no UI.
        if (User.getUserInstance().getUserType() == User.UserType.TECHNICIAN) {
            mainView = inflater.inflate(R.layout.fragment_schedule_standby, container, false);
            // Binding must come before standByViewInit, which reads the bound container to tag
            // each widget.
            ButterKnife.bind(this, mainView);
            technicianViewInit();
            standByViewInit();
            setStandByText();
            // The presenter must exist before setAdapter hands it the recycler views and before
            // onTechnicianEventSetting registers it as the click listener.
            setPresenter();
            setAdapter();
            onTechnicianEventSetting();
            // Runs after the seek-bar listener is attached, so setting the progress to 3 also
            // passes through onProgressChanged. The text set afterwards shows 3 either way.
            setDefaultValueForViews();

        }
        return mainView;
    }


    //Initiate view for technician
    @Override
    public void technicianViewInit() {


    }

    @Override
    public void cleanerViewInit() {

    }

    //Event listeners for technician
    @Override
    public void onTechnicianEventSetting() {
        // The fragment handles duration changes itself, while both buttons send clicks to the
        // presenter instance that exists at this moment. A later setPresenter does not register
        // the buttons again.
        standby_duration_seek_bar.setOnSeekBarChangeListener(this);
        standby_choose_calendar_daty_BTN.setOnClickListener(scheduleStandbyPresenter);
        standby_operate_fragment_scheduled_BTN.setOnClickListener(scheduleStandbyPresenter);

    }

    @Override
    public void onCleanerEventSetting() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Finds each standby widget in the inflated layout and tags it with the bound container, and
     * onProgressChanged checks that tag by identity.
     */
    private void standByViewInit() {
        standby_days_of_week_recyclerView = mainView.findViewById(R.id.days_of_week_recyclerView_standby);
        standby_days_of_week_recyclerView.setTag(operate_fragment_scheduled_standby_flush);

        standBy_date_duration_TV = mainView.findViewById(R.id.date_duration_TV);
        standBy_date_duration_TV.setTag(operate_fragment_scheduled_standby_flush);

        standby_choose_calendar_daty_BTN = mainView.findViewById(R.id.choose_calendar_day_BTN);
        standby_choose_calendar_daty_BTN.setTag(operate_fragment_scheduled_standby_flush);

        standby_scheduled_date_recyclerView = mainView.findViewById(R.id.scheduled_date_recyclerView_standby);
        standby_scheduled_date_recyclerView.setTag(operate_fragment_scheduled_standby_flush);

        standby_date_duration_value_TV = mainView.findViewById(R.id.date_duration_value_TV);
        standby_date_duration_value_TV.setTag(operate_fragment_scheduled_standby_flush);

        standby_duration_seek_bar = mainView.findViewById(R.id.days_duration_seek_bar);
        standby_duration_seek_bar.setTag(operate_fragment_scheduled_standby_flush);
        // Caps the progress at 255; the lower bound of 3 is enforced in onProgressChanged, not
        // here.
        standby_duration_seek_bar.setMax(255);

        standby_operate_scheduled_duration_units = mainView.findViewById(R.id.operate_scheduled_duration_units);
        standby_operate_scheduled_duration_units.setTag(operate_fragment_scheduled_standby_flush);

        standby_operate_fragment_scheduled_BTN = mainView.findViewById(R.id.operate_fragment_scheduled_BTN);
        standby_operate_fragment_scheduled_BTN.setTag(operate_fragment_scheduled_standby_flush);
    }


    private void setStandByText() {
        standBy_date_duration_TV.setText(R.string.operate_duration);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        switch (seekBar.getId()) {
            case R.id.days_duration_seek_bar:
                // Compares by reference with the container field, so a bar with this id but a
                // different tag object is ignored.
                if (seekBar.getTag() == operate_fragment_scheduled_standby_flush) {
                    // Values below 3 are raised to 3. For example, progress 1 moves the bar to 3
                    // and shows "3", while progress 120 shows "120". That snap calls setProgress,
                    // which re-enters this method once with 3.
                    standby_date_duration_value_TV.setText(String.valueOf(setMinimumValueToSeekBar(standby_duration_seek_bar, 3, progress)));
                }
                break;
            case R.id.operate_fragment_from_lastActivation_duration_seekBar:
                if (seekBar.getTag() == operate_fragment_scheduled_standby_flush) {
                    standby_operate_fragment_from_lastActivation_duration_VALUE.setText(String.valueOf(progress));
                }
                break;
            case R.id.scheduled_last_activation_seek_bar:
                if (seekBar.getTag() == operate_fragment_scheduled_standby_flush) {
                    standby_scheduled_from_last_activation_value_TV.setText(String.valueOf(progress));
                }
                break;
            case R.id.seek_standBy_bar:
                cleaner_duration_standBy_value_TV.setText(String.valueOf(cleaner_seek_standBy_bar.getProgress()));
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
    public void setOpenValveTime(String time) {

    }

    @Override
    public void setCloseValveTime(String time) {

    }

    @Override
    public void setHygieneFlushDuration(int prog) {

    }

    @Override
    public void setIntervalOption() {

    }

    @Override
    public void setScheduledHygieneFlash() {

    }

    @Override
    public void setPresenter() {
        scheduleStandbyPresenter = new ScheduleStandbyPresenter(context, this);

    }

    @Override
    public void setAdapter() {
        scheduleStandbyPresenter.setStandByDaysRecyclerView(standby_days_of_week_recyclerView);
        scheduleStandbyPresenter.setScheduledStandByRecyclerView(standby_scheduled_date_recyclerView);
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

    @Override
    public long getFlashScheduledDuration() {
        return 0;
    }


    @Override
    public long getStandByScheduledDuration() {
        // Parses the displayed text rather than the bar's progress. Long.parseLong throws
        // NumberFormatException if the text is empty or not a number, as it can be before
        // setDefaultValueForViews has run.
        return Long.parseLong(standby_date_duration_value_TV.getText().toString());
    }




    @Override
    public long getOpenCloseValveDuration() {
        return 0;
    }


    @Override
    public int getHygieneFlushDuration() {
        return 0;
    }


    @Override
    public int getStandByoPenCloseDuration() {
        return 0;
    }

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
        return standby_scheduled_from_last_activation_value_TV;
    }

    @Override
    public void setHygieneFlushFromLastActivationTimeTV(String val) {

    }

    @Override
    public void setHygieneFlushFromLastActivationDurationTV(String val) {

    }

    @Override
    public void setStandByFromLastActivationDurationTV(String val) {
        standby_operate_fragment_from_lastActivation_duration_VALUE.setText(val);
    }

    @Override
    public void setHygieneFlushFromLastActivationSeekBarValue(int val) {

    }

    @Override
    public void setHygieneFlushFromLastActivationDurationSeekBarValue(int val) {

    }

    @Override
    public void setStandByFromLastActivationDurationSeekBarValue(int val) {
        standby_operate_fragment_from_lastActivation_duration_seekBar.setProgress(val);
    }

    @Override
    public void setStanByFromLastActivationDurationTV(String val) {
        standby_scheduled_from_last_activation_value_TV.setText(val);
    }

    @Override
    public void setStandByFromLastActivationSeekBarValue(int val) {
        standby_scheduled_last_activation_seek_bar.setProgress(val);
    }

    @Override
    public void setHygieneFlushFromLastActivationRadioButton(boolean set) {

    }

    @Override
    public void setStandByromLastActivationRadioButton(boolean set) {
        stanBy_operate_fragment_activate_radio_BTN.setChecked(set);
    }

    @Override
    public void hideStandByLastActivation() {

    }

    @Override
    public TextView getOpenCloseValveButton() {
        return null;
    }

    @Override
    public RecyclerView getScheduledHygieneRecyclerView() {
        return null;
    }

    @Override
    public RecyclerView getScheduledStandByRecyclerView() {
        return standby_scheduled_date_recyclerView;
    }


    @Override
    public View getHygieneView() {
        return null;
    }

    @Override
    public View getStandByView() {
        // Returns the bound container, the same object used as the tag on every standby widget.
        return operate_fragment_scheduled_standby_flush;
    }

    @Override
    public SeekBar getOpenCloseValveSeekBar() {
        return null;
    }

    @Override
    public ConstraintLayout getConctraintLayout() {
        return null;
    }

    @Override
    public String getHygieneViewTag() {
        return null;
    }

    @Override
    public void disableHygieneView() {

    }

    @Override
    public SeekBar getStandbySeekBar() {
        return null;
    }

    @Override
    public TextView getStandbyButton() {
        return null;
    }




    @Override
    public void setDefaultValueForViews() {
        // The default of 3 matches the minimum enforced in onProgressChanged.
        standby_duration_seek_bar.setProgress(3);
        standby_date_duration_value_TV.setText("3");
    }

    @Override
    public void setTitle(String mTitle) {

    }


    @Override
    public void changeOpenValveTextViewTextByObjectType(int str) {

    }


    /**
     * Returns realValue unchanged when it is at or above the minimum. Otherwise it moves the bar
     * to the minimum and returns that value, so (bar, 3, 0) sets the progress to 3 and yields 3.
     * Setting the progress notifies the bar's listener of the new value.
     */
    @Override
    public int setMinimumValueToSeekBar(SeekBar seekbar, int minimumValue, int realValue) {
        if (realValue < minimumValue) {
            seekbar.setProgress(minimumValue);
            return minimumValue;
        } else
            return realValue;
    }


    @Override
    public Context getContext() {
        // Returns the context stored in onAttach instead of the fragment's own host lookup.
        // Because onDetach does not clear it, the last attached context is still returned after
        // detachment.
        return context;
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a new presenter replaces the shared static one.
        // It is built from the stored context, which is still null if this runs before onAttach.
        if (isVisibleToUser) {
            setPresenter();
        }
    }



}
