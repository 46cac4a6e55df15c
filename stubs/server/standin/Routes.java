// Part of the local stand-in for the app's servers (see StandInServer): routes every request, by
// host and path, to the class that stands in for that service, and keeps the journal of requests.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The one Dispatcher behind the stand-in's port. Hosts and paths (https unless noted):
 * <pre>
 * content.service.example        /nx_cms_api/{app,version,mainmenu,auth,order,collectionHistory}/...  Cms, Account, Billing
 * lookup.service.example         /search/rec, /search/searchColor                                       Cms
 * billing.service.example        /nx_pay/pay/orderStatus, /nx_pay/pay/qrcode?order=N                    Billing
 * login-api.tvportal.example     /nx_login_api/login/{loginBySms,checkSmsCode,logout}                   Account
 * cms-backstage.tvportal.example /static/information.json                                               Cms
 * cms-api.tvportal.example       /nx_cms_api/report/{appStart,appExit,playStart,playEnd,collection}     journal only
 * statistic.tvportal.example     /statistic/{report,playtime}                                           journal only
 * verify.example                 /c_verify                                                              Licence
 * primary.config.example, backup.config.example, http://203.0.113.10   /c_api.json                     Licence
 * auth.config.example            /snm/{login,pauth,synclogin}                                           Licence
 * video.example                  /OTT/check/*.m3u8, /vod/CODE/*.m3u8, /preview/*.m3u8, *.ts             Media
 * img.service.example            any *.png / *.jpg                                                      Media
 * update.service.example         /app/yst-VERSION.apk                                                   Media
 * web.tvportal.example           /agreement/NAME.html                                                   Media
 * </pre>
 * Anything else answers 404.
 */
final class Routes extends Dispatcher {

    /** Names in the TLS certificate: every exact host, and one wildcard per parent domain. */
    static final String[] NAMES = {
        "content.service.example", "billing.service.example", "lookup.service.example",
        "img.service.example", "update.service.example",
        "login-api.tvportal.example", "cms-backstage.tvportal.example", "cms-api.tvportal.example",
        "statistic.tvportal.example", "web.tvportal.example",
        "primary.config.example", "backup.config.example", "auth.config.example",
        "verify.example", "video.example",
        "*.service.example", "*.tvportal.example", "*.config.example",
    };

    private final Cms cms;
    private final Account account;
    private final Billing billing;
    private final Licence licence;
    private final Media media;
    private final List<Map<String, String>> journal = new ArrayList<>();

    Routes(Cms cms, Account account, Billing billing, Licence licence, Media media) {
        this.cms = cms;
        this.account = account;
        this.billing = billing;
        this.licence = licence;
        this.media = media;
    }

    @Override
    public MockResponse dispatch(RecordedRequest r) {
        Req q = new Req(r);
        record(q);
        try {
            MockResponse answer = route(q);
            return answer != null ? answer : Req.notFound();
        } catch (Exception e) {
            System.out.println("[stand-in] error on " + q.host + q.target + ": " + e);
            e.printStackTrace(System.out);
            return new MockResponse().setResponseCode(500).setBody("stand-in error: " + e + "\n");
        }
    }

