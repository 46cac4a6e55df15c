/*
 * Holds a file name and address, along with int fields for check state, file type, offline and
 * upnp. Every value is stored and returned as set, with no logic.
 */
package com.lorlavo.yst.model;

public class StartModel {

    /**
     * The int fields start at 0 and the two String fields start as null until their setters run.
     */
    private int checkState;
    private String fileName;
    private int fileType;
    private String fileUrl;
    private int offline;
    private int upnp;

    public int getCheckState() {
        return checkState;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getOffline() {
        return offline;
    }

    public int getUpnp() {
        return upnp;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setUpnp(int upnp) {
        this.upnp = upnp;
    }
}
