package com.syronix.mobile.app.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syronix.mobile.zzj.utils.http.DensityUtil;

/**
 * RecyclerView 设置Item间距
 *
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration{

	private int topSpacing;
	private int leftSpacing;
	private int rightSpacing;
	private int bottomSpacing;

	/**
	 * 1: top spacing only on the first item; 0: top spacing on every item; otherwise no top spacing.
	 */
	private int firstTopMode;

	/**
	 * @param spacing dp
	 */
	public SpacingItemDecoration(int spacing) {
		// dp is converted to pixels once, and the same value pads all four sides.
		this.topSpacing = DensityUtil.dp2px(spacing);
		this.leftSpacing = DensityUtil.dp2px(spacing);
		this.rightSpacing = DensityUtil.dp2px(spacing);
		this.bottomSpacing = DensityUtil.dp2px(spacing);
		this.firstTopMode = 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = leftSpacing;
		outRect.right = rightSpacing;
		outRect.bottom = bottomSpacing;

		// Top spacing depends on firstTopMode
		if (parent.getChildAdapterPosition(view) == 0 && firstTopMode == 1) {
			outRect.top = topSpacing;
		} else if (firstTopMode == 0) {
			outRect.top = topSpacing;
		} else {
			outRect.top = 0;
		}
	}
}
