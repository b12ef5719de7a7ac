/*
 * Pairs a grid tile's type with the picked LocalMedia, both fixed at construction; because the add
 * tile carries a null media, check the type before using the media.
 */
package com.syronix.mobile.zzj.function.tesk.model;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * A tile of the picture grid: type 1 is the add tile (media null), type 0 a picked picture.
 */
public class MediaItem {
    private int type;
    private LocalMedia media;

    public MediaItem(int type, LocalMedia media) {
        this.type = type;
        this.media = media;
    }

    public int getType() {
        return type;
    }

    public LocalMedia getMedia() {
        return media;
    }
}
