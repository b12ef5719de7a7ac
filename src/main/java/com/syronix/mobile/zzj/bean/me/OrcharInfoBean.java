/*
 * Garden choices with id, name and address, read through getters.
 */
package com.syronix.mobile.zzj.bean.me;

import java.util.List;

/**
 * Gardens a user may apply for.
 */
public class OrcharInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * submit is the client's selection, not part of the reply.
     */
    public static class ListBean {
        private String id;
        private String gardenName;
        private String address;
        /**
         * A missing key parses as false, so every garden starts unselected until setSubmit is
         * called.
         */
        private boolean submit;

        public String getId() {
            return id;
        }

        public String getGardenName() {
            return gardenName;
        }

        public String getAddress() {
            return address;
        }

        public boolean isSubmit() {
            return submit;
        }

        public void setSubmit(boolean submit) {
            this.submit = submit;
        }
    }
}
