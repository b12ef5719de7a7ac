/*
 * Produces recycler rows for TaskDetailBean.ListBean entries. Each row is a TaskDetail holder
 * whose BindView fields are filled first. onConfigViews then wires the click handlers once per
 * holder, and onSetData fills text, images and visibility for whichever bean the row shows now.
 * Click handlers read getData() at tap time, so a recycled row reports its current bean to
 * TaskDetailListener. The activity is passed on to the image grid of every bound row.
 */
package com.syronix.mobile.zzj.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class TaskDetailFactory extends AssemblyRecyclerItemFactory {
    /**
     * Receives the delete, like-record and comment actions from every row; it is read on each tap,
     * so it must be non-null before any row is tapped.
     */
    private TaskDetailListener listener;
    private CardClickListener cardListener;
    /**
     * Handed to ViewUtil.setImageAdapter each time a row is bound, for that row's image grid.
     */
    private Activity activity;

    public TaskDetailFactory(CardClickListener cardListener, TaskDetailListener listener, Activity activity) {
        this.cardListener = cardListener;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public boolean isTarget(Object item) {
        // Returns true only for ListBean items, so this factory builds rows for those items alone.
        return item instanceof TaskDetailBean.ListBean;
    }

    @Override
    public AssemblyRecyclerItem<TaskDetailBean.ListBean> createAssemblyItem(ViewGroup parent) {
        return createTaskDetail(parent);
    }

    public TaskDetail createTaskDetail(ViewGroup parent) {
        return new TaskDetail(R.layout.item_task_deltail, parent);
    }

    public interface TaskDetailListener {
        void addComment(TaskDetailBean.ListBean bean);//评论

        void pointRecord(TaskDetailBean.ListBean bean, int position);//点赞记录

        void delete(TaskDetailBean.ListBean bean);
    }

    public class TaskDetail extends BaseItemHolder<TaskDetailBean.ListBean> {

        @BindView(R.id.cv_root)
        View cv_root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.tv_condition)
        TextView tv_condition;
        @BindView(R.id.tv_creattime)
        TextView tv_creattime;
        @BindView(R.id.tv_pl_number)
        TextView tv_pl_number;
        @BindView(R.id.tv_zan_number)
        TextView tv_zan_number;
        @BindView(R.id.ll_zan)
        View ll_zan;
        @BindView(R.id.ll_pl)
        View ll_pl;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.rv_image)
        RecyclerView rv_image;
        @BindView(R.id.ll_multimedia)
        View ll_multimedia;
        @BindView(R.id.tv_yuyin)
        TextView tv_yuyin;
        @BindView(R.id.tv_shipin)
        TextView tv_shipin;

        public TaskDetail(int layoutId, ViewGroup parent) {
            super(layoutId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.delete(getData());
                }
            });
            ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the position stays correct after
                    // inserts or removals above this row. It can be NO_POSITION (-1) while the row
                    // is being removed.
                    listener.pointRecord(getData(), getAdapterPosition());
                }
            });
            ll_pl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addComment(getData());
                }
            });
            // A tap anywhere on the card goes to the same comment action as the comment button.
            cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.addComment(getData());
                }
            });
            ViewUtil.setViewEndable(ll_zan, ll_pl);
            ViewUtil.setViewGone(iv_del);
        }

        @Override
        protected void onSetData(int position, TaskDetailBean.ListBean data) {
            // Compares the current user's id with the bean's creator id. The user id is the
            // receiver, so a null user id throws here, while a null creator id simply counts as
            // not matching.
            if (Utils.getUserId().equals(data.getCreate_user_id())) {
                iv_del.setVisibility(View.VISIBLE);
                ViewUtil.setViewGone(iv_del);
            } else {
                iv_del.setVisibility(View.GONE);
            }
            // A pointStatus of 1 picks the zan_2 icon; any other value, including 0, picks
            // rwxq_zan.
            if (data.getPointStatus() == 1) {
                iv_zan.setImageResource(R.mipmap.zan_2);
            } else {
                iv_zan.setImageResource(R.mipmap.rwxq_zan);
            }
            tv_name.setText(data.getUser_name());
            tv_condition.setText(data.getContent());
            tv_creattime.setText(data.getCreate_date());
            // The comment count is the size of plList, and a null list counts as 0; for example,
            // three comments show "3".
            tv_pl_number.setText(String.valueOf((data.getPlList() != null ? data.getPlList().size() : 0)));
            // String.valueOf turns the count into text, because a bare int passed to setText would
            // be read as a string resource id.
            tv_zan_number.setText(String.valueOf(data.getPoint()));
            //加载图片
            ViewUtil.setImageAdapter(activity, rv_image, Utils.getUriList(data));
            //多媒体内容显示
            if (TextUtils.isEmpty(data.getVoice()) && TextUtils.isEmpty(data.getVideo())) {
                // The media strip is hidden when voice and video are both empty or null. Otherwise
                // each label shows only for a non-empty value; for example, voice set and video
                // null shows tv_yuyin alone.
                ll_multimedia.setVisibility(View.GONE);
            } else {
                ll_multimedia.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getVoice())) {
                    tv_yuyin.setVisibility(View.VISIBLE);
                } else {
                    tv_yuyin.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getVideo())) {
                    tv_shipin.setVisibility(View.VISIBLE);
                } else {
                    tv_shipin.setVisibility(View.GONE);
                }
            }
        }
    }


}
