/*
 * Holds five channel settings, one per kind of device data (phone state, location, MAC address,
 * OAID, Wi-Fi), each as a single String with a plain getter and setter; nothing here parses,
 * validates or applies them.
 */
package org.evvovo.common_core.bean;

public class AdPermissionBlockConfBean {
    /**
     * Each value is one String, not a list, so the code that reads it decides how several channels
     * are packed into it; every getter returns null until its setter runs.
     */
    private String BlockPhoneStateChannel;//屏蔽获取手机状态信息的渠道
    private String BlockLocationChannel;//屏蔽获取经纬度信息的渠道
    private String BlockMacAddressChannel;//屏蔽获取Mac地址信息的渠道
    private String BlockOaidChannel;//屏蔽获取Oaid信息的渠道
    private String BlockWifiStateChannel;//屏蔽获取Wifi信息的渠道

    public String getBlockPhoneStateChannel() {
        return BlockPhoneStateChannel;
    }

    public void setBlockPhoneStateChannel(String blockPhoneStateChannel) {
        BlockPhoneStateChannel = blockPhoneStateChannel;
    }

    public String getBlockLocationChannel() {
        return BlockLocationChannel;
    }

    public void setBlockLocationChannel(String blockLocationChannel) {
        BlockLocationChannel = blockLocationChannel;
    }

    public String getBlockMacAddressChannel() {
        return BlockMacAddressChannel;
    }

    public void setBlockMacAddressChannel(String blockMacAddressChannel) {
        BlockMacAddressChannel = blockMacAddressChannel;
    }

    public String getBlockOaidChannel() {
        return BlockOaidChannel;
    }

    public void setBlockOaidChannel(String blockOaidChannel) {
        BlockOaidChannel = blockOaidChannel;
    }

    public String getBlockWifiStateChannel() {
        return BlockWifiStateChannel;
    }

    public void setBlockWifiStateChannel(String blockWifiStateChannel) {
        BlockWifiStateChannel = blockWifiStateChannel;
    }
}
