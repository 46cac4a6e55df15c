package cn.gd.snmottclient.util;

/**
 * String helpers of the SDK. Every method accepts null.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * @return true when both are null or both hold the same text
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * @return true when both are null or both hold the same text ignoring case
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * @return true for null, "" or text made only of white space
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取当前 Source 的鉴权类型.
     * <p>
     * authconfig is the string of the config's metadata "authconfig": a comma-separated list of
     * {@code source:type} pairs, e.g. {@code "snm_skhy:1,other_source:3"}. The type of a source
     * is the text after the first ':' of its pair; white space around a source or type is ignored.
     * The types that JsonHelper.getAuthCallBack acts on are "1" (free content passes without a
     * server call), "2" (paid content passes without a server call) and "3" (every request passes
     * without a server call); any other type sends pauth to the server.
     *
     * @param source     the init parameter "source", e.g. "snm_skhy"
     * @param authconfig metadata "authconfig"
     * @return the type listed for source, or "0" (ask the server, as SNMOTTClientConfig's
     * default) when source is empty or not listed
     */
    public static String getSourceAuthType(String source, String authconfig) {
        if (isEmpty(source) || isEmpty(authconfig)) {
            return "0";
        }
        for (String pair : authconfig.split(",")) {
            int colon = pair.indexOf(':');
            if (colon > 0 && equals(source, pair.substring(0, colon).trim())) {
                return pair.substring(colon + 1).trim();
            }
        }
        return "0";
    }
}
