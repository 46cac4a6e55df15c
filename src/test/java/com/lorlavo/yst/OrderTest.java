/*
 * Signs in a new phone number through the ScreenTest helpers and checks the order screens before
 * and after buying. With nothing bought, OrderActivity shows no membership and a placeholder that
 * opens RecordActivity, its detail link opens ExpenseActivity, and that screen shows its empty
 * hint. After buyVip and buySingle, OrderActivity shows an expiry date and the bought title, which
 * opens its details, and ExpenseActivity lists both purchases, the newest first.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.ui.activity.ExpenseActivity;
import com.lorlavo.yst.ui.activity.OrderActivity;
import com.lorlavo.yst.ui.activity.RecordActivity;
import com.lorlavo.yst.ui.activity.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J12: my orders (membership state, purchased titles) and the expense list. */
public class OrderTest extends ScreenTest {

    /**
     * getChildAt counts laid-out children, not adapter positions; that works here because both
     * expense rows are on screen.
     */
    static String row(ListView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void ordersShowMembershipAndPurchasesAndExpenses() {
        signIn("13800040201");

        // nothing bought: not a member, the placeholder leads to the purchase records, no expenses
        OrderActivity none = start(OrderActivity.class, null);
        // The order data loads asynchronously, so the test waits for the placeholder to appear.
        Wait.idle(() -> none.findViewById(R.id.rl_no_single).getVisibility() == View.VISIBLE);
        assertEquals(none.getString(R.string.not_open_member), text(none, R.id.tv_vip_time));
        none.findViewById(R.id.rl_no_single).performClick();
        // Takes the intent launched by the click; each click here starts exactly one screen.
        Intent records = nextStarted();
        assertEquals(RecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("single", records.getStringExtra("from"));
        none.findViewById(R.id.tv_order_detail).performClick();
        assertEquals(ExpenseActivity.class.getName(), nextStarted().getComponent().getClassName());
        ExpenseActivity noExpense = start(ExpenseActivity.class, null);
        // Waits until the latest dialog has closed, after which the empty result has been applied.
        Wait.idle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, noExpense.findViewById(R.id.tv_nohistory_hint).getVisibility());
        assertEquals(View.GONE, noExpense.findViewById(R.id.expense_ll).getVisibility());

        // a membership and a single title bought: both show
        buyVip();
        buySingle("m1006");
        OrderActivity order = start(OrderActivity.class, null);
        RecyclerView singles = order.findViewById(R.id.rv_single);
        Wait.idle(() -> singles.getChildCount() == 1);
        // The expiry text must match the expire format with a yyyy-MM-dd date in it; the actual
        // text is the failure message.
        assertTrue(text(order, R.id.tv_vip_time),
                text(order, R.id.tv_vip_time).matches(String.format(order.getString(R.string.expire), "\\d{4}-\\d{2}-\\d{2}")));
        singles.getChildAt(0).requestFocus();
        assertEquals("月光小镇", ((TextView) singles.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        singles.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("m1006", details.getStringExtra("contentId"));

        // the expense list: newest first, dates with dots
        ExpenseActivity expense = start(ExpenseActivity.class, null);
        ListView list = expense.findViewById(R.id.lv_expense);
        // Two rows, one for each purchase.
        Wait.idle(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, expense.findViewById(R.id.tv_nohistory_hint).getVisibility());
        assertEquals("单片购买", row(list, 0, R.id.expense_tv_type));
        assertEquals("月光小镇", row(list, 0, R.id.tv_name));
        assertEquals("4.00", row(list, 0, R.id.tv_price));
        assertEquals("月度会员", row(list, 1, R.id.expense_tv_type));
        assertEquals("19.90", row(list, 1, R.id.tv_price));
        // The time column uses dots in the date, followed by a space and the time.
        assertTrue(row(list, 1, R.id.tv_time), row(list, 1, R.id.tv_time).matches("\\d{4}\\.\\d{2}\\.\\d{2} .*"));
    }
}
