// Stand-in for org.cybergarage.upnp.device.SearchResponseListener (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.ssdp.SSDPPacket;

/** Gets every answer to a ControlPoint.search(). */
public interface SearchResponseListener {
    void deviceSearchResponseReceived(SSDPPacket packet);
}
