/*
 * Wraps the default MMKV key-value store in a lazily created singleton with typed put, get and
 * remove methods. The first getInstance call initializes MMKV with the application from AppCore,
 * so that application must be available by then. Each accessor checks for a null key and for a
 * store that failed to open: puts log and return, gets return a fallback value, and removes return
 * false. Two static helpers store a set of channel names as a JSON array string.
 */
package org.evvovo.common_core;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public class MMKVUtils {

  public static String KEY_CUSTOM_NEW_SIGN_CHANNEL = "KEY_CUSTOM_NEW_SIGN_CHANNEL";

  private static final String TAG = "MMKVUtils";

  /**
   * volatile is needed for the double-checked locking in getInstance, so other threads never see a
   * partly built instance.
   */
  private static volatile MMKVUtils instance = null;

  private MMKVUtils() {
    // MMKV.initialize must run before defaultMMKV; doing it in the constructor ties it to the
    // first getInstance call.
    String root = MMKV.initialize(AppCore.getApplication());
    Timber.i(TAG + " rootDir=" + root);
  }

  public static MMKVUtils getInstance() {
    // The outer check skips the lock once the instance exists; the inner check stops two threads
    // that both passed the first check from each building an instance.
    if (instance == null) {
      synchronized (MMKVUtils.class) {
        if (instance == null) {
          instance = new MMKVUtils();
        }
      }
    }
    return instance;
  }

  public void putString(String key, String value) {
    if (key == null) {
      Timber.e(TAG + " putString key == " + key);
      return;
    }
    // Logs every key and value written, at info level.
    Timber.i(TAG + " putString key=" + key + " value=" + value);
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return;
    }
    mmkv.encode(key, value);
  }

  public void putBoolean(String key, Boolean value) {
    if (key == null) {
      Timber.e(TAG + " putBoolean key == " + key);
      return;
    }
    Timber.i(TAG + " putBoolean key=" + key + " value=" + value);
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return;
    }
    mmkv.encode(key, value);
  }

  public void putInt(String key, Integer value) {
    if (key == null) {
      Timber.e(TAG + " putInt key == " + key);
      return;
    }
    Timber.i(TAG + " putInt key=" + key + " value=" + value);
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return;
    }
    mmkv.encode(key, value);
  }

  public void putLong(String key, Long value) {
    if (key == null) {
      Timber.e(TAG + " putLong key == " + key);
      return;
    }
    Timber.i(TAG + " putLong key=" + key + " value=" + value);
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return;
    }
    mmkv.encode(key, value);
  }

  /**
   * 获取字符串值，defaultValue为空字符串
   *
   * @param key
   * @return
   */
  public String getString(String key) {
    return getString(key, "");
  }

  /**
   * A null key or an unopened store returns null, not defaultValue; only the MMKV lookup itself
   * honors defaultValue.
   */
  public String getString(String key, String defaultValue) {
    String str = null;
    if (key == null) {
      Timber.e(TAG + " getString key == " + key);
      return str;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return str;
    }
    str = mmkv.decodeString(key, defaultValue);
    return str;
  }

  /**
   * 获取布尔值，defaultValue为‘false’
   *
   * @param key
   * @return
   */
  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    if (key == null) {
      Timber.e(TAG + " getBoolean key == " + key);
      return defaultValue;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return defaultValue;
    }
    return mmkv.decodeBool(key, defaultValue);
  }

  /**
   * A null key or an unopened store returns -1 whatever defaultValue was passed.
   */
  public int getInt(String key, int defaultValue) {
    if (key == null) {
      Timber.tag(TAG).e(" getInt key == " + key);
      return -1;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return -1;
    }
    return mmkv.decodeInt(key, defaultValue);
  }

  public int getInt(String key) {
    return getInt(key, -1);
  }

  public long getLong(String key) {
    if (key == null) {
      Timber.e(TAG + " getLong key == " + key);
      return -1;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return -1;
    }
    // -1 is both the default for a missing key and the failure result, and no overload takes
    // another default.
    return mmkv.decodeLong(key, -1);
  }

  /**
   * Returns null instead of throwing when defaultMMKV fails, and every accessor checks for that
   * null.
   */
  private MMKV getMMKV() {
    MMKV mmkv = null;
    try {
      mmkv = MMKV.defaultMMKV();
    } catch (Exception e) {
      e.printStackTrace();
      Timber.e(TAG + " getMMKV = error");
    }
    return mmkv;
  }

  public boolean removeKey(String key) {
    if (key == null) {
      Timber.tag(TAG).e(" removeKey key == null");
      return false;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return false;
    }
    // MMKV also implements SharedPreferences.Editor, so remove returns the store itself; the
    // method returns true even when the key was absent.
    mmkv.remove(key).apply();
    return true;
  }

  public boolean removeKeys(String... keys) {
    if (keys == null) {
      Timber.tag(TAG).e(" removeKey keys == null");
      return false;
    }
    MMKV mmkv = getMMKV();
    if (mmkv == null) {
      return false;
    }
    // Removes all the listed keys in one call; an empty array removes nothing but still returns
    // true.
    mmkv.removeValuesForKeys(keys);
    return true;
  }

  public static Set<String> getCustomNewSignChannel() {
    // Passing null as the default lets a missing key give an empty set. A stored value of
    // ["a","a","b"] gives {"a","b"}, because the HashSet drops the duplicate.
    String result = MMKVUtils.getInstance().getString(KEY_CUSTOM_NEW_SIGN_CHANNEL, null);
    Set<String> channel = new HashSet<>();
    if (result != null) {
      channel.addAll(JSON.parseArray(result, String.class));
    }
    return channel;
  }

  public static void saveCustomNewSignChannel(Set<String> mCustomNewSignChannel) {
    // Writes the whole set as one JSON array and replaces any earlier value; the element order
    // follows the given set's iteration order.
    MMKVUtils.getInstance().putString(KEY_CUSTOM_NEW_SIGN_CHANNEL, JSON.toJSONString(mCustomNewSignChannel));
  }

}
