/*
 * Compound row built from item_image_text, with a logo, a title and a description. Only the
 * two-argument constructor, used for XML inflation, reads the it_* attributes. The other
 * constructors build an empty row that callers fill through the setters.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;

public class Image2Text extends LinearLayout {
    private TextView titleView;
    private TextView descView;
    private ImageView logoView;
    /**
     * Holds only the it_desc value read from XML; later setDesc calls do not update it.
     */
    private String desc;
    /**
     * Color read from it_textColor, black by default.
     */
    private int textColor;
    /**
     * Receives a resolved color value from getColor rather than a resource id, and applies it to
     * both the title and the description.
     */
    private void setTextColor(int colorRes) {
        titleView.setTextColor(colorRes);
        descView.setTextColor(colorRes);
    }


    public Image2Text(Context context) {
        super(context);
        initView(context);
    }

    public Image2Text(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Image2Text);
        String title = ta.getString(R.styleable.Image2Text_it_title);
        desc = ta.getString(R.styleable.Image2Text_it_desc);
        textColor=ta.getColor(R.styleable.Image2Text_it_textColor, Color.BLACK);
        // A missing it_pic gives 0, which leaves the logo without a background.
        int pic = ta.getResourceId(R.styleable.Image2Text_it_pic, 0);
        setTitle(title);
        setDesc(desc);
        setTextColor(textColor);
        setPic(pic);
        ta.recycle();
    }

    public Image2Text(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This path skips attribute parsing, so the title, description, color and picture stay
        // unset.
        initView(context);
    }

    /**
     * 初始化控件
     */
    private void initView(Context context) {
        //加载布局文件
        View root = View.inflate(context, R.layout.item_image_text, this);
        titleView = (TextView) root.findViewById(R.id.tv_title);
        descView = (TextView) root.findViewById(R.id.tv_desc);
        logoView = (ImageView) root.findViewById(R.id.iv_logo);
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

    /**
     * Lets callers load images into the logo view themselves.
     */
    public ImageView getLogo() {
        return logoView;
    }
}
