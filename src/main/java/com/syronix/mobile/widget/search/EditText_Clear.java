/*
 * An edit text that keeps a search icon on its left and shows a clear icon on its right only while
 * it is focused and holds text. Both the text and focus callbacks recompute that state through
 * setClearIconVisible. A touch released over the visible clear icon empties the text.
 */
package com.syronix.mobile.widget.search;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.syronix.mobile.zzj.R;

public class EditText_Clear extends AppCompatEditText {

    private Drawable clearDrawable;
    private Drawable searchDrawable;


    public EditText_Clear(Context context) {
        super(context);
        init();
    }

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditText_Clear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = this.getResources().getDrawable(R.drawable.clear);
        searchDrawable = this.getResources().getDrawable(R.drawable.search);
        setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, null, null);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int
            lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect
            previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }


    private void setClearIconVisible(boolean isVisible) {
        // This call sets all four drawable slots at once, so the search icon must be passed again
        // each time.
        setCompoundDrawablesWithIntrinsicBounds(searchDrawable, null, isVisible ? clearDrawable: null, null);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                // Index 2 is the right slot in left, top, right, bottom order; when it is null the
                // icon is hidden and taps are ignored.
                if (getCompoundDrawables()[2] != null) {
                    // Only the horizontal band ending at the right padding is checked, not the
                    // vertical position; e.g. width 500, right padding 20 and a 40-wide icon clear
                    // on x from 440 to 480.
                    boolean isInnerWidth = (event.getX() <= getWidth() - getPaddingRight())
                            && (event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getBounds().width());
                    if (isInnerWidth) {
                        this.setText(""); // 清空
                    }
                }

                break;

            default:

                break;
        }
        // The event still reaches the superclass, so normal cursor and focus handling follow the
        // clearing.
        return super.onTouchEvent(event);
    }


}
