/*
 * Shows a server-fetched list of orders in pages of 20, with pull-to-refresh, load-more and an
 * overlay layout that shows loading, network error and no-data states. onCreateView inflates the
 * root view once and keeps it, then onViewClick wires the list, the adapter and the listeners.
 * Each time the fragment becomes visible, it resets to the first page and loads after 800 ms.
 * loadData asks for the page at offset pageIndex*20 and parses the reply; on success it appends to
 * items and, 500 ms later, pushes them to the adapter and advances pageIndex. pageIndex, items,
 * total and pagePending are shared by the listeners and callbacks and decide whether another page
 * is fetched.
 */
package com.garvafen.app.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OrderListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.adapter.MyOrderAdapter;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPaidFragment extends BaseFragment implements
		View.OnClickListener {

	@Bind(R.id.recyclerview)
	XRecyclerView mRecyclerView;
	@Bind(R.id.error_layout)
	EmptyLayout mErrorLayout;
	/**
	 * Static reference set when the view is first created and passed to cancelByTag in onDestroy.
	 */
	public static MyPaidFragment instance = null;
	@Bind(R.id.rlayout)
	RelativeLayout rlayout;
	/**
	 * Counts pages already shown; while it is 0, a successful reply replaces the list instead of
	 * appending. It is incremented only in the delayed main-thread runnable.
	 */
	private int pageIndex = 0;
	/**
	 * True from the arrival of a non-empty page until its delayed adapter update runs.
	 */
	private boolean pagePending = false;
	private List<OrderListBean.DataBean.ListBean> items = new ArrayList<>();

	private View rootView;
	public MyOrderAdapter adapter;
	private boolean paused = false;

	/**
	 * Total order count read from the last non-empty reply; load-more stops once items reaches it
	 * after the first page.
	 */
	private int total;

	/**
	 * Disables pull-refresh and scrolls to the top; does nothing before the views are bound.
	 */
	public void getTabTitle() {
		if (mRecyclerView != null) {
			mRecyclerView.setIsEnableRefresh(false);
			mRecyclerView.setPullRefreshEnabled(false);
			mRecyclerView.scrollToPosition(0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The root view is cached across view recreation, so binding, list setup and observer
		// registration happen only on the first call.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);

			instance = this;
			StatusBarUtils.with(getActivity())
					.statusBarColor(getResources().getColor(R.color.white))
					.init();
			ButterKnife.bind(this, rootView);

			onViewClick(rootView);

			getLifecycle().addObserver(mErrorLayout);
			StatusBarUtils.setStatusBarMode(getActivity(),true,-3355444,true);
		}
		// A reused root view may still be attached to its old container, and Android refuses to
		// add a view that already has a parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.order_notitle_list;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		OkHttpManager.getInstance().cancelByTag(instance);
		if (mRecyclerView != null)
		mRecyclerView.destroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Every time the tab becomes visible, the list is reloaded from page 0 after 800 ms, so
		// the returned page replaces what was shown.
		if (isVisibleToUser) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					pageIndex = 0;
					loadData(false);
				}
			}, 800);
		}
	}

	/**
	 * Offline, no request is sent; the overlay shows the network error and the pull header is
	 * closed.
	 */
	private void refreshData(Boolean loadByRefresh) {
		if (NetworkUtils.isConnected()) {
			loadData(loadByRefresh);
		} else {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			mRecyclerView.refreshComplete();
		}
	}

	/**
	 * Called once from onCreateView after binding; the view argument is not used.
	 */
	@Override
	public void onViewClick(View v) {

		final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setPullRefreshBColor("#f6f6f6");
		mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
		adapter = new MyOrderAdapter(getActivity(),2);
		mRecyclerView.setAdapter(adapter);

		// Tapping the error overlay shows loading again and reloads the first page.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				pageIndex = 0;
				refreshData(false);
			}
		});

		mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onLoadMore() {
				if (NetworkUtils.isConnected()) {
					// Load-more is skipped while a page is pending, or after the first page once
					// items has reached total. Example: with total 45, items 40 and pageIndex 2,
					// offset 40 is fetched; afterwards 45 >= 45, so only the footer is closed.
					if (!pagePending && !(pageIndex > 0 && items != null && items.size() >= total)) {
						refreshData(true);
					} else {
						mRecyclerView.loadMoreComplete();
					}
				} else {
					mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					mRecyclerView.refreshComplete();
				}
			}

			@Override
			public void onRefresh() {
				if (NetworkUtils.isConnected()) {
					pageIndex = 0;
					refreshData(false);
				} else {
					mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					mRecyclerView.refreshComplete();
				}
			}
		});
		// The overlay shows loading until the first reply arrives.
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
	}

	/**
	 * A loadByRefresh of true means the request came from load-more, so the footer is closed;
	 * false closes the pull header. For pageIndex 2 the request sends offset "40" and limit "20".
	 * Pull-refresh stays disabled until a result re-enables it.
	 */
	public void loadData(final Boolean loadByRefresh) {
		final String offset = String.valueOf(pageIndex * 20);
		final String limit = String.valueOf(20);
		if (mRecyclerView != null)
			mRecyclerView.setIsEnableRefresh(false);
		ServerApi.orderLists("3", offset, limit, getActivity(), new ResponseCallback2() {
			@Override
			public void onError(Call call, Exception e) {
				LogUtils.log("onError=========", e.getMessage());
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
				if (loadByRefresh) {
					mRecyclerView.loadMoreComplete();
				} else {
					mRecyclerView.refreshComplete();
				}
				if (mRecyclerView != null)
					mRecyclerView.setIsEnableRefresh(true);
			}

			@Override
			public void onResponse(final String response) {
				LogUtils.log("response", response);
				if (loadByRefresh) {
					mRecyclerView.loadMoreComplete();
				} else {
					mRecyclerView.refreshComplete();
				}
				try {
					OrderListBean feeds = new OrderListBean();
					JSONObject jObject = new JSONObject(response);
					feeds.setCode(jObject.optInt("code"));
					JSONObject data = jObject.optJSONObject("data");
					// If "data" is absent, an empty list is used so the reply code is still
					// handled below.
					JSONArray arrays = data != null ? data.optJSONArray("list") : new JSONArray();
					OrderListBean.DataBean dataBean = new OrderListBean.DataBean();
					List<OrderListBean.DataBean.ListBean> orders = JsonParser.parseOrderList(arrays);
					dataBean.setList(orders);
					feeds.setData(dataBean);

					// Code 0 is treated as success; any other code goes to
					// ServerApi.handleErrorCode.
					if (feeds.getCode() == 0) {
						// On the first page the old items are cleared before the new ones are
						// added, so a reload does not duplicate rows.
						if (pageIndex == 0) {
							if (items != null && items.size() > 0) {
								items.clear();
							}
						}
						if (feeds.getData().getList().size() > 0) {
							total = JsonParser.parseCount(response);
							items.addAll(feeds.getData().getList());
							// The adapter update and the page increment happen 500 ms later on the
							// main thread; a load-more that fires before then only ends its footer.
							pagePending = true;
							Handler handler = new Handler(Looper.getMainLooper());
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									pagePending = false;
									//更新UI
									adapter.setData(items);
									pageIndex++;
									if (mRecyclerView != null) {
										mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
										mRecyclerView.setIsEnableRefresh(true);
									}
								}
							}, 500);
						} else {
							// An empty page shows the no-data state only when nothing is listed
							// yet; otherwise the existing rows stay.
							if (items.size() == 0) {
								mErrorLayout.setErrorType(EmptyLayout.NODATA);
							}
							if (mRecyclerView != null) {
								mRecyclerView.setIsEnableRefresh(true);
							}
						}
					} else {
						// Whatever handleErrorCode returns, the overlay shows a network error and
						// pull-refresh is re-enabled.
						if (ServerApi.handleErrorCode(getActivity(), feeds.getCode(), feeds.getMessage(), response)) {
							if (mRecyclerView != null) {
								mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
								mRecyclerView.setIsEnableRefresh(true);
							}
						} else {
							if (mRecyclerView != null) {
								mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
								mRecyclerView.setIsEnableRefresh(true);
							}
						}
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON leaves the list unchanged and shows the
					// network error state.
					LogUtils.log("JsonSyntaxException====", e.getMessage());
					if (mRecyclerView != null && mErrorLayout != null) {
						mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						mRecyclerView.setIsEnableRefresh(true);
					}
				}
			}
		});
	}
}
