/*
 * Builds a report payload made of a list of events, each stamped with the current time. It also
 * carries an Env snapshot of the user, app and channel values, captured when the body is
 * constructed.
 */
package org.evvovo.feature_base.bean;

import java.util.ArrayList;

import org.evvovo.common_core.PribenixUtils;
import org.evvovo.common_core.user.UserSp;
import org.evvovo.common_core.utils.Utils;

public class ReportBody {

    /**
     * Field initializers run before the constructor body, so the events list already exists when
     * add is called.
     */
    public ReportBody(String e, String k) {
        events.add(new Events(e, k));
    }

    public ReportBody(ArrayList<Events> events) {
        // Replaces the list that was created by the initializer with the caller's list.
        this.events = events;
    }

    public ArrayList<Events> events = new ArrayList<>();

    public Env env = new Env();

    public static class Events {

        public Events(String e, String k) {
            this.e = e;
            this.k = k;
            // ts holds epoch milliseconds as a decimal string, taken when the event is created.
            ts = System.currentTimeMillis() + "";
        }

        private String e;
        private String k;
        private String ts;
    }

    public static class Env {
        /**
         * Each of these values is read once, when the enclosing ReportBody is built.
         */
        private String cid = UserSp.getInstance().getEntity().serial_id;
        private String appx = PribenixUtils.getAppx();
        private String channel = Utils.getChannel();
        private String isp = UserSp.getInstance().getLocation();
        private String platform = "android";
        private String version = PribenixUtils.getVersionName();
        private String appn = com.blankj.utilcode.util.Utils.getApp().getPackageName();
    }
}
