/*
 * Handles the response to a material-list request by writing directly into the fields of a
 * ShowMaterialListActivity. onError and every failure branch set an error type on mErrorLayout and
 * turn pull-to-refresh back on. onResponse parses the same body twice with Gson. The first parse
 * reads only the result code, and the second builds MaterialDataBean, whose items replace or
 * extend materialList. It then adjusts lock counts, selection state and the picture-book list, and
 * posts a 400 ms delayed task on the main looper that hands the list to the adapter.
 */
package com.garvafen.app.view.activity;

import android.os.Handler;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MaterialDataBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

class MaterialListResponseCallback extends ResponseCallback2 {
	final ShowMaterialListActivity activity;
	MaterialListResponseCallback(ShowMaterialListActivity activity){
		this.activity = activity;
	}
	/**
	 * 请求错误回调
	 */
	@Override
	public void onError(Call call, Exception e) {
		// Type 1 is the same error state used for a non-zero code or malformed JSON, and refresh
		// is re-enabled so another pull can retry.
		activity.mErrorLayout.setErrorType(1);
		activity.mRecyclerView.refreshComplete();
		if (activity.mRecyclerView != null) {
			activity.mRecyclerView.setIsEnableRefresh(true);
		}
		LogUtils.log("云课堂数据 onError ==== ", e.getMessage());
	}

