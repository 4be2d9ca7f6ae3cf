/*
 * Common reply shape that reads its status from one of two code fields and exposes it through
 * IBaseResponse; error_code always takes priority over code when it is present.
 */
package org.evvovo.common_core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseResponse implements Serializable, IBaseResponse, IPageHelper {
    public Integer code;
    public Integer error_code;
    @SerializedName(value = "msg", alternate = "errorMessage")
    public String msg;
    public boolean success;
    public boolean hasEncryption = false; //请求结果是否加密

    @Override
    public int getCode() {
        if (error_code != null) {
            return error_code;
        }
        if (code != null) {
            return code;
        }
        return -1;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public boolean isSuccess() {
        // Each field has its own success value: error_code must be 1 and code must be 0, so
        // error_code=0 with code=0 fails because error_code is checked first.
        if (error_code != null) {
            return error_code == 1;
        }
        if (code != null) {
            return code == 0;
        }
        return false;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", error_code=" + error_code +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public List<?> getList() {
        return null;
    }
}
