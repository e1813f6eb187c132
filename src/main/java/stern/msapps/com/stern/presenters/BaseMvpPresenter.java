/*
 * Defines the lifecycle each presenter follows: attach a view, detach it, and report whether one
 * is attached.
 */
package stern.msapps.com.stern.presenters;

import stern.msapps.com.stern.view.BaseView;

public interface BaseMvpPresenter<V extends BaseView> {

    void attach(V view);

    void detach();

    boolean isAttached();
}
