/*
 * Task type id and label, read-only after parsing.
 */
package com.syronix.mobile.zzj.bean.task;

/**
 * A task type. toString gives text, which the choice dialog shows.
 */
public class TaskTypesBean {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        // Returns null when the reply had no text.
        return text;
    }
}
