/*
 * Holds the ids, text, poster, type, free flag, stream addresses and progress of one playable
 * item, and lets it pass between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must always change together. setTypeName is the only setter with
 * logic: it also rewrites the numeric type from the name it is given.
 */
package com.lorlavo.yst.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerContentInfo implements Parcelable {
    /**
     * Every String field starts as an empty string and every number as zero, so an instance built
     * with the no-arg constructor has no null fields until a setter is passed null.
     */
    private String contentId = "";
    private String programCode = "";
    private String seriesCode = "";
    private String title = "";
    private String poster = "";
    private int index = 0;
    private String describe = "";
    private int type = 0;
    private String typeName = "";
    private String feature = "";
    /**
     * Starts true, so an item counts as free unless setFree(false) is called.
     */
    private boolean isFree = true;

    /**
     * Four stream addresses, all starting empty, which are written to and read from the parcel in
     * this order.
     */
    private String sdrH265Url = "";
    private String hdrH265Url = "";
    private String sdrH264Url = "";
    private String hdr8KH265Url = "";
    private String exhibition = "";
    /**
     * Boxed Float, but setPercent takes a primitive float, so that setter can never store null.
     */
    private Float percent = 0.0f;
    private int checkStatus = 0;
    private boolean isPlayer = false;
    private String cornerMark = "";
    private String playUrlTitle = "";

    public PlayerContentInfo() {
    }

    /**
     * Reads each value in exactly the order writeToParcel wrote it. Reading out of order would
     * hand later fields values that belong to other fields.
     */
    public PlayerContentInfo(Parcel in) {
        contentId = in.readString();
        programCode = in.readString();
        seriesCode = in.readString();
        title = in.readString();
        poster = in.readString();
        index = in.readInt();
        describe = in.readString();
        type = in.readInt();
        typeName = in.readString();
        feature = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        isFree = in.readByte() != 0;

        sdrH265Url = in.readString();
        hdrH265Url = in.readString();
        sdrH264Url = in.readString();
        hdr8KH265Url = in.readString();
        exhibition = in.readString();
        // percent is a boxed Float that writeToParcel unboxes, so a null percent makes parceling
        // throw NullPointerException.
        percent = in.readFloat();
        checkStatus = in.readInt();
        isPlayer = in.readByte() != 0;
        cornerMark = in.readString();
        playUrlTitle = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<PlayerContentInfo> CREATOR = new Creator<PlayerContentInfo>() {
        @Override
        public PlayerContentInfo createFromParcel(Parcel in) {
            return new PlayerContentInfo(in);
        }

        @Override
        public PlayerContentInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PlayerContentInfo[size];
        }
    };

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public String getDescribe() {
        return describe;
    }

    public String getExhibition() {
        return exhibition;
    }

    public String getFeature() {
        return feature;
    }

    public String getHdr8KH265Url() {
        return hdr8KH265Url;
    }

    public String getHdrH265Url() {
        return hdrH265Url;
    }

    public int getIndex() {
        return index;
    }

    public Float getPercent() {
        return percent;
    }

    public String getPlayUrlTitle() {
        return playUrlTitle;
    }

    public String getPoster() {
        return poster;
    }

    public String getProgramCode() {
        return programCode;
    }

    public String getSdrH264Url() {
        return sdrH264Url;
    }

    public String getSdrH265Url() {
        return sdrH265Url;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCornerMark(String cornerMark) {
        this.cornerMark = cornerMark;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setExhibition(String exhibition) {
        this.exhibition = exhibition;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setHdr8KH265Url(String hdr8KH265Url) {
        this.hdr8KH265Url = hdr8KH265Url;
    }

    public void setHdrH265Url(String hdrH265Url) {
        this.hdrH265Url = hdrH265Url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The primitive float is autoboxed into the Float field.
     */
    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setPlayUrlTitle(String playUrlTitle) {
        this.playUrlTitle = playUrlTitle;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public void setSdrH264Url(String sdrH264Url) {
        this.sdrH264Url = sdrH264Url;
    }

    public void setSdrH265Url(String sdrH265Url) {
        this.sdrH265Url = sdrH265Url;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the name, then derives type from it: the first three listed names map to 0, 1 and 2,
     * and any other name, including an empty one, maps to 3. A null name makes the string switch
     * throw NullPointerException after the field has already been assigned. Because type is
     * overwritten here, a later setType call replaces this mapping, and an earlier one is lost.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
        switch (typeName) {
            case "电影":
                this.setType(0);
                break;
            case "电视剧":
                this.setType(1);
                break;
            case "综艺":
                this.setType(2);
                break;
            default:
                this.setType(3);
                break;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(programCode);
        dest.writeString(seriesCode);
        dest.writeString(title);
        dest.writeString(poster);
        dest.writeInt(index);
        dest.writeString(describe);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeString(feature);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeString(sdrH265Url);
        dest.writeString(hdrH265Url);
        dest.writeString(sdrH264Url);
        dest.writeString(hdr8KH265Url);
        dest.writeString(exhibition);
        dest.writeFloat(percent);
        dest.writeInt(checkStatus);
        dest.writeByte((byte) (isPlayer ? 1 : 0));
        dest.writeString(cornerMark);
        dest.writeString(playUrlTitle);
    }
}
