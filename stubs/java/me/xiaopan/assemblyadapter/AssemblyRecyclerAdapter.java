// Stand-in for AssemblyAdapter's AssemblyRecyclerAdapter (me.xiaopan:assemblyadapter, not served):
// header rows, data rows made by item factories, and a load-more footer.
package me.xiaopan.assemblyadapter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class AssemblyRecyclerAdapter extends RecyclerView.Adapter<AssemblyRecyclerItem> {
    private static final int FOOTER_TYPE = Integer.MAX_VALUE;
    // Footer states: idle (may ask for more), loading, failed, ended.
    private static final int IDLE = 0, LOADING = 1, FAILED = 2, ENDED = 3;

    private List list;
    private final List<AssemblyRecyclerItemFactory> factories = new ArrayList<>();
    private final List<AssemblyRecyclerItemFactory> types = new ArrayList<>();
    private final List<FixedRecyclerItemInfo> headers = new ArrayList<>();
    private AssemblyLoadMoreRecyclerItemFactory footer;
    private boolean loadMoreDisabled;
    private int footerState = IDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AssemblyRecyclerAdapter(List list) {
        this.list = list;
    }

    private void register(AssemblyRecyclerItemFactory factory) {
        factory.adapter = this;
        factory.itemType = types.size();
        types.add(factory);
    }

    public void addItemFactory(AssemblyRecyclerItemFactory factory) {
        register(factory);
        factories.add(factory);
    }

    public void setLoadMoreItem(AssemblyLoadMoreRecyclerItemFactory loadMoreFactory) {
        footer = loadMoreFactory;
    }

    public FixedRecyclerItemInfo addHeaderItem(AssemblyRecyclerItemFactory headerFactory, Object data) {
        register(headerFactory);
        FixedRecyclerItemInfo header = new FixedRecyclerItemInfo(headerFactory, data);
        headers.add(header);
        notifyDataSetChanged();
        return header;
    }

    public List<FixedRecyclerItemInfo> getHeaderItemList() {
        return headers;
    }

    public void removeHeaderItem(FixedRecyclerItemInfo header) {
        headers.remove(header);
        notifyDataSetChanged();
    }

    public List getDataList() {
        return list;
    }

    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public void addAll(Collection items) {
        if (list == null) {
            list = new ArrayList();
        }
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(Object... items) {
        addAll(Arrays.asList(items));
    }

    public void remove(Object item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /** true: stop asking for more pages (footer hidden); false: show the footer again. */
    public void setDisableLoadMore(boolean disable) {
        loadMoreDisabled = disable;
        notifyDataSetChanged();
    }

    /** A page came back: true when it was the last one. */
    public void loadMoreFinished(boolean end) {
        footerState = end ? ENDED : IDLE;
        notifyFooter();
    }

    /** The pending page failed. */
    public void loadMoreFailed() {
        footerState = FAILED;
        notifyFooter();
    }

    private boolean hasFooter() {
        return footer != null && !loadMoreDisabled && getDataCount() > 0;
    }

    private void notifyFooter() {
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + getDataCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).factory.getItemType();
        }
        position -= headers.size();
        if (position >= getDataCount()) {
            return FOOTER_TYPE;
        }
        Object item = list.get(position);
        for (AssemblyRecyclerItemFactory factory : factories) {
            if (factory.isTarget(item)) {
                return factory.getItemType();
            }
        }
        throw new IllegalStateException("No item factory for " + item);
    }

    @Override
    public AssemblyRecyclerItem onCreateViewHolder(ViewGroup parent, int viewType) {
        AssemblyRecyclerItem holder = viewType == FOOTER_TYPE
                ? footer.createAssemblyItem(parent) : types.get(viewType).createAssemblyItem(parent);
        holder.onFindViews();
        holder.onConfigViews(parent.getContext());
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(AssemblyRecyclerItem holder, int position) {
        if (position < headers.size()) {
            holder.setData(position, headers.get(position).data);
            return;
        }
        position -= headers.size();
        if (position < getDataCount()) {
            holder.setData(position, list.get(position));
            return;
        }
        AssemblyLoadMoreRecyclerItemFactory.AssemblyLoadMoreRecyclerItem footerItem =
                (AssemblyLoadMoreRecyclerItemFactory.AssemblyLoadMoreRecyclerItem) holder;
        if (footerState == IDLE) {
            footerState = LOADING;
            footerItem.showLoading();
            // Asked after this layout pass, as the listener may change the data at once.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    footer.listener.onLoadMore(AssemblyRecyclerAdapter.this);
                }
            });
        } else if (footerState == LOADING) {
            footerItem.showLoading();
        } else if (footerState == FAILED) {
            footerItem.showErrorRetry();
        } else {
            footerItem.showEnd();
        }
    }
}
