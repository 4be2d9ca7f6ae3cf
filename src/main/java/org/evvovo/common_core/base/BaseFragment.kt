/*
 * A base fragment that gathers Rx subscriptions into one CompositeDisposable, which is cleared in
 * onDestroy, and loads SharedPreferences from the application context on first use.
 */
package org.evvovo.common_core.base

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.evvovo.common_core.AppCore
import org.evvovo.common_core.utils.PrefsUtils

open class BaseFragment : Fragment() {

    private var compositeDisposable: CompositeDisposable? = null
    private var sharedPreferences: SharedPreferences? = null

    protected fun addDisposable(disposable: Disposable?) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        if (!compositeDisposable!!.isDisposed && disposable != null) {
            compositeDisposable!!.add(disposable)
        }
    }

    override fun onDestroy() {
        compositeDisposable?.let {
            // clear disposes the held subscriptions but leaves the container usable, so
            // addDisposable still accepts new ones afterwards.
            it.clear()
        }
        super.onDestroy()
    }

    /**
     * If loading fails, the trace is printed and null is returned. The field stays null, so the
     * next call tries again.
     */
    fun getSharedPre(): SharedPreferences? {
        if (sharedPreferences == null) {
            try {
                val application = AppCore.getApplicationContext()
                sharedPreferences = PrefsUtils.getPrefs(application)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return sharedPreferences
    }

}
