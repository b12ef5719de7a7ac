/*
 * Changes the window's status bar through window flags and decor system UI visibility bits, and
 * looks up bar heights in pixels. setStatusBarColor switches between drawing under the bar (fully
 * transparent colour) and normal layout, and setPaddintTop makes up for the first case using
 * getStatusBarHeight. Each setter reads the current visibility flags and flips only its own bits,
 * so calls such as colour and then light mode do not undo each other.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. A fully transparent colour lets the screen draw under the status bar; such
 * screens push their toolbar down with setPaddintTop.
 */
public final class BarUtils {

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or the colour set
        // below is not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only a colour with zero alpha lays content out under the bar; any other colour clears
        // the fullscreen layout flag so content starts below the bar again.
        if (Color.alpha(color) == 0) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        decor.setSystemUiVisibility(flags);
        // alpha darkens the colour: 0 keeps it as given, 255 makes it black.
        float a = 1 - alpha / 255f;
        window.setStatusBarColor(Color.argb(Color.alpha(color), (int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    /**
     * Other visibility bits are kept; true asks for dark icons on a light bar, which the platform
     * honours from API 23.
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the platform dimen cannot be found, so setPaddintTop then adds nothing.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        // Resolved against the application theme, so an action bar size set only in an activity
        // theme is not seen; gives 0 when the attribute is missing.
        if (Utils.getApp().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, Utils.getApp().getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Moves the toolbar below the status bar of a screen that draws under it.
     */
    public static Toolbar setPaddintTop(Toolbar toolbar) {
        int height = getStatusBarHeight();
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        // Only a fixed height grows; match_parent and wrap_content are negative constants and 0 is
        // excluded, so such heights are left as they are.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            toolbar.setLayoutParams(lp);
        }
        // Adds to the existing top padding, so each call on the same toolbar pushes its content
        // down by another status bar height.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        return toolbar;
    }
}
