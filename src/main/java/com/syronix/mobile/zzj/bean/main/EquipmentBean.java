/*
 * Device reply of a garden: each ListBean is one device, with its name, its number under paramter
 * and its readings as name, value and picture.
 */
package com.syronix.mobile.zzj.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * Devices of a garden. status is read only when list is empty: "2" none bound, "3" offline.
 */
public class EquipmentBean {
    private String status;
    private List<ListBean> list;

    public String getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Gson fills fields by their names, so equipName and paramter must keep the reply's
         * spelling.
         */
        private String equipName;
        private ParamterBean paramter;
        /**
         * Readings of this device; null when the reply sends none.
         */
        private List<DataBean> data;

        public String getEquipName() {
            return equipName;
        }

        public ParamterBean getParamter() {
            return paramter;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Serializable, so the device number holder can be put into an Intent or Bundle on its
         * own.
         */
        public static class ParamterBean implements Serializable {
            private String equipNo;

            public String getEquipNo() {
                return equipNo;
            }
        }

        /**
         * image is a full URL.
         */
        public static class DataBean {
            private String name;
            private String value;
            private String image;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
