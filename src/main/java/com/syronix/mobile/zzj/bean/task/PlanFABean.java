/*
 * One ListBean per plan, giving its type, the problem, the measure and the crop name, all as text
 * read through getters.
 */
package com.syronix.mobile.zzj.bean.task;

import java.util.List;

/**
 * Treatment plans of a growth period.
 */
public class PlanFABean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * type is a string code; no values are checked here.
         */
        private String type;
        private String problem;
        private String measure;
        private String cropName;

        public String getType() {
            return type;
        }

        public String getProblem() {
            return problem;
        }

        public String getMeasure() {
            return measure;
        }

        public String getCropName() {
            return cropName;
        }
    }
}
