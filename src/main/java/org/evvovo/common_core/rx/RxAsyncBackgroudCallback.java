/*
 * Callback whose single method, doInBackgroud, takes no input and returns nothing.
 */
package org.evvovo.common_core.rx;

public interface RxAsyncBackgroudCallback {
    public  void doInBackgroud();
}