    /** Keeps the request in the journal and prints it. */
    private void record(Req q) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("time", Billing.time(System.currentTimeMillis()));
        entry.put("method", q.method);
        entry.put("host", q.host);
        entry.put("path", q.target);
        entry.put("spId", q.spId);
        entry.put("sign", q.sign);
        entry.put("body", q.body);
        synchronized (journal) {
            journal.add(entry);
        }
        String body = q.body.length() > 300 ? q.body.substring(0, 300) + "..." : q.body;
        System.out.println("[stand-in] " + q.method + " " + q.host + q.target
                + (q.spId != null ? " spId=" + q.spId : "") + (q.sign != null ? " sign=" + q.sign : "")
                + (body.isEmpty() ? "" : " body=" + body));
    }

    /** A copy of the journal, oldest first. Each entry: time, method, host, path (with query), spId, sign, body. */
    List<Map<String, String>> journal() {
        synchronized (journal) {
            return new ArrayList<>(journal);
        }
    }

    private MockResponse route(Req q) throws Exception {
        String p = q.path;
        switch (q.host) {
            case "content.service.example":
                return content(q);
            case "lookup.service.example":
                // Test-only: under /test-null-list/ both searches answer without their list.
                if (p.equals("/test-null-list/search/rec") || p.equals("/test-null-list/search/searchColor")) {
                    return Req.ok(Req.obj("pageNumber", 1, "pageSize", 100, "totalNum", 0, "totalRow", 0));
                }
                return p.equals("/search/rec") ? cms.searchRec(q) : p.equals("/search/searchColor") ? cms.searchColor(q) : null;
            case "billing.service.example":
                return p.equals("/nx_pay/pay/orderStatus") ? billing.orderStatus(q) : p.equals("/nx_pay/pay/qrcode") ? billing.orderPage(q) : null;
            case "login-api.tvportal.example":
                switch (p) {
                    case "/nx_login_api/login/loginBySms": return account.loginBySms(q);
                    case "/nx_login_api/login/checkSmsCode": return account.checkSmsCode(q);
                    case "/nx_login_api/login/logout": return account.logout(q);
                    default: return null;
                }
            case "cms-backstage.tvportal.example":
                return p.equals("/static/information.json") ? cms.information() : null;
            case "cms-api.tvportal.example":
                // Reports: kept in the journal only; the app ignores the answer.
                return p.matches("/nx_cms_api/report/(appStart|appExit|playStart|playEnd|collection)") ? Req.ok(null) : null;
            case "statistic.tvportal.example":
                return p.matches("/statistic/(report|playtime)") ? Req.ok(null) : null;
            case "verify.example":
                return p.equals("/c_verify") ? licence.verify() : null;
            case "primary.config.example":
            case "backup.config.example":
            case "203.0.113.10":
                return p.equals("/c_api.json") ? licence.config() : null;
            case "auth.config.example":
                switch (p) {
                    case "/snm/login": return licence.login();
                    case "/snm/pauth": return licence.pauth();
                    case "/snm/synclogin": return licence.syncLogin();
                    default: return null;
                }
            case "video.example":
                return media.video(q);
            case "img.service.example":
                return media.image(q);
            case "update.service.example":
                return media.update(q);
            case "web.tvportal.example":
                return media.page(q);
            default:
                return null;
        }
    }

    /** content.service.example: the CMS API. */
    private MockResponse content(Req q) {
        // Test-only: a contentId of "test-http-500" or "test-not-json" asks for a transport failure.
        if (q.get("contentId").equals("test-http-500")) {
            return new MockResponse().setResponseCode(500).setBody("stand-in: HTTP 500 asked for by a test\n");
        }
        if (q.get("contentId").equals("test-not-json")) {
            return Req.text("text/html; charset=utf-8", "<html><body>not JSON</body></html>");
        }
        switch (q.path) {
            case "/nx_cms_api/app/startUp": return cms.startUp();
            case "/nx_cms_api/version/config": return cms.version(q);
            case "/nx_cms_api/mainmenu/queryGray": return cms.gray();
            case "/nx_cms_api/mainmenu/mainMenu": return cms.mainMenu();
            case "/nx_cms_api/mainmenu/columnList": return cms.columnList(q);
            case "/nx_cms_api/mainmenu/contentList": return cms.contentList(q);
            case "/nx_cms_api/mainmenu/querySpecial": return cms.querySpecial(q);
            case "/nx_cms_api/mainmenu/detailbase": return cms.detailBase(q);
            case "/nx_cms_api/mainmenu/detailProgram": return cms.detailProgram(q);
            case "/nx_cms_api/mainmenu/detailState": return cms.detailState(q);
            case "/nx_cms_api/mainmenu/detailRecommendList": return cms.detailRecommend(q);
            case "/nx_cms_api/auth/playUrl": return cms.playUrl(q);
            case "/nx_cms_api/auth/myAccount": return account.myAccount(q);
            case "/nx_cms_api/order/producList": return billing.productList(q);
            case "/nx_cms_api/order/singleOrder": return billing.singleOrder(q);
            case "/nx_cms_api/order/memberDetail": return billing.memberDetail(q);
            case "/nx_cms_api/order/record": return billing.record(q);
            case "/nx_cms_api/order/singleRecord": return billing.singleRecord(q);
            case "/nx_cms_api/order/dels": return billing.dels(q);
            case "/nx_cms_api/order/delAll": return billing.delAll(q);
            case "/nx_cms_api/collectionHistory/addHistory": return account.addHistory(q);
            case "/nx_cms_api/collectionHistory/historyList": return account.historyList(q);
            case "/nx_cms_api/collectionHistory/cancelHistory": return account.cancelHistory(q);
            case "/nx_cms_api/collectionHistory/addCollection": return account.addCollection(q);
            case "/nx_cms_api/collectionHistory/cancelCollection": return account.cancelCollection(q);
            case "/nx_cms_api/collectionHistory/collectionList": return account.collectionList(q);
            default: return null;
        }
    }
}
