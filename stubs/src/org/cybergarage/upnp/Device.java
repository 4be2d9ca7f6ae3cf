// Stand-in for org.cybergarage.upnp.Device (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A UPnP device found by a ControlPoint: its description and its services. */
public class Device {

    private final String deviceType;
    private final String friendlyName;
    private final String uuid;
    private final String urlBase;
    private final List<Service> services = new ArrayList<>();

    public Device(String deviceType, String friendlyName, String urlBase) {
        this.deviceType = deviceType;
        this.friendlyName = friendlyName;
        this.uuid = UUID.nameUUIDFromBytes((deviceType + "|" + friendlyName + "|" + urlBase).getBytes()).toString();
        this.urlBase = urlBase;
    }

    protected void addService(Service service) {
        services.add(service);
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** "uuid:" and the UUID. */
    public String getUDN() {
        return "uuid:" + uuid;
    }

    public String getUUID() {
        return uuid;
    }

    public String getURLBase() {
        return urlBase;
    }

    /** The service of that type (e.g. urn:schemas-upnp-org:service:AVTransport:1), or null. */
    public Service getService(String serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    /** Carries out a posted action; true when done. A plain device does none. */
    protected boolean performAction(Action action) {
        return false;
    }
}
