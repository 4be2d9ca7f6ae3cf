/*
 * Part of the stand-in for the app's servers (see Backend): the user service's accounts - anonymous
 * accounts per device with their tokens, SMS codes, register/bind, login, password reset, token
 * refresh, profile changes, upload tokens, account deletion, logout and the server time.
 */
package org.evvovo.backend;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class UserHandler implements Backend.Handler {

    /** How long an SMS code stays valid. */
    public static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeTimes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The last SMS code sent to this phone, or null (a test reads it as the user reads the SMS). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    @Override
    public void register(Backend b) {
        Accounts accounts = b.accounts;
        b.on("/init_account", req -> {
            if (req.param("bb_ii") == null) {
                return Backend.error(-2, "缺少设备标识");
            }
            Accounts.Account a = accounts.forDevice(req.param("bb_ii"), ConfigHandler.area(b, req));
            return Backend.json(accounts.entity(a, accounts.issueToken(a)));
        });
        b.on("/login", req -> {
            String type = req.param("type", "");
            Accounts.Account a;
            if ("MP".equals(type) && req.param("phone_number") != null) {
                a = accounts.byPhone(req.param("phone_number"));
                if (a == null) {
                    return Backend.error(-5, "该手机号未注册");
                }
                if (!a.password.equals(req.param("password"))) {
                    return Backend.error(-3, "密码错误");
                }
            } else if ("DEFAULT".equals(type) || "MP".equals(type)) {
                // the stored login run again (its params hold default_name): from a device that used it
                a = accounts.byDefaultName(req.param("default_name"));
                if (a == null || !a.devices.contains(req.param("bb_ii"))) {
                    return Backend.error(-3, "账号不存在");
                }
            } else {
                return Backend.error(-2, "不支持的登录方式");
            }
            if (req.param("bb_ii") != null) {
                a.devices.add(req.param("bb_ii"));
            }
            return Backend.json(accounts.entity(a, accounts.issueToken(a)));
        });
        // a new token for the account the stored login names, from a device that used it
        b.on("/refresh_token", req -> {
            Accounts.Account a = accounts.byDefaultName(req.param("default_name"));
            if (a == null || !a.devices.contains(req.param("bb_ii"))) {
                return Backend.error(-3, "账号不存在");
            }
            return Backend.json(accounts.entity(a, accounts.issueToken(a)));
        });
        b.on("/send_valid_number", req -> {
            String phone = req.param("phone_number", "");
            if (!phone.matches("\\d{5,15}")) {
                return Backend.error(-2, "手机号格式错误");
            }
            if (accounts.byPhone(phone) != null) {
                return Backend.error(-7, "该手机号已注册");
            }
            return sendCode(phone);
        });
        // a code for a new password goes to registered phones only
        b.on("/reset_password_request", req -> {
            String phone = req.param("phone_number", "");
            return accounts.byPhone(phone) == null ? Backend.error(-5, "该手机号未注册") : sendCode(phone);
        });
        b.on("/reset_password", req -> {
            MockResponse bad = checkCode(req);
            if (bad != null) {
                return bad;
            }
            Accounts.Account a = accounts.byPhone(req.param("phone_number"));
            if (a == null || req.param("password", "").isEmpty()) {
                return Backend.error(-3, "重置失败");
            }
            a.password = req.param("password");
            codes.remove(a.phone);
            return Backend.ok("msg", "重置成功");
        });
        // deleting an account: a code to the phone bound to it, then the code deletes it
        b.onUser("/user_destroy_code", req -> {
            String phone = req.param("phone_number", "");
            return phone.equals(req.account().phone) ? sendCode(phone) : Backend.error(-3, "手机号与当前账号不符");
        });
        b.onUser("/clear_user", req -> {
            Accounts.Account a = req.account();
            if (!req.param("phone_number", "").equals(a.phone)) {
                return Backend.error(-3, "手机号与当前账号不符");
            }
            MockResponse bad = checkCode(req);
            if (bad != null) {
                return bad;
            }
            codes.remove(a.phone);
            accounts.remove(a);
            return Backend.ok("msg", "账号已注销");
        });
        b.onUser("/user_destroy_reason", req -> req.param("reason", "").isEmpty()
                ? Backend.error(-3, "缺少注销原因") : Backend.ok("msg", "已提交"));
        b.on("/check_valid_number", req -> checkCode(req));
        // the phone's SMS inbox: the last code sent to it, as plain text (for the start command)
        b.on("/sms/", req -> {
            String code = codes.get(req.path.substring("/sms/".length()));
            return code == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(code);
        });
        b.onUser("/register", req -> {
            MockResponse bad = checkCode(req);
            if (bad != null) {
                return bad;
            }
            String phone = req.param("phone_number");
            if (accounts.byPhone(phone) != null) {
                return Backend.error(-7, "该手机号已注册");
            }
            if (req.param("password", "").isEmpty()) {
                return Backend.error(-3, "密码不能为空");
            }
            Accounts.Account a = req.account();
            a.phone = phone;
            a.password = req.param("password");
            a.nickname = req.param("nickname", a.nickname);
            a.avatar = req.param("icon", a.avatar);
            codes.remove(phone);
            return Backend.json(accounts.entity(a, req.param("_u")));
        });
        b.onUser("/update_field", req -> {
            Accounts.Account a = req.account();
            if (!"nickname".equals(req.param("field")) || req.param("value", "").isEmpty()) {
                return Backend.error(-3, "修改失败");
            }
            a.nickname = req.param("value");
            return Backend.ok("msg", "修改成功");
        });
        b.onUser("/update_user_info", req -> {
            Accounts.Account a = req.account();
            if (req.param("nickname", "").isEmpty()) {
                return Backend.error(-3, "昵称不能为空");
            }
            a.nickname = req.param("nickname");
            a.avatar = req.param("avatar", a.avatar);
            a.sex = req.param("sex", a.sex);
            a.birthYear = req.param("birthYear", a.birthYear);
            return Backend.ok("msg", "保存成功");
        });
        b.onUser("/qiniu_token", req -> {
            String key = req.param("key", "");
            if (key.isEmpty()) {
                return Backend.error(-3, "缺少文件名");
            }
            String token = b.handler(ReportHandler.class).uploadToken(key);
            return Backend.ok("token", token, "url", b.url() + "/cdn/" + key);
        });
        // the session ends; the device goes on with its anonymous account and a new token
        b.on("/logout", req -> {
            Accounts.Account a = accounts.forDevice(req.param("bb_ii", ""), ConfigHandler.area(b, req));
            return Backend.json(accounts.entity(a, accounts.issueToken(a)));
        });
        b.on("/server_time", req -> Backend.ok("time", System.currentTimeMillis() / 1000));
    }

    private MockResponse sendCode(String phone) {
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        codeTimes.put(phone, System.currentTimeMillis());
        return Backend.ok("msg", "验证码已发送");
    }

    /** null when the phone's code matches and is fresh, else the error (-9 wrong, -91 expired). */
    private MockResponse checkCode(Req req) {
        String phone = req.param("phone_number", "");
        String code = codes.get(phone);
        if (code == null || !code.equals(req.param("valid_number"))) {
            return Backend.error(-9, "验证码错误");
        }
        if (System.currentTimeMillis() - codeTimes.get(phone) > CODE_TTL_MS) {
            return Backend.error(-91, "验证码已过期");
        }
        return req.path.equals("/check_valid_number") ? Backend.ok("msg", "验证成功") : null;
    }
}
