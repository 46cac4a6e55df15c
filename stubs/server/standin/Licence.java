// Part of the local stand-in for the app's servers (see StandInServer): stands in for the OTT
// licence platform that the embedded SDK (cn.gd.snmottclient) talks to: verification
// (verify.example/c_verify), its config list (c_api.json at primary.config.example,
// backup.config.example and http://203.0.113.10) and the biz calls login, pauth and synclogin
// (auth.config.example/snm/*). A licence server: this stand-in holds no licence and ALWAYS refuses.
package standin;

import java.io.IOException;
import java.nio.file.Files;
import okhttp3.mockwebserver.MockResponse;

/** The refusals of the licence platform, and the config that names its biz URLs. */
final class Licence {

    static final String REFUSED = "licence refused: the local stand-in holds no licence";

    private final Catalogue cat;

    Licence(Catalogue cat) {
        this.cat = cat;
    }

    /** POST verify.example/c_verify: code "998" (the SDK then refuses every later call). */
    MockResponse verify() {
        return Req.json(Req.obj("code", "998", "msg", REFUSED));
    }

    /** GET c_api.json: the config of data/snm-config.json, biz URLs on auth.config.example. */
    MockResponse config() throws IOException {
        return Req.bytes("application/json; charset=utf-8", Files.readAllBytes(cat.dir.resolve("snm-config.json")));
    }

    /** POST auth.config.example/snm/login: the device is not authorised (Result 998). */
    MockResponse login() {
        return Req.text("text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response><Result>998</Result><Message>" + REFUSED + "</Message></Response>");
    }

    /** POST auth.config.example/snm/pauth: play not authorised. */
    MockResponse pauth() {
        return Req.json(Req.obj("returncode", "998", "returnmsg", REFUSED));
    }

    /** POST auth.config.example/snm/synclogin: the app only logs the answer. */
    MockResponse syncLogin() {
        return Req.json(Req.obj("code", "998", "msg", REFUSED));
    }
}
