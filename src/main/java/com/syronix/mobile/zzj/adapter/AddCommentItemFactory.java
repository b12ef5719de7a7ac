/*
 * Shows the comment entries of a task detail in an AssemblyRecyclerAdapter list. The adapter asks
 * isTarget which factory owns an item and gives PlListBean objects to this one. createAssemblyItem
 * then inflates item_add_comment into an AddCommentItem, and the adapter calls onSetData to fill
 * it. The title holds the author followed by the comment text, with the colour call placed between
 * the two, and the time line holds a relative age.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.SpanUtils;
import com.syronix.mobile.zzj.utils.TimeUtil;

import java.text.SimpleDateFormat;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class AddCommentItemFactory extends AssemblyRecyclerItemFactory {
    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup viewGroup) {
        return createItem(viewGroup);
    }

    @Override
    public boolean isTarget(Object o) {
        // instanceof also accepts subclasses and is false for null, so a null list entry never
        // reaches this factory.
        return o instanceof TaskDetailBean.ListBean.PlListBean;
    }

    public AddCommentItem createItem(ViewGroup parent) {
        return new AddCommentItem(R.layout.item_add_comment,parent);
    }

    public class AddCommentItem extends BaseItemHolder<TaskDetailBean.ListBean.PlListBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_context)
        TextView tv_context;

        public AddCommentItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        @Override
        protected void onConfigViews(Context context) {

        }

        /**
         * The author part is the user name plus a full-width colon, or the create_user_id if the
         * name is empty. For example, name "abc" and content "ok" give "abc：ok". An empty name
         * with id "9" gives "9ok". The colour is set after the author part and before the content
         * is appended.
         */
        @Override
        protected void onSetData(int position, TaskDetailBean.ListBean.PlListBean itemData) {
            // The colon is appended only after a user name, not after the fallback user id
            CharSequence create = new SpanUtils().append(TextUtils.isEmpty(itemData.getUser_name())? itemData.getCreate_user_id():itemData.getUser_name() + "：")
                    .setForegroundColor(DrawableUtil.getColor(R.color.colorMain)).append(itemData.getContent() ).create();
                 tv_title.setText(create);
                 // tv_time gets whatever text TimeUtil.getTimeStampAgo2 builds from the raw
                 // create_time.
                 tv_time.setText(TimeUtil.getTimeStampAgo2(itemData.getCreate_time()));
        }
    }
}
