/*
 * Drives the membership and single-title payment screens under Robolectric with the shared
 * ScreenTest steps. The checks cover what each screen shows before and after login, that each
 * order is polled once per 2 s step, and that the title becomes entitled only after its order is
 * marked paid. entitled asks the app's detail-state request whether a title is authorised. polls
 * counts the journaled order-status requests for one order.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.model.DetailStateBean;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.ui.activity.LoginActivity;
import com.lorlavo.yst.ui.activity.PaymentActivity;
import com.lorlavo.yst.ui.activity.SinglePayActivity;
import com.lorlavo.yst.ui.adapter.PaymentAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J10, J11: membership and single purchase by QR code; an order is paid only when the test marks it so. */
public class PaymentTest extends ScreenTest {

    /**
     * Path, without query, that the screens poll for an order's status; requests() compares it
     * with the journal path after cutting off any query.
     */
    static final String STATUS = "/nx_pay/pay/orderStatus";

    static boolean entitled(String contentId) {
        // call waits for the callback and fails the test on onFailed, so only a successful
        // detail-state answer reaches isAuth.
        DetailStateBean state = call(cb -> RequestFactory.getDetailState(RuntimeEnvironment.getApplication(), contentId, cb));
        return state.isAuth();
    }

    /**
     * Counts all matching requests in the journal so far, so the count grows over a test: after
     * two 2 s steps it is 2.
     */
    static long polls(String orderNo) {
        // The body must equal "orderNo=" plus the number exactly; a body with any further
        // parameter is not counted.
        return requests(STATUS).stream().filter(r -> r.get("body").equals("orderNo=" + orderNo)).count();
    }

    @Test
    public void vipProductsGetTheirQrCodeAfterLoginAndOnlyAPaidOrderSucceeds() {
        PaymentActivity pay = start(PaymentActivity.class, null);
        RecyclerView products = pay.findViewById(R.id.rv_product);
        ImageView qr = pay.findViewById(R.id.iv_pay_code);
        // The product list has to answer with three rows before any view is checked.
        Wait.idle(() -> products.getChildCount() == 3);
        // The adapter object is kept so that the list rebuilt after login can be told apart from
        // this one by identity.
        RecyclerView.Adapter<?> loggedOut = products.getAdapter();

        // logged out: the products are listed, but the login panel stands where the QR code goes
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rl_pay).getVisibility());
        assertEquals("季度会员", ((TextView) products.getChildAt(1).findViewById(R.id.tv_vip_type)).getText().toString());
        // LEFT is expected to move focus onto the first product row.
        Keys.press(pay, KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(products.getChildAt(0).hasFocus());
        assertNull(qr.getDrawable());
        // With no login no order is made, so there is no code image and no order number.
        assertNull(pay.mOrderNo);
        pay.findViewById(R.id.bt_login).performClick();
        // The login button only starts LoginActivity; signIn below opens its own login screen
        // rather than this intent.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the login event brings the pay panel and a new list; a focused product shows its price and code
        signIn("13800040101");
        // The wait needs a new adapter instance and not just three rows, because the logged-out
        // list also had three.
        Wait.idle(() -> products.getAdapter() != loggedOut && products.getChildCount() == 3);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay).getVisibility());
        products.getChildAt(0).requestFocus();
        assertEquals("19.90", text(pay, R.id.tv_price));
        // DOWN moves focus from row 0 to row 1, which changes the price from 19.90 to 58.00 and
        // the order behind the code.
        Keys.press(pay, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("58.00", text(pay, R.id.tv_price));
        assertNotNull(qr.getDrawable());
        String orderUrl = ((PaymentAdapter) products.getAdapter()).mDataList.get(1).getOrderUrl();
        // Takes the text after the first "order=": indexOf points at its start and +6 skips its
        // six characters, so "…order=A12" gives "A12".
        String orderNo = orderUrl.substring(orderUrl.indexOf("order=") + 6);
        assertEquals(orderNo, pay.mOrderNo);

        // every 2 s the order is polled; unpaid, nothing is granted and the page waits on
        for (int i = 1; i <= 2; i++) {
            idleFor(2000);
            // n copies i because the lambda needs an effectively final value; pass 1 expects one
            // poll and pass 2 expects two.
            long n = i;
            Wait.idle(() -> polls(orderNo) == n);
        }
        // While unpaid there is no success dialog with a confirm button and no entitlement.
        assertNull(dialogWith(R.id.btn_confirm));
        assertFalse(entitled("m1002"));

        // paid: the success dialog shows, membership titles open, this order's polling ends
        payAndConfirm(orderNo);
        assertTrue(entitled("m1002"));
        // The check passes if the page has moved on to another order number, or if this order's
        // poll runnable is no longer queued. The membership page stays open after confirming.
        assertTrue(!orderNo.equals(pay.mOrderNo) || !pay.mHandler.hasCallbacks(pay.mPayRunnable));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void singlePurchaseShowsTheTitleAndClosesForDetailOncePaid() {
        signIn("13800040102");
        // These are the extras the single-purchase screen reads; with jump set to "detail", the
        // screen is expected to close once paid.
        Intent intent = new Intent().putExtra("contentId", "m1003").putExtra("productId", "single_m1003")
                .putExtra("code", "S_M1003").putExtra("posterUrl", "https://img.service.example/poster/m1003.jpg")
                .putExtra("title", "雪域长歌").putExtra("oldPrice", "12.00").putExtra("nowPrice", "6.00")
                .putExtra("description", "购买后48小时内可观看").putExtra("jump", "detail");
        SinglePayActivity pay = start(SinglePayActivity.class, intent);
        // The order number is set once the single-order request has answered.
        Wait.idle(() -> pay.mOrderNo != null);
        assertEquals("雪域长歌", text(pay, R.id.tv_name));
        assertEquals("6.00", text(pay, R.id.tv_now_price));
        TextView oldPrice = pay.findViewById(R.id.tv_old_price);
        assertEquals("12.00", oldPrice.getText().toString());
        // The old price is drawn with the strike-through paint flag.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The shown time text is the after_purchase string followed by the description extra.
        assertEquals(pay.getString(R.string.after_purchase) + "购买后48小时内可观看", text(pay, R.id.tv_show_time));
        assertNotNull(((ImageView) pay.findViewById(R.id.iv_pay_code)).getDrawable());
        // Body of the newest singleOrder request; the journal is read a second time only for its
        // size.
        String body = requests("/nx_cms_api/order/singleOrder").get(requests("/nx_cms_api/order/singleOrder").size() - 1).get("body");
        assertTrue(body, body.contains("contentId=m1003") && body.contains("seriesCode=S_M1003")
                && body.contains("userId=" + AppConfig.USER_ID));
        // Keeps the userId match above from being satisfied by an empty id.
        assertNotEquals("", AppConfig.USER_ID);

        idleFor(2000);
        // One 2 s step should give exactly one status poll for this order.
        Wait.idle(() -> polls(pay.mOrderNo) == 1);
        assertNull(dialogWith(R.id.btn_confirm));
        assertFalse(entitled("m1003"));

        payAndConfirm(pay.mOrderNo);
        assertTrue(entitled("m1003"));
        // Unlike the membership page, this screen drops its poll runnable and finishes after the
        // confirm.
        assertFalse(pay.mHandler.hasCallbacks(pay.mSinglePayRunnable));
        assertTrue(pay.isFinishing());
    }
}
