/*
 * Declares what the operate screen's view must offer its presenter: setters that push values and
 * states into the screen, getters that read durations back from its controls, and getters that
 * expose the widgets themselves. The presenter adds nothing to the inherited attach and detach
 * contract. All operate logic therefore reaches the screen only through View.
 */
package stern.msapps.com.stern.presenters.operateScreenPresenter;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stern.msapps.com.stern.presenters.BaseMvpPresenter;
import stern.msapps.com.stern.view.BaseView;

/**
 * Groups the operate screen's page view and presenter types.
 */
public interface OperateContract {
    /**
     * The view returns raw widgets as well as values, so a presenter can change those widgets
     * directly rather than only through the setters.
     */
    interface View extends BaseView {
        void disableHygieneView();
        void technicianViewInit();
        void setTitle(String mTitle);
        void cleanerViewInit();
        void onTechnicianEventSetting();
        void onCleanerEventSetting();
        void setOpenValveTime(String dateAndTime);
        void setCloseValveTime(String dateAndTime);
        void setHygieneFlushDuration(int time);
        void setScheduledHygieneFlash();
        void setIntervalOption();
        void setStandbyMode();
        void setScheduledStandby();
        void setFlushDuration();
        void setPresenter();
        void setAdapter();
        /**
         * These getters read the current settings back from the screen, so durations are taken
         * from the view whenever they are needed.
         */
        long getFlashScheduledDuration();
        long getStandByScheduledDuration();
        long getOpenCloseValveDuration();
        int getHygieneFlushDuration();
        int getStandByoPenCloseDuration();
        TextView getHygieneFlushFromLastActivationTimeTV();
        TextView getHygieneFlushFromLastActivationDurationTV();
        TextView getStandByFromLastActivationDurationTV();
        void setHygieneFlushFromLastActivationTimeTV(String min);
        void setHygieneFlushFromLastActivationDurationTV(String sec);
        void setStandByFromLastActivationDurationTV(String sec);
        void setHygieneFlushFromLastActivationSeekBarValue(int progress);
        void setHygieneFlushFromLastActivationDurationSeekBarValue(int progress);
        void setStandByFromLastActivationDurationSeekBarValue(int progress);
        void setStanByFromLastActivationDurationTV(String sec);
        void setStandByFromLastActivationSeekBarValue(int progress);
        void setHygieneFlushFromLastActivationRadioButton(boolean val);
        void setStandByromLastActivationRadioButton(boolean val);
        void hideStandByLastActivation();
        TextView getOpenCloseValveButton();
        TextView getStandbyButton();
        RecyclerView getScheduledHygieneRecyclerView();
        RecyclerView getScheduledStandByRecyclerView();
        android.view.View getHygieneView();
        String getHygieneViewTag();
        android.view.View getStandByView();
        SeekBar getOpenCloseValveSeekBar();
        SeekBar getStandbySeekBar();
        ConstraintLayout getConctraintLayout();
        void setDefaultValueForViews();
        /**
         * The method takes a string resource ID, so the view looks up the text itself.
         */
        void changeOpenValveTextViewTextByObjectType(int sStrResourceId);
        /**
         * Unlike the other setters, this one returns an int to the caller.
         */
        int setMinimumValueToSeekBar(SeekBar seekBar, int minimumValue, int defaultValueToCompare);
    }

    /**
     * The interface is empty: the operate presenter relies only on the attach, detach and
     * isAttached methods it inherits.
     */
    interface Presenter extends BaseMvpPresenter<View> {
    }
}
