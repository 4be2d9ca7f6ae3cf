/*
 * Finds one app-store client installed on the device and opens an app's store page in it, or
 * downloads the app's package when no store can take it. getInstance builds the single instance on
 * first use. Its constructor loads the installed-package list through getPinfo and records the
 * first installed package that matches a known store package name. isNeedJumpToStore only checks
 * the requested market names against the known keys. jumpToStore relies on the recorded package
 * and falls back to Utils.downAPK.
 */
package org.evvovo.feature_app_main.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.bean.AppDownloadEntity;
import org.evvovo.common_core.utils.Utils;

public class AppStoreUtil{
    /**
     * Installed packages, read once from PackageManager and reused by later calls.
     */
    private List<PackageInfo> pinfo;
    /**
     * Package name of the matched store, or empty when none of the known store packages is
     * installed.
     */
    private String installedMarkets;
    /**
     * Maps a lowercase market key to the store package names that count for it, so "oppo" accepts
     * either of two packages.
     */
    private HashMap<String, List<String>> marketList;
    private static volatile AppStoreUtil instance;

    private AppStoreUtil() {
        installedMarkets="";
        pinfo = new ArrayList<>();
        pinfo = getPinfo();

        marketList = new HashMap<>();
        marketList.put("tencent", Collections.singletonList("com.tencent.android.qqdownloader"));
        marketList.put("huawei", Collections.singletonList("com.huawei.appmarket"));
        marketList.put("oppo", Arrays.asList("com.oppo.market", "com.heytap.market"));//欢太应用市场
        marketList.put("vivo", Collections.singletonList("com.bbk.appstore"));
        marketList.put("xiaomi", Collections.singletonList("com.xiaomi.market"));
        marketList.put("meizu", Collections.singletonList("com.meizu.mstore"));

        // The outer loop walks packages in PackageManager order, so the first installed package
        // that matches any store wins. The checks inside end every loop as soon as a match is
        // recorded.
        loop:
        for (PackageInfo packageInfo : pinfo) {
            if (!TextUtils.isEmpty(installedMarkets))      break loop;
            for (List<String> list : marketList.values()) {
                for (String packageName : list) {
                    if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                        installedMarkets = packageInfo.packageName;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(installedMarkets))  break loop;
            }
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null test stops two threads from both constructing it.
     */
    public static AppStoreUtil getInstance(){
        if (instance == null) {
            synchronized (AppStoreUtil.class) {
                if (instance == null) {
                    instance = new AppStoreUtil();
                }
            }
        }
        return instance;
    }

    public List<PackageInfo> getPinfo() {
        // The list is only filled while it is empty, so packages installed after the first load
        // are not seen.
        if (pinfo.isEmpty()){
            pinfo.addAll(AppCore.getApplication().getPackageManager().getInstalledPackages(0));
        }
        return pinfo;
    }

    /**
     * Names are matched case-insensitively against the map keys, so ["Huawei"] gives true and an
     * empty list gives false. It does not check whether that store is installed.
     */
    public boolean isNeedJumpToStore(List<String> jumpMarkets){
        boolean isNeedJump = false;
        //列表中任一项与已知应用市场名称匹配时需要跳转
        loop:
        for (String market : jumpMarkets) {
            for (String marketName : marketList.keySet()) {
                if (market.equalsIgnoreCase(marketName)) {
                    isNeedJump = true;
                    break loop;
                }
            }
        }
        return isNeedJump;
    }

    public void jumpToStore(AppDownloadEntity downAppBean){
        if (!TextUtils.isEmpty(installedMarkets)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("market://details?id=" + downAppBean.getAppn());
                intent.setData(content_url);
                intent.setPackage(installedMarkets);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppCore.getApplication().startActivity(intent);
            } catch (Exception e) {
                Utils.downAPK(downAppBean.getDownloadLink(), downAppBean.getName(), true, false);
            }
        }else {
            Utils.downAPK(downAppBean.getDownloadLink(), downAppBean.getName(), true, false);
        }
    };
}
