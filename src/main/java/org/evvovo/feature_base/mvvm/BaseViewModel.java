/*
 * Base AndroidViewModel that builds its repository once in the constructor through
 * createRepository and keeps a back-reference to the attached view. It collects RxJava disposables
 * in a lazily created container. As a LifecycleObserver, it clears that container on the
 * ON_DESTROY event of whichever lifecycle registered it, and the next addDispose call then starts
 * a fresh one.
 */
package org.evvovo.feature_base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel<T extends BaseRepository> extends AndroidViewModel implements LifecycleObserver {
    protected T mRepository;
    public IBaseView iBaseView;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Called from the superclass constructor, so subclass field initializers have not run yet
        // when createRepository executes.
        mRepository = createRepository();
    }

    protected abstract T createRepository();

    public void attachView(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }

    private CompositeDisposable mCompositeDisposable;// RXjava 监听器容器

    protected void addDispose(Disposable s) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (!mCompositeDisposable.isDisposed() && s != null) {
            mCompositeDisposable.add(s);
        }
    }

    private void release() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
    }
}
