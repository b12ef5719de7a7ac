/*
 * Renders each item in a WebView that shows a bundled local page and then pushes the item to a
 * script function on that page. Setup and the page load happen only on a holder's first bind;
 * later binds clear cache, form data and history instead. The two client fields are created with
 * the factory and shared by all its holders.
 */
package com.syronix.mobile.zzj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;

import me.xiaopan.assemblyadapter.AssemblyRecyclerItem;
import me.xiaopan.assemblyadapter.AssemblyRecyclerItemFactory;

public class PlantactionItemFactory extends AssemblyRecyclerItemFactory {

    @Override
    public boolean isTarget(Object data) {
        // This is true for any non-null data, so only a null item is rejected.
        return data instanceof Object;
    }

    @Override
    public AssemblyRecyclerItem createAssemblyItem(ViewGroup parent) {
        return createItem(parent);
    }

    public class PlantactionItem extends BaseItemHolder<Object> {

        public PlantactionItem(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onConfigViews(final Context context) {
        }

        @BindView(R.id.wv_context)
        WebView webView;

        @Override
        protected void onSetData(int position, final Object data) {
            // An empty or missing URL marks a WebView that has not loaded yet, so setup and the
            // asset load run once per holder.
            if(webView.getUrl() == null || "".equals(webView.getUrl())){
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.setWebChromeClient(chromeClient);
                webView.setWebViewClient(webClient);
                webView.loadUrl("file:///android_asset/index1.html");
            }else{
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearHistory();
            }

            // Hand the data to the page script after a delay so the page can load first
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // data is inserted through its string form, so a value printing as 42 gives
                    // funFromjs(42). The call runs 2000 ms after binding, whichever branch was
                    // taken.
                    webView.loadUrl("javascript:funFromjs(" + data + ")");
                }
            },2000);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirming and returning true ends every script alert without showing a dialog.
            result.confirm();
            return true;
        }
    };

    private WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation stays in this same WebView instead of being handed to another app.
            view.loadUrl(url);
            return true;
        }
    };


    public PlantactionItem createItem(ViewGroup parent) {
        return new PlantactionItem(R.layout.item_plantaction, parent);
    }

}
