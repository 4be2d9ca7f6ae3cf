// Stand-in for org.cybergarage.upnp.ControlPoint (CyberLink for Java UPnP, not served here). It sends no
// SSDP: search() finds the stand-in devices of this machine (one in-process MediaRenderer).
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.device.SearchResponseListener;
import org.cybergarage.upnp.ssdp.SSDPPacket;
import org.cybergarage.upnp.std.av.renderer.MediaRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds devices: after start(), each search() hands every answer to the search response listeners
 * and each device not known yet to deviceAdded, on the calling thread. stop() forgets them.
 */
public class ControlPoint {

    private static final List<Device> LOCAL_DEVICES =
            Collections.singletonList(new MediaRenderer("Local MediaRenderer"));

    private final List<SearchResponseListener> searchResponseListeners = new ArrayList<>();
    private final List<DeviceChangeListener> deviceChangeListeners = new ArrayList<>();
    private final List<Device> devices = new ArrayList<>();
    private boolean started;

    public void addSearchResponseListener(SearchResponseListener listener) {
        searchResponseListeners.add(listener);
    }

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        deviceChangeListeners.add(listener);
    }

    public synchronized boolean start() {
        started = true;
        return true;
    }

    public synchronized boolean stop() {
        started = false;
        devices.clear();
        return true;
    }

    public void search() {
        for (Device device : LOCAL_DEVICES) {
            boolean isNew;
            synchronized (this) {
                if (!started) {
                    return;
                }
                isNew = !devices.contains(device);
                if (isNew) {
                    devices.add(device);
                }
            }
            SSDPPacket packet = new SSDPPacket("HTTP/1.1 200 OK\r\n"
                    + "ST: " + device.getDeviceType() + "\r\n"
                    + "USN: " + device.getUDN() + "::" + device.getDeviceType() + "\r\n"
                    + "LOCATION: " + device.getURLBase() + "description.xml\r\n\r\n");
            for (SearchResponseListener listener : searchResponseListeners) {
                listener.deviceSearchResponseReceived(packet);
            }
            if (isNew) {
                for (DeviceChangeListener listener : deviceChangeListeners) {
                    listener.deviceAdded(device);
                }
            }
        }
    }
}
