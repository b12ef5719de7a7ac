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

import me.xiaopan.assemblyadapter.e;
import me.xiaopan.assemblyadapter.f;

public class QualityItemFactory extends f {

    @Override
    public boolean a(Object data) {
        return data instanceof HomeBean.AuthenticationBean;
    }

    @Override
    public e b(ViewGroup parent) {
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
        protected void a(final Context context) {
            rl_quality_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FileUtil.isPic(FileUtil.getFileType(g().getCertification()))) {
                        ArrayList<MediaBean> piclist = new ArrayList<>();
                        piclist.add(new MediaBean("http://files.example/attachment/" + g().getCertification(), MediaBean.MediaType.PIC));
                        PhotoActivity.start(context, piclist, 0);
                    } else {
                        X5BrowseActivity.start(context, g().getCertification_name(), g().getCertification());
                    }
                }
            });
        }

        @Override
        protected void a(int position, HomeBean.AuthenticationBean data) {
            tv_quality_title.setText(data.getCertification_name());

        }

    }


    public QualityItem createItem(ViewGroup parent) {
        return new QualityItem(R.layout.item_home_quality, parent);
    }

}
