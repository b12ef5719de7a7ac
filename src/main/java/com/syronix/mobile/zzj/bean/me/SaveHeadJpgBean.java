/*
 * Plain get/set holder for an account and its head image values, with no logic or validation, so
 * each getter returns what was last set or null.
 */
package com.syronix.mobile.zzj.bean.me;

public class SaveHeadJpgBean {

    private String account;
    /**
     * Typed as Object, so any value can be stored and callers must cast it themselves.
     */
    private Object list;
    private String headJpg;
    private String head;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getHeadJpg() {
        return headJpg;
    }

    public void setHeadJpg(String headJpg) {
        this.headJpg = headJpg;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
