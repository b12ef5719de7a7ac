/*
 * Sets up a WebView for article HTML and loads HTML strings into it; setWebviewSett runs first so
 * its zoom and fit settings apply to the page setHtml loads.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView setup for the HTML articles.
 */
public final class WebviewUtil {

    private WebviewUtil() {
    }

    public static void setWebviewSett(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // Fits the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    public static void setHtml(WebView webView, String html) {
        // With no base URL, relative links and images in the HTML do not resolve against any site;
        // the string is read as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
