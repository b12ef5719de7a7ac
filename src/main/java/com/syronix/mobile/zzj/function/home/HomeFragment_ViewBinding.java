/*
 * Connects each @BindView field of HomeFragment to its view in the inflated layout and clears them
 * again on unbind. The constructor looks up every view by id inside the source view and stores it
 * into the fragment's field. Typed fields use findRequiredViewAsType, and plain View fields use
 * findRequiredView. unbind nulls every field and then drops its own reference to the fragment, so
 * a second call returns at once.
 */
package com.syronix.mobile.zzj.function.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronix.mobile.zzj.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment between binding and unbinding. target is non-null only during that time.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.cv_full_long = Utils.findRequiredViewAsType(source, R.id.cv_full_long, "field 'cv_full_long'", CardView.class);
        target.cv_environment = Utils.findRequiredViewAsType(source, R.id.cv_environment, "field 'cv_environment'", CardView.class);
        target.cv_manure = Utils.findRequiredViewAsType(source, R.id.cv_manure, "field 'cv_manure'", CardView.class);
        target.cv_pesticide = Utils.findRequiredViewAsType(source, R.id.cv_pesticide, "field 'cv_pesticide'", CardView.class);

        target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);

        target.tv_plantation = Utils.findRequiredViewAsType(source, R.id.tv_plantation, "field 'tv_plantation'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);

        // These fields are declared as plain View in HomeFragment, so they need no type cast.
        target.ll_2 = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2'");
        target.ll_3 = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3'");

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);

        target.rv_expert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'rv_expert'", RecyclerView.class);

        target.ll_doing = Utils.findRequiredView(source, R.id.ll_doing, "field 'll_doing'");
        target.ll_finish = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish'");
        target.ll_delay = Utils.findRequiredView(source, R.id.ll_delay, "field 'll_delay'");

        target.v_red = Utils.findRequiredView(source, R.id.v_red, "field 'v_red'");

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        target.tv_delay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'tv_delay'", TextView.class);

        target.rv_quality = Utils.findRequiredViewAsType(source, R.id.rv_quality, "field 'rv_quality'", RecyclerView.class);
        target.rv_variety = Utils.findRequiredViewAsType(source, R.id.rv_variety, "field 'rv_variety'", RecyclerView.class);

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_condition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tv_condition'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        // tv_show is bound here even though HomeFragment never reads it.
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
        target.layout_view = Utils.findRequiredView(source, R.id.layout_view, "field 'layout_view'");

        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.ll_multimedia = Utils.findRequiredView(source, R.id.ll_multimedia, "field 'll_multimedia'");
        target.tv_yuyin = Utils.findRequiredViewAsType(source, R.id.tv_yuyin, "field 'tv_yuyin'", TextView.class);
        target.tv_shipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tv_shipin'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            return;
        }

        target.banner = null;
        target.cv_full_long = null;
        target.cv_environment = null;
        target.cv_manure = null;
        target.cv_pesticide = null;
        target.iv_message = null;
        target.tv_plantation = null;
        target.tv_address = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.refreshLayout = null;
        target.rv_expert = null;
        target.ll_doing = null;
        target.ll_finish = null;
        target.ll_delay = null;
        target.v_red = null;
        target.tv_title = null;
        target.iv_back = null;
        target.toolbar = null;
        target.tv_doing = null;
        target.tv_finish = null;
        target.tv_delay = null;
        target.rv_quality = null;
        target.rv_variety = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.tv_condition = null;
        target.tv_number = null;
        target.tv_show = null;
        target.layout_view = null;
        target.tv_start = null;
        target.tv_end = null;
        target.ll_multimedia = null;
        target.tv_yuyin = null;
        target.tv_shipin = null;

        // Clearing target last makes this binding a no-op from now on and releases the fragment.
        this.target = null;
    }
}
