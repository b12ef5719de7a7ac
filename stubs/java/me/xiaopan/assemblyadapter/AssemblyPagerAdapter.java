// Stand-in for AssemblyAdapter's AssemblyPagerAdapter (me.xiaopan:assemblyadapter, not served): one
// page per item, made by the item factory.
package me.xiaopan.assemblyadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AssemblyPagerAdapter extends PagerAdapter {
    private final List list;
    private AssemblyPagerItemFactory factory;

    public AssemblyPagerAdapter(List list) {
        this.list = list;
    }

    /**
     * Only the last factory is kept and isTarget is never asked; the library keeps every factory
     * and picks one by isTarget.
     */
    public void addItemFactory(AssemblyPagerItemFactory factory) {
        this.factory = factory;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        View view = factory.createView(container.getContext(), container, position, list.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
