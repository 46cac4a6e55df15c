/*
 * Holds a playback source description: two preview URL strings, an auth flag and a list of
 * SignUrlBean entries, each with a play URL and its code, format, hdr, rate, solution and video
 * type text. The class only stores what its setters receive; nothing is validated or derived.
 * Fields never set stay null, false or 0.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class CDNModel {

    private String previewUrl264;
    private String previewUrl265;
    /**
     * getSignUrl returns this list reference itself, so edits by callers change this model; it is
     * null until setSignUrl is called.
     */
    private List<SignUrlBean> signUrl;
    private boolean auth;

    public String getPreviewUrl264() {
        return previewUrl264;
    }

    public String getPreviewUrl265() {
        return previewUrl265;
    }

    public List<SignUrlBean> getSignUrl() {
        return signUrl;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setPreviewUrl264(String previewUrl264) {
        this.previewUrl264 = previewUrl264;
    }

    public void setPreviewUrl265(String previewUrl265) {
        this.previewUrl265 = previewUrl265;
    }

    public void setSignUrl(List<SignUrlBean> signUrl) {
        this.signUrl = signUrl;
    }

    /**
     * One entry of the signUrl list; its fields are stored as given, with no cross-checks between
     * them.
     */
    public static class SignUrlBean {

        private String code;
        private String format;
        private String hdr;
        /**
         * The only int field of the entry; it defaults to 0 when never set.
         */
        private int isXYCdn;
        private String playUrl;
        private String rate;
        private String solution;
        private String videoType;

        public String getCode() {
            return code;
        }

        public String getFormat() {
            return format;
        }

        public String getHdr() {
            return hdr;
        }

        public int getIsXYCdn() {
            return isXYCdn;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public String getRate() {
            return rate;
        }

        public String getSolution() {
            return solution;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setHdr(String hdr) {
            this.hdr = hdr;
        }

        public void setIsXYCdn(int isXYCdn) {
            this.isXYCdn = isXYCdn;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }
    }
}
