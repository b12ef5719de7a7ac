/*
 * A list of record entries, each with author, date, media paths, two int counters and its comments
 * as PlListBean. Its fields match the setters of TaskDetailBean.ListBean, except batch, which that
 * class lacks.
 */
package com.syronix.mobile.zzj.bean.main;

import java.util.List;

/**
 * Manure or pesticide records; each one is copied into a TaskDetailBean.ListBean to open it.
 */
public class MakeRecorBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String task_id;
        private String batch;
        private String content;
        private String create_user_id;
        private String user_name;
        private String create_date;
        private String jpg_path;
        private String voice;
        private String video;
        /**
         * point and pointStatus are ints, so missing keys parse as 0 rather than null.
         */
        private int point;
        private int pointStatus;
        /**
         * Comments on the record; null when the reply has none, so check before iterating.
         */
        private List<PlListBean> plList;

        public String getId() {
            return id;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getBatch() {
            return batch;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getJpg_path() {
            return jpg_path;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }

        public int getPoint() {
            return point;
        }

        public int getPointStatus() {
            return pointStatus;
        }

        public List<PlListBean> getPlList() {
            return plList;
        }

        /**
         * Unlike TaskDetailBean.ListBean.PlListBean, it has no create_user_id and is not
         * Serializable.
         */
        public static class PlListBean {
            private String content;
            private String user_name;
            private String create_date;
            /**
             * create_date and create_time arrive as separate strings and are kept as sent.
             */
            private String create_time;

            public String getContent() {
                return content;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
