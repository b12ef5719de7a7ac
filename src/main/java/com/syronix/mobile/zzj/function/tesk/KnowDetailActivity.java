/*
 * Shows one knowledge item: its crop name in the title bar, its title as a heading, and its
 * content rendered as HTML in a WebView. start puts the item under the "listBean" key, initData
 * reads it back, and initView needs it to be set.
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
import com.syronix.mobile.zzj.bean.task.VarietyRepositoryBean;
import com.syronix.mobile.zzj.utils.WebviewUtil;

public class KnowDetailActivity extends BaseBackActivity {

    @BindView(R.id.wb_webview)
    WebView wb_webview;
    @BindView(R.id.tv_title_pro)
    TextView tv_title_pro;

    /**
     * The bean goes straight into the Intent, so it must be a type that putExtra accepts.
     */
    public static void start(Context context, VarietyRepositoryBean.ListBean listBean) {
        Intent starter = new Intent(context, KnowDetailActivity.class);
        starter.putExtra("listBean", listBean);
        context.startActivity(starter);
    }

    private VarietyRepositoryBean.ListBean knowledgeItem;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads back the same "listBean" key that start writes, and initView dereferences the
        // result.
        knowledgeItem = (VarietyRepositoryBean.ListBean) savedInstanceState.get("listBean");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_know_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        setTitleName(knowledgeItem.getCropName());
        tv_title_pro.setText(knowledgeItem.getTitle());

        // The WebView is configured through WebviewUtil before the item's content is handed to it.
        WebviewUtil.setWebviewSett(mActivity, wb_webview);
        WebviewUtil.setHtml(wb_webview, knowledgeItem.getContent());
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
