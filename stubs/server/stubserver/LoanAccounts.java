// Part of the stand-in for the app's loan API server (see LoanApi).
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the loan API stand-in (see LoanApi): SMS codes, the logins, passwords, personal info,
 * account binding, feedback and the start-up reports. The SMS sent is printed to stdout.
 */
class LoanAccounts {
    private static final long CODE_SECONDS = 300;
    private static final String ONE_CLICK_PREFIX = "oneclick-";

    private final LoanApi api;
    /** Phone to {code, expiry in seconds}. */
    private final Map<String, String[]> codes = new HashMap<>();

    LoanAccounts(LoanApi api) {
        this.api = api;
    }

    void register() {
        api.open.put("user/getCode", (r, u) -> {
            String phone = r.param("phone");
            if (!isPhone(phone)) {
                return api.fail(422, "请输入正确的手机号");
            }
            String code = String.format("%06d", api.random.nextInt(1000000));
            codes.put(phone, new String[]{code, String.valueOf(LoanApi.now() + CODE_SECONDS)});
            StubServer.sms(phone, "验证码 " + code + "，5分钟内有效");
            return api.ok("验证码已发送", "");
        });
        api.open.put("user/login", (r, u) -> {
            String phone = r.param("phone");
            String refused = checkCode(phone, r.param("code"));
            if (refused != null) {
                return api.fail(422, refused);
            }
            return api.ok("登录成功", api.session(api.login(phone, r.param("signature"))));
        });
        api.open.put("user/loginForPassword", (r, u) -> {
            LoanUser user = api.usersByPhone.get(r.param("phone"));
            if (user == null || user.password == null || !user.password.equals(r.param("password"))) {
                return api.fail(422, "手机号或密码错误");
            }
            return api.ok("登录成功", api.session(user));
        });
        api.open.put("user/shan_yan", (r, u) -> {
            String token = r.param("accessToken");
            String phone = token != null && token.startsWith(ONE_CLICK_PREFIX) ? token.substring(ONE_CLICK_PREFIX.length()) : null;
            if (!isPhone(phone)) {
                return api.fail(422, "一键登录失败，请使用验证码登录");
            }
            return api.ok("登录成功", api.session(api.login(phone, r.param("signature"))));
        });
        api.open.put("user/resetPassword", (r, u) -> {
            String phone = r.param("phone");
            String password = r.param("password");
            LoanUser user = api.usersByPhone.get(phone);
            if (user == null) {
                return api.fail(422, "该手机号尚未注册");
            }
            if (LoanApi.empty(password)) {
                return api.fail(422, "请输入新密码");
            }
            String refused = checkCode(phone, r.param("code"));
            if (refused != null) {
                return api.fail(422, refused);
            }
            user.password = password;
            return api.ok("密码已重置", "");
        });
        api.withToken.put("user/setPassword", (r, user) -> {
            if (user.password != null) {
                return api.fail(422, "已设置过密码，请使用修改密码");
            }
            if (LoanApi.empty(r.param("password"))) {
                return api.fail(422, "请输入密码");
            }
            user.password = r.param("password");
            return api.ok("设置成功", "");
        });
        api.withToken.put("user/editPassword", (r, user) -> {
            if (user.password == null || !user.password.equals(r.param("old_password"))) {
                return api.fail(422, "原密码错误");
            }
            if (LoanApi.empty(r.param("new_password"))) {
                return api.fail(422, "请输入新密码");
            }
            user.password = r.param("new_password");
            return api.ok("修改成功", "");
        });
        api.withToken.put("user/loginOut", (r, user) -> {
            api.tokens.values().removeIf(owner -> owner == user);
            return api.ok("已退出登录", "");
        });
        api.withToken.put("user/getPersonalInfo", (r, user) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("phone", user.phone);
            m.put("nick_name", user.nickName != null ? user.nickName : LoanApi.masked(user.phone));
            m.put("icon_url", orEmpty(user.iconUrl));
            m.put("name", orEmpty(user.name));
            m.put("id_card", orEmpty(user.idCard));
            m.put("occupation", orEmpty(user.occupation));
            m.put("house", user.house);
            m.put("car", user.car);
            m.put("education", user.education);
            return api.ok(m);
        });
        api.withToken.put("user/setPersonalInfo", (r, user) -> {
            String[] choices = {"house", "car", "education"};
            int[] limits = {1, 1, 3};
            int[] values = {user.house, user.car, user.education};
            for (int i = 0; i < choices.length; i++) {
                if (r.param(choices[i]) != null) {
                    values[i] = LoanApi.intParam(r, choices[i], -1);
                    if (values[i] < 0 || values[i] > limits[i]) {
                        return api.fail(422, choices[i] + " 取值不正确");
                    }
                }
            }
            user.house = values[0];
            user.car = values[1];
            user.education = values[2];
            user.idCard = r.param("id_card") != null ? r.param("id_card") : user.idCard;
            user.name = r.param("name") != null ? r.param("name") : user.name;
            user.occupation = r.param("occupation") != null ? r.param("occupation") : user.occupation;
            return api.ok("保存成功", "");
        });
        api.withToken.put("user/setAccountInfo", (r, user) -> {
            if (r.param("nick_name") != null) {
                user.nickName = r.param("nick_name");
            }
            if (!LoanApi.empty(r.param("face_icon"))) {
                user.iconUrl = r.param("face_icon");
            }
            return api.ok("保存成功", "");
        });
        api.withToken.put("user/setSuggest", (r, user) -> {
            if (LoanApi.empty(r.param("content"))) {
                return api.fail(422, "请输入您的意见或者建议");
            }
            Map<String, String> entry = new LinkedHashMap<>(r.params);
            entry.put("time", LoanApi.time(LoanApi.now(), "yyyy-MM-dd HH:mm"));
            user.feedback.add(entry);
            return api.ok("感谢您的反馈", "");
        });
        // the same for everyone: the mall's settings ask for it with no loan token
        api.open.put("user/getContact", (r, user) -> api.ok(api.seed.get("contact")));
        api.withToken.put("app/start", (r, user) -> {
            user.starts++;
            return api.ok("", "");
        });
        api.withToken.put("channel/activate", (r, user) -> {
            if (LoanApi.empty(user.channel) && !LoanApi.empty(r.param("signature"))) {
                user.channel = r.param("signature");
            }
            return api.ok("", "");
        });
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Null when code is the phone's unexpired code (which is then used up), else the refusal. */
    private String checkCode(String phone, String code) {
        String[] sent = phone == null ? null : codes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code.trim())) {
            return "验证码错误";
        }
        if (LoanApi.now() > Long.parseLong(sent[1])) {
            codes.remove(phone);
            return "验证码已过期，请重新获取";
        }
        codes.remove(phone);
        return null;
    }
}
