/*
 * Tests the persisted user store UserSp and the key-value wrapper MMKVUtils. setUp initialises
 * AppCore with the application and clears UserSp's in-memory entity. The first test writes a user
 * and a login type, clears memory again to force a reload from storage, and checks what comes
 * back, including the area passed on to CityUtils. The second test round-trips typed values, the
 * -1 and empty-string results for missing keys, and the custom sign-channel set.
 */
package org.evvovo.common_core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.evvovo.common_core.AppCore;
import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.bean.UserInfoEntity;
import org.evvovo.common_core.utils.CityUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSpTest {

    @Before
    public void setUp() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        // deleteEntity clears only the cached entity, which the restart step below relies on.
        UserSp.getInstance().deleteEntity();
    }

    @Test
    public void storedUserAreaAndLoginStateSurviveARestart() {
        UserSp sp = UserSp.getInstance();
        assertFalse(sp.isLogin());
        assertEquals("", CityUtils.getInstance().getArea());

        UserInfoEntity user = new UserInfoEntity();
        user.serial_id = "42";
        user._u = "token-1";
        user.location = "广东省-深圳市-电信";
        // WHITE_LIST is the status isWhiteListUsers reports as true after the reload.
        user.userBlockStatus = UserSp.WHITE_LIST;
        sp.putEntity(user);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        // The login type is stored with its params, and getLoginParams returns them with the type
        // name under "type".
        sp.putLoginType(UserSp.LoginType.MP, params);

        sp.deleteEntity(); // the in-memory copy is gone, as after a restart
        UserInfoEntity back = sp.getEntity();
        assertEquals("42", back.serial_id);
        assertEquals("token-1", back._u);
        assertTrue(sp.isWhiteListUsers());
        assertEquals("广东省-深圳市-电信", CityUtils.getInstance().getArea());
        assertTrue(sp.isLogin());
        assertEquals("MP", sp.getLoginParams().get("type"));
        assertEquals("13800000000", sp.getLoginParams().get("phone"));

        // an update without session keeps it; one without location leaves the area
        UserInfoEntity update = new UserInfoEntity();
        update.serial_id = "42";
        sp.putEntity(update);
        sp.deleteEntity();
        assertEquals("token-1", sp.getEntity()._u);
        assertEquals("广东省-深圳市-电信", CityUtils.getInstance().getArea());

        // DEFAULT as login type counts as logged out even with a stored user.
        sp.putLoginType(UserSp.LoginType.DEFAULT, null);
        assertFalse(sp.isLogin());

        sp.loginOut();
        assertFalse(sp.isLogin());
        // After logout, the entity falls back to the device serial id from DeviceUserSp instead of
        // the user's 42.
        assertEquals(DeviceUserSp.getInstance().getDeviceSerialId(), sp.getEntity().serial_id);
    }

    @Test
    public void mmkvUtilsKeepsTypedValuesUntilRemoved() {
        MMKVUtils kv = MMKVUtils.getInstance();
        kv.putBoolean("agree_user_provacy", true);
        kv.putInt("count", 3);
        kv.putLong("time", 1234567890123L);
        kv.putString("name", "值");
        assertTrue(kv.getBoolean("agree_user_provacy"));
        assertEquals(3, kv.getInt("count"));
        assertEquals(1234567890123L, kv.getLong("time"));
        assertEquals("值", kv.getString("name"));
        // A null key gives -1 even though a default of 5 is passed.
        assertEquals(-1, kv.getInt(null, 5));

        assertTrue(kv.removeKey("count"));
        assertTrue(kv.removeKeys("time", "name"));
        // Removed keys read back as -1 for numbers and "" for strings.
        assertEquals(-1, kv.getInt("count"));
        assertEquals(-1, kv.getLong("time"));
        assertEquals("", kv.getString("name"));

        // With nothing saved the set is empty, not null; otherwise isEmpty would throw.
        assertTrue(MMKVUtils.getCustomNewSignChannel().isEmpty());
        MMKVUtils.saveCustomNewSignChannel(new HashSet<>(Arrays.asList("c1", "c2")));
        assertEquals(new HashSet<>(Arrays.asList("c1", "c2")), MMKVUtils.getCustomNewSignChannel());
    }
}
