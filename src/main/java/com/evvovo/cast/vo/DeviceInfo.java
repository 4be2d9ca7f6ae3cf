package com.evvovo.cast.vo;

import org.cybergarage.upnp.Device;

/**
 * A found cast device with its key (IP, else UDN or UUID) and its state in the device list:
 * 0 not connected, 1 connecting, 2 connected.
 */
public class DeviceInfo {
    private Device device;
    private String ip;
    private int status;

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
