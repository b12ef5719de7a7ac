/*
 * Lists VarietyRepositoryBean.ListBean records as cards with a title, an HTML summary and a cover
 * image, and opens KnowDetailActivity with the tapped record. The row rendering matches
 * KnowledgeProblemFactory. Img tags are removed from the content, the remainder is rendered as
 * HTML according to the API level, and the cover is loaded through ImageLoader from a fixed prefix
 * plus the record's cover path.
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
import com.syronix.mobile.zzj.bean.task.VarietyRepositoryBean;
import com.syronix.mobile.zzj.function.tesk.KnowDetailActivity;
import com.syronix.mobile.zzj.utils.ImageLoader;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class KnowledgeVarietyRecordFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object o) {
        return o instanceof VarietyRepositoryBean.ListBean;
    }
    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public KnowledgeVarietyRecord createItem(ViewGroup p) {
        // Reuses item_knowledge, the layout KnowledgeProblemFactory inflates, so a change to that
        // layout affects both lists.
        return new KnowledgeVarietyRecord(R.layout.item_knowledge,p);
    }



    public class KnowledgeVarietyRecord extends BaseItemHolder<VarietyRepositoryBean.ListBean> {


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.cw_know)
        CardView cw_know;


        public KnowledgeVarietyRecord(int layout, ViewGroup parent) {
            super(layout, parent);
        }


        @Override
        protected void onConfigViews(Context context) {
            // getData is read at tap time inside the lambda, so the detail screen receives the
            // record bound to this card when it is tapped.
            cw_know.setOnClickListener(v -> KnowDetailActivity.start(context,getData()));
        }

        @Override
        protected void onSetData(int currentPosition, VarietyRepositoryBean.ListBean data) {
            tv_title.setText(data.getTitle());

            // inline images are stripped from the summary text
            String html = data.getContent().replaceAll("<img[^>]*>", "");
            // Self-closing or not: "a<img src='x.jpg'/>b" and "a<img src='x.jpg'>b" both become "ab".
            try {
                // Compact mode needs the two-argument fromHtml from API 24 (N); below that, the
                // one-argument form is the only one available. getContent is dereferenced before
                // the try, so a null content is not caught here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tv_desc.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)) ;
                } else {
                    tv_desc.setText(Html.fromHtml(html)) ;
                }
            }catch (Exception e){
                e.getMessage();
            }

            // The prefix and getCoverJpg are concatenated with no separator added, so the stored
            // cover value must be the path that follows the prefix.
            ImageLoader.loadImageAll(iv_logo.getContext(),"http://files.example/images/" +data.getCoverJpg(),iv_logo, R.mipmap.hjsj_wu);
        }

    }

}
