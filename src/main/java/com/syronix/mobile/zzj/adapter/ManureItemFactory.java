/*
 * Shows MakeRecorBean.ListBean records as cards with the author name, content, date, a nested
 * image grid and voice or video labels. Tapping a card opens AddCommentActivity. That activity
 * takes a TaskDetailBean.ListBean, so the click handler copies the record field by field into a
 * new bean, including its comment list, and passes the task id and batch as separate arguments.
 * The Activity given at construction is used only to set up each row's image grid.
 */
package com.syronix.mobile.zzj.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.main.MakeRecorBean;
import com.syronix.mobile.zzj.bean.task.TaskDetailBean;
import com.syronix.mobile.zzj.function.tesk.AddCommentActivity;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;

import java.util.ArrayList;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class ManureItemFactory extends AssemblyRecyclerItemFactory {
    /**
     * Passed to ViewUtil.setImageAdapter on every bind; the click handler uses the context handed
     * to onConfigViews instead.
     */
    private Activity activity;

    public ManureItemFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof MakeRecorBean.ListBean;
    }

    public ManureItem createItem(ViewGroup p) {
        // Rows use item_manure_use, the layout whose eight ids
        // ManureItemFactory$ManureItem_ViewBinding looks up.
        return new ManureItem(R.layout.item_manure_use,p);
    }



    public class ManureItem extends BaseItemHolder<MakeRecorBean.ListBean> {


        @BindView(R.id.cv_root)
        View cv_root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.rv_image)
        RecyclerView rv_image;
        @BindView(R.id.ll_multimedia)
        View ll_multimedia;
        @BindView(R.id.tv_yuyin)
        TextView tv_yuyin;
        @BindView(R.id.tv_shipin)
        TextView tv_shipin;


        public ManureItem(int layout, ViewGroup parent) {
            super(layout, parent);
        }


        @Override
        protected void onConfigViews(Context context) {
            // The conversion runs inside the lambda, so it reads the record bound to this card
            // when the tap happens, not the one bound when the listener was set.
            cv_root.setOnClickListener(v -> {
                        // Eleven fields are copied one to one: video, voice, content, point, point
                        // status, creator id, task id, id, create date, jpg path and user name. A
                        // field not listed here stays unset on the new bean.
                        TaskDetailBean.ListBean bean =new TaskDetailBean.ListBean();
                        bean.setVideo(getData().getVideo());
                        bean.setVoice(getData().getVoice());
                        bean.setContent(getData().getContent());
                        bean.setPoint(getData().getPoint());
                        bean.setPointStatus(getData().getPointStatus());
                        bean.setCreate_user_id(getData().getCreate_user_id());
                        bean.setTask_id(getData().getTask_id());
                        bean.setId(getData().getId());
                        bean.setCreate_date(getData().getCreate_date());
                        bean.setJpg_path(getData().getJpg_path());
                        bean.setUser_name(getData().getUser_name());
                        // A null list and an empty list both end up as an empty ArrayList, so the
                        // activity never receives a null plList. For example, a record with three
                        // comments yields three new PlListBean copies in the same order, and a
                        // record with null yields an empty list.
                        if(getData().getPlList()!=null&&!getData().getPlList().isEmpty()){
                            ArrayList<TaskDetailBean.ListBean.PlListBean> plListBeans = new ArrayList<>();
                            for (MakeRecorBean.ListBean.PlListBean lb:getData().getPlList()
                                    ) {
                                // Each copy carries only content, user name, create date and
                                // create time from the source comment.
                                TaskDetailBean.ListBean.PlListBean bean1 = new TaskDetailBean.ListBean.PlListBean();
                                bean1.setContent(lb.getContent());
                                bean1.setUser_name(lb.getUser_name());
                                bean1.setCreate_date(lb.getCreate_date());
                                bean1.setCreate_time(lb.getCreate_time());
                                plListBeans.add(bean1);
                            }
                            bean.setPlList(plListBeans);
                        }else {
                            bean.setPlList(new ArrayList<>());
                        }

                        // The task id and batch are passed as separate arguments; batch is not
                        // among the fields copied into the bean.
                        AddCommentActivity.start(context,bean,getData().getTask_id(), getData().getBatch(),false);
                    }
            );
        }

        @Override
        protected void onSetData(int currentPosition, MakeRecorBean.ListBean data) {
            tv_title.setText(data.getUser_name());
            tv_desc.setText(data.getContent());
            tv_date.setText(data.getCreate_date());

            // Runs on every bind, so a recycled row gets an image grid built from this record's
            // jpg path string, converted to a list by Utils.getUriListString.
            ViewUtil.setImageAdapter(activity, rv_image, Utils.getUriListString(data.getJpg_path()));

            // TextUtils.isEmpty treats null and "" alike. With no voice and no video, the whole
            // multimedia row is hidden. With voice only, the row shows the voice label and hides
            // the video label. With both, both labels show. Every branch sets visibility
            // explicitly, so a recycled row never keeps labels from the record it showed before.
            if (TextUtils.isEmpty(data.getVoice()) && TextUtils.isEmpty(data.getVideo())) {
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
