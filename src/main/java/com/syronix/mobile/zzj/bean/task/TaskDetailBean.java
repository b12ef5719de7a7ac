/*
 * Task detail reply: TaskBean is the read-only task header, and ListBean entries are its records
 * or effects with media, likes and comments, which carry setters and are Serializable, so the
 * client can build or edit an entry and pass it between screens.
 */
package com.syronix.mobile.zzj.bean.task;

import java.io.Serializable;
import java.util.List;

/**
 * A task and its records or effects. task is null when the reply has none.
 */
public class TaskDetailBean {
    private TaskBean task;
    private List<ListBean> list;

    public TaskBean getTask() {
        return task;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Has no setters, so the task header is exactly what the reply sent.
     */
    public static class TaskBean {
        private String content;
        private String typeCode;
        private String batch;
        private String userName;
        private String createUserId;
        private String createDate;
        /**
         * datafrom and datato bound the task's period as text, as in BotanyDetail.ListBean.
         */
        private String datafrom;
        private String datato;
        private String essentials;
        private String voice;
        private String video;

        public String getContent() {
            return content;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public String getBatch() {
            return batch;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public String getDatato() {
            return datato;
        }

        public String getEssentials() {
            return essentials;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo() {
            return video;
        }
    }

    /**
     * record_type is "1" for a record, "2" for an effect. pointStatus is 1 once the user liked it.
     */
    public static class ListBean implements Serializable {
        private String id;
        /**
         * task_id has a setter but no getter, so it can be set on an entry built by the client but
         * cannot be read back through this class.
         */
        private String task_id;
        /**
         * record_type has no setter, so an entry built by the client keeps it null and matches
         * neither "1" nor "2".
         */
        private String record_type;
        private String content;
        private String create_user_id;
        private String user_name;
        private String create_date;
        /**
         * jpg_path, voice and video are stored as text, and each can be set after parsing.
         */
        private String jpg_path;
        private String voice;
        private String video;
        /**
         * Ints, so missing keys parse as 0, which for pointStatus means not liked.
         */
        private int point;
        private int pointStatus;
        /**
         * Comments on this entry; null if the reply has none, so check for null before reading it
         * or adding to it.
         */
        private List<PlListBean> plList;

        public String getId() {
            return id;
        }

        /**
         * These setters let the client fill an entry from a MakeRecorBean.ListBean, whose fields
         * match them.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getRecord_type() {
            return record_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getJpg_path() {
            return jpg_path;
        }

        public void setJpg_path(String jpg_path) {
            this.jpg_path = jpg_path;
        }

        public String getVoice() {
            return voice;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getPointStatus() {
            return pointStatus;
        }

        public void setPointStatus(int pointStatus) {
            this.pointStatus = pointStatus;
        }

        public List<PlListBean> getPlList() {
            return plList;
        }

        public void setPlList(List<PlListBean> plList) {
            this.plList = plList;
        }

        /**
         * Serializable like its owner, so a whole ListBean with its comments can go into an
         * Intent; an element here that is not Serializable would make that fail.
         */
        public static class PlListBean implements Serializable {
            private String content;
            private String user_name;
            /**
             * create_user_id has a getter but no setter, so a comment built by the client has it
             * null.
             */
            private String create_user_id;
            /**
             * create_date has a setter but no getter here; create_time has both.
             */
            private String create_date;
            private String create_time;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCreate_user_id() {
                return create_user_id;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
