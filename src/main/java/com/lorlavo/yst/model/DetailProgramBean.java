package com.lorlavo.yst.model;

import java.util.List;

/**
 * The episodes of a series and its series-level data.
 */
public class DetailProgramBean {

    private boolean freeAuth;
    private String seriesCode;
    private String seriesTitle;
    private String mainPoster;
    private String programType;
    private String scornerMark;
    private List<ProgrameListBean> programs;

    public boolean isFreeAuth() {
        return freeAuth;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getMainPoster() {
        return mainPoster;
    }

    public String getProgramType() {
        return programType;
    }

    public String getScornerMark() {
        return scornerMark;
    }

    public List<ProgrameListBean> getPrograms() {
        return programs;
    }

    /**
     * One episode. It shares its fields with PlayerContentInfo (programCode, isFree, exhibition,
     * percent, checkStatus, cornerMark) and adds the episode name and its poster.
     */
    public static class ProgrameListBean extends PlayerContentInfo {

        private String vName;
        private String posterUrl;

        public String getvName() {
            return vName;
        }

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
