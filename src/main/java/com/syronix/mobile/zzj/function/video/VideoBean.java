/*
 * Value holder for one camera control button: its display name, a String code that identifies the
 * action, and its Drawable icon, all fixed at construction and exposed read-only.
 */
package com.syronix.mobile.zzj.function.video;

import android.graphics.drawable.Drawable;

/**
 * A camera control button: its label, its action code and its icon.
 */
public class VideoBean {
    private String name;
    private String code;
    private Drawable drawable;

    public VideoBean(String name, String code, Drawable drawable) {
        this.name = name;
        this.code = code;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
