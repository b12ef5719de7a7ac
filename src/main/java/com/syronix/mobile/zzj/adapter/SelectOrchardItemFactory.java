/*
 * Lists LoginBean.ListBean orchards in item_select_orchard rows with name, address, picture and
 * review status. Rows with status "1" are selectable and pass position and bean to the
 * CardClickListener from the constructor; "2" and every other value only show a toast. Each
 * binding path sets both the status text and the picture visibility, so reused holders never keep
 * a previous row's state.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.LoginBean;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.utils.ToastUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class SelectOrchardItemFactory extends AssemblyRecyclerItemFactory {

    CardClickListener listener;

    public SelectOrchardItemFactory(CardClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object data) {
        return data instanceof LoginBean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class SelectOrchardItem extends BaseItemHolder<LoginBean.ListBean> {

        @BindView(R.id.tv_desc)
        TextView tv_date;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.cv_root)
        View cv_root;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public SelectOrchardItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comparing against the literal means a null status falls to the last branch
                    // instead of throwing.
                    if ("1".equals(getData().getStatus())) {
                        listener.onClickCard(getAdapterPosition(), getData());
                    } else if ("2".equals(getData().getStatus())) {
                        ToastUtil.show("该果园，审核未通过");
                    } else {
                        ToastUtil.show("该果园，正在审核中");
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, LoginBean.ListBean data) {
            tv_title.setText(data.getGarden_name());
            // The four address parts are joined with no separator, and a null part appears as the
            // text null.
            tv_date.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getRegion());
            // The picture load starts for every status, even when the status check below hides
            // iv_pic.
            ImageLoader.getRoundImage(R.drawable.no_banner, "http://files.example/images/" + data.getTree_jpg(), iv_pic, 4);
            // Status "1" shows the picture and blanks tv_status. "2" and any other value hide the
            // picture and show their own label.
            if ("1".equals(data.getStatus())) {
                iv_pic.setVisibility(View.VISIBLE);
                tv_status.setText("");
            } else if ("2".equals(data.getStatus())) {
                tv_status.setText("未通过");
                iv_pic.setVisibility(View.GONE);
            } else {
                tv_status.setText("审核中");
                iv_pic.setVisibility(View.GONE);
            }
        }

    }

    public SelectOrchardItem createItem(ViewGroup parent) {
        return new SelectOrchardItem(R.layout.item_select_orchard, parent);
    }

}
