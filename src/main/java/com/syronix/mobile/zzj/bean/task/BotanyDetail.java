/*
 * A list of task rows, each with type, content, date range, record and effect counts, state and
 * media paths.
 */
package com.syronix.mobile.zzj.bean.task;

import java.util.List;

/**
 * Tasks of a growth stage. ListBean is also the newest record of the home page.
 */
public class BotanyDetail {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * state is 1 once the task is finished.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String content;
        private String datafrom;
        /**
         * datafrom and datato are kept as the reply's strings; nothing here parses or orders them.
         */
        private String datato;
        /**
         * The counts are ints, so a missing key gives 0 rather than null.
         */
        private int recordCount;
        private int effectCount;
        /**
         * An int, so a task whose state the reply leaves out reads as 0, which is not finished.
         */
        private int state;
        private String voice;
        private String video;

        public String getId() {
            return id;
        }

        /**
         * The only setter: id can be replaced after parsing, while every other field is read-only.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public String getDatato() {
            return datato;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public int getEffectCount() {
            return effectCount;
        }

        public int getState() {
            return state;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }
    }
}
