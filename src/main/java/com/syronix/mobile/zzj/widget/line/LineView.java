/*
 * Draws a scrollable polyline chart from values supplied by a LineAdapter subclass. setAdapter
 * registers the view as an observer and calls loadData, which copies each index's value, label and
 * text infos into points and marks the path for rebuilding. onDraw maps values into the inner
 * height, builds linePath once per data load or size change, then draws the path, bottom labels
 * and per-point texts shifted by offsetX. When evenlySpaced is false, drags and flings change
 * offsetX, clamped so content wider than the view stays in range.
 */
package com.syronix.mobile.zzj.widget.line;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.syronix.mobile.zzj.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LineView extends View implements LineObserver {
	public static final String TAG = LineView.class.getSimpleName();
	/**
	 * Pixel distance between neighbouring points unless evenlySpaced; clampOffset also uses it for
	 * the content width.
	 */
	protected int itemWidth;
	protected int backgroundColor;
	protected int lineColor;
	protected int lineWidth;
	protected int paddingTop;
	protected int paddingBottom;
	protected int valueTextSize;
	protected int valueTextColor;
	protected int labelTextSize;
	protected int labelTextColor;
	private int cornerRadius;
	protected int labelSpacing;
	protected int valueSpacing;
	protected int paddingLeft;
	protected int paddingRight;
	protected int mode = 0;
	/**
	 * When true, points stretch across the inner width and onTouchEvent declines all touches.
	 */
	private boolean evenlySpaced = false;
	private boolean showBaseline = false;
	private boolean showLabels = false;
	private boolean showAxis = false;
	/**
	 * Horizontal scroll in pixels applied as a canvas translation; for content wider than the view
	 * it is kept between getWidth() minus the content width and 0.
	 */
	protected int offsetX = 0;
	/**
	 * Turns on anti-aliasing and bitmap filtering for every draw on the canvas.
	 */
	PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * Value range mapped onto the plot height; loadData replaces both with the adapter's. maxValue
	 * must differ from minValue, or the scale division in onDraw throws.
	 */
	private int minValue = 0;
	private int maxValue = 100;
	/**
	 * Keyed 0..n-1 in the order loadData appends them.
	 */
	private SparseArray<DataPoint> points = new SparseArray<>();
	private boolean dataChanged = false;
	/**
	 * Raw screen x of the previous touch event, so each move adds only its own delta.
	 */
	int lastTouchX;
	VelocityTracker velocityTracker;
	int maxVelocity;
	protected Paint linePaint;
	protected Paint gridPaint;
	protected TextPaint labelPaint;
	protected TextPaint valuePaint;
	protected Path linePath;
	protected CornerPathEffect cornerEffect;

	public LineView(Context context) {
		this(context, null);
	}

	public LineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Attributes must be read before the paints are built, because the paints take colours and
	 * sizes from these fields.
	 */
	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Initialize attributes
		readAttributes(context, attrs);
		// Initialize tools to draw on canvas
		initPaints();
	}

	/**
	 * Create the paints and path used for drawing.
	 */
	private void initPaints() {
		// A radius of 0 keeps sharp corners at path joins.
		cornerEffect = new CornerPathEffect(cornerRadius);
		// Line/chart paint
		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setPathEffect(cornerEffect);

		gridPaint = new Paint();

		// Label paint
		labelPaint = new TextPaint();
		labelPaint.setColor(labelTextColor);
		labelPaint.setTextSize(labelTextSize);
		// Value paint
		valuePaint = new TextPaint();
		valuePaint.setColor(valueTextColor);
		valuePaint.setTextSize(valueTextSize);

		linePath = new Path();
		// Fling speed cap in pixels per second for computeCurrentVelocity.
		maxVelocity = 3000;
	}

	/**
	 * Load styled attributes.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Defaults are in pixels.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Curve, 0, 0);
		try {
			// Fallback values are raw pixels, not dp.
			itemWidth = a.getDimensionPixelSize(R.styleable.Curve_curve_itemWidth, 120);
			backgroundColor = a.getColor(R.styleable.Curve_curve_backgroundColor, 0x00000000); // transparent default
			lineColor = a.getColor(R.styleable.Curve_curve_lineColor, 0xff000000);
			lineWidth = a.getDimensionPixelSize(R.styleable.Curve_curve_lineWidth, 10);
			paddingTop = a.getDimensionPixelSize(R.styleable.Curve_curve_paddingTop, 0);
			paddingBottom = a.getDimensionPixelSize(R.styleable.Curve_curve_paddingBottom, 0);
			valueTextSize = a.getDimensionPixelSize(R.styleable.Curve_curve_valueTextSize, 60);
			valueTextColor = a.getColor(R.styleable.Curve_curve_valueTextColor, 0xff000000);
			labelTextSize = a.getDimensionPixelSize(R.styleable.Curve_curve_labelTextSize, 40);
			labelTextColor = a.getColor(R.styleable.Curve_curve_labelTextColor, 0xff000000);
			cornerRadius = a.getDimensionPixelSize(R.styleable.Curve_curve_cornerRadius, 0);
			paddingLeft = a.getDimensionPixelSize(R.styleable.Curve_curve_paddingLeft, 0);
			paddingRight = a.getDimensionPixelSize(R.styleable.Curve_curve_paddingRight, 0);
			showBaseline = a.getBoolean(R.styleable.Curve_curve_showBaseline, false);
			showLabels = a.getBoolean(R.styleable.Curve_curve_showLabels, false);
			showAxis = a.getBoolean(R.styleable.Curve_curve_showAxis, false);

			mode = a.getInteger(R.styleable.Curve_curve_mode, 0);

			evenlySpaced = a.getBoolean(R.styleable.Curve_curve_evenlySpaced, false);

			valueSpacing = a.getDimensionPixelSize(R.styleable.Curve_curve_valueSpacing, 0);
			labelSpacing = a.getDimensionPixelSize(R.styleable.Curve_curve_labelSpacing, 0);
		} finally {
			// In finally so the TypedArray is recycled even if a read throws.
			a.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		// Background is painted before the empty check, so a view with no data still shows its
		// colour.
		canvas.drawColor(backgroundColor);
		if (points == null || points.size() == 0) {
			return;
		}

		// Plot height left after paddings, spacings, label text and line width; e.g. height 600,
		// paddings 20 and 20, spacings 10 and 10, label size 40, line width 10 give 490.
		int inHeight = getHeight() - paddingTop - paddingBottom - labelSpacing - valueSpacing - labelTextSize - lineWidth;
		int inOffsetY = paddingTop;
		// y of minValue; larger values move upward from here.
		int minY = paddingTop + inHeight;
		int inOffsetX = paddingLeft;
		int maxX = paddingRight;

		// Integer division drops the remainder: 490 / 100 gives 4, so value 100 lands at 510 - 400
		// = 110, below paddingTop.
		int scaleY = inHeight / (maxValue - minValue);
		int scaleX = itemWidth;
		// Example: width 1080, paddings 40 and 40, 5 points give 1000 / 4 = 250 px per step.
		if (evenlySpaced) {
			// The first point sits at x 0 and the last at the inner width; a single point sits at x 0.
			scaleX = (getWidth() - paddingLeft - paddingRight) / Math.max(1, points.size() - 1);
		}
		// The path is cached and rebuilt only after loadData, a size change or when empty. Points are
		// keyed 0..n-1, so get(i) is the i-th point.
		if (linePath.isEmpty() || dataChanged) {
			dataChanged = false;
			// The first point sits at x 0; paddingLeft is applied later by the canvas translation.
			linePath.moveTo(0, minY - (points.get(0).value - minValue) * scaleY);
			for (int i = 1; i < points.size(); i++) {
				linePath.lineTo(scaleX * 1f * i, (minY - (points.get(i).value - minValue) * scaleY));
			}
		}
		// save and restore confine the scroll translation to the path and texts, leaving the
		// baseline unshifted.
		canvas.save();
		canvas.translate(offsetX + inOffsetX, 0);
		canvas.drawPath(linePath, linePaint);
		for (int i = 0; i < points.size(); i++) {
			DataPoint point = points.get(i);
			// Same x and y formulas as the path, so texts line up with its vertices.
			int l = (int) (scaleX * 1f * i);
			int t = minY - (points.get(i).value - minValue) * scaleY;
			if (showLabels) {
				// 0x20: center horizontally
				int offsetLeft = getTextHorizontalOffset(labelPaint, point.label, 0x20);
				// Labels share one baseline at the bottom padding, whatever each point's value.
				canvas.drawText(point.label, offsetLeft + l, getHeight() - paddingBottom, labelPaint);
			}
			for (LabelInfo info : point.infos) {
				// marginLeft and marginTop push text right and down, marginRight and marginBottom
				// push it the other way.
				int offsetLeft = info.marginLeft - info.marginRight + getTextHorizontalOffset(valuePaint, info.text, info.gravity);
				int offsetTop = info.marginTop - info.marginBottom + getTextVerticalOffset(valuePaint, info.gravity);
				canvas.drawText(info.text, l + offsetLeft, t + offsetTop, valuePaint);
			}
		}
		canvas.restore();
		// The baseline uses linePaint, so it takes the line's colour, width and corner effect, and
		// spans the full view width.
		int baseY = getHeight() - paddingBottom - valueSpacing - labelTextSize;
		if (showBaseline) {
			canvas.drawLine(0, baseY, getWidth(), baseY, linePaint);
		}
	}

	/**
	 * Gravity flags: 0x10 centers vertically, 2 places the text below the point.
	 */
	private int getTextVerticalOffset(TextPaint paint, int gravity) {
		// ascent is negative, so this is the full text height; e.g. ascent -40, descent 10 gives
		// 50 and a base offset of -15, meaning the baseline sits 15 px above the point.
		int height = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
		int textOffsetY = (int) (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2;
		// 0x10 wins over 2 when both are set; with the numbers above it yields 10, and flag 2
		// alone yields 35.
		if ((gravity & 0x10) != 0) {
			textOffsetY += height / 2;
		} else if ((gravity & 2) != 0) {
			textOffsetY += height;
		}
		return textOffsetY;
	}

	/**
	 * Gravity flags: 0x20 centers horizontally, 4 places the text left of the point.
	 */
	private int getTextHorizontalOffset(TextPaint paint, String text, int gravity) {
		int textWidth = (int) paint.measureText(text);
		int textOffsetX = 0;
		// 0x20 wins over 4; with neither flag set the text starts at the point.
		if ((gravity & 0x20) != 0) {
			textOffsetX = -textWidth / 2;
		} else if ((gravity & 4) != 0) {
			textOffsetX = -textWidth;
		}
		return textOffsetX;
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	private void trackVelocity(MotionEvent event) {
		// The tracker is obtained lazily on the first touch and reused afterwards.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true consumes the gesture so MOVE and UP events keep arriving; evenly spaced
		// charts pass touches on.
		if (!evenlySpaced) {
			trackVelocity(event);
			final VelocityTracker velocityTracker = this.velocityTracker;
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Raw coordinates are used so the deltas are not skewed by the view's own
					// position.
					lastTouchX = (int) event.getRawX();
					break;
				case MotionEvent.ACTION_MOVE:
					setOffsetX(clampOffset((int) (offsetX + (event.getRawX() - lastTouchX))));
					lastTouchX = (int) event.getRawX();
					invalidate();
					break;
				case MotionEvent.ACTION_UP:
					// Velocity in pixels per second, capped at maxVelocity.
					velocityTracker.computeCurrentVelocity(1000, maxVelocity);
					final float xVelocity = velocityTracker.getXVelocity();
					final int startOffset = this.offsetX;
					// Animates the speed from the release velocity down to 0 over 300 ms with
					// deceleration.
					final ValueAnimator animator = ValueAnimator.ofFloat(xVelocity, 0);
					animator.setDuration(300);
					animator.setInterpolator(new DecelerateInterpolator());
					animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							float animationValue = (Float) animation.getAnimatedValue();
							int playTime = (int) animation.getCurrentPlayTime();
							// Distance so far is the whole decay distance v*0.3/2 minus the part
							// still ahead, value*(remaining ms)/1000/2. For v = 2000 this goes
							// from 300 - 300 = 0 at start to 300 px at the end.
							int minus = (int) (xVelocity * 300 * 1.0f / 1000 / 2 - animationValue * (300 - playTime) * 1.0f / 1000 / 2);
							LineView.this.setOffsetX(clampOffset(startOffset + minus));
							LineView.this.invalidate();
						}
					});
					animator.start();
					break;
				default:
					break;
			}
			return true;
		}
		return false;
	}

	/**
	 * When content is narrower than the view, the requested offset is ignored and the current one
	 * kept. Example: 11 points at 120 px with no padding give 1200; in a 1080 px view offsets are
	 * clamped to -120..0.
	 */
	private int clampOffset(int offsetX) {
		int desiredWidth = (points.size() - 1) * itemWidth + paddingLeft + paddingRight;
		if (desiredWidth < getWidth()) {
			offsetX = this.offsetX;
		} else {
			if (offsetX > 0) {
				offsetX = 0;
			}
			if (offsetX < getWidth() - desiredWidth) {
				offsetX = getWidth() - desiredWidth;
			}
		}
		return offsetX;
	}

	private LineAdapter adapter;

	/**
	 * The adapter must be non-null, since registerObserver is called on it; any previous adapter
	 * stops observing first.
	 */
	public void setAdapter(LineAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterObserver(this);
		}
		this.adapter = adapter;
		adapter.registerObserver(this);
		loadData();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The path's scale follows the size, so the next onDraw builds it again.
		linePath.reset();
	}

	private void loadData() {
		// The flag plus the path reset in clearData make the next onDraw rebuild the path from the
		// new points.
		dataChanged = true;
		clearData();
		if (adapter != null) {
			minValue = adapter.getMinValue();
			maxValue = adapter.getMaxValue();
			DataPoint point;
			int value;
			Set<LabelInfo> infos;
			String label;
			for (int i = 0; i < adapter.getCount(); i++) {
				point = new DataPoint();
				value = adapter.getValue(i);
				infos = adapter.getLabels(i);
				label = adapter.getLabel(i);
				point.value = value;
				point.infos = infos;
				point.label = label;
				// Runs after the defaults are filled in, so a subclass can override value, label
				// or infos per point.
				adapter.populatePoint(point, i);
				points.append(i, point);
			}
		}
	}

	private void clearData() {
		points.clear();
		linePath.reset();
	}

	/**
	 * gravity takes the flags read by the two text offset methods; margins are in pixels.
	 */
	public static class LabelInfo {
		public String text;
		public int gravity;
		public int marginLeft;
		public int marginRight;
		public int marginTop;
		public int marginBottom;
	}

	public static class DataPoint {
		protected int value;
		protected String label;
		/**
		 * loadData replaces this set with the adapter's, whose default getLabels returns an
		 * immutable empty set.
		 */
		protected Set<LabelInfo> infos = new HashSet<LabelInfo>();
	}

	/**
	 * Subclasses must supply getCount and getValue; the range defaults to 0..100 with empty labels
	 * and no text infos.
	 */
	public static abstract class LineAdapter {
		private LineDataObservable dataObservable = new LineDataObservable();

		public void registerObserver(LineObserver observer) {
			dataObservable.registerObserver(observer);
		}

		public void unregisterObserver(LineObserver observer) {
			dataObservable.unregisterObserver(observer);
		}

		/**
		 * No-op hook called once per point at the end of loadData.
		 */
		public void populatePoint(DataPoint point, int index) {
		}

		public Set<LabelInfo> getLabels(int index) {
			return Collections.emptySet();
		}

		public abstract int getCount();

		public abstract int getValue(int index);

		public int getMinValue() {
			return 0;
		}

		public int getMaxValue() {
			return 100;
		}

		public String getLabel(int index) {
			return "";
		}
	}
}
