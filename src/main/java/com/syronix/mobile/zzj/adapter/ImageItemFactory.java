/*
 * Shows MediaItem entries as image tiles and forwards each tap, with the adapter position and
 * item, to the OnImageClickListener given at construction. Items of type 1 show a fixed bundled
 * mipmap loaded through Glide. Every other item loads the file at getMedia().getPath() through
 * ImageLoader.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.function.tesk.model.MediaItem;
import com.syronix.mobile.zzj.utils.ImageLoader;

import com.bumptech.glide.Glide;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ImageItemFactory extends AssemblyRecyclerItemFactory {
    OnImageClickListener listener;

    public ImageItemFactory(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof MediaItem;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createImageItem(viewGroup);
    }

    public ImageItem createImageItem(ViewGroup parent) {
        return new ImageItem(R.layout.item_image, parent);
    }

    public class ImageItem extends BaseItemHolder<MediaItem> {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ImageItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {
            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position and item are read at tap time, so they match what the tile shows at
                    // that moment.
                    listener.onClickImage(getAdapterPosition(), getData());
                }
            });
        }

        @Override
        protected void onSetData(int i, MediaItem entry) {

            // For type 1, getMedia() is not consulted at all. Only other types read its path.
            if (entry.getType() == 1) {
                Glide.with(iv_image.getContext())
                        .load(Integer.valueOf(R.mipmap.tjjl_tj))
                        .into(iv_image);
            } else {
                ImageLoader.loadImage(entry.getMedia().getPath(), iv_image);
            }
        }
    }

    /**
     * Called once per tap with getAdapterPosition() and the tapped MediaItem.
     */
    public interface OnImageClickListener {
        void onClickImage(int position, MediaItem item);
    }
}
