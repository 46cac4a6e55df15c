// Part of the local stand-in for the app's servers (see StandInServer): stands in for the sign-in
// service (login-api.tvportal.example, SMS code login) and for the per-user parts of the CMS: the
// account (nx_cms_api/auth/myAccount), watch history and collections
// (nx_cms_api/collectionHistory/*).
package standin;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/**
 * Users by phone (userId "u" + phone), the SMS codes issued to them, and each user's history
 * (newest first, one entry per title) and collections (newest first).
 */
final class Account {

    /** The last watched episode of a title. */
    static final class Watch {
        String contentId;
        String programCode;
        String percent;
        long time;
    }

    private final Catalogue cat;
    private final Billing billing;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    /** Every code issued, kept after use, for tests. */
    private final Map<String, String> issued = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, LinkedList<Watch>> history = new HashMap<>();
    private final Map<String, LinkedList<String>> collections = new HashMap<>();

    Account(Catalogue cat, Billing billing) {
        this.cat = cat;
        this.billing = billing;
    }

    /** The phone number from the form: AppUtils.encode is Base64 of the UTF-8 digits. */
    private static String phone(Req q) {
        try {
            return new String(Base64.getDecoder().decode(q.get("phone").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static String userIdOf(String phone) {
        return "u" + phone;
    }

    /** The SMS code last issued for a phone number, or null. */
    synchronized String issuedCode(String phone) {
        return issued.get(phone);
    }

    /** POST /nx_login_api/login/loginBySms {phone}: issues a 6-digit code and "sends" it to the log. */
    synchronized MockResponse loginBySms(Req q) {
        String phone = phone(q);
        if (!phone.matches("1[3-9]\\d{9}")) {
            return Req.fail(1001, "手机号码格式错误");
        }
        // Test-only: the SMS gateway refuses this number.
        if (phone.equals("13800049999")) {
            return Req.fail(1003, "短信发送失败");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        issued.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return Req.ok(Req.obj("smsSendCount", "1"));
    }

    /** POST /nx_login_api/login/checkSmsCode {guid, phone, checkcode}: the issued code signs in. */
    synchronized MockResponse checkSmsCode(Req q) {
        String phone = phone(q);
        String code = codes.get(phone);
        if (code == null || !code.equals(q.get("checkcode"))) {
            return Req.fail(1002, "验证码错误，请重新输入");
        }
        codes.remove(phone);
        String userId = userIdOf(phone);
        String ticket = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tickets.put(userId, ticket);
        System.out.println("[stand-in] " + phone + " signed in as " + userId);
        return Req.ok(Req.obj("userId", userId, "ticket", ticket));
    }

    /** POST /nx_login_api/login/logout {userId, guid}. */
    synchronized MockResponse logout(Req q) {
        tickets.remove(q.get("userId"));
        return Req.ok(null);
    }

    /** POST nx_cms_api/auth/myAccount {guid, userId, ticket}. */
    MockResponse myAccount(Req q) {
        String userId = q.get("userId");
        if (userId.isEmpty()) {
            return Req.fail(401, "请先登录");
        }
        String phone = userId.startsWith("u") ? userId.substring(1) : userId;
        return Req.ok(Req.obj("account", phone, "bindUrl", "", "bundPhoneTask", 0,
                "iconUrl", cat.appString("accountIcon"), "isbind", true, "movieTicket", 0, "operation", 0,
                "phone", phone, "point", "0", "vip", billing.isMember(userId), "voucher", 0,
                "member", billing.memberList(userId)));
    }

    /** The latest history entry of a user for a title, or null. */
    synchronized Watch watched(String userId, String contentId) {
        for (Watch w : history.getOrDefault(userId, new LinkedList<>())) {
            if (w.contentId.equals(contentId)) {
                return w;
            }
        }
        return null;
    }

    synchronized boolean isCollected(String userId, String contentId) {
        return collections.getOrDefault(userId, new LinkedList<>()).contains(contentId);
    }

    /** POST collectionHistory/addHistory {guid, userId, percent, duration, contentId, code, programCode}. */
    synchronized MockResponse addHistory(Req q) {
        String userId = q.get("userId");
        Catalogue.Content c = cat.contents.get(q.get("contentId"));
        if (userId.isEmpty()) {
            return Req.fail(401, "请先登录");
        }
        if (c == null || c.episode(q.get("programCode")) == null) {
            return Req.fail(1, "节目不存在");
        }
        LinkedList<Watch> list = history.computeIfAbsent(userId, k -> new LinkedList<>());
        list.removeIf(w -> w.contentId.equals(c.contentId));
        Watch w = new Watch();
        w.contentId = c.contentId;
        w.programCode = q.get("programCode");
        w.percent = q.get("percent").isEmpty() ? "0" : q.get("percent");
        w.time = System.currentTimeMillis();
        list.addFirst(w);
        return Req.ok("success");
    }

    /** POST collectionHistory/historyList {guid, userId, pageSize, pageNumber}: newest first. */
    synchronized MockResponse historyList(Req q) {
        List<Object> items = new ArrayList<>();
        for (Watch w : history.getOrDefault(q.get("userId"), new LinkedList<>())) {
            Catalogue.Content c = cat.contents.get(w.contentId);
            Catalogue.Episode e = c.episode(w.programCode);
            int current = Integer.parseInt(e.exhibition);
            String bottom = "电影".equals(c.programType) ? "观看至" + w.percent + "%" : "观看至第" + current + "集";
            items.add(Req.obj("contentId", c.contentId, "code", c.seriesCode, "name", c.title, "pName", e.vName,
                    "topTitle", c.title, "bottomTitle", bottom, "description", c.desc,
                    "imgUrl", c.poster, "imgUrl2", c.poster2, "offlineTime", "", "percent", w.percent,
                    "volumnCount", c.volumnCount(), "current", current, "programType", c.programType,
                    "cornerMark", c.cornerMark()));
        }
        return Req.ok(Req.page(q, items, "contentList"));
    }

    /** POST collectionHistory/cancelHistory {guid, userId, contentId}: one title, or all when contentId is empty/absent. */
    synchronized MockResponse cancelHistory(Req q) {
        LinkedList<Watch> list = history.getOrDefault(q.get("userId"), new LinkedList<>());
        String contentId = q.get("contentId");
        if (contentId.isEmpty()) {
            list.clear();
        } else {
            list.removeIf(w -> w.contentId.equals(contentId));
        }
        return Req.ok("success");
    }

    /** POST collectionHistory/addCollection {guid, userId, contentId, code}. */
    synchronized MockResponse addCollection(Req q) {
        String userId = q.get("userId");
        String contentId = q.get("contentId");
        if (userId.isEmpty()) {
            return Req.fail(401, "请先登录");
        }
        if (!cat.contents.containsKey(contentId)) {
            return Req.fail(1, "节目不存在");
        }
        LinkedList<String> list = collections.computeIfAbsent(userId, k -> new LinkedList<>());
        list.remove(contentId);
        list.addFirst(contentId);
        return Req.ok("success");
    }

    /** POST collectionHistory/cancelCollection {guid, userId, contentId}: one, or all when contentId is empty/absent. */
    synchronized MockResponse cancelCollection(Req q) {
        LinkedList<String> list = collections.getOrDefault(q.get("userId"), new LinkedList<>());
        String contentId = q.get("contentId");
        if (contentId.isEmpty()) {
            list.clear();
        } else {
            list.remove(contentId);
        }
        return Req.ok("success");
    }

    /** POST collectionHistory/collectionList {guid, userId, pageSize, pageNumber}: newest first. */
    synchronized MockResponse collectionList(Req q) {
        List<Object> items = new ArrayList<>();
        for (String id : collections.getOrDefault(q.get("userId"), new LinkedList<>())) {
            Catalogue.Content c = cat.contents.get(id);
            items.add(Req.obj("bottomTitle", c.movieType, "code", c.seriesCode, "contentId", c.contentId,
                    "description", c.desc, "imgUrl", c.poster, "offlineTime", "", "programType", c.programType,
                    "topTitle", c.title, "volumnCount", c.volumnCount()));
        }
        return Req.ok(Req.page(q, items, "contentList"));
    }
}
