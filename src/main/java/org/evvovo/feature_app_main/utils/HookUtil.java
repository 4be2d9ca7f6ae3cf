/*
 * Replaces the private service field inside the system WifiManager with a dynamic proxy.
 * getConnectionInfo results are then cached for ten seconds, while every other call passes through
 * to the original service and is logged. hookNet installs the proxy once it finds both the
 * interface class and the field. IWMInvocationHandler keeps the original object and reads and
 * writes the shared static cache fields. If either lookup fails, the stack trace is printed and
 * WifiManager is left unchanged.
 */
package org.evvovo.feature_app_main.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import timber.log.Timber;

public class HookUtil {
    //延迟
    private static final int TIME_DIS = 10 * 1000;
    //初始的系统时间
    private static volatile long initTime = 0;
    //缓存
    private static volatile WifiInfo wifiInfo = null;

    public static void hookNet(Context context){
        Class<?> iWifiManagerClass = null;
        Field mWifiField = null;

        try {
            iWifiManagerClass = Class.forName("android.net.wifi.IWifiManager");
            mWifiField = WifiManager.class.getDeclaredField("mService");
            mWifiField.setAccessible(true);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Both lookups must have succeeded; a failure of either leaves its variable null and skips
        // the hook.
        if (null != mWifiField && iWifiManagerClass != null) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                Object rawIWMObject = mWifiField.get(wifiManager);
                // The proxy implements only the service interface and is written back into the
                // same WifiManager, so calls made through that manager reach the handler.
                Object proxy = Proxy.newProxyInstance(iWifiManagerClass.getClassLoader(),
                        new Class[]{iWifiManagerClass},
                        new IWMInvocationHandler(rawIWMObject));
                mWifiField.set(wifiManager, proxy);
                Timber.e("wifiManager hook success");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Every handler shares the static initTime and wifiInfo, so one cache serves all proxies.
     */
    private static class IWMInvocationHandler implements InvocationHandler {
        //原来的对象
        private final Object real;

        public IWMInvocationHandler(Object object) {
            this.real = object;
        }

        /**
         * Example: a fetch at elapsed time 5,000 ms sets initTime to 5,000. A call at 14,000
         * (9,000 ms later) returns the cached info, and one at 16,000 fetches again. A null result
         * is never reused, because the cache test needs wifiInfo to be non-null.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            //getConnectionInfo // 静态缓存
            if (method.getName().equals("getConnectionInfo")) {
                //判断时间
                long now = SystemClock.elapsedRealtime();
                //十秒内获取同一份数据,返回静态值
                if (now - initTime <= TIME_DIS && wifiInfo != null) {
                    Timber.e("使用缓存获取信息：" + method.getName());
                } else {
                    //重新获取
                    wifiInfo = (WifiInfo) invokeReal(method, args);
                    //更新时间
                    initTime = now;
                    Timber.e("通过系统获取获取信息：" + method.getName());
                }
                // Cached reads hand the same WifiInfo object to every caller.
                return wifiInfo;
            } else {//普通方法直接通过
                // Other calls reach the original service unchanged. Exceptions it throws reach
                // callers as their original type.
                Object obj = invokeReal(method, args);
                Timber.e("method invoke " + method.getName() + "  data:" + obj);
                return obj;
            }
        }

        /**
         * Passing real as the target makes the original service the receiver of every forwarded
         * call.
         */
        private Object invokeReal(Method method, Object[] args) throws Throwable {
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }

    }
}
