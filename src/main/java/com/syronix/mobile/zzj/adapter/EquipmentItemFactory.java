/*
 * Lists equipment cards; each shows a name, an equipment number and a two-column nested grid of
 * readings drawn by EquipmentItemItemFactory. Tapping a card opens PlantationActivity with that
 * card's name and parameter object. Nested adapters are built on the first bind of each adapter
 * position and kept in adaptersByPosition. That map is shared by every card this factory creates,
 * so rebinding a position reattaches the grid adapter it already has.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.function.home.PlantationActivity;

import java.util.HashMap;
import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class EquipmentItemFactory extends AssemblyRecyclerItemFactory {
    // Nested adapters cached per item position
    Map<Integer, AssemblyRecyclerAdapter> adaptersByPosition = new HashMap<Integer, AssemblyRecyclerAdapter>();

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createItem(viewGroup);

    }



    @Override
    public boolean isTarget(Object o) {
        return o instanceof EquipmentBean.ListBean;
    }

    public EquipmentItem createItem(ViewGroup viewGroup) {
        return new EquipmentItem(R.layout.item_equipment,viewGroup);
    }

    public class EquipmentItem extends BaseItemHolder<EquipmentBean.ListBean> {
        @BindView(R.id.tv_qruipmentname)
        TextView tv_qruipmentname;
        @BindView(R.id.tv_qruipmentno)
        TextView tv_qruipmentno;
        @BindView(R.id.rv_equipment)
        RecyclerView rv_equipment;

        @BindView(R.id.cv_root)
        CardView cv_root;
        public EquipmentItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            // The grid's layout manager is set once, when the holder is built, and stays across
            // rebinds. Only the adapter changes per bind.
            rv_equipment.setLayoutManager(new GridLayoutManager(context,2));
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData() is read when the tap happens, so the activity gets the bean bound
                    // to the holder at that moment.
                    PlantationActivity.start(context,getData().getEquipName(),getData().getParamter());
                }
            });
        }

        @Override
        protected void onSetData(int position, EquipmentBean.ListBean itemData) {
            // With equipNo "A12" the number view shows " (A12)". If getParamter() returns null,
            // getEquipNo throws. The catch then sets only the name, and tv_qruipmentno is left
            // with the text it already had.
            try {
                tv_qruipmentname.setText(itemData.getEquipName());
                tv_qruipmentno.setText(" ("+itemData.getParamter().getEquipNo()+")");
            }catch (Exception e){
                tv_qruipmentname.setText(itemData.getEquipName());
            }
            // A cached adapter is reattached as is; the grid's layout manager is set once per card.
            if (adaptersByPosition.containsKey(position)) {
                AssemblyRecyclerAdapter adapter = adaptersByPosition.get(position);
                rv_equipment.setAdapter(adapter);
            }else {
                // An item with null data gets an empty grid and no cache entry, so it is tried again
                // on the next bind.
                if(itemData.getData() != null){
                    AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(itemData.getData());
                    adapter.addItemFactory(new EquipmentItemItemFactory());
                    rv_equipment.setAdapter(adapter);
                    adaptersByPosition.put(position,adapter);
                }else {
                    // Removes the grid that a recycled holder may still show from the item it
                    // displayed before.
                    rv_equipment.setAdapter(null);
                }
            }

        }
    }
}
