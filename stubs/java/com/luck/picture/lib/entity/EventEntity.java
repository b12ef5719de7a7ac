// Stand-in for PictureSelector 2.x's EventEntity (com.luck.picture.lib, not served): what the
// preview posts on RxBus.
package com.luck.picture.lib.entity;

import java.util.List;

public class EventEntity {
    public int what;
    public List<LocalMedia> medias;

    public EventEntity(int what, List<LocalMedia> medias) {
        this.what = what;
        this.medias = medias;
    }
}
