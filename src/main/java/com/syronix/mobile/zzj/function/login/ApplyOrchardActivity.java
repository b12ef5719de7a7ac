/*
 * Lists gardens matching a search keyword in a paged, pull-to-refresh list, then sends the ones
 * the user has marked for review together with the stored phone number. A pull, the search button
 * or the first doBusiness call goes through onRefresh to loadGardens(1), and the list's load-more
 * footer calls loadGardens(page + 1). GardenListCallback carries the page it asked for and writes
 * it back to the activity only on success. A first page builds a new adapter, and later pages are
 * appended to it. The adapter stays null until a first page with items arrives, and submitSelected
 * and the callbacks branch on that.
 */
package com.syronix.mobile.zzj.function.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syronix.mobile.zzj.R;
import com.syronix.mobile.zzj.adapter.ApplyOrchardFactory;
import com.syronix.mobile.zzj.adapter.LoadMoreItemFactory;
import com.syronix.mobile.zzj.base.BaseNoSActivity;
import com.syronix.mobile.zzj.bean.WrapperRspEntity;
import com.syronix.mobile.zzj.bean.me.OrcharInfoBean;
import com.syronix.mobile.zzj.utils.DrawableUtil;
import com.syronix.mobile.zzj.utils.KeyboardUtils;
import com.syronix.mobile.zzj.utils.ToastUtil;
import com.syronix.mobile.zzj.utils.Utils;
import com.syronix.mobile.zzj.utils.ViewUtil;
import com.syronix.mobile.zzj.utils.dialog.DialogUtil;
import com.syronix.mobile.zzj.utils.http.RetrofitManager;
import com.syronix.mobile.zzj.utils.http.api.TaskApi;
import com.syronix.mobile.zzj.widget.HintView;
import com.syronix.mobile.app.widget.decoration.SpacingItemDecoration;

import retrofit2.Response;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;
import me.xiaopan.assemblyadapter.OnRecyclerLoadMoreListener;

/**
 * Implements both listeners so the swipe layout and the adapter's load-more footer call back into
 * this activity.
 */
public class ApplyOrchardActivity extends BaseNoSActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnRecyclerLoadMoreListener {

	@BindView(R.id.et_search)
	EditText et_search;

	@BindView(R.id.rv_apply_orchard)
	RecyclerView rv_context;

	/**
	 * Null until the first non-empty page 1 response; once set it is kept, even when a later
	 * refresh comes back empty.
	 */
	private AssemblyRecyclerAdapter adapter;

	@BindView(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;

	@BindView(R.id.hintview)
	HintView hintView;

	@BindView(R.id.tv_search)
	TextView tv_search;

	/**
	 * Last page loaded successfully, set only in GardenListCallback.onResponse, so after a failed
	 * load-more the next attempt asks for the same page again.
	 */
	private int page = 1;
	/**
	 * A page shorter than this ends loading more: 7 items against 10 passes true to
	 * loadMoreFinished, and exactly 10 leaves more to load.
	 */
	private int pageSize = 10;

	/**
	 * The cast means the map must be a Serializable implementation at runtime, such as HashMap, or
	 * it throws ClassCastException.
	 */
	public static void start(Activity activity, Map<String, String> oldmap) {
		Intent intent = new Intent(activity, ApplyOrchardActivity.class);
		intent.putExtra("oldmap", (Serializable) oldmap);
		activity.startActivity(intent);
	}

	/**
	 * Handed to every ApplyOrchardFactory built for a first page.
	 */
	Map<String, String> oldMap;

	@Override
	public void initData(Bundle savedInstanceState) {
		// Read under the same "oldmap" key that start() uses; the cast is unchecked.
		oldMap = (Map<String, String>) savedInstanceState.getSerializable("oldmap");
	}

	@Override
	public int bindLayout() {
		return R.layout.activity_apply_orchard;
	}

	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		setTitleName("申请果园");
		ViewUtil.setRefresh(refreshLayout, this);
		tv_search.setOnClickListener(this);
		et_search.setBackground(DrawableUtil.getBackgroundDrawable(R.color.white, R.color.color_line, 2, 20.0F));
		rv_context.setNestedScrollingEnabled(false);
		rv_context.addItemDecoration(new SpacingItemDecoration(10));
		setToolRightText("提交");
		// The right toolbar text submits the selection and the left goes back.
		setClickToolListener(new ToolClickListener() {
			@Override
			public void clickRight() {
				submitSelected();
			}

			@Override
			public void clickLeft() {
				onBackPressed();
			}
		});
	}

	/**
	 * Joins the names and ids of items whose isSubmit is true, each followed by a comma; two
	 * marked items with ids 3 and 8 build "3,8," and then "3,8". Nothing happens while the adapter
	 * is null or has no items.
	 */
	private void submitSelected() {
		if (adapter != null && !adapter.getDataList().isEmpty()) {
			List<OrcharInfoBean.ListBean> items = adapter.getDataList();
			String names = "";
			String ids = "";
			for (OrcharInfoBean.ListBean bean : items) {
				if (bean.isSubmit()) {
					names += bean.getGardenName() + ",";
					ids += bean.getId() + ",";
				}
			}

			// An empty id string means nothing was marked, so a dialog asks for a choice instead
			// of a request.
			if (!TextUtils.isEmpty(ids)) {
				// drop the trailing separator
				names = names.substring(0, names.length() - 1);
				ids = ids.substring(0, ids.length() - 1);
				// Both callbacks dismiss this progress. Retrofit calls onResponse for any HTTP
				// reply, whatever its status, so any reply shows the success toast and closes the
				// screen.
				showProgress();
				RetrofitManager.getInstance()
						.createReq(TaskApi.class)
						.updateByTel(Utils.getPhone(), names, ids)
						.enqueue(new retrofit2.Callback<WrapperRspEntity<Object>>() {
							@Override
							public void onResponse(retrofit2.Call<WrapperRspEntity<Object>> call, Response<WrapperRspEntity<Object>> response) {
								ToastUtil.show("提交成功，等待审核！");
								dissProgress();
								finish();
							}

							@Override
							public void onFailure(retrofit2.Call<WrapperRspEntity<Object>> call, Throwable throwable) {
								ToastUtil.show("提交失败！");
								dissProgress();
							}
						});
			} else {
				DialogUtil.showMessage(mActivity, "请选择果园");
			}
		}
	}

