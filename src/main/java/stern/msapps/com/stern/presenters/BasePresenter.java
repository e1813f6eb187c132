/*
 * Keeps a reference to one view between attach and detach. isAttached tells subclasses whether
 * view can be used, since detach sets it to null.
 */
package stern.msapps.com.stern.presenters;

import stern.msapps.com.stern.view.BaseView;

/**
 * Holds the attached view, if any.
 */
public class BasePresenter<V extends BaseView> implements BaseMvpPresenter<V> {

    protected V view;

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public boolean isAttached() {
        return view != null;
    }
}
