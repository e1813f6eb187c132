/*
 * Pairs the main activity's view and presenter types, binding the presenter to this View; neither
 * adds members.
 */
package stern.msapps.com.stern.presenters.mainActivityPresenter;

import stern.msapps.com.stern.presenters.BaseMvpPresenter;
import stern.msapps.com.stern.view.BaseView;

public interface MainActivityContract {
    interface View extends BaseView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
    }
}
