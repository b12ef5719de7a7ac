/*
 * Shows one problem item passed in through the Intent: crop name as the screen title, the item
 * title, a measure label, and the item content rendered as HTML in a WebView. start puts the bean
 * under "listBean", initData reads it back, and initView uses it, so initView depends on initData
 * having run first.
 */
package com.syronix.mobile.zzj.function.tesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.base.BaseBackActivity;
import com.syronix.mobile.zzj.bean.task.ProblemBean;
import com.syronix.mobile.zzj.utils.WebviewUtil;

/**
 * 病虫害
 */

public class ProblemDetailActivity extends BaseBackActivity {
    @BindView(R.id.wb_webview)
    WebView wb_webview;

    @BindView(R.id.tv_title_pro)
    TextView tv_title_pro;
    @BindView(R.id.tv_cuoshi)
    TextView tv_cuoshi;

    private ProblemBean.ListBean bean;

    /**
     * ProblemBean.ListBean must be Serializable or Parcelable for this putExtra call to compile.
     */
    public static void start(Context context, ProblemBean.ListBean bean) {
        Intent intent = new Intent(context, ProblemDetailActivity.class);
        intent.putExtra("listBean", bean);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        bean = (ProblemBean.ListBean) savedInstanceState.get("listBean");
    }

    @Override
    public int bindLayout() {
        return R.layout.item_plan_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        setTitleName(bean.getCropName());
        tv_title_pro.setText(bean.getTitle());
        // The label depends only on whether the item has an id; a null id picks the first label.
        if (bean.getId() == null) {
            tv_cuoshi.setText("技术措施：");
        } else {
            tv_cuoshi.setText("措施：");
        }
        // WebView settings are applied before the HTML is loaded.
        WebviewUtil.setWebviewSett(mActivity, wb_webview);
        WebviewUtil.setHtml(wb_webview, bean.getContent());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

}
