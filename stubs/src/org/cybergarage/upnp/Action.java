// Stand-in for org.cybergarage.upnp.Action (CyberLink for Java UPnP, not served here).
package org.cybergarage.upnp;

import java.util.HashMap;
import java.util.Map;

/**
 * One UPnP action of a service: set its in arguments, postControlAction() has the device carry it
 * out (true when done), then read its out arguments.
 */
public class Action {

    private final Device device;
    private final String name;
    private final Map<String, String> arguments = new HashMap<>();

    Action(Device device, String name) {
        this.device = device;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setArgumentValue(String argumentName, String value) {
        arguments.put(argumentName, value);
    }

    public void setArgumentValue(String argumentName, int value) {
        arguments.put(argumentName, String.valueOf(value));
    }

    /** The value of an argument (null when unset). */
    public String getArgumentValue(String argumentName) {
        return arguments.get(argumentName);
    }

    public boolean postControlAction() {
        return device.performAction(this);
    }
}
