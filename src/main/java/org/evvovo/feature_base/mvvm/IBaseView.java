/*
 * Contract that the base activities and fragments implement, so a view model can show loading,
 * messages, and launch activities.
 */
package org.evvovo.feature_base.mvvm;

import android.app.Activity;
import android.content.Intent;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    String getFrom(int index);

    void showMessage(String msg);

    <C extends Activity> void launchActivity(Class<C> p);

    void launchActivity(Intent intent);
}
