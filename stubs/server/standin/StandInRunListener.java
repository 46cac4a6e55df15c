// Part of the local stand-in for the app's servers (see StandInServer): a surefire listener that
// starts the stand-in before the first test class. Follows shared/recipe/StandInRunListener.java.
package standin;

import java.nio.file.Paths;
import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener (system class loader, outside every Robolectric sandbox): starts the stand-in
 * before the first test class, so it already listens when Robolectric calls Application.onCreate,
 * and writes the trust store before the first TLS use. Port and trust-store file come from the
 * command line: -Dhttps.proxyPort=P -Djavax.net.ssl.trustStore=FILE.
 */
public class StandInRunListener extends RunListener {
    private StandInServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = StandInServer.start(Integer.getInteger("https.proxyPort"), Paths.get(System.getProperty("javax.net.ssl.trustStore")));
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        if (server != null) {
            server.close();
        }
    }
}
