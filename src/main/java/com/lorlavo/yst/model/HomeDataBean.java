package com.lorlavo.yst.model;

import java.util.List;

/**
 * One home row: its template (1 to 7), an optional icon and its cells.
 */
public class HomeDataBean {

    private int templateId;
    private String icon;
    private List<CellDataBean> cellData;

    public int getTemplateId() {
        return templateId;
    }

    public String getIcon() {
        return icon;
    }

    public List<CellDataBean> getCellData() {
        return cellData;
    }

    /**
     * One cell of a row. action picks the screen that a click opens. position and line are not
     * sent by the server; the home adapter sets them for the analytics event.
     */
    public static class CellDataBean {

        private int action;
        private String columnId;
        private String contentId;
        private String name;
        private String poster;
        private String cornerMark;
        private int position;
        private int line;

        public int getAction() {
            return action;
        }

        public String getColumnId() {
            return columnId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getName() {
            return name;
        }

        public String getPoster() {
            return poster;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }
    }
}
