package com.lorlavo.yst.model;

/**
 * One play format of the format menu (built on the client): resolution ("4K"/"8K"), dynamic range
 * ("SDR"/"HDR") and codec ("265"/"264").
 */
public class FormatModel {

    private String solution;
    private String hdr;
    private String format;

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getHdr() {
        return hdr;
    }

    public void setHdr(String hdr) {
        this.hdr = hdr;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
