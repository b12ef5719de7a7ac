/*
 * Problem entries with title, HTML content, cover picture and crop name; title, content and
 * cropName have setters, so the client can also fill an entry, and ListBean is Serializable, so
 * one can be handed to another screen.
 */
package com.syronix.mobile.zzj.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * Known problems of a crop. id is null for entries built from a plan.
 */
public class ProblemBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * content is HTML.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String content;
        /**
         * Has no setter, so an entry filled by the client has no cover.
         */
        private String coverJpg;
        private String cropName;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverJpg() {
            return coverJpg;
        }

        public String getCropName() {
            return cropName;
        }

        public void setCropName(String cropName) {
            this.cropName = cropName;
        }
    }
}
