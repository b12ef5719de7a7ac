// Stand-in for Banner 1.x's Transformer (com.youth.banner, not served): page transitions.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Default is an instance here that leaves pages as they are; the library's Transformer holds
 * PageTransformer classes.
 */
public class Transformer {
    /** The plain slide. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
