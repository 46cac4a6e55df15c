// Part of the local stand-in for the app's servers (see StandInServer): stands in for the billing
// service (billing.service.example, nx_pay/pay/orderStatus) and the order calls of the CMS
// (nx_cms_api/order/*). Every order it opens stays UNPAID: nothing here or in the app pays one;
// only a test may call StandInServer.markPaid.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

/**
 * Orders and what paid orders entitle: a paid member order makes its user a member for the
 * product's days (orders paid while a membership runs extend it); a paid single order opens that
 * title for its hours.
 */
final class Billing {

    /** Where an order is paid: the QR code the TV shows carries this URL to the phone. */
    static final String ORDER_URL = "https://billing.service.example/nx_pay/pay/qrcode?order=";

    static final class Order {
        String orderNo;
        String userId;
        /** "member" or "single". */
        String kind;
        String productId;
        String contentId = "";
        String name;
        String price;
        boolean paid;
        long paidAt;
        /** Deleted from the purchase records by the user (the purchase itself stays). */
        boolean hidden;
    }

    private final Catalogue cat;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private int sequence;

    Billing(Catalogue cat) {
        this.cat = cat;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    private synchronized Order open(String userId, String kind, String productId, String contentId, String name, String price) {
        Order o = new Order();
        o.orderNo = "YST" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++sequence);
        o.userId = userId;
        o.kind = kind;
        o.productId = productId;
        o.contentId = contentId;
        o.name = name;
        o.price = price;
        orders.put(o.orderNo, o);
        System.out.println("[stand-in] order " + o.orderNo + " opened (unpaid): " + kind + " " + name + " for user '" + userId + "'");
        return o;
    }

