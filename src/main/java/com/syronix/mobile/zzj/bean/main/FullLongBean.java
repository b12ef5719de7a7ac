/*
 * One DataBean per growth period, carrying its name, the crop and period ids, and two
 * text-and-picture pairs: inspect with inspectJpg, and observa with observaJpg.
 */
package com.syronix.mobile.zzj.bean.main;

import java.util.List;

/**
 * Growth periods of a crop.
 */
public class FullLongBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * picNumber is filled by the client once the pictures are counted.
     */
    public static class DataBean {
        private String periodName;
        /**
         * Held as text rather than a number; setPicNumber is the only setter, so this is the only
         * field that changes after parsing.
         */
        private String picNumber;
        private String cropId;
        /**
         * Spelled peroidId to match the reply's key; with Gson's default naming, renaming the
         * field would leave it null.
         */
        private String peroidId;
        private String inspect;
        private String inspectJpg;
        private String observa;
        private String observaJpg;

        public String getPeriodName() {
            return periodName;
        }

        public String getPicNumber() {
            return picNumber;
        }

        public void setPicNumber(String picNumber) {
            this.picNumber = picNumber;
        }

        public String getCropId() {
            return cropId;
        }

        public String getPeroidId() {
            return peroidId;
        }

        public String getInspect() {
            return inspect;
        }

        public String getInspectJpg() {
            return inspectJpg;
        }

        public String getObserva() {
            return observa;
        }

        public String getObservaJpg() {
            return observaJpg;
        }
    }
}
