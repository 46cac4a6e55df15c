/*
 * Holds the descriptive data of one series or program: ids and title, people-related text such as
 * actorDisplay and writerDisplay, posters, release and score text, payment display strings,
 * descriptions and three int counters. It is a plain holder with one private field per
 * getter/setter pair and no logic, validation or conversion. Each getter returns exactly the last
 * value set, or null or 0 if none was set. Every value except the three counters is a String,
 * which leaves parsing of numbers, prices and durations to callers.
 */
package com.lorlavo.yst.model;

public class DetailBaseBean {

    /**
     * Identity fields: code, id and title are independent strings, and none is derived from
     * another here.
     */
    private String seriesCode;
    private String seriesId;
    private String seriesTitle;
    private String accesser;
    private String characterName;
    private String dub;
    private String editor;
    private String guest;
    private String compere;
    private String mainFigure;
    /**
     * mainPoster and posterUrl2 are two separate poster strings; neither falls back to the other.
     */
    private String mainPoster;
    private String mainSpeak;
    private String writerDisplay;
    private String actorDisplay;
    /**
     * The field and its accessors keep the name varietyime as written, so any code that looks it
     * up by name must use that spelling.
     */
    private String varietyime;
    private String releaseYear;
    /**
     * score, releaseYear and duration are text, so sorting or arithmetic on them needs parsing
     * outside this class.
     */
    private String score;
    private String seriesDesc;
    private String duration;
    private String language;
    private String movieType;
    private String originalCountry;
    private String performer;
    private String posterUrl2;
    private String programType;
    /**
     * vName is read via getVName and written via setVName, whose parameter is named VName; both
     * touch the same vName field.
     */
    private String vName;
    private String ticketTips;
    private String tips;
    /**
     * The three payShow strings are stored as given; the old and new prices are not compared or
     * formatted here.
     */
    private String payShowDep;
    private String payShowOldPrice;
    private String payShowNowPrice;
    private String description;
    /**
     * volumnCount, volumnCountUpdate and volumnCurrent are independent ints defaulting to 0.
     * Nothing keeps volumnCurrent within volumnCount, so for example a current of 15 and a count
     * of 12 can be stored together.
     */
    private int volumnCount;
    private int volumnCountUpdate;
    private int volumnCurrent;
    /**
     * upDescription is a separate field from description and seriesDesc; setting one leaves the
     * others unchanged.
     */
    private String upDescription;

    public String getAccesser() {
        return accesser;
    }

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getCharacterName() {
        return characterName;
    }

    public String getCompere() {
        return compere;
    }

    public String getDescription() {
        return description;
    }

    public String getDub() {
        return dub;
    }

    public String getDuration() {
        return duration;
    }

    public String getEditor() {
        return editor;
    }

    public String getGuest() {
        return guest;
    }

    public String getLanguage() {
        return language;
    }

    public String getMainFigure() {
        return mainFigure;
    }

    public String getMainPoster() {
        return mainPoster;
    }

    public String getMainSpeak() {
        return mainSpeak;
    }

    public String getMovieType() {
        return movieType;
    }

    public String getOriginalCountry() {
        return originalCountry;
    }

    public String getPayShowDep() {
        return payShowDep;
    }

    public String getPayShowNowPrice() {
        return payShowNowPrice;
    }

    public String getPayShowOldPrice() {
        return payShowOldPrice;
    }

    public String getPerformer() {
        return performer;
    }

    public String getPosterUrl2() {
        return posterUrl2;
    }

    public String getProgramType() {
        return programType;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public String getScore() {
        return score;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public String getSeriesDesc() {
        return seriesDesc;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getTicketTips() {
        return ticketTips;
    }

    public String getTips() {
        return tips;
    }

    public String getUpDescription() {
        return upDescription;
    }

    /**
     * The accessor uses a capital V while the field begins with a lowercase v.
     */
    public String getVName() {
        return vName;
    }

    public String getVarietyime() {
        return varietyime;
    }

    public int getVolumnCount() {
        return volumnCount;
    }

    public int getVolumnCountUpdate() {
        return volumnCountUpdate;
    }

    /**
     * Returns the stored counter as is; 0 can mean either unset or a real zero.
     */
    public int getVolumnCurrent() {
        return volumnCurrent;
    }

    public String getWriterDisplay() {
        return writerDisplay;
    }

    /**
     * Setters accept null and overwrite without checks, so a partial update leaves untouched
     * fields at their earlier values.
     */
    public void setAccesser(String accesser) {
        this.accesser = accesser;
    }

    public void setActorDisplay(String actorDisplay) {
        this.actorDisplay = actorDisplay;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public void setCompere(String compere) {
        this.compere = compere;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDub(String dub) {
        this.dub = dub;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMainFigure(String mainFigure) {
        this.mainFigure = mainFigure;
    }

    public void setMainPoster(String mainPoster) {
        this.mainPoster = mainPoster;
    }

    public void setMainSpeak(String mainSpeak) {
        this.mainSpeak = mainSpeak;
    }

    public void setMovieType(String movieType) {
        this.movieType = movieType;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
    }

    public void setPayShowDep(String payShowDep) {
        this.payShowDep = payShowDep;
    }

    public void setPayShowNowPrice(String payShowNowPrice) {
        this.payShowNowPrice = payShowNowPrice;
    }

    public void setPayShowOldPrice(String payShowOldPrice) {
        this.payShowOldPrice = payShowOldPrice;
    }

    public void setPerformer(String performer) {
        this.performer = performer;
    }

    public void setPosterUrl2(String posterUrl2) {
        this.posterUrl2 = posterUrl2;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    /**
     * Takes any string, such as a full date, since no year format is enforced.
     */
    public void setReleaseYear(String releaseYear) {
        this.releaseYear = releaseYear;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public void setSeriesDesc(String seriesDesc) {
        this.seriesDesc = seriesDesc;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesTitle(String seriesTitle) {
        this.seriesTitle = seriesTitle;
    }

    public void setTicketTips(String ticketTips) {
        this.ticketTips = ticketTips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUpDescription(String upDescription) {
        this.upDescription = upDescription;
    }

    public void setVName(String VName) {
        this.vName = VName;
    }

    public void setVarietyime(String varietyime) {
        this.varietyime = varietyime;
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public void setVolumnCountUpdate(int volumnCountUpdate) {
        this.volumnCountUpdate = volumnCountUpdate;
    }

    public void setVolumnCurrent(int volumnCurrent) {
        this.volumnCurrent = volumnCurrent;
    }

    public void setWriterDisplay(String writerDisplay) {
        this.writerDisplay = writerDisplay;
    }
}
