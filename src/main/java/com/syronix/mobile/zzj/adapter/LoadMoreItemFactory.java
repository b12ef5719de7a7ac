/*
 * Builds the load-more footer on top of AssemblyLoadMoreRecyclerItemFactory, with the load
 * listener passed straight to the base constructor. createItem inflates list_footer_load_more. The
 * holder binds its views in onFindViews. Each show method then adjusts the same progress bar and
 * tip text, so each state must set the bar's visibility itself.
 */
package com.syronix.mobile.zzj.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syronix.mobile.zzj.R;

import me.xiaopan.assemblyadapter.AssemblyLoadMoreRecyclerItemFactory;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

/**
 * Footer row for the listener passed in. Its three state methods switch between the loading, failed
 * and no-more texts.
 */
public class LoadMoreItemFactory extends AssemblyLoadMoreRecyclerItemFactory {
    /**
     * When true, showEnd hides the whole footer instead of only the progress bar. It defaults to
     * false, so by default the footer stays visible with its end text. It is package-visible, so
     * other code in this package can set it.
     */
    boolean hideRootOnEmpty = false;

    public LoadMoreItemFactory(OnRecyclerLoadMoreListener listener) {
        super(listener);
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public AssemblyLoadMoreRecyclerItem createItem(ViewGroup p) {
        return new LoadMoreItem(R.layout.list_footer_load_more, p);
    }

    public class LoadMoreItem extends AssemblyLoadMoreRecyclerItem {
        @BindView(R.id.progress_loadMoreFooter)
        ProgressBar progressBar;
        @BindView(R.id.text_loadMoreFooter_content)
        TextView tipsTextView;
        @BindView(R.id.root_layout)
        View root_layout;

        public LoadMoreItem(int layout, ViewGroup parent) {
            super(layout, parent);
        }

        @Override
        protected void onFindViews() {
            // ButterKnife.bind finds LoadMoreItemFactory$LoadMoreItem_ViewBinding for this class
            // and fills the three @BindView fields; the show methods depend on this having run
            // first.
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public View getErrorRetryView() {
            return null;
        }

        @Override
        public void showLoading() {
            // The bar is made visible again here because showErrorRetry and showEnd hide it on
            // this same footer.
            progressBar.setVisibility(View.VISIBLE);
            tipsTextView.setText("别着急，正在查询数据！");
        }

        @Override
        public void showErrorRetry() {
            progressBar.setVisibility(View.GONE);
            tipsTextView.setText("Sorry！数据查询失败！");
        }

        @Override
        public void showEnd() {
            if (hideRootOnEmpty) {
                // Neither showLoading nor showErrorRetry sets root_layout visible again; they
                // change only the bar and the text.
                root_layout.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
            tipsTextView.setText("没有更多数据了！");
        }
    }

}
