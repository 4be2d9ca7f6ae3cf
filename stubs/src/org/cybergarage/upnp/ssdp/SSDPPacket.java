// Stand-in for org.cybergarage.upnp.ssdp.SSDPPacket (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp.ssdp;

/** One SSDP message (a search response); toString gives its text. */
public class SSDPPacket {

    private final String text;

    public SSDPPacket(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
