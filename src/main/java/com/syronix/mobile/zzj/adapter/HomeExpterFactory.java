/*
 * Presents HomeBean.UserInfoBean users as avatar tiles. Each holder shows the user name and loads
 * the head picture through ImageLoader, passing the portrait mipmap along with the request. Rows
 * have no click handling, and the factory keeps no state.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.HomeBean;
import com.syronix.mobile.zzj.utils.ImageLoader;
import com.syronix.mobile.zzj.widget.CircleImageView;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class HomeExpterFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof HomeBean.UserInfoBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createHomeExpter(viewGroup);
    }

    public HomeExpter createHomeExpter(ViewGroup parent) {
        return new HomeExpter(R.layout.item_expert_pic, parent);
    }

    public class HomeExpter extends BaseItemHolder<HomeBean.UserInfoBean> {

        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.civ_userpic)
        CircleImageView civ_userpic;

        public HomeExpter(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {
        }

        @Override
        protected void onSetData(int i, HomeBean.UserInfoBean entry) {
            // Any exception in the name or image step is caught and dropped, so the tile stays as
            // it was instead of the failure propagating out of the bind.
            try {
                tv_username.setText(entry.getUserName());
                // The picture address is a fixed images base path followed by getHeadJpg(), so the
                // bean must hold a file name relative to that path.
                ImageLoader.loadImage(civ_userpic.getContext(), "http://files.example/files/images/" + entry.getHeadJpg(), civ_userpic, R.mipmap.portrait);
            } catch (Exception e) {
            }
        }
    }
}
