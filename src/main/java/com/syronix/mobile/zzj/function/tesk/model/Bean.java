/*
 * Holds a menu row's title string and int image resource id; both are fixed by the constructor and
 * only read afterwards.
 */
package com.syronix.mobile.zzj.function.tesk.model;

/**
 * A menu row: its title and its image resource.
 */
public class Bean {
    private String title;
    private int image;

    public Bean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
