/*
 * One shape for three replies: userInfo holds the signed-in user, list the gardens and systemMsg
 * one notice, and only ListBean is Serializable, so a garden entry can travel in an Intent while
 * the other parts cannot.
 */
package com.syronix.mobile.zzj.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of login, bind code check and the expert index. Each part is null when absent.
 */
public class LoginBean {
    private UserInfoBean userInfo;
    private List<ListBean> list;
    private SystemMsgBean systemMsg;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public SystemMsgBean getSystemMsg() {
        return systemMsg;
    }

    /**
     * The user record, including role and password as text; with no setters it changes only when a
     * new reply is parsed.
     */
    public static class UserInfoBean {
        private String userId;
        private String account;
        private String role;
        private String tel;
        private String userName;
        private String password;
        private String headJpg;

        public String getUserId() {
            return userId;
        }

        public String getAccount() {
            return account;
        }

        public String getRole() {
            return role;
        }

        public String getTel() {
            return tel;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getHeadJpg() {
            return headJpg;
        }
    }

    public static class ListBean implements Serializable {
        private String id;
        /**
         * Snake-case fields match the reply's keys; with Gson's default naming, renaming one would
         * leave it null.
         */
        private String garden_name;
        private String crop_name;
        /**
         * Status is kept as the reply's text; nothing here checks or converts it.
         */
        private String status;
        private String province;
        private String city;
        private String county;
        private String region;
        private String tree_jpg;
        private String batch;
        /**
         * batch and crop_id are plain text, copied as sent.
         */
        private String crop_id;

        public String getId() {
            return id;
        }

        public String getGarden_name() {
            return garden_name;
        }

        public String getCrop_name() {
            return crop_name;
        }

        public String getStatus() {
            return status;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getRegion() {
            return region;
        }

        public String getTree_jpg() {
            return tree_jpg;
        }

        public String getBatch() {
            return batch;
        }

        public String getCrop_id() {
            return crop_id;
        }
    }

    /**
     * createDate holds epoch milliseconds as text.
     */
    public static class SystemMsgBean {
        /**
         * All three notice fields are strings read through getters only.
         */
        private String sourceId;
        private String information;
        /**
         * Parse it with Long.parseLong before making a Date from it; text that is not numeric
         * throws NumberFormatException.
         */
        private String createDate;

        public String getSourceId() {
            return sourceId;
        }

        public String getInformation() {
            return information;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
