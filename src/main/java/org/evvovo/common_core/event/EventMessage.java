/*
 * Base message for the greenrobot EventBus, carrying a what code, an optional action code and an
 * optional payload. Subclasses fix the what code, and send posts the message on the default bus.
 * Receivers tell messages apart with the equals overloads, which compare codes and do not override
 * Object.equals.
 */
package org.evvovo.common_core.event;

import org.greenrobot.eventbus.EventBus;

public class EventMessage {
    /**
     * Action codes that go with What_User_Destroy_ChangeFragment, in step order.
     */
    public static final int Action_Destroy_Reason = 1;
    public static final int Action_Destroy_Verify = 2;
    public static final int Action_Destroy_Success = 3;

    public static final int What_Refresh_UserReget = 4;
    public static final int What_Refresh_UserChange = 5;

    public static final int What_Home_SwitchTab = 10;
    public static final int What_Diy_Change = 11;
    public static final int What_User_Destroy_ChangeFragment = 12;
    public static final int What_Favorite_change = 13;
    public static final int What_Watch_change = 14;
    public static final int What_Block_change = 15;


    public static final int What_Ad_Init_Change = 16;

    public static final int What_Ad_Hide = 17;



    public static final int What_login = 6;

    /**
     * These share the values 1 and 2 with the Action_Destroy codes, so they can only be told apart
     * together with their what code.
     */
    public static final int REGISTE = 1;//新用户注册
    public static final int LOGIN_CHANGE = 2;//用户登录

    public int what;
    public int action;
    /**
     * Payload passed by reference; it is null unless one of the obj constructors is used.
     */
    public Object obj;

    public EventMessage(int what) {
        this.what = what;
    }

    public EventMessage(int what, int action) {
        this.what = what;
        this.action = action;
    }

    public EventMessage(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public EventMessage(int what, int action, Object obj) {
        this.what = what;
        this.action = action;
        this.obj = obj;
    }

    /**
     * A null obj matches any payload; otherwise the payload's own equals decides. For example,
     * equals(5, 0, null) is true for every What_Refresh_UserChange message built without an
     * action.
     */
    public boolean equals(int what, int action, Object obj) {
        if (this.what == what && this.action == action) {
            if (obj == null) {
                return true;
            } else if (obj != null && obj.equals(this.obj)) {
                return true;
            }
        }
        return false;

    }
    public boolean equals(int what) {
        if (this.what == what ) {
            return true;
        }
        return false;
    }

    public boolean equals(int what, int action) {
        if (this.what == what && this.action == action) {

            return true;
        }
        return false;
    }

    /**
     * Delivery happens synchronously or on other threads according to each subscriber's
     * ThreadMode.
     */
    public void send() {
        EventBus.getDefault().post(this);
    }


}
