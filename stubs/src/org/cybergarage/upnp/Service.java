// Stand-in for org.cybergarage.upnp.Service (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp;

import java.util.Arrays;
import java.util.List;

/** A service of a device, with the names of the actions it takes. */
public class Service {

    private final Device device;
    private final String serviceType;
    private final List<String> actionNames;

    public Service(Device device, String serviceType, String... actionNames) {
        this.device = device;
        this.serviceType = serviceType;
        this.actionNames = Arrays.asList(actionNames);
    }

    public String getServiceType() {
        return serviceType;
    }

    /** A new action of this service to fill and post; null when the service has no such action. */
    public Action getAction(String actionName) {
        return actionNames.contains(actionName) ? new Action(device, actionName) : null;
    }
}
