package com.syronix.mobile.zzj.bean.task;

import java.util.List;

/**
 * Variety knowledge entries; they have the fields of a problem entry.
 */
public class VarietyRepositoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ProblemBean.ListBean {
    }
}
