package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.ui.activity.LoginActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** J9: login by SMS code on the on-screen keypad. */
public class LoginTest extends ScreenTest {

    @Test
    public void smsCodeLogsInOnlyWithTheIssuedCode() {
        String phone = "13800040001";
        LoginActivity login = start(LoginActivity.class, null);
        String formatError = login.getString(R.string.phone_format_error);
        TextView getCode = login.findViewById(R.id.tv_verify_code);

        // malformed prefixes are flagged while typing; delete and clear edit the number
        type(login, "2");
        assertEquals(formatError, text(login, R.id.tv_prompt));
        type(login, "d12");
        assertEquals(formatError, text(login, R.id.tv_prompt));
        type(login, "c13800");
        assertEquals("", text(login, R.id.tv_prompt));
        assertFalse(getCode.isFocusable());
        type(login, phone.substring(5));
        assertTrue(getCode.isFocusable());
        assertTrue(getCode.hasFocus());

        // the code is requested for the encoded number and the countdown starts
        getCode.performClick();
        Wait.idle(() -> text(login, R.id.tv_prompt).equals(login.getString(R.string.code_sent) + "138****0001"));
        List<Map<String, String>> sms = requests("/nx_login_api/login/loginBySms");
        assertEquals("phone=MTM4MDAwNDAwMDE%3D", sms.get(sms.size() - 1).get("body"));
        assertFalse(getCode.isFocusable());
        String code = StandInServer.issuedCode(phone);

        // a wrong code shows its error and logs nobody in
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        type(login, wrong);
        Wait.idle(() -> text(login, R.id.tv_prompt).equals(login.getString(R.string.exceed_reenter)));
        assertEquals("", AppConfig.USER_ID);
        assertFalse(login.isFinishing());

        // the issued code stores userId and ticket, and the LoginEvent closes the screen
        type(login, "c" + code);
        Wait.idle(login::isFinishing);
        assertEquals("u" + phone, AppConfig.USER_ID);
        assertFalse(AppConfig.TICKET.isEmpty());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("4KGarden", Context.MODE_PRIVATE);
        assertEquals(AppConfig.USER_ID, prefs.getString("userId", null));
        assertEquals(AppConfig.TICKET, prefs.getString("ticket", null));
    }

    @Test
    public void aClearedNumberAsksForNoCodeAndARefusedRequestCanBeRetried() {
        LoginActivity login = start(LoginActivity.class, null);
        TextView getCode = login.findViewById(R.id.tv_verify_code);
        View phoneField = login.findViewById(R.id.et_phone);

        // a valid number typed and cleared again: the send button asks for nothing
        type(login, "13800040002c");
        getCode.performClick();
        assertEquals(View.VISIBLE, phoneField.getVisibility());
        assertNull(StandInServer.issuedCode("13800040002"));

        // a refused request shows its message and gives back the number and the send button
        type(login, "13800049999");
        getCode.performClick();
        Wait.idle(() -> text(login, R.id.tv_prompt).equals("短信发送失败"));
        assertEquals(View.VISIBLE, phoneField.getVisibility());
        assertTrue(getCode.isFocusable());
        type(login, "c13800040003");
        getCode.performClick();
        Wait.idle(() -> text(login, R.id.tv_prompt).equals(login.getString(R.string.code_sent) + "138****0003"));
    }
}
