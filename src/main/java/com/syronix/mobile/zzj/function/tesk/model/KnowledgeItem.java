/*
 * Adds nothing to Bean; it passes the title and image straight to Bean's constructor.
 */
package com.syronix.mobile.zzj.function.tesk.model;

/**
 * An entry of the knowledge menu.
 */
public class KnowledgeItem extends Bean {
    public KnowledgeItem(String title, int image) {
        super(title, image);
    }
}
