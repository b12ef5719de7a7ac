/*
 * Compound view that shows an image and a message for load or network errors. It inflates
 * hint_view into itself and starts hidden. showErrorMessage maps a throwable to a short message,
 * sets that message and makes the view visible. The picture and message can also be set from XML
 * or directly.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;

import java.io.FileNotFoundException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class HintView extends LinearLayout {
    private ImageView picView;
    private TextView messageView;
    /**
     * Exposes the inner TextView so callers can style it or change it directly.
     */
    public TextView getTv_message() {
        return messageView;
    }
    public HintView(Context context) {
        super(context);
        initView();
    }

    public HintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Only this constructor reads XML attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HintView);
        String message = ta.getString(R.styleable.HintView_hv_message);
        // A missing hv_pic gives 0, and setBackgroundResource(0) clears the background.
        int pic = ta.getResourceId(R.styleable.HintView_hv_pic, 0);
        setMessage(message);
        setPic(pic);
        // The TypedArray must be recycled after its last read.
        ta.recycle();
    }

    public HintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.hint_view, this);

        picView = (ImageView) findViewById(R.id.iv_hint_pic);
        messageView = (TextView) findViewById(R.id.iv_hint_message);
        // Every constructor leaves the view GONE, so it appears only after show() or
        // showErrorMessage.
        hide();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setPic(int drawable) {
        picView.setBackgroundResource(drawable);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
    /**
     * The message is both displayed and returned. A null throwable and an unmatched type both give
     * the 909 text. None of the checked types subclasses another, so the order of the checks does
     * not change the result.
     */
    public String showErrorMessage(Throwable ex) {
        String message = "";
        if (null == ex) {
            message = "网络连接异常【909】";
        } else {
            // 权限异常
            if (ex instanceof SecurityException) {
                message = "网络连接异常【101】";
            } else if (ex instanceof UnknownHostException) { // 网络异常。
                // An unknown host is reported as a missing connection only when no active network
                // exists right now; otherwise it gets code 202.
                if (isNetworkConnected(getContext())) {
                    message = "网络连接异常【202】";
                } else {
                    message = "没有网络连接";
                }
            } else if (ex instanceof SocketTimeoutException) { // 超时
                message = "网络连接超时";
            } else if (ex instanceof ConnectTimeoutException) { // 超时
                message = "网络连接超时";
            } else if(ex instanceof FileNotFoundException){
                message = "网络连接异常【404】";
            }else {
                message = "网络连接异常【909】";
            }
        }
        setMessage(message);
        show();
        return message;
    }
    /**
     * 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network. Only the CONNECTED
        // state counts, so a network that is still CONNECTING gives false.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return mNetworkInfo != null
                && mNetworkInfo.getState() == NetworkInfo.State.CONNECTED;
    }
}