	/**
	 * 请求成功回调
	 *
	 * @param response
	 */
	@Override
	public void onResponse(String response) {
		LogUtils.log("云课堂数据 response233 ==== ", response);
		activity.mRecyclerView.refreshComplete();
		Gson gson = new Gson();
		try {
			// This parse only reads the code: 0 goes on to the full parse, and anything else, or a
			// null result, falls to ServerApi.handleErrorCode below.
			Result result = gson.fromJson(response, Result.class);
			if (result != null && result.getCode() == 0) {
				MaterialDataBean dataBean = gson.fromJson(response, MaterialDataBean.class);
				if (dataBean != null) {
					if (dataBean.getData() != null) {
						if (dataBean.getData().getList() != null) {
							// currentPage receives the response's count, not a page number; the
							// lock-count check below compares against it.
							activity.currentPage = dataBean.getData().getCount();
							// With pageIndex 0 the response is treated as a first page, so old
							// items are dropped. For example, 10 old items plus 8 new leaves 8,
							// while at pageIndex 2 the same response leaves 18.
							if (activity.pageIndex == 0 && activity.materialList != null && activity.materialList.size() > 0) {
								activity.materialList.clear();
							}
							if (activity.materialList != null) {
								activity.materialList.addAll(dataBean.getData().getList());
							}
						}
					}
				}
				// A null list or adapter shows error type 1 with the no-network image, and an
				// empty list shows error type 3.
				if (activity.materialList != null && activity.adapter !=null) {
					if (activity.materialList.size() > 0) {
						for (int i = 0; i < activity.materialList.size(); i++) {
							MaterialDataBean.DataBean.ListBean listBean = activity.materialList.get(i);
							if (activity.isCollect) {
								listBean.setSwipeMenuMsg("取消收藏");
							}
						}

						// Only guests and users whose student status is "2" get lock-count
						// handling: a stored lock count of 5 with a count of 3 is lowered to 3
						// before updateLockCount runs.
						if (!AppContext.getInstance().isLoggedIn() || StringUtils2.isEquals(AppContext.getInstance().getLoginUser().getStudentStatus(), "2")) {
							if (activity.adapter.getLockCount(activity.cloudId) > activity.currentPage) {
								// 已经到底
								activity.adapter.setLockCount(activity.cloudId, activity.currentPage);
							}
							activity.adapter.updateLockCount(activity.cloudId);
						}

						// The condition is true in collect mode, when dirId is null, or when dirId
						// is non-empty with no '0' character anywhere: "12" passes, but "102"
						// fails. The same test gates moveToPosition in the delayed task.
						if (activity.isCollect || (!StringUtils2.isEmpty(activity.dirId) && !activity.dirId.contains("0")) || activity.dirId == null) {
							activity.updateChooseState(-1, false);
						}

						// Only items whose open_type is 11 are copied into picture-book beans, and
						// picbook_image reuses the item's image.
						if (activity.isCollect) {
							List<PicBookMateralListBean.DataBean.ListBean> data = new ArrayList<>();
							for (int i = 0; i < activity.materialList.size(); i++) {
								MaterialDataBean.DataBean.ListBean materialListBean = activity.materialList.get(i);
								int open_type = materialListBean.getOpen_type();
								// 11: 绘本专辑
								if (open_type == 11) {
									PicBookMateralListBean.DataBean.ListBean listBean = new PicBookMateralListBean.DataBean.ListBean();

									listBean.setCollection(materialListBean.getCollection());
									listBean.setImage(materialListBean.getImage());
									listBean.setMaterial_id(materialListBean.getMaterial_id());
									listBean.setMaterial_name(materialListBean.getMaterial_name());
									listBean.setMaterial_type(materialListBean.getMaterial_type());
									listBean.setOpen_type(materialListBean.getOpen_type());
									listBean.setUrl(materialListBean.getUrl());
									listBean.setPicbook_image(materialListBean.getImage());
									data.add(listBean);
								}
							}
							activity.adapter.setPicBookList(data);
						}

						// The task reads activity.materialList when it runs, 400 ms later, not
						// when it is posted.
						Handler handler = new Handler(activity.getMainLooper());
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								activity.adapter.setData(activity.materialList);
								activity.adapter.setMaterialList(activity.materialList, false);

								if (activity.isCollect || (!StringUtils2.isEmpty(activity.dirId) && !activity.dirId.contains("0")) || activity.dirId == null) {
									activity.adapter.moveToPosition(activity.mRecyclerView, activity.chosenIndex);
								}

								activity.mErrorLayout.setErrorType(4);

								if (activity.mRecyclerView != null) {
									activity.mRecyclerView.setIsEnableRefresh(true);
								}

								// The click flag and the video duration are reset only after the
								// adapter holds the new data.
								activity.isClickOther = false;
								if (activity.videoViewModel != null) {
									activity.videoViewModel.getDuration().update(0);
								}
							}
						}, 400);


					LogUtils.log("6633====", response);
					// pageIndex advances only for logged-in users with student status "1". For
					// anyone else it stays put, so at 0 each response clears and reloads the list.
					if (AppContext.getInstance().isLoggedIn()){
						if (StringUtils2.isEquals(AppContext.getInstance().getLoginUser().getStudentStatus(), "1")) {
							activity.pageIndex = activity.pageIndex + 1;
						}
					}
					}else {
						activity.mErrorLayout.setErrorType(3);
						if (activity.mRecyclerView != null) {
							activity.mRecyclerView.setIsEnableRefresh(true);
						}
					}
				} else {
					activity.mErrorLayout.setErrorType(1);
					activity.mErrorLayout.setErrorImag(R.drawable.no_intern_icon);

					if (activity.mRecyclerView != null) {
						activity.mRecyclerView.setIsEnableRefresh(true);
					}
				}
			} else {
				// If handleErrorCode returns true, only refresh is re-enabled and the error layout
				// is left unchanged.
				if (result != null && ServerApi.handleErrorCode(ShowMaterialListActivity.instance, result.getCode(), result.getMessage(), response)) {
					if (activity.mRecyclerView != null) {
						activity.mRecyclerView.setIsEnableRefresh(true);
					}
				} else {
					activity.mErrorLayout.setErrorType(1);
					if (activity.mRecyclerView != null) {
						activity.mRecyclerView.setIsEnableRefresh(true);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// Either Gson parse can end up here when the body is not valid JSON for the target
			// type.
			LogUtils.log("JsonSyntaxException====", e.getMessage());
			activity.mErrorLayout.setErrorType(1);

			if (activity.mRecyclerView != null) {
				activity.mRecyclerView.setIsEnableRefresh(true);
			}
		}

	}

}
