/*
 * Groups an expert's task tallies (delayed, in progress and finished) with the list of
 * BotanyStageBean stages they cover. All members are plain accessors, and no totals are derived.
 */
package com.syronix.mobile.zzj.bean.task;

import java.util.List;

public class ExperTeskBean {

    private int delayedTask;
    private int doingTask;
    private int finishedTask;

    public int getDelayedTask() {
        return delayedTask;
    }

    public void setDelayedTask(int delayedTask) {
        this.delayedTask = delayedTask;
    }

    public int getDoingTask() {
        return doingTask;
    }

    public void setDoingTask(int doingTask) {
        this.doingTask = doingTask;
    }

    public int getFinishedTask() {
        return finishedTask;
    }

    public void setFinishedTask(int finishedTask) {
        this.finishedTask = finishedTask;
    }

    /**
     * Declared after the counters but otherwise like them; it is null until setList is called.
     */
    private List<BotanyStageBean> list;

    public List<BotanyStageBean> getList() {
        return list;
    }

    public void setList(List<BotanyStageBean> list) {
        this.list = list;
    }


}
