/*
 * Shows Bean items in a recycler list as cards with a title and a picture, and reports taps to the
 * CardClickListener given at construction. isTarget claims Bean instances. createAssemblyItem
 * inflates item_repository into a KnowledgeItem holder. The holder wires the card click in
 * onConfigViews and fills its views in onSetData.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.function.tesk.model.Bean;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class KnowledgeItemFactory extends AssemblyRecyclerItemFactory {
    /**
     * Every card tap in every holder goes to this listener, which the inner holder reads from the
     * enclosing factory, so it must be non-null by the first tap.
     */
    private CardClickListener listener;

    public KnowledgeItemFactory(CardClickListener cardClickListener) {
        this.listener = cardClickListener;
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof Bean;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public KnowledgeItem createItem(ViewGroup p) {
        return new KnowledgeItem(R.layout.item_repository,p);
    }



    public class KnowledgeItem extends BaseItemHolder<Bean> {


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.cv_root)
        View cv_root;


        public KnowledgeItem(int layout, ViewGroup parent) {
            super(layout, parent);
        }



        @Override
        protected void onConfigViews(Context context) {
            // The position and the bean are both read inside the lambda, so they are taken at tap
            // time rather than when the listener was set.
            cv_root.setOnClickListener(v -> listener.onClickCard(getAdapterPosition(),getData()));
        }

        @Override
        protected void onSetData(int currentPosition, Bean data) {
            tv_title.setText(data.getTitle());
            // getImage is used as a drawable resource id, so the picture comes from the app's
            // resources, not from a URL.
            iv_pic.setImageResource(data.getImage());
        }
    }



}
