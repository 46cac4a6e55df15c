/*
 * Signs in, records watched titles and opens UserActivity to check the account fields, the history
 * strip with its page size, and the screens the tiles open. Logging out through the confirm dialog
 * must clear the user id, ticket and account both in AppConfig and in the 4KGarden prefs, after
 * which the history panel and order tile lead to the login. A second test rebinds a history tile
 * to a title without a mark. signIn, watch, start, text, requests, dialogWith and nextStarted come
 * from ScreenTest.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlavo.yst.base.BaseViewHolder;
import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.databinding.ItemUserHistoryBinding;
import com.lorlavo.yst.model.HistoryBean;
import com.lorlavo.yst.ui.activity.LoginActivity;
import com.lorlavo.yst.ui.activity.OrderActivity;
import com.lorlavo.yst.ui.activity.RecordActivity;
import com.lorlavo.yst.ui.activity.UserActivity;
import com.lorlavo.yst.ui.adapter.UserHistoryAdapter;
import com.lorlavo.yst.utils.GsonUtils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J14: the user centre shows the account and the last history; logout clears the login. */
public class UserTest extends ScreenTest {

    /**
     * Clicks a tile and names the screen it started as its short class name plus the from extra
     * when present, for example .ui.activity.RecordActivity:history.
     */
    static String opened(View tile) {
        tile.performClick();
        Intent intent = nextStarted();
        return intent.getComponent().getShortClassName() + (intent.hasExtra("from") ? ":" + intent.getStringExtra("from") : "");
    }

    @Test
    public void accountAndLastHistoryShowAndLogoutClearsTheStoredLogin() {
        String phone = "13800040401";
        signIn(phone);
        watch("m1001", "P_M1001_01");
        watch("s2002", "P_S2002_02");
        watch("m1004", "P_M1004_01");
        watch("v3001", "P_V3001_01");
        UserActivity user = start(UserActivity.class, null);
        RecyclerView history = user.findViewById(R.id.rv_history);
        // Waits for both the three history tiles and the phone text, since they arrive through
        // separate answers.
        Wait.idle(() -> history.getChildCount() == 3 && !text(user, R.id.tv_user_phone).isEmpty());

        assertEquals(phone, text(user, R.id.tv_user_phone));
        assertEquals(user.getString(R.string.not_open_member), text(user, R.id.tv_vip_time));
        assertEquals(user.getString(R.string.license_account) + AppConfig.SNM_ACCOUNT, text(user, R.id.tv_snm_account));
        // The signed-in phone is also kept as the account in AppConfig.
        assertEquals(phone, AppConfig.ACCOUNT);
        assertEquals("欢乐周末", ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        List<Map<String, String>> lists = requests("/nx_cms_api/collectionHistory/historyList");
        // The last history request asks for three items, which is why four watched titles give
        // three tiles.
        assertTrue(lists.get(lists.size() - 1).get("body").contains("pageSize=3"));
        assertEquals(View.VISIBLE, user.findViewById(R.id.iv_all_history).getVisibility());
        assertEquals(".ui.activity.RecordActivity:history", opened(user.findViewById(R.id.iv_all_history)));
        assertEquals(".ui.activity.RecordActivity:collect", opened(user.findViewById(R.id.iv_my_collect)));
        assertEquals(".ui.activity.OrderActivity", opened(user.findViewById(R.id.iv_order_info)));

        // logout (confirmed) clears the login in memory and in the prefs, ticket included
        user.findViewById(R.id.bt_logout).performClick();
        // dialogWith finds the dialog holding the confirm button; the logout happens only after
        // that click.
        dialogWith(R.id.bt_confirm).findViewById(R.id.bt_confirm).performClick();
        // The login button shows once the logout is complete, so it marks the end of the logout.
        Wait.idle(() -> user.findViewById(R.id.bt_login).getVisibility() == View.VISIBLE);
        List<Map<String, String>> logouts = requests("/nx_login_api/login/logout");
        // The logout sends the user id, which is u followed by the phone.
        assertTrue(logouts.get(logouts.size() - 1).get("body").contains("userId=u" + phone));
        // The concatenation is empty only if all three values are empty strings; a null would add
        // the text null.
        assertEquals("", AppConfig.USER_ID + AppConfig.TICKET + AppConfig.ACCOUNT);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("4KGarden", Context.MODE_PRIVATE);
        // getString's default is null, so this passes only if each key is stored as an empty
        // string rather than removed.
        assertEquals("", prefs.getString("userId", null) + prefs.getString("ticket", null) + prefs.getString("account", null));

        // logged out, the history panel and the orders tile lead to the login
        assertEquals(View.GONE, user.findViewById(R.id.ll_history).getVisibility());
        View noHistory = user.findViewById(R.id.rl_no_history);
        assertEquals(user.getString(R.string.login_sync_history), ((TextView) noHistory.findViewById(R.id.tv_desc)).getText().toString());
        // Logged out, the no-history panel opens the login instead of the records.
        assertEquals(".ui.activity.LoginActivity", opened(noHistory));
        assertEquals(".ui.activity.LoginActivity", opened(user.findViewById(R.id.iv_order_info)));
    }

    @Test
    public void aRecycledHistoryTileShowsNoMarkForATitleWithoutOne() {
        signIn("13800041919");
        watch("m1001", "P_M1001_01");
        UserActivity user = start(UserActivity.class, null);
        RecyclerView history = user.findViewById(R.id.rv_history);
        Wait.idle(() -> history.getChildCount() == 1);
        ItemUserHistoryBinding tile = (ItemUserHistoryBinding)
                ((BaseViewHolder) history.findViewHolderForAdapterPosition(0)).getViewBind();
        // The watched title has a corner mark, so the null after rebinding shows the old drawable
        // was cleared.
        assertNotNull(tile.ivCornerMark.getDrawable());
        ((UserHistoryAdapter) history.getAdapter()).onConvert(tile,
                GsonUtils.fromJson("{\"contentId\":\"m1009\",\"name\":\"无名\"}", HistoryBean.ContentBean.class), 0);
        // onConvert is called directly on the existing binding, as a recycled holder would be
        // rebound.
        assertNull(tile.ivCornerMark.getDrawable());
    }
}
