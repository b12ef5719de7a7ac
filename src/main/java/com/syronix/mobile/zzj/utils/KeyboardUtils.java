/*
 * Shows, hides and watches the soft keyboard for an activity. Show and hide act on the focused
 * view and fall back to the decor view, so InputMethodManager always gets a view and a window
 * token. The watcher works out the keyboard height on each global layout pass instead of relying
 * on a keyboard callback.
 */
package com.syronix.mobile.zzj.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    private static View focusView(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing may have focus, for example right after the screen opens; the decor view still
        // provides a usable window token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        return view;
    }

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView(activity), InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focusView(activity).getWindowToken(), 0);
    }

    /**
     * Reports the keyboard's height (0 when hidden) each time it changes.
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout pass always reports, even a hidden keyboard as 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                content.getWindowVisibleDisplayFrame(rect);
                // The keyboard height is the gap between the root view's bottom and the visible
                // frame's bottom; for example, a root of 2000 px with a visible bottom of 1200
                // gives 800. Negative gaps are clamped to 0.
                int height = Math.max(0, content.getRootView().getHeight() - rect.bottom);
                // Layout passes happen often, so only a changed height reaches the listener.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
