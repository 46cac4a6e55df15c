// Part of the local stand-in for the app's servers (see StandInServer): stands in for the content
// service (content.service.example, nx_cms_api/*: home, columns, topics, details, play URLs, app
// start-up and update), the search service (lookup.service.example) and the static config
// (cms-backstage.tvportal.example/static/information.json), working on the catalogue in
// stubs/server/data.
package standin;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/** The content calls. Per-user answers come from Account (history, collections) and Billing (entitlement). */
final class Cms {

    static final String VIDEO = "https://video.example";

    private final Catalogue cat;
    private final Account account;
    private final Billing billing;

    Cms(Catalogue cat, Account account, Billing billing) {
        this.cat = cat;
        this.account = account;
        this.billing = billing;
    }

    /** A title from the form's contentId, or null. Test-only: "test-no-programs" is m1001 without episodes. */
    private Catalogue.Content content(Req q) {
        return cat.contents.get("test-no-programs".equals(q.get("contentId")) ? "m1001" : q.get("contentId"));
    }

    /** GET /static/information.json: the file as it is, no envelope. */
    MockResponse information() throws IOException {
        return Req.bytes("application/json; charset=utf-8", Files.readAllBytes(cat.dir.resolve("information.json")));
    }

    /** GET nx_cms_api/app/startUp. */
    MockResponse startUp() {
        return Req.ok(cat.app.get("startUp"));
    }

    /** GET nx_cms_api/mainmenu/queryGray. */
    MockResponse gray() {
        return Req.ok(cat.app.get("gray"));
    }

    /** GET nx_cms_api/version/config?version=X: type 1 (update) only when X is older than the data's version. */
    MockResponse version(Req q) {
        JsonObject update = cat.app.getAsJsonObject("update");
        String latest = update.get("version").getAsString();
        if (compareVersions(q.get("version"), latest) < 0) {
            return Req.ok(Req.obj("type", 1, "version", latest, "url", update.get("url").getAsString(),
                    "desc", update.get("desc").getAsString()));
        }
        return Req.ok(Req.obj("type", 0, "version", latest, "url", "", "desc", ""));
    }

    /** Compares dotted version numbers ("1.0.0" < "1.1.0"); missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) {
                return u < v ? -1 : 1;
            }
        }
        return 0;
    }

    /** GET nx_cms_api/mainmenu/mainMenu: the home rows; a detail cell takes its title's name, poster and mark. */
    MockResponse mainMenu() {
        List<Object> rows = new ArrayList<>();
        for (Catalogue.Row row : cat.home) {
            List<Object> cells = new ArrayList<>();
            for (Catalogue.Cell cell : row.cells) {
                Catalogue.Content c = cell.action == 2 ? cat.contents.get(cell.contentId) : null;
                String name = cell.name != null ? cell.name : c != null ? c.title : "";
                String poster = cell.poster != null ? cell.poster : c != null ? c.poster : "";
                String mark = cell.cornerMark != null ? cell.cornerMark : c != null ? c.cornerMark() : "";
                cells.add(Req.obj("action", cell.action, "columnId", cell.columnId, "contentId", cell.contentId,
                        "name", name, "poster", poster, "cornerMark", mark));
            }
            rows.add(Req.obj("templateId", row.templateId, "icon", row.icon, "cellData", cells));
        }
        return Req.ok(rows);
    }

    /** POST nx_cms_api/mainmenu/columnList {columnId}: the navigation holding the column, with its tabs. */
    MockResponse columnList(Req q) {
        Catalogue.Navigation n = cat.navigationOf(q.get("columnId"));
        if (n == null) {
            return Req.fail(1, "栏目不存在");
        }
        List<Object> tabs = new ArrayList<>();
        for (String id : n.columns) {
            Catalogue.Column c = cat.columns.get(id);
            tabs.add(Req.obj("columnId", c.columnId, "name", c.name, "iconUrl", c.iconUrl));
        }
        return Req.ok(Req.obj("name", n.name, "iconUrl", n.iconUrl, "navgtionId", n.navgtionId, "columnList", tabs));
    }

    /** POST nx_cms_api/mainmenu/contentList {columnId, pageSize, pageNumber}: one page of a column. */
    MockResponse contentList(Req q) {
        Catalogue.Column column = cat.columns.get(q.get("columnId"));
        if (column == null) {
            return Req.fail(1, "栏目不存在");
        }
        List<Object> items = new ArrayList<>();
        for (Catalogue.Content c : cat.columnItems(column)) {
            items.add(cat.item(c));
        }
        Map<String, Object> page = Req.page(q, items, "contentList");
        page.put("pictureurl", column.pictureurl);
        return Req.ok(page);
    }

