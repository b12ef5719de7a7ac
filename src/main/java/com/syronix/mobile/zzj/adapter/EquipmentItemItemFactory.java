/*
 * Renders one reading inside an equipment card's grid: the title comes from name, the description
 * from value, and the icon from image. EquipmentItemFactory adds this factory to each card's
 * nested adapter. isTarget accepts only DataBean items, so other bean types in that list are left
 * to other factories.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.utils.ImageLoader;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class EquipmentItemItemFactory extends AssemblyRecyclerItemFactory {


    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createItem(viewGroup);
    }



    @Override
    public boolean isTarget(Object o) {
        return o instanceof EquipmentBean.ListBean.DataBean;
    }

    public EquipmentItem createItem(ViewGroup viewGroup) {
        return new EquipmentItem(R.layout.item_item_equipment,viewGroup);
    }


    public class EquipmentItem extends BaseItemHolder<EquipmentBean.ListBean.DataBean> {
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;

        public EquipmentItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, EquipmentBean.ListBean.DataBean itemData) {
            tv_title.setText(itemData.getName());
            tv_desc.setText(itemData.getValue());
            // The context comes from the view itself, so the factory needs no stored context.
            // R.mipmap.hjsj_gz_2 is passed to ImageLoader together with the image value.
            ImageLoader.loadImage(iv_logo.getContext(), itemData.getImage(), iv_logo, R.mipmap.hjsj_gz_2);
        }
    }
}
