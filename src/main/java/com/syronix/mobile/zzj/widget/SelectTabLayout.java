/*
 * Horizontal tab strip bound to a ViewPager, with a white rounded indicator drawn behind the
 * current tab. setUpWithViewPager must run before the first measure. initTabs runs once, on the
 * first onMeasure, and reads the page count and adapter titles from it. onPageScrolled moves the
 * indicator and scrolls the strip to follow it. onPageSelected recolors the tabs.
 */
package com.syronix.mobile.zzj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.utils.http.DensityUtil;

/**
 * TabLayout
 * 1.父级控件宽度measureWidth要在onMeasure后获取，故子视图需要延迟加载（post）
 * 2.子视图TextView根据选中项改变文字颜色
 * 3.滑动指示器在onPageScrolled方法中实现
 */
public class SelectTabLayout extends LinearLayout implements  ViewPager.OnPageChangeListener{
    private int pageCount;
    private ViewPager viewPager;
    /**
     * Makes initTabs do its work only once, even though onMeasure runs many times.
     */
    private boolean needsInit = true;
    private int unusedOffset = 0;
    private int currentPage;
    /**
     * Left edge of the indicator in content coordinates, so it moves together with scrollTo.
     */
    private int indicatorX = 0;
    private OnTabSelectListener tabSelectListener;
    private Paint paint;
    private float cornerRadius = DensityUtil.dp2px(getContext(), 15f);
    /**
     * Number of tabs that fit across the measured width; it sets both tab width and indicator
     * width.
     */
    private int maxLineNum = 2;
    /**
     * Inset in pixels on each side of the indicator, taken from 30dp.
     */
    int tabPadding = DensityUtil.dp2px(getContext(), 30f);
    /**
     * Running total of the indicator's movement while the strip scrolls, passed to scrollTo.
     */
    private  int totalScrollX = 0;
    public SelectTabLayout(Context context) {
        super(context);
    }

    public SelectTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initTabs();
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        pageCount = viewPager.getAdapter().getCount();
        // Used only for the initial tab colors.
        currentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
    }

    private void initTabs() {
        if (needsInit) {
            needsInit = false;
            // LinearLayout skips onDraw by default; without this line the indicator would never be
            // drawn.
            setWillNotDraw(false);
            paint = new Paint();
            for (int i = 0; i < pageCount; i++) {
                TextView tab = new TextView(getContext());
                updateTabColor(tab, currentPage == i);
                final int position = i;
                // The runnables run in loop order, so tab i is added at child index i.
                // onPageSelected depends on this through getChildAt(i).
                post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, a width of 1080 with maxLineNum 2 gives tabs 540 wide, so
                        // four pages make a strip 2160 wide.
                        int tabWidth = SelectTabLayout.this.getMeasuredWidth()/maxLineNum ;
                        LinearLayout.LayoutParams textviewparam = new LinearLayout.LayoutParams(tabWidth, LayoutParams.MATCH_PARENT);
                        tab.setText(viewPager.getAdapter().getPageTitle(position));
                        tab.setGravity(Gravity.CENTER);
                        tab.setLayoutParams(textviewparam);
                        final int index=position;
                        tab.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // A click only notifies the listener; the ViewPager page is not
                                // changed here.
                                if(tabSelectListener!=null)
                                    tabSelectListener.onTabSelected(index,tab);
                            }
                        });
                        addView(tab);
                    }
                });
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        // With a height of 120 the indicator spans from 20 to 100. With a width of 1080, two tabs,
        // indicatorX 540 and a padding of 90, it spans from 630 to 990.
        int top = getMeasuredHeight() / 6;
        int right = indicatorX + getMeasuredWidth() / maxLineNum;
        int bottom = getMeasuredHeight() - getMeasuredHeight() / 6;
        RectF rectF = new RectF(indicatorX + tabPadding,top, right - tabPadding, bottom);
        paint.setAntiAlias(true);//消除锯齿
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
    }

    /**
     * @param position             当前页面，及你点击滑动的页面
     * @param positionOffset       当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素位置
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset > 1)
            return;
        // The first division is done in integers before the float multiply. For example, width
        // 1080, maxLineNum 2, position 1 and offset 0.5 give 540*0.5 + 540 = 810.
        int left = (int) (getMeasuredWidth() / maxLineNum * positionOffset + getMeasuredWidth() * position / maxLineNum);
        if (left != indicatorX) {
            // From page maxLineNum-1 on, the strip scrolls by the same amount the indicator moves,
            // in either direction, which keeps the indicator in view.
            if(position>=maxLineNum - 1){
                totalScrollX += (left-indicatorX);
                scrollTo(totalScrollX,0);
            }
            indicatorX = left;
            SelectTabLayout.this.invalidate();
        }
    }
    private void updateTabColor(View v, boolean isCurrent) {

        if (v instanceof TextView) {
            TextView text = (TextView) v;
            if (isCurrent) {
                text.setTextColor(getResources().getColor(R.color.colorMain));
            } else {
                text.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageCount; i++) {
            // Before the posted runnables have added the tabs, getChildAt returns null; the
            // instanceof check in updateTabColor then does nothing.
            View v = getChildAt(i);
            updateTabColor(v, position == i);
        }
    }

    /**
     * Tab widths are fixed when the tabs are created, but the indicator and scrolling use the new
     * value straight away.
     */
    public void setmMaxLineNum(int item){
        maxLineNum =item;
    }
    public void setonTabSelecterListener(OnTabSelectListener listener){

        tabSelectListener =listener;
    }

    public interface OnTabSelectListener{
         void onTabSelected(int position, View v);
    }

}
