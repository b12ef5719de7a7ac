/*
 * Lists three fixed knowledge categories for one growth period and opens ProblemActivity for the
 * card that is tapped. start puts the period id and name into the Intent, and initData reads them
 * back. initView builds the card list, where KnowledgeItemFactory reports taps to this activity
 * through CardClickListener. onClickCard then forwards the position, its title and the period to
 * ProblemActivity.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.KnowledgeItemFactory;
import com.syronix.mobile.zzj.adapter.CardClickListener;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.function.tesk.model.KnowledgeItem;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

public class KnowledgeActivity extends BaseBackActivity implements CardClickListener {

    @BindView(R.id.rv_knowlegge)
    RecyclerView rv_knowlegge;

    /**
     * Set in initData and passed on unchanged to ProblemActivity on every card tap.
     */
    String periodId, periodName;

    public static void start(Context context, String periodId, String periodName) {
        Intent starter = new Intent(context, KnowledgeActivity.class);
        starter.putExtra("periodId", periodId);
        starter.putExtra("periodName", periodName);
        context.startActivity(starter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        periodId = savedInstanceState.getString("periodId");
        periodName = savedInstanceState.getString("periodName");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_knowledge;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        setTitleName(periodName + "知识库");
        // The order of these items fixes the positions that onClickCard maps: 0 variety library, 1
        // plan library, 2 problem library.
        List<KnowledgeItem> items = new ArrayList<>();
        items.add(new KnowledgeItem("品种知识库", R.mipmap.zsk_pz));
        items.add(new KnowledgeItem("方案库", R.mipmap.zsk_fan));
        items.add(new KnowledgeItem("问题库", R.mipmap.zsk_wt));

        AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(items);

        adapter.addItemFactory(new KnowledgeItemFactory(this));
        rv_knowlegge.setLayoutManager(new LinearLayoutManager(this));
        rv_knowlegge.addItemDecoration(new SpacingItemDecoration(10));
        rv_knowlegge.setAdapter(adapter);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    /**
     * 条目点击回调
     *
     * @param postion 0：品种知识库，1：方案库，2：问题库
     */
    @Override
    public void onClickCard(int postion, Object object) {

        // A position outside 0 to 2 matches no case, leaving the title blank, but ProblemActivity
        // is still started with that position.
        String title = "";
        switch (postion) {
            case 0:
                title = "品种知识库";
                break;
            case 1:
                title = "方案库";
                break;
            case 2:
                title = "问题库";
                break;
        }
        // ProblemActivity gets the category twice, as a display title and as the raw position
        // number.
        ProblemActivity.startProblemActivity(mActivity, title, postion, periodId, periodName);
    }
}
