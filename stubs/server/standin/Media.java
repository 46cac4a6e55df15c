// Part of the local stand-in for the app's servers (see StandInServer): stands in for the media
// hosts: the video CDN (video.example, HLS playlists and segments), the image host
// (img.service.example), the update download (update.service.example) and the web pages of the
// agreements (web.tvportal.example).
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import okhttp3.mockwebserver.MockResponse;

/** Playlists for every video URL the catalogue and the player check name; one tiny PNG for every image. */
final class Media {

    /** The streams of the player check (CheckPlayerActivity). */
    static final String[] CHECK = {"/OTT/check/test_h265_01.m3u8", "/OTT/check/test_h265_02.m3u8", "/OTT/check/test_h264_03.m3u8"};
    static final int SEGMENTS = 3;

    private final Catalogue cat;
    private final byte[] png = png(16, 9, 0x33, 0x66, 0x99);

    Media(Catalogue cat) {
        this.cat = cat;
    }

    /**
     * True for a playlist path that exists: a player check stream, /vod/CODE/(4K|8K)_(SDR|HDR)_(265|264).m3u8
     * of a launched episode, or /preview/CODE_(264|265).m3u8 of a title that has previews.
     */
    boolean isPlaylist(String path) {
        if (Arrays.asList(CHECK).contains(path)) {
            return true;
        }
        String[] p = path.split("/");
        if (p.length == 4 && p[1].equals("vod") && p[3].matches("(4K|8K)_(SDR|HDR)_(265|264)\\.m3u8")) {
            return episodeOnline(p[2], false);
        }
        if (p.length == 3 && p[1].equals("preview") && p[2].matches(".+_(264|265)\\.m3u8")) {
            return episodeOnline(p[2].substring(0, p[2].lastIndexOf('_')), true);
        }
        return false;
    }

    private boolean episodeOnline(String programCode, boolean preview) {
        for (Catalogue.Content c : cat.contents.values()) {
            Catalogue.Episode e = c.episode(programCode);
            if (e != null) {
                return e.checkStatus == 1 && !(preview && c.noPreview);
            }
        }
        return false;
    }

    /** video.example: a VOD playlist (NAME.m3u8) of short segments NAME-0.ts .. NAME-2.ts. */
    MockResponse video(Req q) {
        String path = q.path;
        if (path.endsWith(".m3u8") && isPlaylist(path)) {
            String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".m3u8".length());
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < SEGMENTS; i++) {
                m3u8.append("#EXTINF:2.000,\n").append(name).append('-').append(i).append(".ts\n");
            }
            m3u8.append("#EXT-X-ENDLIST\n");
            return Req.text("application/vnd.apple.mpegurl", m3u8.toString());
        }
        if (path.matches(".*-[0-" + (SEGMENTS - 1) + "]\\.ts") && isPlaylist(path.substring(0, path.lastIndexOf('-')) + ".m3u8")) {
            return Req.bytes("video/mp2t", segment());
        }
        return null;
    }

    /** A segment body: two MPEG-TS null packets (sync byte 0x47, PID 0x1FFF), 376 bytes. */
    static byte[] segment() {
        byte[] ts = new byte[2 * 188];
        Arrays.fill(ts, (byte) 0xFF);
        for (int i = 0; i < ts.length; i += 188) {
            ts[i] = 0x47;
            ts[i + 1] = 0x1F;
            ts[i + 2] = (byte) 0xFF;
            ts[i + 3] = 0x10;
        }
        return ts;
    }

    /** img.service.example: the same small PNG for any .png/.jpg path (posters, icons, backgrounds, QR). */
    MockResponse image(Req q) {
        String p = q.path.toLowerCase();
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return Req.bytes("image/png", png);
        }
        return null;
    }

    /** update.service.example: the file named by the data's update url, of the data's size, with Content-Length. */
    MockResponse update(Req q) {
        String url = cat.app.getAsJsonObject("update").get("url").getAsString();
        if (!url.endsWith(q.path)) {
            return null;
        }
        byte[] file = new byte[cat.app.getAsJsonObject("update").get("size").getAsInt()];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) i;
        }
        return Req.bytes("application/vnd.android.package-archive", file)
                .setHeader("Content-Disposition", "attachment; filename=\"" + q.path.substring(q.path.lastIndexOf('/') + 1) + "\"");
    }

    /** web.tvportal.example/agreement/NAME.html: a short page standing in for the agreement text. */
    MockResponse page(Req q) {
        if (!q.path.matches("/agreement/[a-z_]+\\.html")) {
            return null;
        }
        String name = q.path.substring("/agreement/".length(), q.path.length() - ".html".length());
        return Req.text("text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1><p>Agreement text of the local stand-in.</p></body></html>");
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int r, int g, int b) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        deflater.end();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter set, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", idat);
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
