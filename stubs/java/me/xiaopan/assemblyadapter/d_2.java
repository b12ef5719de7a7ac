// Stand-in for AssemblyAdapter's AssemblyRecyclerAdapter (me.xiaopan:assemblyadapter, not served),
// under the obfuscated name the code calls: header rows, data rows made by item factories, and a
// load-more footer.
package me.xiaopan.assemblyadapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class d_2 extends RecyclerView.Adapter<e> {
    private static final int FOOTER_TYPE = Integer.MAX_VALUE;
    // Footer states: idle (may ask for more), loading, failed, ended.
    private static final int IDLE = 0, LOADING = 1, FAILED = 2, ENDED = 3;

    private List list;
    private final List<f> factories = new ArrayList<>();
    private final List<f> types = new ArrayList<>();
    private final List<h> headers = new ArrayList<>();
    private a_2 footer;
    private boolean loadMoreDisabled;
    private int footerState = IDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public d_2(List list) {
        this.list = list;
    }

    private void register(f factory) {
        factory.adapter = this;
        factory.itemType = types.size();
        types.add(factory);
    }

    public void a(f factory) {
        register(factory);
        factories.add(factory);
    }

    public void a(a_2 loadMoreFactory) {
        footer = loadMoreFactory;
    }

    public Object a(f headerFactory, Object data) {
        register(headerFactory);
        h header = new h(headerFactory, data);
        headers.add(header);
        notifyDataSetChanged();
        return header;
    }

    public List c() {
        return headers;
    }

    public void a(h header) {
        headers.remove(header);
        notifyDataSetChanged();
    }

    public List d() {
        return list;
    }

    public int i() {
        return list == null ? 0 : list.size();
    }

    public Object a(int position) {
        return list.get(position);
    }

    public void a(Collection items) {
        if (list == null) {
            list = new ArrayList();
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void a(Object... items) {
        a(Arrays.asList(items));
    }

    public void a(Object item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    public void a() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /** true: stop asking for more pages (footer hidden); false: show the footer again. */
    public void a(boolean disable) {
        loadMoreDisabled = disable;
        notifyDataSetChanged();
    }

    /** A page came back: true when it was the last one. */
    public void b(boolean end) {
        footerState = end ? ENDED : IDLE;
        notifyFooter();
    }

    /** The pending page failed. */
    public void b() {
        footerState = FAILED;
        notifyFooter();
    }

    private boolean hasFooter() {
        return footer != null && !loadMoreDisabled && i() > 0;
    }

    private void notifyFooter() {
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + i() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).factory.a();
        }
        position -= headers.size();
        if (position >= i()) {
            return FOOTER_TYPE;
        }
        Object item = list.get(position);
        for (f factory : factories) {
            if (factory.a(item)) {
                return factory.a();
            }
        }
        throw new IllegalStateException("No item factory for " + item);
    }

    @Override
    public e onCreateViewHolder(ViewGroup parent, int viewType) {
        e holder = viewType == FOOTER_TYPE ? footer.b(parent) : types.get(viewType).b(parent);
        holder.a();
        holder.a(parent.getContext());
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(e holder, int position) {
        if (position < headers.size()) {
            holder.bind(position, headers.get(position).data);
            return;
        }
        position -= headers.size();
        if (position < i()) {
            holder.bind(position, list.get(position));
            return;
        }
        a_2.a_3 footerItem = (a_2.a_3) holder;
        if (footerState == IDLE) {
            footerState = LOADING;
            footerItem.c();
            // Asked after this layout pass, as the listener may change the data at once.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    footer.listener.onLoadMore(d_2.this);
                }
            });
        } else if (footerState == LOADING) {
            footerItem.c();
        } else if (footerState == FAILED) {
            footerItem.d();
        } else {
            footerItem.e();
        }
    }
}
