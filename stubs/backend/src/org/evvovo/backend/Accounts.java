/*
 * Part of the stand-in for the app's servers (see Backend): the user accounts and the tokens (_u) it
 * has issued, kept while it runs.
 */
package org.evvovo.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class Accounts {

    /** How long a token stays valid. */
    public static final long TOKEN_TTL_MS = 2 * 3600 * 1000L;

    public static final class Account {
        public String serial_id;
        public String default_name;
        public String nickname;
        public String avatar;
        public String phone;
        /** md5 of the password, as the app sends it. */
        public String password;
        public String location;
        public String sex;
        public String birthYear;
        public int exp;
        public int points;
        /** bb_ii of the devices that used it. */
        public final Set<String> devices = new LinkedHashSet<>();
        public final List<String> blockTvIds = new ArrayList<>();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokenTimes = new LinkedHashMap<>();
    private final Map<String, String> tokenOwners = new LinkedHashMap<>();
    private final AtomicInteger serials = new AtomicInteger(100000);

    /** The anonymous (phone-less) account of a device, made on first use. */
    public synchronized Account forDevice(String bbIi, String location) {
        for (Account a : accounts.values()) {
            if (a.phone == null && a.devices.contains(bbIi)) {
                return a;
            }
        }
        return create(bbIi, location);
    }

    public synchronized Account create(String bbIi, String location) {
        Account a = new Account();
        a.serial_id = String.valueOf(serials.incrementAndGet());
        a.default_name = "u" + a.serial_id;
        a.nickname = "游客" + a.serial_id;
        a.location = location;
        if (bbIi != null) {
            a.devices.add(bbIi);
        }
        accounts.put(a.serial_id, a);
        return a;
    }

    public synchronized Account bySerial(String serialId) {
        return accounts.get(serialId);
    }

    public synchronized Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byDefaultName(String name) {
        for (Account a : accounts.values()) {
            if (name != null && name.equals(a.default_name)) {
                return a;
            }
        }
        return null;
    }

    public synchronized void remove(Account a) {
        accounts.remove(a.serial_id);
        tokenOwners.values().removeIf(a.serial_id::equals);
    }

    public synchronized String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokenOwners.put(token, a.serial_id);
        tokenTimes.put(token, System.currentTimeMillis());
        return token;
    }

    /** The owner of a token that is known and not expired, or null. */
    public synchronized Account byToken(String token) {
        Long time = token == null ? null : tokenTimes.get(token);
        if (time == null || System.currentTimeMillis() - time > TOKEN_TTL_MS) {
            return null;
        }
        return accounts.get(tokenOwners.get(token));
    }

    /** Makes every token issued so far stale, as if their time had run out. */
    public synchronized void expireTokens() {
        tokenTimes.replaceAll((token, time) -> 0L);
    }

    /** The account as the app's UserInfoEntity reads it, with a token. */
    public synchronized Map<String, Object> entity(Account a, String token) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("error_code", 1);
        e.put("serial_id", a.serial_id);
        e.put("_u", token);
        e.put("default_name", a.default_name);
        e.put("nickname", a.nickname);
        // an account without an avatar has an empty one, which the app sends back as it is
        e.put("avatar", a.avatar == null ? "" : a.avatar);
        e.put("location", a.location);
        e.put("exp", a.exp);
        e.put("points", a.points);
        e.put("bindPhoneNumber", a.phone);
        e.put("isUserAccountLogin", a.phone != null);
        e.put("blockTvIds", a.blockTvIds);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("sex", a.sex);
        detail.put("birthYear", a.birthYear);
        detail.put("avatar", a.avatar);
        e.put("detail", detail);
        return e;
    }
}
