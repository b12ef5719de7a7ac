/*
 * Lists ProblemBean.ListBean items as cards with a title, an HTML summary and a cover image. A tap
 * passes the bound item itself to ProblemDetailActivity. onSetData removes img tags from the
 * content, renders what is left as HTML using the form of Html.fromHtml that suits the device's
 * API level, and loads the cover through ImageLoader.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.bean.task.ProblemBean;
import com.syronix.mobile.zzj.function.tesk.ProblemDetailActivity;
import com.syronix.mobile.zzj.utils.ImageLoader;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class KnowledgeProblemFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof ProblemBean.ListBean;
    }
    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public KnowledgeProblem createItem(ViewGroup p) {
        // item_knowledge is also the layout KnowledgeVarietyRecordFactory inflates, so both
        // holders and their bindings depend on the same four view ids.
        return new KnowledgeProblem(R.layout.item_knowledge,p);
    }



    public class KnowledgeProblem extends BaseItemHolder<ProblemBean.ListBean> {


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.cw_know)
        CardView cw_know;


        public KnowledgeProblem(int layout, ViewGroup parent) {
            super(layout, parent);
        }


        @Override
        protected void onConfigViews(Context context) {
            // The bound item goes to the detail screen unchanged. This differs from
            // KnowledgePlanFAFactory, which assembles a new ProblemBean.ListBean first.
            cw_know.setOnClickListener(v -> ProblemDetailActivity.start(context,getData()));
        }

        @Override
        protected void onSetData(int currentPosition, ProblemBean.ListBean data) {
            tv_title.setText(data.getTitle());

            // inline images are stripped from the summary text
            String html = data.getContent().replaceAll("<img[^>]*>", "");
            // Self-closing or not: "a<img src='x.jpg'/>b" and "a<img src='x.jpg'>b" both become "ab".
            try {
                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24
                // (N), so older devices use the one-argument form. Only the rendering sits inside
                // the try; the img stripping runs before it, so getContent must return a non-null
                // string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_desc.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)) ;
                } else {
                    tv_desc.setText(Html.fromHtml(html)) ;
                }
            }catch (Exception e){
                // the summary is left as it is if the HTML can't be rendered
            }

            // The URL is a fixed prefix joined directly to getCoverJpg with no separator added, so
            // getCoverJpg must hold the path that follows that prefix.
            ImageLoader.loadImageAll(iv_logo.getContext(),"http://files.example/images/" +data.getCoverJpg(),iv_logo, R.mipmap.hjsj_wu);
        }

    }

}