    /** POST nx_cms_api/mainmenu/querySpecial {specialId, guid, pageSize, pageNumber}: a topic's titles. */
    MockResponse querySpecial(Req q) {
        Catalogue.Topic t = cat.topics.get(q.get("specialId"));
        if (t == null) {
            return Req.fail(1, "专题不存在");
        }
        List<Object> items = new ArrayList<>();
        for (String id : t.items) {
            Map<String, Object> item = cat.item(cat.contents.get(id));
            item.put("exhibitionType", t.type);
            item.put("action", 2);
            items.add(item);
        }
        Map<String, Object> page = Req.page(q, items, "contentList");
        page.put("pictureurl", t.pictureurl);
        return Req.ok(page);
    }

    /** POST nx_cms_api/mainmenu/detailbase {contentId, userId}. */
    MockResponse detailBase(Req q) {
        Catalogue.Content c = content(q);
        if (c == null) {
            return Req.fail(1, "节目不存在或已下线");
        }
        int launched = c.launched();
        boolean single = c.singlePay();
        return Req.ok(Req.obj("seriesCode", c.seriesCode, "seriesId", c.contentId, "seriesTitle", c.title,
                "accesser", "", "characterName", "", "dub", "", "editor", "", "guest", "",
                "compere", c.compere, "mainFigure", "", "mainPoster", c.poster, "mainSpeak", "",
                "writerDisplay", c.writerDisplay, "actorDisplay", c.actorDisplay, "varietyime", c.releaseYear,
                "releaseYear", c.releaseYear, "score", c.score, "seriesDesc", c.desc, "duration", c.duration,
                "language", c.language, "movieType", c.movieType, "originalCountry", c.originalCountry,
                "performer", "", "posterUrl2", c.poster2, "programType", c.programType, "vName", c.title,
                "ticketTips", "", "tips", "", "payShowDep", single ? c.single.desc : "",
                "payShowOldPrice", single ? c.single.oldPrice : "", "payShowNowPrice", single ? c.single.nowPrice : "",
                "description", c.desc, "volumnCount", c.volumnCount(), "volumnCountUpdate", launched,
                "volumnCurrent", launched, "upDescription", c.volumnCount() > 0 ? "" : "更新至第" + launched + "集"));
    }

    /** POST nx_cms_api/mainmenu/detailProgram {contentId, userId}: the episodes, with the user's percent on the last watched. */
    MockResponse detailProgram(Req q) {
        Catalogue.Content c = content(q);
        if (c == null) {
            return Req.fail(1, "节目不存在或已下线");
        }
        Account.Watch w = account.watched(q.get("userId"), c.contentId);
        List<Object> programs = new ArrayList<>();
        for (Catalogue.Episode e : "test-no-programs".equals(q.get("contentId")) ? Collections.<Catalogue.Episode>emptyList() : c.episodes) {
            boolean free = c.free() || e.free;
            float percent = w != null && w.programCode.equals(e.programCode) ? percent(w) : 0f;
            // "isFree" is the name of the field in the app's model (PlayerContentInfo); "free" as in the contract.
            programs.add(Req.obj("programCode", e.programCode, "vName", e.vName, "free", free, "isFree", free,
                    "exhibition", e.exhibition, "percent", percent, "checkStatus", e.checkStatus,
                    "posterUrl", c.poster2, "cornerMark", free ? "free" : c.cornerMark()));
        }
        return Req.ok(Req.obj("freeAuth", c.free(), "seriesCode", c.seriesCode, "seriesTitle", c.title,
                "mainPoster", c.poster, "programType", c.programType, "scornerMark", c.cornerMark(),
                "programs", programs));
    }

