/*
 * Entries extend HomeBean.GardenInfoBean, so a past season parses with the same fields as that
 * class.
 */
package com.syronix.mobile.zzj.bean.me;

import com.syronix.mobile.zzj.bean.main.HomeBean;
import java.util.List;

/**
 * Past seasons of the user's gardens; each has the garden info fields.
 */
public class OrcharHistoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HomeBean.GardenInfoBean {
    }
}