	/**
	 * On the first run the adapter is null, so the refresh is posted to the view's queue to run
	 * after the current pass. Later runs only re-enable load-more.
	 */
	@Override
	public void doBusiness() {
		if (adapter != null) {
			adapter.setDisableLoadMore(false);
		} else {
			refreshLayout.post(new Runnable() {
				@Override
				public void run() {
					onRefresh();
				}
			});
		}
	}

	@Override
	public void onWidgetClick(View v) {
		switch (v.getId()) {
			// Starts again from page 1 with whatever keyword is typed now.
			case R.id.tv_search:
				onRefresh();
				KeyboardUtils.hideSoftInput(mActivity);
				break;
		}
	}

	@Override
	public void onRefresh() {
		if (adapter != null) {
			adapter.setDisableLoadMore(false);
		}

		if (!refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(true);
		}

		loadGardens(1);
	}

	/**
	 * The keyword is read when each request is made, so a load-more after editing the field uses
	 * the new text. The parameter hides the page field.
	 */
	private void loadGardens(int page) {
		String keyword = et_search.getText().toString();
		RetrofitManager.getInstance()
				.createReq(TaskApi.class)
				.getGardenList(keyword, page, pageSize)
				.enqueue(new GardenListCallback(this, page));
	}

	@Override
	public void onLoadMore(AssemblyRecyclerAdapter adapter) {
		loadGardens(page + 1);
	}

	/**
	 * Static and holding only a weak reference, so a pending request does not keep a closed
	 * activity alive; once it is collected both callbacks return at once.
	 */
	private static class GardenListCallback implements retrofit2.Callback<WrapperRspEntity<OrcharInfoBean>> {
		private WeakReference<ApplyOrchardActivity> activityRef;
		private int page;

		GardenListCallback(ApplyOrchardActivity activity, int page) {
			this.activityRef = new WeakReference<>(activity);
			this.page = page;
		}

		@Override
		public void onResponse(retrofit2.Call<WrapperRspEntity<OrcharInfoBean>> call, Response<WrapperRspEntity<OrcharInfoBean>> response) {
			ApplyOrchardActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			// The requested page is committed only here, on success.
			activity.page = page;
			if (page == 1) {
				fillFirstPage(activity, response);
			} else {
				appendPage(activity, response);
			}

			// The spinner is stopped after either branch.
			activity.refreshLayout.setRefreshing(false);
		}

		@Override
		public void onFailure(retrofit2.Call<WrapperRspEntity<OrcharInfoBean>> call, Throwable throwable) {
			ApplyOrchardActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			// The error hint is shown only while no list exists yet.
			if (activity.adapter == null) {
				activity.hintView.showErrorMessage(throwable);
			}
			// For a failed load-more the footer is marked as failed, and the page field stays
			// unchanged.
			if (page != 1) {
				activity.adapter.loadMoreFailed();
			}

			activity.refreshLayout.setRefreshing(false);
		}

		/**
		 * A fresh adapter and layout manager replace the old ones on every non-empty first page,
		 * so the list and its scroll position start over. On an empty first page the hint is shown
		 * and the old adapter's items are cleared, but the adapter itself is kept.
		 */
		private void fillFirstPage(ApplyOrchardActivity activity, Response<WrapperRspEntity<OrcharInfoBean>> response) {
			List<OrcharInfoBean.ListBean> list = response.body().getData().getList();
			if (list != null && list.size() != 0) {
				activity.hintView.hide();//清除HintView

				AssemblyRecyclerAdapter newAdapter = new AssemblyRecyclerAdapter(list);
				newAdapter.addItemFactory(new ApplyOrchardFactory(activity.oldMap));
				newAdapter.setLoadMoreItem(new LoadMoreItemFactory(activity));

				activity.rv_context.setLayoutManager(new LinearLayoutManager(activity));
				activity.rv_context.setAdapter(newAdapter);

				activity.adapter = newAdapter;

				activity.adapter.loadMoreFinished(list.size() < activity.pageSize);
			} else {
				activity.hintView.setMessage("没有数据");
				activity.hintView.show();
				if (activity.adapter != null) {
					activity.adapter.clear();
				}
			}
		}

		/**
		 * An empty page turns load-more off entirely until onRefresh turns it back on.
		 */
		private void appendPage(ApplyOrchardActivity activity, Response<WrapperRspEntity<OrcharInfoBean>> response) {
			List<OrcharInfoBean.ListBean> list = response.body().getData().getList();
			if (list != null && list.size() != 0) {
				activity.adapter.addAll(list);
				activity.adapter.loadMoreFinished(list.size() < activity.pageSize);
			} else {
				activity.adapter.setDisableLoadMore(true);
			}
		}
	}
}
