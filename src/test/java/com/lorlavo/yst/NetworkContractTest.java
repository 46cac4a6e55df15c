/*
 * Calls RequestFactory methods and checks both the callback result and the request recorded in
 * StandInServer's journal. Answer captures onSuccess or onFailed, and await polls until one of
 * them has arrived. lastRequest finds the newest journal entry for a path whose body contains a
 * given fragment. The first test covers a GET and a POST: the returned data, the method, spId, and
 * a sign equal to Security's signature of the URL or of the form fields. The second test checks
 * that each kind of failure reaches onFailed with its message and leaves data null.
 */
package com.lorlavo.yst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lorlavo.yst.config.AppConfig;
import com.lorlavo.yst.model.DetailBaseBean;
import com.lorlavo.yst.model.StartModel;
import com.lorlavo.yst.network.RequestFactory;
import com.lorlavo.yst.network.base.ResultCallback;
import com.lorlavo.yst.utils.Security;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Issue 5: RequestFactory's contract (code 0 / other code / transport failure) and BaseInterceptor's headers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkContractTest {

    /** Keeps what RequestFactory hands back. */
    static final class Answer implements ResultCallback<Object> {
        /**
         * These fields are volatile because the callbacks can set them on another thread while the
         * test thread polls done.
         */
        volatile Object data;
        volatile String failed;
        volatile boolean done;

        @Override
        public void onSuccess(Object response) {
            data = response;
            done = true;
        }

        @Override
        public void onFailed(String errorMsg) {
            failed = errorMsg;
            done = true;
        }

        /**
         * Polls until either callback has set done, then returns this so the result can be read in
         * the same expression.
         */
        Answer await() throws InterruptedException {
            Wait.idle(() -> done);
            return this;
        }
    }

    /**
     * A plain activity that serves as the context RequestFactory is called with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Map<String, String> lastRequest(String path, String bodyPart) {
        List<Map<String, String>> journal = StandInServer.journal();
        // Searches from the end, so the latest of several matching requests is returned.
        for (int i = journal.size() - 1; i >= 0; i--) {
            Map<String, String> e = journal.get(i);
            if (e.get("path").equals(path) && e.get("body").contains(bodyPart)) {
                return e;
            }
        }
        // No match fails the test and names the path and the body fragment.
        throw new AssertionError("not sent: " + path + " " + bodyPart);
    }

    @Test
    public void codeZeroHandsDataOnAndBothMethodsCarrySpIdAndSign() throws Exception {
        Answer get = new Answer();
        RequestFactory.getStartUp(activity, get);
        assertNull(get.await().failed);
        assertEquals("https://img.service.example/startup/splash.jpg", ((StartModel) get.data).getFileUrl());
        // An empty fragment matches any body.
        Map<String, String> sent = lastRequest("/nx_cms_api/app/startUp", "");
        assertEquals("GET", sent.get("method"));
        assertEquals("18120101", sent.get("spId"));
        // The GET signature is computed from the full request URL.
        assertEquals(Security.getSignatureForGET("https://content.service.example/nx_cms_api/app/startUp"), sent.get("sign"));

        // Set before the POST because userId is sent in its form and is part of the signature.
        AppConfig.USER_ID = "u13800010001";
        Answer post = new Answer();
        RequestFactory.getDetailBase(activity, "m1001", post);
        assertNull(post.await().failed);
        assertEquals("山海之间", ((DetailBaseBean) post.data).getSeriesTitle());
        sent = lastRequest("/nx_cms_api/mainmenu/detailbase", "userId=u13800010001");
        assertEquals("POST", sent.get("method"));
        assertEquals("18120101", sent.get("spId"));
        // The form is rebuilt with exactly the two fields that were sent; the POST sign must match
        // the signature of these fields.
        Map<String, String> form = new HashMap<>();
        form.put("contentId", "m1001");
        form.put("userId", "u13800010001");
        assertEquals(Security.getSignatureForPOST(form), sent.get("sign"));
    }

    @Test
    public void otherCodeHandsMsgAndTransportFailuresHandTheirText() throws Exception {
        // Each case pairs a content id with the expected failure text: the first gets the server's
        // own msg for a non-zero code, the others an HTTP 500 answer and a body that is not JSON.
        String[][] cases = {
            {"no-such-title", "节目不存在或已下线"},
            {"test-http-500", "Server error (HTTP 500)"},
            {"test-not-json", "Data parsing error"},
        };
        for (String[] c : cases) {
            Answer a = new Answer();
            RequestFactory.getDetailBase(activity, c[0], a);
            // The content id is the assertion message, so a failure shows which case broke.
            assertEquals(c[0], c[1], a.await().failed);
            assertNull(a.data);
        }
    }
}
