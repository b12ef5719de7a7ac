/*
 * Reserves dividerHeight pixels below every item and paints a strip for each visible child with
 * the theme's listDivider drawable. The constructor checks the orientation and reads the drawable;
 * RecyclerView then calls getItemOffsets for spacing and onDraw, which picks one of two painters.
 * For VERTICAL, strips run down the right edge of each child across the parent's padded height.
 * Otherwise they run along the bottom of each child across the padded width.
 */
package com.syronix.mobile.app.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 自定义RecyclerView添加 分割线
 *
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
	/**
	 * A single-entry attribute array, so the styled result holds the theme's listDivider at index
	 * 0.
	 */
	private static final int[] ATTRS = new int[] {
			android.R.attr.listDivider
	};

	/**
	 * Stays null when the theme defines no listDivider; the draw methods then skip it.
	 */
	private Drawable divider;
	/**
	 * Strip thickness in pixels, used for both the reserved offset and the drawn bounds; the
	 * drawable's own intrinsic size is ignored.
	 */
	private int dividerHeight = 1;
	private int orientation;
	private Paint dividerPaint;

	public ListDividerDecoration(Context context, int orientation) {
		// Any value other than the two LinearLayoutManager constants throws before attributes are
		// read.
		if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("请输入正确的参数！");
		}
		this.orientation = orientation;

		final TypedArray ta = context.obtainStyledAttributes(ATTRS);
		this.divider = ta.getDrawable(0);
		ta.recycle();
	}

	/**
	 * set overwrites all four sides, so only the bottom offset survives, whatever the orientation.
	 */
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.set(0, 0, 0, dividerHeight);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		if (orientation == LinearLayoutManager.VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}
	}

	/**
	 * Example: a child with bottom 200 and bottomMargin 8 gets bounds top 208, bottom 209, one
	 * pixel row when dividerHeight is 1.
	 */
	private void drawHorizontal(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + dividerHeight;
			// The drawable and the paint are checked separately, so either, both or neither may
			// draw.
			if (divider != null) {
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}

	/**
	 * Example: a child with right 300 and rightMargin 0 gets a column from x 300 to 301 spanning
	 * the padded height.
	 */
	private void drawVertical(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + dividerHeight;
			if (divider != null) {
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}
}
