package org.evvovo.common_core.bean;

/**
 * Ad sources; none means no source is selected.
 */
public enum AdsConfType {
    gdt,  //广点通
    tt, //头条
    zt, //自投
    baidu,//百度
    ks,//快手
    gromore, //穿山甲
    none //无
}
