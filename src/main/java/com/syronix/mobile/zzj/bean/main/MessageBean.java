/*
 * Each ListBean is one message with its source, text, time and read state; state is the only field
 * with a setter, so it is the one the client changes after parsing.
 */
package com.syronix.mobile.zzj.bean.main;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * state is 0 while unread.
     */
    public static class ListBean {
        private String id;
        private String sourceId;
        private String source;
        private String content;
        private String createTime;
        /**
         * An int, so a missing key parses as 0, the unread value.
         */
        private int state;

        public String getId() {
            return id;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSource() {
            return source;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
