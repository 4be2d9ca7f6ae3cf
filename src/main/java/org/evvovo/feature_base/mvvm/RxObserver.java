package org.evvovo.feature_base.mvvm;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Observer of the app's service calls: subclasses take the result in onNext. A failed call is
 * logged, and shown as a toast when an activity that is still open was given.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private final Activity activity;

    public RxObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        if (hasToast() && activity != null && !activity.isFinishing() && !TextUtils.isEmpty(e.getMessage())) {
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Whether a failure is shown as a toast; subclasses that tell of it themselves say no.
     */
    protected boolean hasToast() {
        return true;
    }

    @Override
    public void onComplete() {
    }
}
