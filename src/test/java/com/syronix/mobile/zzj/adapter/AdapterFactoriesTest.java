/*
 * Exercises the item factories of the equipment and camera lists outside any screen. Rows are
 * created and bound by calling the AssemblyRecyclerAdapter's holder methods directly, so a holder
 * can be rebound to another position as recycling would do. One test checks that an equipment
 * card's inner grid is set up on every binding. The other checks that a camera row without a
 * picture falls back to no_banner after having shown a loaded one.
 */
package com.syronix.mobile.zzj.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.TestSupport;
import com.syronix.mobile.zzj.bean.main.EquipmentBean;
import com.syronix.mobile.zzj.bean.main.HomeBean;

import java.util.Arrays;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rows of the equipment and camera lists as their RecyclerViews create, bind and recycle them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoriesTest {

    /**
     * Gson's fromJson accepts the unquoted names and single quotes used in these tests.
     */
    private static final Gson gson = new Gson();

    private static RecyclerView list(Activity a) {
        // The parent only gives created holders a context; rows are never added to it.
        RecyclerView parent = new RecyclerView(a);
        parent.setLayoutManager(new LinearLayoutManager(a));
        return parent;
    }

    private static AssemblyRecyclerItem bind(AssemblyRecyclerAdapter adapter, RecyclerView parent, AssemblyRecyclerItem holder, int position) {
        // A null holder is created for the position's view type; a holder passed in is rebound
        // as-is, as RecyclerView recycling would do.
        if (holder == null)
            holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void equipmentCardsShowTheirOwnGridWhicheverHolderBindsThem() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = list(a);
        // Two equipment entries: the first with one data entry, the second with no data in its
        // JSON.
        AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(Arrays.asList(gson.fromJson("{equipName:'气象站',data:[{name:'温度',value:'20'}]}", EquipmentBean.ListBean.class),
                gson.fromJson("{equipName:'土壤仪'}", EquipmentBean.ListBean.class)));
        adapter.addItemFactory(new EquipmentItemFactory());
        // The first holder is kept so it can be rebound to position 1 later.
        AssemblyRecyclerItem first = bind(adapter, parent, null, 0);
        // a new card bound to the position whose grid is cached still lays that grid out
        AssemblyRecyclerItem again = bind(adapter, parent, null, 0);
        // A RecyclerView without a layout manager lays out no children, so a missing one would
        // mean an empty grid.
        assertNotNull(((RecyclerView) again.itemView.findViewById(R.id.rv_equipment)).getLayoutManager());
        // the recycled first card, bound to equipment without data, keeps none of the first's data
        bind(adapter, parent, first, 1);
        // A null adapter shows the rebinding cleared the grid instead of leaving position 0's
        // items in place.
        assertNull(((RecyclerView) first.itemView.findViewById(R.id.rv_equipment)).getAdapter());
    }

    @Test
    public void recycledCameraRowWithoutPictureShowsThePlaceholder() {
        TestSupport.startServer();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(Arrays.asList(gson.fromJson("{eqNo:'E02',eqName:'果园摄像机'}", HomeBean.EquipListBean.class),
                gson.fromJson("{eqNo:'E09',eqName:'新摄像机'}", HomeBean.EquipListBean.class)));
        // Only E02 has a file in the picture list, so position 0 has a picture and position 1,
        // E09, has none.
        adapter.addItemFactory(new VideoItemFactory(Arrays.asList(gson.fromJson("{equip_no:'E02',file_name:'cam_e02_1.jpg'}", HomeBean.ImgListBean.class))));
        RecyclerView parent = list(a);
        AssemblyRecyclerItem row = bind(adapter, parent, null, 0);
        // The row is attached and laid out 480 px wide, so its ImageView has a size when the
        // picture is loaded.
        a.setContentView(row.itemView);
        row.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.itemView.layout(0, 0, 480, row.itemView.getMeasuredHeight());
        ImageView iv = row.itemView.findViewById(R.id.iv_show);
        Drawable placeholder = iv.getDrawable();
        // Waits until the loaded picture replaces the first drawable, so the next bind has a real
        // picture to undo.
        TestSupport.waitFor(() -> iv.getDrawable() != null && iv.getDrawable() != placeholder);
        bind(adapter, parent, row, 1);
        // getCreatedFromResId names the resource the drawable was made from, here the no_banner
        // placeholder.
        assertEquals(R.drawable.no_banner, shadowOf(iv.getDrawable()).getCreatedFromResId());
    }
}
