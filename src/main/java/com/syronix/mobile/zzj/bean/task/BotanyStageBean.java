/*
 * Carries one stage of a task: its identifiers, audit status, task counts and a visibility flag,
 * plus the stage's form rows as BotanyDetail.ListBean entries. Every accessor only reads or writes
 * its field.
 */
package com.syronix.mobile.zzj.bean.task;

import java.util.List;

public class BotanyStageBean {

    private int auditStatus;
    private String batch;
    private String checkId;
    private String cropId;
    /**
     * Paired with taskCount. Nothing here keeps finishedTaskCount at or below taskCount, so
     * callers that show progress such as 3 of 5 must handle values out of range themselves.
     */
    private int finishedTaskCount;
    private String periodId;
    private String peroidName;
    private int taskCount;
    /**
     * Starts false. It is exposed as isShow() and setShow(), so tools that derive property names
     * from accessors see a property named show, not isShow.
     */
    private boolean isShow;
    private String user_name;
    private List<BotanyDetail.ListBean> list; //表单下的所有数据

    /**
     * These accessors keep the underscore of the field name user_name.
     */
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<BotanyDetail.ListBean> getList() {
        return list;
    }

    public void setList(List<BotanyDetail.ListBean> list) {
        this.list = list;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCropId() {
        return cropId;
    }

    public void setCropId(String cropId) {
        this.cropId = cropId;
    }

    public int getFinishedTaskCount() {
        return finishedTaskCount;
    }

    public void setFinishedTaskCount(int finishedTaskCount) {
        this.finishedTaskCount = finishedTaskCount;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getPeroidName() {
        return peroidName;
    }

    public void setPeroidName(String peroidName) {
        this.peroidName = peroidName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }


}
