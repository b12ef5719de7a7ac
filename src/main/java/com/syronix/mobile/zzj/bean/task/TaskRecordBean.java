package com.syronix.mobile.zzj.bean.task;

/**
 * Warning tasks; the reply has the same shape as the expert tasks.
 */
public class TaskRecordBean extends ExperTeskBean {
}
