/*
 * Shows growth stages as expandable rows. Each header has the stage name, finished and total task
 * counts, a status bar coloured by audit status and an arrow that follows the bean's show flag. An
 * optional nested condition list is drawn with ExpertTeskItemFactory. Tapping the left area calls
 * OnToggleListener and then flips the show flag; this class does not ask the adapter to redraw, so
 * the arrow and list change only on the next bind. The knowledge area opens KnowledgeActivity, and
 * the add-task area opens ExpertAddTaskActivity with the stage bean.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.BotanyStageBean;
import com.syronix.mobile.zzj.function.tesk.ExpertAddTaskActivity;
import com.syronix.mobile.zzj.function.tesk.KnowledgeActivity;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ExpertTeskFactory extends AssemblyRecyclerItemFactory {
    /**
     * Used only to build the nested list's LinearLayoutManager; it is held for the factory's whole
     * lifetime.
     */
    private Context context;
    /**
     * Called on every left-area tap, so it must not be null, or the tap throws
     * NullPointerException.
     */
    private OnToggleListener listener;

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createExpertTeskItem(viewGroup);
    }

    public ExpertTeskFactory(Context context, OnToggleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof BotanyStageBean;
    }

    public ExpertTesk createExpertTeskItem(ViewGroup parent) {
        return new ExpertTesk(R.layout.item_expert_tesk, parent);
    }

    @Override
    public int getItemType() {
        return super.getItemType();
    }

    /**
     * onToggle gets the adapter position and the bean before its show flag is flipped. So isShow()
     * still reports the state from before the tap.
     */
    public interface OnToggleListener {
        public void onToggle(int position, BotanyStageBean itemdata);
    }

    public class ExpertTesk extends BaseItemHolder<BotanyStageBean> {
        @BindView(R.id.ll_left)
        View ll_left;
        @BindView(R.id.v_show)
        View v_show;
        @BindView(R.id.ll_knowledge)
        View ll_knowledge;
        @BindView(R.id.ll_add_tesk)
        View ll_add_tesk;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_finishcount)
        TextView tv_finishcount;
        @BindView(R.id.tv_taskcount)
        TextView tv_taskcount;
        @BindView(R.id.tv_add_task)
        TextView tv_add_task;
        @BindView(R.id.rv_condition)
        RecyclerView rv_condition;
        @BindView(R.id.iv_xialai)
        ImageView iv_xiala;

        /**
         * Both backgrounds are built once per holder, so a bind only swaps which one tv_add_task
         * uses.
         */
        Drawable defaultButtonDrawable = (DrawableUtil.getDefualBtnDrawable(25));
        Drawable disabledDrawable = (DrawableUtil.getBackgroundDrawable(R.color.color_808080, 25));

        public ExpertTesk(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            // The decoration is added once per holder. Adding it in onSetData would stack one more
            // spacing on every bind.
            rv_condition.addItemDecoration(new SpacingItemDecoration(5));
            ll_knowledge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KnowledgeActivity.start(context, getData().getPeriodId(), getData().getPeroidName());
                }
            });
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first and sees the old show value; the flip happens after
                    // it returns.
                    listener.onToggle(getAdapterPosition(), getData());
                    getData().setShow(!getData().isShow());
                }
            });
            ll_add_tesk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExpertAddTaskActivity.start(context, getData());
                }
            });
        }

        @Override
        protected void onSetData(int position, BotanyStageBean itemData) {

            // Three cases. For an expert with Utils.getHistory() null, ll_add_tesk is made VISIBLE
            // with the default background. For an expert with a non-null history, it gets the
            // disabled background, is disabled and is passed to ViewUtil.setViewGone. For a
            // non-expert, it is only passed to ViewUtil.setViewGone.
            if (Utils.isExpert()) {
                ll_add_tesk.setVisibility(View.VISIBLE);
                if (Utils.getHistory() != null) {
                    tv_add_task.setBackground(disabledDrawable);
                    ll_add_tesk.setEnabled(false);
                    ViewUtil.setViewGone(ll_add_tesk);
                }else {
                    tv_add_task.setBackground(defaultButtonDrawable);
                }
            } else {
                ViewUtil.setViewGone(ll_add_tesk);
            }
            // Only audit status 1 gives the green bar; any other value, 0 included, gives the
            // color_ff6732 bar.
            if (1 == itemData.getAuditStatus()) {
                v_show.setBackground(DrawableUtil.getBackgroundDrawable(R.color.color_green, 5));
            } else {
                v_show.setBackground(DrawableUtil.getBackgroundDrawable(R.color.color_ff6732, 5));
            }

            if (getData().isShow()) {
                iv_xiala.setImageResource(R.mipmap.wdrw_xiala_1);
            } else {
                iv_xiala.setImageResource(R.mipmap.wdrw_xiala_2);
            }
            tv_name.setText(itemData.getPeroidName());
            tv_finishcount.setText(String.valueOf(itemData.getFinishedTaskCount()));
            // Finished 3 of 8 tasks shows "3" in tv_finishcount and "/8" in tv_taskcount.
            tv_taskcount.setText("/" + itemData.getTaskCount());
            // An expanded row builds a new adapter and LinearLayoutManager on every bind. A
            // collapsed row or a null list only hides rv_condition and leaves its old adapter
            // attached.
            if (itemData.getList() != null && itemData.isShow()) {
                rv_condition.setVisibility(View.VISIBLE);
                AssemblyRecyclerAdapter adapter = new AssemblyRecyclerAdapter(itemData.getList());
                adapter.addItemFactory(new ExpertTeskItemFactory());
                rv_condition.setLayoutManager(new LinearLayoutManager(ExpertTeskFactory.this.context));
                rv_condition.setAdapter(adapter);
            } else {
                rv_condition.setVisibility(View.GONE);
            }

        }
    }

}
