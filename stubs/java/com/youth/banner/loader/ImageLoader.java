// Stand-in for Banner 1.x's ImageLoader (com.youth.banner, not served): fills each page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * The page is typed View here; in the library this gets the ImageView that createImageView
     * made.
     */
    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
