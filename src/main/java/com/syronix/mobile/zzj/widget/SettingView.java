/*
 * Clickable settings row built from setting_view, with a logo, a title, a description and a
 * trailing arrow. The view takes every touch before its children can, so the whole row acts as one
 * click target. Only the two-argument constructor applies the set_* attributes.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;

public class SettingView extends RelativeLayout {
    private TextView titleView;
    private TextView descView;
    private ImageView logoView,arrowView;
    /**
     * Holds only the set_desc value read from XML; setDesc does not update it.
     */
    private String desc;

    public SettingView(Context context) {
        super(context);
        initView(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
        String title = ta.getString(R.styleable.SettingView_set_title);
        desc = ta.getString(R.styleable.SettingView_set_desc);
        // Defaults to 0, which is View.VISIBLE, so the arrow shows unless set_arrow says
        // otherwise.
        int ifVisable=ta.getInteger(R.styleable.SettingView_set_arrow,0);
        int pic = ta.getResourceId(R.styleable.SettingView_set_pic, 0);
        setPic(pic);
        setBackVisable(ifVisable);
        setTitle(title);
        setDesc(desc);
        ta.recycle();
    }

    /**
     * This path skips attribute parsing, so the row starts with no text, no picture and a visible
     * arrow.
     */
    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        //加载布局文件
        View root = View.inflate(context, R.layout.setting_view, this);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        descView = (TextView) root.findViewById(R.id.tv_desc);
        arrowView= (ImageView) root.findViewById(R.id.tv_in);
        logoView = (ImageView) root.findViewById(R.id.iv_logo);
        // Together with onInterceptTouchEvent, this lets the row rather than its children receive
        // focus and clicks.
        setFocusable(true);
        setClickable(true);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setPic(int drawable) {
        logoView.setBackgroundResource(drawable);
    }
    public void setBackVisable(int visable){
        // Only the value of View.GONE (8) hides the arrow. Any other value, INVISIBLE (4)
        // included, shows it.
        if(visable==View.GONE){
            arrowView.setVisibility(View.GONE);
        }else{
            arrowView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never receive touch events; the row handles them all.
        return true;
    }
}
