// Stand-in for org.cybergarage.upnp.device.DeviceChangeListener (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

/** Told when a ControlPoint finds a device it did not know, or loses one. */
public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}
