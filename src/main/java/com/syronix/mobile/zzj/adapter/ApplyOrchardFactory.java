/*
 * Renders a list of orchards to choose from; each card shows a name, an address and a selected or
 * unselected icon. A click on the card flips the bean's submit flag and asks the adapter to redraw
 * that row. onSetData then reads the flag back and shows the matching icon. The pendingIds map is
 * passed in by the caller and shared with it. It names orchards to preselect, and each entry is
 * applied on the first bind of its orchard and then removed from that map.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.me.OrcharInfoBean;

import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ApplyOrchardFactory extends AssemblyRecyclerItemFactory {


    /**
     * Keys are orchard ids and only the keys are read. Entries are removed as they are applied, so
     * the caller's own map shrinks.
     */
    Map<String ,String> pendingIds;

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createItem(viewGroup);
    }

    public ApplyOrchardFactory(Map<String, String> pendingIds) {
        this.pendingIds = pendingIds;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof OrcharInfoBean.ListBean;
    }

    public SelectOrchardItem createItem(ViewGroup parent) {
        return new SelectOrchardItem(R.layout.item_apply_orchard,parent);
    }

    public  class SelectOrchardItem extends BaseItemHolder<OrcharInfoBean.ListBean>{
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_date;
        @BindView(R.id.cv_root)
        View cv_root;
        public SelectOrchardItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(Context context) {
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is kept on the bean rather than on the holder, so it survives
                    // recycling. notifyItemChanged makes the adapter bind this row again, and that
                    // bind redraws the icon.
                    getData().setSubmit(!getData().isSubmit());
                    ApplyOrchardFactory.this.getAdapter().notifyItemChanged(getAdapterPosition());
                }
            });
        }

        @Override
        protected void onSetData(int position, OrcharInfoBean.ListBean itemData) {
            tv_title.setText(itemData.getGardenName());
            tv_date.setText(itemData.getAddress());
            if (itemData.isSubmit()) {
                iv_pic.setImageResource(R.mipmap.xuanze);
            } else {
                iv_pic.setImageResource(R.mipmap.weixuanze);
            }
            // Ids passed in are preselected once, then consumed
            if(pendingIds.containsKey(itemData.getId())){
                // Setting the flag on the bean keeps the choice after the key is gone. For
                // example, pendingIds holds "7": the first bind of orchard 7 selects it and
                // removes "7". If the user then deselects it, later binds keep it deselected.
                itemData.setSubmit(true);
                pendingIds.remove(itemData.getId());
                iv_pic.setImageResource(R.mipmap.xuanze);
            }

        }
    }
}
