/*
 * Shows a nationwide ranking of dubbing counts as a paged list, with a top-three header and a
 * bottom bar for the signed-in user. onCreateView inflates and binds once, then onViewClick builds
 * the adapter and header, installs the refresh and load-more listeners and starts the first load.
 * loadData checks the network and calls requestRanking, whose response goes to
 * parseRankingResponse. That method appends rows to rankList, hands rows from the fourth on to the
 * adapter after a 500 ms delay, raises pageIndex there, and fills the header on the first page.
 * rankList, pageIndex and totalCount are shared by the parser and the load-more check.
 */
package com.garvafen.app.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.adapter.WorldOrderAdapter;
import com.garvafen.app.bean.WorldOrderBean.DataBean.ListsBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicBookTapeAllCountryFragment extends BaseFragment implements
        View.OnClickListener {
	/**
	 * Points at the most recently created instance; it is set in onCreateView and never cleared
	 * here.
	 */
	public static PicBookTapeAllCountryFragment instance;
	private View rootView;

	@Bind(R.id.select_listview_layout)
	LinearLayout selectLayout;
	@Bind(R.id.bottom_photo_img)
	ImageView bottomHeadImg;
	@Bind(R.id.bottom_name_tv)
	TextView bottomNameTv;
	@Bind(R.id.bottom_num_tv)
	TextView bottomNumTv;
	@Bind(R.id.is_read_world_tv)
	TextView bottomdubTimeTv;
	@Bind(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;
	@Bind(R.id.recyclerview)
	XRecyclerView mRecyclerView;
	@Bind(R.id.error_layout)
	EmptyLayout mErrorLayout;
	private ImageView firstHeadImg;
	private ImageView secondHeadIcon;
	private ImageView thirdHeadIcon;
	private TextView firstNameTv;
	private TextView secondNameTv;
	private TextView thirdNameTv;
	private TextView firstDubTimeTv;
	private TextView secondDubTimeTv;
	private TextView thirdDubTimeTv;

	public WorldOrderAdapter adapter;
	/**
	 * Holds every row fetched so far across pages; its size doubles as the offset of the next
	 * request, and its first three entries feed the header.
	 */
	private List<ListsBean> rankList = new ArrayList<>();

	private TextView tipTv;
	private ImageView tipImg;
	private ImageView photoImg;

	/**
	 * Read from the fragment arguments under "classId" and sent with every ranking request; it
	 * stays null when no arguments are given.
	 */
	private String classId;
	/**
	 * ranking and dubCounts hold the user's own rank and dub count, taken from the first
	 * successful response and kept for later pages.
	 */
	private String ranking;
	private String dubCounts;
	private TextView secondRankingText;
	private TextView firstRankingText;
	private TextView thirdRankingText;
	private RelativeLayout secondLayout;
	private RelativeLayout thirdLayout;
	/**
	 * Total row count reported in "count"; load-more stops once rankList reaches it.
	 */
	private int totalCount;
	/**
	 * Number of pages applied to the adapter; it rises only inside the delayed runnable in
	 * parseRankingResponse and is reset to 0 by a pull refresh.
	 */
	private int pageIndex = 0;
	private int offset = 0;
	/**
	 * Rows asked for per request; together with pageIndex it tells load-more whether the last page
	 * came back short.
	 */
	private int pageSize = 20;

	/**
	 * Needs the ButterKnife fields bound first, because it also fills the bottom bar with the
	 * user's own name and avatar; the header views it caches are written later by the parser.
	 */
	private View createHeaderView() {
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.world_order_headerview, null, true);
		firstHeadImg = (ImageView) headerView.findViewById(R.id.first_head_img);
		secondHeadIcon = (ImageView) headerView
				.findViewById(R.id.second_head_icon);
		thirdHeadIcon = (ImageView) headerView
				.findViewById(R.id.third_head_icon);
		firstNameTv = (TextView) headerView.findViewById(R.id.name_tv_first);
		secondNameTv = (TextView) headerView.findViewById(R.id.name_tv_second);
		thirdNameTv = (TextView) headerView.findViewById(R.id.name_tv_third);
		firstDubTimeTv = (TextView) headerView
				.findViewById(R.id.dubtime_tv_first);
		secondDubTimeTv = (TextView) headerView
				.findViewById(R.id.dubtime_tv_second);
		thirdDubTimeTv = (TextView) headerView
				.findViewById(R.id.dubtime_tv_third);
		secondRankingText = (TextView) headerView
				.findViewById(R.id.ranking_text_second);
		firstRankingText = (TextView) headerView
				.findViewById(R.id.ranking_text_first);
		thirdRankingText = (TextView) headerView
				.findViewById(R.id.ranking_text_third);
		secondLayout = (RelativeLayout) headerView
				.findViewById(R.id.second_layout);
		thirdLayout = (RelativeLayout) headerView
				.findViewById(R.id.third_layout);
		// 设置颜色
		GradientDrawable drawableSecond = (GradientDrawable) secondRankingText
				.getBackground();
		// The badge backgrounds must be GradientDrawables for the casts above to succeed; each
		// badge is tinted with a fixed color for its place.
		drawableSecond.setColor(Color.parseColor("#c7d7d6"));
		GradientDrawable drawableFirst = (GradientDrawable) firstRankingText
				.getBackground();
		drawableFirst.setColor(Color.parseColor("#f5c140"));
		GradientDrawable drawableThrid = (GradientDrawable) thirdRankingText
				.getBackground();
		drawableThrid.setColor(Color.parseColor("#c7a154"));

		// The sex string picks the default avatar in loadAvatar: "2" and "1" get their own images,
		// and anything else gets the logged-out icon.
		String sex = AppContext.getInstance().getUserInfo().getSex();
		bottomNameTv.setText(AppContext.getInstance().getUserInfo().getStudent_name());
		String avatar = AppContext.getInstance().getUserInfo().getAvatar();
		loadAvatar(sex, bottomHeadImg, avatar);

		RelativeLayout classLayout = (RelativeLayout) headerView
				.findViewById(R.id.class_llayout);

		classLayout.setVisibility(View.GONE);
		return headerView;
	}

	/**
	 * Without a network the request is skipped, and refreshComplete ends any pull-refresh
	 * animation so the list is not left spinning.
	 */
	private void loadData() {
		if (NetworkUtils.isNetworkAvailable()) {
			requestRanking(classId);
		} else {
			CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			if (mRecyclerView != null) {
				mRecyclerView.refreshComplete();
			}
		}
	}

	private void applyTypeface() {
		TextView[] views = { bottomNumTv, bottomNameTv, bottomdubTimeTv,
				firstNameTv, secondNameTv, thirdNameTv, firstDubTimeTv,
				secondDubTimeTv, thirdDubTimeTv, secondRankingText,
				firstRankingText, thirdRankingText };
		for (TextView temp : views) {
			TypefaceManager.getInstance(getActivity()).applyTypeface(temp);
		}
	}

	/**
	 * Turns off pull refresh and returns the list to its top; it does nothing before the views are
	 * bound.
	 */
	public void getTabTitle() {

		if (mRecyclerView != null) {
			mRecyclerView.setIsEnableRefresh(false);
			mRecyclerView.setPullRefreshEnabled(false);
			mRecyclerView.scrollToPosition(0);

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated, bound and set up only on the first call; later calls reuse the
		// cached rootView and its state.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			instance = this;
			ButterKnife.bind(this, rootView);
			Bundle args = getArguments();
			if (args != null) {
				classId = args.getString("classId");
			}
			onViewClick(rootView);
			getLifecycle().addObserver(mErrorLayout);
			applyTypeface();
		}
		// A cached view may still be attached to a container from an earlier call, and Android
		// lets a view have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mRecyclerView != null) {
			mRecyclerView.destroy();
		}
	}

	/**
	 * 请求全国排行榜
	 * 
	 * @param classId2
	 *            班级id
	 */
	private void requestRanking(String classId2) {
		LogUtils.log("我的绘本配音全国排行榜method === coursePicbook_centerOrderByUser");
		LogUtils.log("我的绘本配音全国排行榜classId === " + classId2);
		// Pull refresh stays off until the response or error path turns it back on, so a pull
		// cannot start a second request over this one.
		if (mRecyclerView != null) {
			mRecyclerView.setIsEnableRefresh(false);
		}

		// Pages of pageSize rows; the offset is the number of rows already fetched, so each
		// load-more asks for the rows after them.
		ServerApi.courseListByClass(classId2, "coursePicbook_centerOrderByUser",
				pageSize + "", rankList.size() + "", getActivity(), new ResponseCallback2() {

					@Override
					public void onError(Call paramHttpCall,
							Exception paramException) {
						// The error path keeps any rows already in rankList and only switches the
						// empty layout to its network-error state.
						mRecyclerView.refreshComplete();
						mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						if (mRecyclerView != null) {
							mRecyclerView.setIsEnableRefresh(true);
						}
					}

					@Override
					public void onResponse(String response) {
						mRecyclerView.refreshComplete();
						LogUtils.log("response===" + response);
						parseRankingResponse(response);
					}
				});

	}

	/**
	 * 解析排行榜数据
	 * 
	 * @param response
	 *            接口返回的json
	 */
	private void parseRankingResponse(String response) {
		try {
			JSONObject object = new JSONObject(response);
			// The "data" object is read only once "code" reports success.
			mRecyclerView.refreshComplete();
			int code = object.optInt("code");
			String message = object.optString("message");
			if (code == 0) {
				JSONObject data = object.getJSONObject("data");

				LogUtils.logWithTag("prasepicbook",object.toString()+"111");
				// Only the first successful page sets ranking and dub_counts; later pages leave
				// them unchanged while ranking is non-empty.
				if (StringUtils2.isEmpty(ranking)) {
					ranking = data.optString("ranking");

					dubCounts = data.optString("dub_counts");
				}

				JSONArray jsonArray = data.getJSONArray("list");
				if (jsonArray.length() > 0) {
					mErrorLayout.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.VISIBLE);
					// On the first page any leftover rows are dropped before appending, so a
					// reload does not duplicate them; totalCount is refreshed from every non-empty
					// page.
					if (pageIndex == 0 && rankList != null
							&& rankList.size() > 0) {
						rankList.clear();
					}
					totalCount = data.getInt("count");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						ListsBean currentRankingBean = new ListsBean();
						int count = jsonObject.optInt("dub_counts");
						currentRankingBean.setCount(count);
						currentRankingBean.setUsername(jsonObject
								.optString("username"));
						currentRankingBean.setAvatar(jsonObject
								.optString("avatar"));
						rankList.add(currentRankingBean);
					}

					// 前三名显示在头部，其余交给列表
					new Handler(Looper.getMainLooper()).postDelayed(
							new Runnable() {
								@Override
								public void run() {
									// Rows 0 to 2 go to the header, so the adapter gets a fresh
									// list from index 3 on; for example, 25 fetched rows give the
									// adapter 22.
									adapter.setDubbed(true);
									List<ListsBean> rankList2 = new ArrayList<ListsBean>();
									for (int i = 0; i < rankList.size(); i++) {
										if (i > 2)
											rankList2.add(rankList.get(i));
									}
									adapter.setData(rankList2);

									// pageIndex changes here, 500 ms after parsing, so the check
									// after the try block still sees 0 on the first page and fills
									// the header.
									pageIndex++;

									if (mRecyclerView != null) {
										mRecyclerView.setIsEnableRefresh(true);
									}
								}
							}, 500);

				} else {
					// An empty page shows the no-data state only when nothing was loaded before;
					// an empty later page leaves the existing rows visible.
					if (rankList.size() <= 0) {
						mRecyclerView.setVisibility(View.GONE);
						mErrorLayout.setVisibility(View.VISIBLE);
						mErrorLayout.setErrorType(EmptyLayout.NODATA);
					}

					if (mRecyclerView != null) {
						mRecyclerView.setIsEnableRefresh(true);
					}
				}

			} else {

				// When handleErrorCode reports the code as handled, no error state is set here;
				// otherwise the network-error state is shown. Both paths turn refresh back on.
				if (ServerApi.handleErrorCode(getActivity(), code, message,
						response)) {
					if (mRecyclerView != null) {
						mRecyclerView.setIsEnableRefresh(true);
					}
				} else {
					mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					if (mRecyclerView != null) {
						mRecyclerView.setIsEnableRefresh(true);
					}
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			if (mRecyclerView != null) {
				mRecyclerView.setIsEnableRefresh(true);
			}
		}

		// Later pages only close the load-more footer; the header is filled only while pageIndex
		// is still 0, which covers the first page and any refresh.
		if (pageIndex >= 1) {
			mRecyclerView.loadMoreComplete();
		} else {

			// With fewer than three rows, the missing places get placeholder text and a zero
			// count, and the loop returns at the first missing index. For example, with one row, i
			// = 0 sets placeholders for second and third and fills first, then i = 1 returns.
			for (int i = 0; i < 3; i++) {
				ImageView headImg = null;
				if (rankList.size() < i + 1) {
					return;
				}
				if (rankList.size() < 2) {
					headImg = secondHeadIcon;
					secondNameTv.setText("暂无");
					secondDubTimeTv.setText("0次" + "\n" + "已完成配音");

				}
				if (rankList.size() < 3) {
					headImg = thirdHeadIcon;
					thirdNameTv.setText("暂无");
					thirdDubTimeTv.setText("0次" + "\n" + "已完成配音");

				}

				String name = rankList.get(i).getUsername();
				String avatar = rankList.get(i).getAvatar();
				int count = rankList.get(i).getCount();
				int sex = rankList.get(i).getSex();
				String dubbedTimes = count + "";
				if (i == 0) {
					headImg = firstHeadImg;
					firstNameTv.setText(name);
					// The bottom bar shows the user's own rank, swapped for a short placeholder
					// when the server sends its no-rank text, and the user's own dub count.
					if (ranking.equals("暂无排名")) {
						bottomNumTv.setText("无");
					} else {
						bottomNumTv.setText(ranking);
					}

					firstDubTimeTv.setText(dubbedTimes + "次" + "\n" + "已完成配音");
					bottomdubTimeTv.setText(Html
							.fromHtml("<font color=\"#858585\">已配音:</font>"
									+ "<font color=\"#666666\">" + dubCounts
									+ "次</font>"));
				} else if (i == 1) {
					headImg = secondHeadIcon;
					secondNameTv.setText(name);
					secondDubTimeTv.setText(dubbedTimes + "次" + "\n" + "已完成配音");

				} else if (i == 2) {
					headImg = thirdHeadIcon;
					thirdNameTv.setText(name);
					thirdDubTimeTv.setText(dubbedTimes + "次" + "\n" + "已完成配音");

				}
				loadAvatar(sex + "", headImg, avatar);
			}
		}

	}

	@Override
	public void onViewClick(View v) {

		// Called directly from onCreateView rather than from a click; it sets up the list once and
		// starts the first load.
		selectLayout.setVisibility(View.GONE);
		coordinatorLayout.setVisibility(View.GONE);
		adapter = new WorldOrderAdapter(getActivity());
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				getActivity());
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setPullRefreshBColor("#ffffff");
		mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
		mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);

		// createHeaderView runs here, so the header views exist before loadData can parse a
		// response into them.
		adapter.addHeaderView(createHeaderView());
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// A pull refresh starts over: pageIndex goes to 0 and rankList is emptied, so the
				// next request uses offset 0.
				pageIndex = 0;
				rankList.clear();
				loadData();
			}

			@Override
			public void onLoadMore() {
				if (NetworkUtils.isNetworkAvailable()) {
					// Load-more stops when the last page came back short or all rows are loaded.
					// For example, after one page of 15 rows, 15 < 20 * 1 ends it; with totalCount
					// 40 and 40 rows, the second test ends it.
					if (pageIndex > 0 && rankList != null
							&& rankList.size() < pageSize * pageIndex) {
						mRecyclerView.loadMoreComplete();
					} else if (rankList != null && rankList.size() >= totalCount) {
						mRecyclerView.loadMoreComplete();
					} else {
						loadData();
					}
				} else {
					mRecyclerView.loadMoreComplete();
				}
			}
		});

		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
				loadData();
			}
		});
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		mRecyclerView.setAdapter(adapter);
		loadData();
	}

	/**
	 * Picks the default image from sex and passes it as both placeholder and error image; an empty
	 * avatar is passed on as null instead of a URL.
	 */
	private void loadAvatar(String sex, ImageView headImg, String avatar) {
		int defaultResId = R.drawable.unlogin_head_icon;
		if (sex.equals("2")) {
			defaultResId = R.drawable.s_girl_head_icon;
		} else if (sex.equals("1")) {
			defaultResId = R.drawable.s_boy_head_icon;
		}

		if (!StringUtils2.isEmpty(avatar)) {
			ImageLoader.loadStyled(getActivity(), avatar, defaultResId,
					defaultResId, headImg, 2);
		} else {
			ImageLoader.loadStyled(getActivity(), null, defaultResId,
					defaultResId, headImg, 2);

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_ranking;
	}
}
