/*
 * Prints to standard output the class name and registered intent actions of each dynamically
 * registered broadcast receiver it can reach through reflection on private framework fields. The
 * two methods read different internal paths from the given context and do not depend on each
 * other. Each catches any failure and only prints its stack trace, so neither affects the caller.
 */
package org.evvovo.feature_app_main.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.Field;
import java.util.Map;

public class BroadcastInspector {

    public static void inspectDynamicBroadcasts(Context context) {
        try {
            // 获取 LoadedApk 中的广播接收器列表
            Field mLoadedApkField = Context.class.getDeclaredField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            Object loadedApk = mLoadedApkField.get(context);

            Field mReceiversField = loadedApk.getClass().getDeclaredField("mReceivers");
            mReceiversField.setAccessible(true);
            Map mReceivers = (Map) mReceiversField.get(loadedApk);

            for (Object entry : mReceivers.entrySet()) {
                // The outer map's keys are not used; only the inner receiver-to-filter maps are
                // walked.
                Map.Entry<Object, Map<BroadcastReceiver, IntentFilter>> entryValue = (Map.Entry<Object, Map<BroadcastReceiver, IntentFilter>>) entry;
                for (Map.Entry<BroadcastReceiver, IntentFilter> receiverEntry : entryValue.getValue().entrySet()) {
                    BroadcastReceiver receiver = receiverEntry.getKey();
                    IntentFilter filter = receiverEntry.getValue();

                    System.out.println("广播接收器: " + receiver.getClass().getName());
                    System.out.println("注册的 Actions:");
                    // Actions are indexed from 0 to countActions() - 1, so a filter with no
                    // actions prints only the header line.
                    for (int i = 0; i < filter.countActions(); i++) {
                        System.out.println(" - " + filter.getAction(i));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void fetchDynamicBroadcasts(Context context) {
        try {
            // The field is looked up on ContextImpl by name and then read from the given context.
            // A missing class or field, or a context that is not a ContextImpl, ends in the catch
            // below.
            Class<?> contextImplClass = Class.forName("android.app.ContextImpl");
            Field receiverResolverField = contextImplClass.getDeclaredField("mReceiverResolver");
            receiverResolverField.setAccessible(true);
            Object receiverResolver = receiverResolverField.get(context);

            Field receiverMapField = receiverResolver.getClass().getDeclaredField("mReceiverMap");
            receiverMapField.setAccessible(true);
            // The unchecked cast assumes receivers as keys and filters as values. A map of another
            // shape throws ClassCastException inside the loop, which is also caught below.
            Map<BroadcastReceiver, IntentFilter> receiverMap = (Map<BroadcastReceiver, IntentFilter>) receiverMapField.get(receiverResolver);

            for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receiverMap.entrySet()) {
                BroadcastReceiver receiver = entry.getKey();
                IntentFilter filter = entry.getValue();

                System.out.println("动态注册的广播接收器: " + receiver.getClass().getName());
                System.out.println("注册的 Actions:");
                for (int i = 0; i < filter.countActions(); i++) {
                    System.out.println(" - " + filter.getAction(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