    private static float percent(Account.Watch w) {
        try {
            return Float.parseFloat(w.percent);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** POST nx_cms_api/mainmenu/detailState {contentId, userId}: what this user may do with the title. */
    MockResponse detailState(Req q) {
        Catalogue.Content c = content(q);
        if (c == null) {
            return Req.fail(1, "节目不存在或已下线");
        }
        String userId = q.get("userId");
        Account.Watch w = account.watched(userId, c.contentId);
        int currentNum = w == null ? 0 : Integer.parseInt(c.episode(w.programCode).exhibition);
        return Req.ok(Req.obj("auth", billing.entitled(userId, c, null), "movie", "电影".equals(c.programType),
                "member", billing.isMember(userId), "favorite", account.isCollected(userId, c.contentId),
                "productState", c.productState(), "currentNum", currentNum,
                "currentPercent", w == null ? 0f : percent(w),
                "productId", c.singlePay() ? c.single.productId : ""));
    }

    /** POST nx_cms_api/mainmenu/detailRecommendList {contentId}: other titles, the same type first. */
    MockResponse detailRecommend(Req q) {
        Catalogue.Content c = content(q);
        if (c == null) {
            return Req.fail(1, "节目不存在或已下线");
        }
        List<Catalogue.Content> picked = new ArrayList<>();
        for (Catalogue.Content o : cat.contents.values()) {
            if (o != c && o.programType.equals(c.programType)) {
                picked.add(o);
            }
        }
        for (Catalogue.Content o : cat.contents.values()) {
            if (o != c && !picked.contains(o)) {
                picked.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Catalogue.Content o : picked.subList(0, Math.min(picked.size(), cat.app.get("recommendCount").getAsInt()))) {
            list.add(cat.item(o));
        }
        return Req.ok(Req.obj("recommendList", list));
    }

    /**
     * POST nx_cms_api/auth/playUrl {guid, userId, contentId, programCode}: when entitled (free, or
     * covered by a paid order), auth true and the full streams; else auth false and the previews.
     */
    MockResponse playUrl(Req q) {
        Catalogue.Content c = content(q);
        Catalogue.Episode e = c == null ? null : c.episode(q.get("programCode"));
        if (e == null) {
            return Req.fail(1, "节目不存在");
        }
        if (e.checkStatus != 1) {
            return Req.fail(1, e.checkStatus == 0 ? "节目尚未上线" : "节目已下线");
        }
        if (billing.entitled(q.get("userId"), c, e)) {
            List<Object> urls = new ArrayList<>();
            for (String solution : new String[] {"4K", "8K"}) {
                for (String hdr : new String[] {"SDR", "HDR"}) {
                    for (String format : new String[] {"265", "264"}) {
                        urls.add(Req.obj("code", e.programCode, "format", format, "hdr", hdr, "isXYCdn", 0,
                                "playUrl", VIDEO + "/vod/" + e.programCode + "/" + solution + "_" + hdr + "_" + format + ".m3u8",
                                "rate", "4K".equals(solution) ? "15000" : "40000", "solution", solution, "videoType", "hls"));
                    }
                }
            }
            return Req.ok(Req.obj("auth", true, "previewUrl264", "", "previewUrl265", "", "signUrl", urls));
        }
        String p264 = c.noPreview ? "" : VIDEO + "/preview/" + e.programCode + "_264.m3u8";
        String p265 = c.noPreview ? "" : VIDEO + "/preview/" + e.programCode + "_265.m3u8";
        return Req.ok(Req.obj("auth", false, "previewUrl264", p264, "previewUrl265", p265, "signUrl", new ArrayList<>()));
    }

    /** POST lookup: search/rec {pageNumber, pageSize}: the recommended titles. */
    MockResponse searchRec(Req q) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < cat.app.getAsJsonArray("searchRec").size(); i++) {
            Catalogue.Content c = cat.contents.get(cat.app.getAsJsonArray("searchRec").get(i).getAsString());
            items.add(Req.obj("cName", c.title, "contentId", c.contentId, "programType", c.programType));
        }
        return Req.ok(Req.page(q, items, "rec"));
    }

    /**
     * POST lookup: search/searchColor {query, pageNumber, pageSize}: titles whose initials start with
     * the typed letters/digits, the matched characters of the title wrapped in a colour tag.
     */
    MockResponse searchColor(Req q) {
        String query = q.get("query").toLowerCase(Locale.ROOT);
        String color = cat.appString("highlightColor");
        List<Object> items = new ArrayList<>();
        for (Catalogue.Content c : cat.contents.values()) {
            if (query.isEmpty() || !c.initials.startsWith(query)) {
                continue;
            }
            // One initial per character of the title, so the match covers the first query.length() characters.
            String name = c.initials.length() == c.title.length()
                    ? "<font color='" + color + "'>" + c.title.substring(0, query.length()) + "</font>" + c.title.substring(query.length())
                    : c.title;
            items.add(Req.obj("cName", name, "contentId", c.contentId, "programType", c.programType, "seriesCode", c.seriesCode));
        }
        return Req.ok(Req.page(q, items, "retResult"));
    }
}
