/*
 * Minimal status contract: a numeric code, a message text and a success flag.
 */
package org.evvovo.common_core.bean;

public interface IBaseResponse {
    public abstract int getCode();
    public abstract String getMessage();
    public abstract boolean isSuccess();
}
