/*
 * Keeps the current user in memory and persists it as JSON in MMKV under MMKV_KEY_UserInfo.
 * putEntity saves the entity, caches it, records its location with CityUtils and posts
 * What_Refresh_UserChange. getEntity returns the cached entity, reloading it from MMKV when
 * needed; if no entity with a serial id exists, it builds one from DeviceUserSp's device values.
 * The login type and login parameters are stored separately, so isLogin depends only on the stored
 * type and not on whether an entity exists.
 */
package org.evvovo.common_core.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.event.EventMessage;
import org.evvovo.common_core.utils.CityUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class UserSp {
    public static final String MMKV_KEY_UserInfo = "MMKV_KEY_UserInfo";
    public static final String MMKV_KEY_LoginType = "MMKV_KEY_LoginType";
    public static final String MMKV_KEY_LoginParams = "MMKV_KEY_LoginParams";


    private UserInfoEntity infoEntity;

    private Gson gson = new Gson();

    private static final UserSp ourInstance = new UserSp();



    private static final String TAG = "UserSp";

    public static UserSp getInstance() {
        return ourInstance;
    }


    private UserSp(){

    }

    /**
     * Both this method and getEntity are synchronized on the singleton, so a reader never sees a
     * half-replaced infoEntity.
     */
    public synchronized void putEntity(UserInfoEntity entity)
    {
        if(entity==null)
        {
            Timber.tag(TAG).e("putUserInfoEntity  is null");
            return;
        }

        // An update that lacks _u keeps the session id of the previous cached entity. Without
        // this, a profile refresh with no session id would erase the session id both in MMKV and
        // in memory.
        if(TextUtils.isEmpty(entity._u)&&infoEntity!=null)
        {
                entity._u = infoEntity._u;
        }

        // only whether a session id is present is logged, never its value
        Timber.tag(TAG).e("putUserInfoEntity:"+!TextUtils.isEmpty(entity._u));
        //保存本地
        MMKVUtils.getInstance().putString(MMKV_KEY_UserInfo, gson.toJson(entity));

        if(entity.location!=null)
        {
            CityUtils.getInstance().putArea(entity.location);
        }
        infoEntity = entity;

        // This is posted only after the entity has been saved and cached, so subscribers that call
        // getEntity receive the new values.
        EventBus.getDefault().post(new EventMessage(EventMessage.What_Refresh_UserChange));

    }



    // synchronized: the network threads ask too, and a fresh entity is built field by field (one
    // still without its _u made the request of get_init_config fail)
    public synchronized UserInfoEntity getEntity()
    {
        if(infoEntity == null)
        {
            //获取本地
            String storedJson = MMKVUtils.getInstance().getString(MMKV_KEY_UserInfo);
            // An empty or missing stored string leaves infoEntity null, and the next block then
            // builds a device-based entity.
            if(!TextUtils.isEmpty(storedJson))
            {
                infoEntity = gson.fromJson(storedJson,UserInfoEntity.class);
            }
        }
        // A stored entity without a serial_id is also thrown away, not only a missing one. The
        // replacement is only held in memory, not saved to MMKV.
        if(infoEntity == null||TextUtils.isEmpty(infoEntity.serial_id)){
            infoEntity = new UserInfoEntity();

            infoEntity.serial_id = DeviceUserSp.getInstance().getDeviceSerialId();
            infoEntity._u = DeviceUserSp.getInstance().getDeviceSessionId();
            infoEntity.location = CityUtils.getInstance().getArea();
        }

        // Fills in a display name only in memory. For example, an empty nickname with
        // bindPhoneNumber "123" becomes "用户123"; MMKV still holds the empty name.
        if (TextUtils.isEmpty(infoEntity.nickname)) {
            if (!TextUtils.isEmpty(infoEntity.bindPhoneNumber)) {
                infoEntity.nickname = "用户" + infoEntity.bindPhoneNumber;
            }
        }
        return infoEntity;
    }


    /**
     * Clears only the in-memory copy, so the next getEntity reloads the same stored JSON. Use
     * loginOut to clear the stored data as well.
     */
    public void deleteEntity()
    {
        infoEntity = null;
    }

    /**
     * Removes the stored entity and both login keys, so isLogin returns false and getEntity falls
     * back to the device-based entity.
     */
    public void loginOut() {
        infoEntity = null;
        MMKVUtils.getInstance().removeKeys(MMKV_KEY_UserInfo, MMKV_KEY_LoginType, MMKV_KEY_LoginParams);
    }

    public String getLocation() {
        return getEntity().location;
    }

    /**
     * A stored type of "DEFAULT" counts as logged out just as a missing type does; any other
     * stored string counts as logged in.
     */
    public boolean isLogin() {
        String loginType = MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
        Timber.tag("loginType: ").d(loginType);
        if (TextUtils.isEmpty(loginType)) {
            return false;
        } else if (LoginType.DEFAULT.type.equals(loginType)) {
            return false; //未登录
        }
        return true;
    }


    /**
     * Both values are overwritten together. A null params map is saved as Gson's JSON null, which
     * getLoginParams then ignores.
     */
    public void putLoginType(LoginType loginType, HashMap<String, String> params) {
        MMKVUtils.getInstance().putString(MMKV_KEY_LoginType, loginType.type);
        MMKVUtils.getInstance().putString(MMKV_KEY_LoginParams, gson.toJson(params));
    }


    public String getLoginType() {
        return MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
    }


    public static final int INIT_LIST = 0;
    public static final int BLACK_LIST = 1;
    public static final int WHITE_LIST = 2;

    /**
     * Puts "type" in first, so a "type" key inside the stored params overrides it. For example,
     * type "QQ" with stored params {"type":"X","code":"c"} gives {"type":"X","code":"c"}.
     */
    public HashMap<String, String> getLoginParams() {

        HashMap<String, String> map = new HashMap<>();
        String loginType = MMKVUtils.getInstance().getString(MMKV_KEY_LoginType, "");
        if (!TextUtils.isEmpty(loginType)) {
            map.put("type", loginType);
        }

        String loginParams = MMKVUtils.getInstance().getString(MMKV_KEY_LoginParams, "");
        if (!TextUtils.isEmpty(loginParams)) {
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> hashMap = gson.fromJson(loginParams, type);
            if (hashMap != null) {
                map.putAll(hashMap);
            }
        }
        return map;
    }


    public boolean isBlackListUsers() {
        return getEntity().userBlockStatus == BLACK_LIST;
    }

    public boolean isWhiteListUsers() {
        return getEntity().userBlockStatus == WHITE_LIST;
    }


    /**
     * True for both BLACK_LIST and WHITE_LIST, and for any other value that is not INIT_LIST.
     */
    public boolean isNoIntListUsers() {
        return getEntity().userBlockStatus != INIT_LIST;
    }

    /**
     * Each constant's type string is the value stored under MMKV_KEY_LoginType; the outer class
     * reads it directly, even though the field is private.
     */
    public enum LoginType {

        DEFAULT("DEFAULT"),
        MP("MP"),
        QQ("QQ"),
        WEIBO("WEIBO"),
        WEIXIN("WEIXIN"),
        XIAOMI("XIAOMI");
        private final String type;


        LoginType(String type) {
            this.type = type;
        }
    }

}
