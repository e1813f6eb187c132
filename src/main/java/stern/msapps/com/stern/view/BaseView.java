/*
 * Lets a presenter reach its view's Context.
 */
package stern.msapps.com.stern.view;

import android.content.Context;

/**
 * What every view gives its presenter.
 */
public interface BaseView {

    Context getActivityContext();
}
