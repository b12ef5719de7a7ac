/*
 * Callers go through getData().getImgList() and read imgName from each picture entry.
 */
package com.syronix.mobile.zzj.bean.main;

import java.util.List;

/**
 * Camera pictures of a growth period; the reply nests data twice.
 */
public class FullImageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImgListBean> imgList;

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {
            /**
             * Only a name is held here, not a full address.
             */
            private String imgName;

            public String getImgName() {
                return imgName;
            }
        }
    }
}