    /** Marks an order paid now; false if no such order. Only tests call this (via StandInServer). */
    synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            return false;
        }
        if (!o.paid) {
            o.paid = true;
            o.paidAt = System.currentTimeMillis();
            System.out.println("[stand-in] order " + orderNo + " marked paid by a test");
        }
        return true;
    }

    /** Paid orders of a user, oldest payment first. */
    private synchronized List<Order> paid(String userId, String kind) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.paid && o.userId.equals(userId) && (kind == null || o.kind.equals(kind))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(a.paidAt, b.paidAt));
        return list;
    }

    /** End of the user's membership in ms, 0 if never a member. */
    long memberUntil(String userId) {
        long end = 0;
        for (Order o : paid(userId, "member")) {
            Catalogue.Product p = cat.product(o.productId);
            end = Math.max(end, o.paidAt) + p.days * 24L * 3600 * 1000;
        }
        return end;
    }

    boolean isMember(String userId) {
        return !userId.isEmpty() && memberUntil(userId) > System.currentTimeMillis();
    }

    /** End of the latest single purchase of a title, 0 if none. */
    private long singleUntil(String userId, Catalogue.Content c) {
        long end = 0;
        for (Order o : paid(userId, "single")) {
            if (o.contentId.equals(c.contentId)) {
                end = Math.max(end, o.paidAt + c.single.hours * 3600L * 1000);
            }
        }
        return end;
    }

    /** A paid order covers the title: a membership for member titles, its own purchase for single ones. */
    boolean covers(String userId, Catalogue.Content c) {
        if (userId.isEmpty()) {
            return false;
        }
        if (c.memberPay() && isMember(userId)) {
            return true;
        }
        return c.singlePay() && singleUntil(userId, c) > System.currentTimeMillis();
    }

    /** Entitled to watch: the title or the episode is free, or a paid order covers the title. */
    boolean entitled(String userId, Catalogue.Content c, Catalogue.Episode e) {
        return c.free() || (e != null && e.free) || covers(userId, c);
    }

    /** Membership list of myAccount: one entry, state 0 never, 1 valid, 2 expired. */
    List<Object> memberList(String userId) {
        long end = memberUntil(userId);
        int state = end == 0 ? 0 : end > System.currentTimeMillis() ? 1 : 2;
        List<Object> list = new ArrayList<>();
        list.add(Req.obj("endTimes", end == 0 ? "" : time(end), "levelname", cat.appString("memberLevel"),
                "priceType", 1, "state", state));
        return list;
    }

    /** POST nx_cms_api/order/producList {guid, userId, cid, version}: a new unpaid order per product. */
    MockResponse productList(Req q) {
        String userId = q.get("userId");
        List<Object> list = new ArrayList<>();
        for (Catalogue.Product p : cat.products) {
            // No order without a user: the app shows the login panel and no QR code then.
            String url = userId.isEmpty() ? ""
                    : ORDER_URL + open(userId, "member", p.productId, "", p.productName, p.discountPrice).orderNo;
            list.add(Req.obj("productId", p.productId, "discountId", p.discountId, "productName", p.productName,
                    "price", p.price, "announcePrice", p.announcePrice, "discountPrice", p.discountPrice,
                    "orderUrl", url));
        }
        return Req.ok(Req.obj("list", list));
    }

    /** POST nx_cms_api/order/singleOrder {guid, userId, contentId, seriesCode, version}. */
    MockResponse singleOrder(Req q) {
        String userId = q.get("userId");
        Catalogue.Content c = cat.contents.get(q.get("contentId"));
        if (userId.isEmpty()) {
            return Req.fail(401, "请先登录");
        }
        if (c == null || !c.singlePay()) {
            return Req.fail(1, "该内容不支持单独购买");
        }
        Order o = open(userId, "single", c.single.productId, c.contentId, c.title, c.single.nowPrice);
        return Req.ok(Req.obj("orderUrl", ORDER_URL + o.orderNo));
    }

    /** POST nx_pay/pay/orderStatus {orderNo}: result 1 paid, 0 not (unknown orders are not paid). */
    synchronized MockResponse orderStatus(Req q) {
        Order o = orders.get(q.get("orderNo"));
        return Req.ok(Req.obj("result", o != null && o.paid ? 1 : 0));
    }

    /** GET the orderUrl: the payment page a phone would open. This stand-in takes no payment. */
    MockResponse orderPage(Req q) {
        return Req.text("text/html; charset=utf-8", "<html><body><p>Order " + q.get("order")
                + ": this local stand-in takes no payment.</p></body></html>");
    }

    /** A purchased title as the purchase records and memberDetail show it. */
    private Map<String, Object> singleRow(Order o) {
        Catalogue.Content c = cat.contents.get(o.contentId);
        long now = System.currentTimeMillis();
        return Req.obj("code", c.seriesCode, "contentId", c.contentId, "currentTime", time(now),
                "endTime", time(o.paidAt + c.single.hours * 3600L * 1000), "delId", o.orderNo,
                "description", c.desc, "imgUrl", c.poster, "isOutline", 1, "name", c.title,
                "programType", c.programType, "volumnCount", String.valueOf(c.volumnCount()),
                "posterUrl", c.poster);
    }

    /** Paid, not deleted single purchases, newest first. */
    private List<Map<String, Object>> singleRows(String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : paid(userId, "single")) {
            if (!o.hidden) {
                rows.add(0, singleRow(o));
            }
        }
        return rows;
    }

    /** POST nx_cms_api/order/memberDetail {userId}: membership status 0/1/2 with its date, and purchases. */
    MockResponse memberDetail(Req q) {
        String userId = q.get("userId");
        long end = userId.isEmpty() ? 0 : memberUntil(userId);
        int status = end == 0 ? 0 : end > System.currentTimeMillis() ? 1 : 2;
        return Req.ok(Req.obj("member", Req.obj("status", status, "date", end == 0 ? "" : time(end).substring(0, 10)),
                "single", singleRows(userId)));
    }

    /** POST nx_cms_api/order/record {userId}: every paid order, newest first. */
    MockResponse record(Req q) {
        List<Object> list = new ArrayList<>();
        for (Order o : paid(q.get("userId"), null)) {
            String orderName = "member".equals(o.kind) ? o.name : "单片购买";
            String name = "member".equals(o.kind) ? cat.appString("memberLevel") : o.name;
            list.add(0, Req.obj("time", time(o.paidAt), "orderName", orderName, "name", name, "price", o.price));
        }
        return Req.ok(list);
    }

    /** POST nx_cms_api/order/singleRecord {userId, pageSize, pageNumber}: the purchase records, paged. */
    MockResponse singleRecord(Req q) {
        return Req.ok(Req.page(q, singleRows(q.get("userId")), "rows"));
    }

    /** POST nx_cms_api/order/dels {ids}: removes purchase records (comma-separated delIds). */
    synchronized MockResponse dels(Req q) {
        for (String id : q.get("ids").split(",")) {
            Order o = orders.get(id.trim());
            if (o != null && "single".equals(o.kind)) {
                o.hidden = true;
            }
        }
        return Req.ok("success");
    }

    /** POST nx_cms_api/order/delAll {userId}: removes all purchase records of the user. */
    synchronized MockResponse delAll(Req q) {
        for (Order o : orders.values()) {
            if (o.userId.equals(q.get("userId")) && "single".equals(o.kind)) {
                o.hidden = true;
            }
        }
        return Req.ok("success");
    }
}
