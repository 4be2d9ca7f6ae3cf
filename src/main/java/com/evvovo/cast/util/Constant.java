/*
 * Event tags for RxBus. CastHelper posts the refresh, connect and disconnect tags.
 */
package com.evvovo.cast.util;

public class Constant {

    public static final String START_BROWSE_DEVICE = "start_browse_device";
    public static final String CAST_DEVICE_REFRESH = "cast_device_refresh";
    public static final String CONNECT_DEVICE_SUCCESS = "connect_device_success";
    public static final String DISCONNECT_DEVICE_SUCCESS = "disconnect_device_success";
}
