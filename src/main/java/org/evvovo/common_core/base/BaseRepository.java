package org.evvovo.common_core.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the data repositories: holds the Application, the requests in flight (cancelled by
 * release) and a preferences file for the repositories' own bookkeeping, such as fetch times.
 */
public class BaseRepository {

    private static final String SP_NAME = "repository";

    protected final Application application;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseRepository(Application application) {
        this.application = application;
    }

    protected SharedPreferences getSharedPre() {
        return application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Cancels every request still running; the repository can take new ones afterwards.
     */
    public void release() {
        compositeDisposable.clear();
    }
}
