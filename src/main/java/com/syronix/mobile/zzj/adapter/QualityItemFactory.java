/*
 * Shows HomeBean.AuthenticationBean items as rows from item_home_quality, with the certification
 * name as the title. A tap opens the certification file: picture types go to PhotoActivity,
 * everything else goes to X5BrowseActivity. The bean is read at tap time, so a reused holder acts
 * on its current item.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.PhotoActivity;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.bean.main.MediaBean;
import com.syronix.mobile.zzj.function.home.X5BrowseActivity;
import com.syronix.mobile.zzj.utils.FileUtil;

import java.util.ArrayList;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class QualityItemFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object data) {
        return data instanceof HomeBean.AuthenticationBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class QualityItem extends BaseItemHolder<HomeBean.AuthenticationBean> {

        @BindView(R.id.tv_quality_title)
        TextView tv_quality_title;
        @BindView(R.id.tv_quality_state)
        TextView tv_quality_state;
        @BindView(R.id.rl_quality_root)
        View rl_quality_root;

        public QualityItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            rl_quality_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FileUtil decides from the type of the certification value, and only a
                    // reported picture uses the image viewer.
                    if (FileUtil.isPic(FileUtil.getFileType(getData().getCertification()))) {
                        ArrayList<MediaBean> piclist = new ArrayList<>();
                        // The viewer gets a one-element list built from the fixed attachment URL
                        // prefix plus the certification value, and opens at index 0, that single
                        // picture.
                        piclist.add(new MediaBean("http://files.example/attachment/" + getData().getCertification(), MediaBean.MediaType.PIC));
                        PhotoActivity.start(context, piclist, 0);
                    } else {
                        // Other files go to the browser screen with the certification name as
                        // title and the raw certification value, without the URL prefix.
                        X5BrowseActivity.start(context, getData().getCertification_name(), getData().getCertification());
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, HomeBean.AuthenticationBean data) {
            tv_quality_title.setText(data.getCertification_name());

        }

    }


    public QualityItem createItem(ViewGroup parent) {
        return new QualityItem(R.layout.item_home_quality, parent);
    }

}
