/*
 * Builds colours and GradientDrawable or StateListDrawable backgrounds in code. Every rounded
 * background goes through rounded(), which converts the dp radius with DensityUtil. Every colour
 * and drawable resource is resolved against Utils.getApp(), so Utils.init must have run first.
 */
package com.syronix.mobile.zzj.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.utils.http.DensityUtil;

/**
 * Colours and backgrounds built in code from the application's resources. Radii are in dp.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    /**
     * Returns a new drawable on every call, so changing one view's background does not affect
     * another.
     */
    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtil.dp2px(radius));
        return drawable;
    }

    // Unread dot.
    public static Drawable getBackgroundRed4() {
        return rounded(Color.RED, 4);
    }

    public static Drawable getBackgroundGrean2() {
        return rounded(getColor(R.color.color_green), 2);
    }

    public static Drawable getBackgroundDrawable(int colorRes, float radius) {
        return rounded(getColor(colorRes), radius);
    }

    public static Drawable getBackgroundDrawable(int fillColorRes, int strokeColorRes, int strokeWidth, float radius) {
        GradientDrawable drawable = rounded(getColor(fillColorRes), radius);
        // The stroke width is in dp and is converted the same way as the radius.
        drawable.setStroke(DensityUtil.dp2px(strokeWidth), getColor(strokeColorRes));
        return drawable;
    }

    // Background of an enabled button.
    public static Drawable getDefualBtnDrawable(int radius) {
        return rounded(getColor(R.color.colorMain), radius);
    }

    /**
     * Normal colour, and the second colour while pressed or disabled.
     */
    public static ColorStateList createColorStateList(int normalColorRes, int pressedColorRes) {
        int pressed = getColor(pressedColorRes);
        // The first matching state set wins, so pressed comes first, then disabled (a negative
        // attribute means that state is absent), and the empty set last as the fallback; for
        // example, a disabled view that is not pressed also gets the pressed colour.
        return new ColorStateList(new int[][]{
                {android.R.attr.state_pressed},
                {-android.R.attr.state_enabled},
                {}
        }, new int[]{pressed, pressed, getColor(normalColorRes)});
    }

    public static Drawable createStateDrawable(int normalRes, int pressedRes) {
        StateListDrawable drawable = new StateListDrawable();
        // Pressed must be added before the empty set, because the empty set matches every state
        // and would otherwise always win.
        drawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(Utils.getApp(), pressedRes));
        drawable.addState(new int[]{}, ContextCompat.getDrawable(Utils.getApp(), normalRes));
        return drawable;
    }
}
