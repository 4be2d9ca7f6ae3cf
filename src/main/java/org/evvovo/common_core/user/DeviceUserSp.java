/*
 * Keeps device identity values in the SharedPreferences file "DeviceUser" through one shared
 * SPUtils handle. It stores a serial id, a session id and an opaque "all" string. UserSp.getEntity
 * reads the serial and session ids when it has to build a fresh user entity. Getters return
 * SPUtils' default empty string for keys that were never written.
 */
package org.evvovo.common_core.user;

import com.blankj.utilcode.util.SPUtils;

public class DeviceUserSp {
    private static final String Sp_Name = "DeviceUser";
    private static final String Sp_Key_Serial_Id = "DeviceUserSerial_Id";
    private static final String Sp_Key_Session_Id = "DeviceUserSession_Id";
    private static final String Sp_Key_All = "DeviceUserAll";
    private static final String Sp_Key_Location = "DeviceUserLocation";

    private final SPUtils spUtils;

    private static final DeviceUserSp ourInstance = new DeviceUserSp();

    public static DeviceUserSp getInstance() {
        return ourInstance;
    }

    /**
     * Stores the string exactly as given, with no parsing, and overwrites any previous value.
     */
    public void putAll(String newValue) {
        spUtils.put(Sp_Key_All, newValue);
    }


    public String getAll() {
        return spUtils.getString(Sp_Key_All);

    }


    /**
     * The constructor is private, so ourInstance is the only instance and all callers share the
     * same preferences file.
     */
    private DeviceUserSp() {
        spUtils = SPUtils.getInstance(Sp_Name);

    }

    public void putDeviceSerialId(String serialId) {
        spUtils.put(Sp_Key_Serial_Id, serialId);
    }

    public void putDeviceSessionId(String session_id) {
        spUtils.put(Sp_Key_Session_Id, session_id);
    }


    public String getDeviceSerialId() {
        return spUtils.getString(Sp_Key_Serial_Id);
    }

    public String getDeviceSessionId() {
        return spUtils.getString(Sp_Key_Session_Id);
    }



}
