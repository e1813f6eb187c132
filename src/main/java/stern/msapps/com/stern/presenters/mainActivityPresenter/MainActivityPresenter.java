/*
 * Presenter for the main activity, taking all its behavior from BasePresenter, typed to the
 * contract's View.
 */
package stern.msapps.com.stern.presenters.mainActivityPresenter;

import stern.msapps.com.stern.presenters.BasePresenter;

public class MainActivityPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {

}
