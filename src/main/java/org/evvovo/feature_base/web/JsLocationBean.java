/*
 * Latitude and longitude stored as strings for JSON; 0 becomes "0.0".
 */
package org.evvovo.feature_base.web;

public class JsLocationBean {
    public String latitude, longitude;

    public JsLocationBean(double _latitude, double _longitude) {
        latitude = String.valueOf(_latitude);
        longitude = String.valueOf(_longitude);
    }
}
