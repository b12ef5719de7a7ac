/*
 * Thin wrappers over Glide's with, load, apply and into chain that differ only in their
 * RequestOptions: placeholder and error image, disk cache strategy, fade animation, and a crop
 * plus rounded-corner transform. The overloads without a context take it from the ImageView.
 */
package com.syronix.mobile.zzj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.syronix.mobile.zzj.utils.http.DensityUtil;

/**
 * Picture loading through Glide. A local video path shows its first frame.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }

    public static void loadImage(Context context, String url, ImageView iv, int placeholderRes) {
        // The same resource is shown while loading and again if the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
                .into(iv);
    }

    // Keeps both the source and the resized picture on disk.
    public static void loadImageAll(Context context, String url, ImageView iv, int placeholderRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    // As loadImageAll, without the fade, for zoomable views.
    public static void loadImageAll2(Context context, String url, ImageView iv, int placeholderRes) {
        // dontAnimate drops the crossfade, so the final bitmap is set directly instead of through
        // a transition drawable.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                .into(iv);
    }

    /**
     * Cropped to the view with rounded corners; radius in dp.
     */
    public static void getRoundImage(int placeholderRes, String url, ImageView iv, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // fills the view; the dp radius is converted with the view's context.
        Glide.with(iv.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes)
                        .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(iv.getContext(), radius))))
                .into(iv);
    }
}
