/*
 * Callback pair: doInBackgroud returns a T, and onPost accepts a T.
 */
package org.evvovo.common_core.rx;

public interface RxAsyncCallback<T> {
    public T doInBackgroud();
    public void onPost(T t);
}
