/*
 * Turns BotanyDetail.ListBean items into task rows: isTarget claims those items, and
 * createAssemblyItem inflates item_expert_task_list_item into an ExpertTeskItem. That holder's
 * onSetData fills in the type, content, date range, counts, completion state and media badges.
 * Tapping a row stores the tapped item in the factory-wide selectedBean and opens
 * TeskDetailActivity with its id. The name background Drawable is fetched once per factory and
 * shared by every row.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.BotanyDetail;
import com.syronix.mobile.zzj.function.tesk.TeskDetailActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.Utils;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ExpertTeskItemFactory extends AssemblyRecyclerItemFactory {

    /**
     * Shared by every row this factory creates. It is overwritten on each tap, and only its id is
     * used here.
     */
    private BotanyDetail.ListBean selectedBean;//选中的项目
    private Drawable background;

    public ExpertTeskItemFactory() {
        // Fetched once in the constructor, so every row reuses this same Drawable instance instead
        // of fetching one per bind.
        background = DrawableUtil.getBackgroundGrean2();
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof BotanyDetail.ListBean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createExpertTeskItem(viewGroup);
    }

    public ExpertTeskItem createExpertTeskItem(ViewGroup parent) {
        return new ExpertTeskItem(R.layout.item_expert_task_list_item, parent);
    }



    public class ExpertTeskItem extends BaseItemHolder<BotanyDetail.ListBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_start)
        TextView tv_start;
        @BindView(R.id.tv_end)
        TextView tv_end;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.layout_view)
        View layout_view;
        @BindView(R.id.tv_show)
        TextView tv_show;

        @BindView(R.id.ll_multimedia)
        View ll_multimedia;
        @BindView(R.id.tv_yuyin)
        TextView tv_yuyin;
        @BindView(R.id.tv_shipin)
        TextView tv_shipin;

        public ExpertTeskItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            layout_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getData() is read at tap time, so the handler opens whatever item the holder
                    // shows at that moment, even after the holder has been rebound to another
                    // position.
                    selectedBean = (BotanyDetail.ListBean) getData();

                    TeskDetailActivity.start(context, selectedBean.getId());
                }
            });
        }

        @Override
        protected void onSetData(int i, BotanyDetail.ListBean entry) {
            tv_name.setBackground(background);
            tv_name.setText(entry.getType());
            tv_desc.setText(entry.getContent());
            tv_start.setText(entry.getDatafrom());
            tv_end.setText(entry.getDatato());

            // For recordCount 3 and effectCount 2 this shows "记录:3    效果:2", with four spaces
            // between the two parts.
            tv_number.setText("记录:" + entry.getRecordCount() + "    效果:" + entry.getEffectCount());
            // Only a state of exactly 1 counts as finished (green 已完成). Any other value, including
            // 0, shows 未完成 in colorMain.
            if (1 == entry.getState()) {
                tv_condition.setText("已完成");
                tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.color_green));
            } else {
                tv_condition.setText("未完成");
                tv_condition.setTextColor(Utils.getApp().getResources().getColor(R.color.colorMain));
            }

            // TextUtils.isEmpty treats null and "" alike. With neither voice nor video the whole
            // media strip is hidden; otherwise each badge follows its own field, so a voice-only
            // item shows just tv_yuyin. Every branch sets visibility, so a recycled row never
            // keeps badges from its previous item.
            if (TextUtils.isEmpty(entry.getVoice()) && TextUtils.isEmpty(entry.getVideo())) {
                ll_multimedia.setVisibility(View.GONE);
            } else {
                ll_multimedia.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entry.getVoice())) {
                    tv_yuyin.setVisibility(View.VISIBLE);
                } else {
                    tv_yuyin.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(entry.getVideo())) {
                    tv_shipin.setVisibility(View.VISIBLE);
                } else {
                    tv_shipin.setVisibility(View.GONE);
                }
            }
        }

    }
}
