/*
 * Shows a bottom-sheet dialog for picking a province, city and district from a nested CityBean
 * tree, and restores the previous pick from AppContext key-value storage. onCreate inflates the
 * layout and hands off to initBirthdayView, which reads the saved "selectCity1/2/3" names and
 * "selectCityPosition1/2/3" indexes to choose the starting level. A single RecyclerView is reused,
 * and its adapter is swapped as the level changes; levIndex records the level on screen, and
 * indexView slides by 100dp per level under the three tab labels. Each item click saves the pick
 * and clears any deeper saved names, then either descends or, when the node has no children,
 * passes the "-"-joined names to the OnCompleteListener and closes through outputDialog.
 */
package com.garvafen.app.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.CityAdapter;
import com.garvafen.app.adapter.CitySelectAdapter;
import com.garvafen.app.adapter.CitySelectAdapter2;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CityBean;
import com.garvafen.app.util.RecyclerScrollHelper;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级城市选择对话框
 */
public class SelectCityDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ArrayList<String> arry_age = new ArrayList<>();
    private XRecyclerView mRecyclerView;
    private CitySelectAdapter selectCityAdapter;
    private CitySelectAdapter2 selectCityTwoAdapter;
    private CityAdapter selectCityThreeAdapter;
    /**
     * Level currently listed: 0 province, 1 city, 2 district; times 100dp it gives the indicator's
     * resting offset.
     */
    private int levIndex = 0;
    /**
     * Positions read from storage when the dialog opens; they select the restored sub-lists and
     * scroll targets, and item clicks do not update them.
     */
    private int SelectCityIndex0 = 0, SelectCityIndex1 = 0, SelectCityIndex2 = 0;
    /**
     * Tab labels for the three levels, each holding either the chosen name or the "请选择"
     * placeholder; the completion string is built from their texts.
     */
    private TextView okTv, ok2Tv, ok3Tv, cancelTv;
    /**
     * Created in onCreate and used to stagger the enter and exit animations.
     */
    private Handler handler;
    /**
     * Indicator under the tabs, moved only through translationX animations.
     */
    private View indexView;
    private RelativeLayout bg_layout;
    private RelativeLayout content_layout;
    private View viewStatusBarPlace;
    private int dpNum = 0;
    /**
     * Root of the tree: getDistricts() on a province gives its cities, and on a city gives its
     * districts; either may be null or empty.
     */
    private List<CityBean> provinceList;

    public SelectCityDialog(Context context, List<CityBean> provinceList) {
        // Views do not exist yet; they are looked up in onCreate.
        super(context, R.style.backbroundTransparentDialog);
        this.context = context;
        this.provinceList = provinceList;

    }

    /**
     * Wires the views and listeners, then restores the saved level and list; it must run after
     * setContentView.
     */
    private void initBirthdayView() {
        handler = new Handler();
        indexView = findViewById(R.id.index_view);
        bg_layout = findViewById(R.id.bg_layout);
        content_layout = findViewById(R.id.content_layout);
        viewStatusBarPlace = findViewById(R.id.view_status_bar_place);
        okTv = findViewById(R.id.ok_tv);
        ok2Tv = findViewById(R.id.ok2_tv);
        ok3Tv = findViewById(R.id.ok3_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        okTv.setOnClickListener(this);
        ok2Tv.setOnClickListener(this);
        ok3Tv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recyclerview);
        selectCityAdapter = new CitySelectAdapter(context);
        selectCityTwoAdapter = new CitySelectAdapter2(context);
        selectCityThreeAdapter = new CityAdapter(context);
        selectCityAdapter.openLoadAnimation(5);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // The list is static, so pull-to-refresh and load-more are turned off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.setIsEnableRefresh(false);
        mRecyclerView.setLoadingMoreEnabled(false);//禁止自动加载更多
        // A saved province name means the dialog opens on the city level with that name on the
        // first tab; the position defaults to -1 if only the name was stored.
        if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity1", ""))) {
            String age = AppContext.getInstance().getStringByKey("selectCity1", "");
            SelectCityIndex0 = AppContext.getInstance().getIntByKey("selectCityPosition1", -1);
            levIndex = 1;
            okTv.setVisibility(View.VISIBLE);
            okTv.setText(age);
            ok2Tv.setVisibility(View.VISIBLE);
            ok2Tv.setText("请选择");
        } else {
            levIndex = 0;
            okTv.setVisibility(View.VISIBLE);
            okTv.setText("请选择");
            ok2Tv.setVisibility(View.GONE);
        }


        // A saved city name moves the start to the district level.
        if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity2", ""))) {
            String cs = AppContext.getInstance().getStringByKey("selectCity2", "");
            SelectCityIndex1 = AppContext.getInstance().getIntByKey("selectCityPosition2", -1);
            levIndex = 2;
            ok2Tv.setVisibility(View.VISIBLE);
            ok2Tv.setText(cs);
            ok3Tv.setVisibility(View.VISIBLE);
            ok3Tv.setText("请选择");
        } else {
            ok3Tv.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity3", ""))) {
            // A saved district only restores its scroll position; the third tab still shows the
            // placeholder.
            SelectCityIndex2 = AppContext.getInstance().getIntByKey("selectCityPosition3", -1);
            ok3Tv.setVisibility(View.VISIBLE);
            ok3Tv.setText("请选择");
        } else if (StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity2", ""))) {
            ok3Tv.setVisibility(View.GONE);
        }
        // Fall back when the restored node has no children. These two checks run in order so they
        // can cascade: levIndex 2 with a childless city becomes 1, and then, if that province also
        // has no cities, it becomes 0.
        if (levIndex == 2 && (provinceList.get(SelectCityIndex0).getDistricts().get(SelectCityIndex1).getDistricts() == null || provinceList.get(SelectCityIndex0).getDistricts().get(SelectCityIndex1).getDistricts().size() == 0)) {
            levIndex = 1;
        }
        if (levIndex == 1 && (provinceList.get(SelectCityIndex0).getDistricts() == null || provinceList.get(SelectCityIndex0).getDistricts().size() == 0)) {
            levIndex = 0;
        }
        // Loads the list for the start level and scrolls to the earlier pick; levels 1 and 2 also
        // slide the indicator from 0 to 100dp or 200dp over 1000 ms.
        switch (levIndex) {
            case 0:
                mRecyclerView.setAdapter(selectCityAdapter);
                selectCityAdapter.setData(provinceList);
                RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex0);
                break;
            case 1:
                mRecyclerView.setAdapter(selectCityTwoAdapter);
                selectCityTwoAdapter.setData(provinceList.get(SelectCityIndex0).getDistricts());
                RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex1);
                ObjectAnimator animator = new ObjectAnimator();
                animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{0f, NetworkUtils.dpToPx(100)});
                animator.setDuration(1000);
                animator.start();
                dpNum = 100;
                break;
            case 2:
                mRecyclerView.setAdapter(selectCityThreeAdapter);
                selectCityThreeAdapter.setData(provinceList.get(SelectCityIndex0).getDistricts().get(SelectCityIndex1).getDistricts());
                RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex2);
                ObjectAnimator animator2 = new ObjectAnimator();
                animator2 = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{0f, NetworkUtils.dpToPx(200)});
                animator2.setDuration(1000);
                animator2.start();
                break;
        }
        // Province click: saves the name and position and blanks the saved city and district, so a
        // stale deeper pick is not restored next time.
        selectCityAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换adapter
                AppContext.getInstance().putString("selectCity1", provinceList.get(position).getName());
                AppContext.getInstance().putInt("selectCityPosition1", position);
                AppContext.getInstance().putString("selectCity2", "");
                AppContext.getInstance().putString("selectCity3", "");
                ok2Tv.setVisibility(View.VISIBLE);
                ok2Tv.setText("请选择");
                okTv.setText(provinceList.get(position).getName());
                // The adapter is swapped before the children are checked; a province without
                // cities completes with its name alone, for example "A", and closes.
                mRecyclerView.setAdapter(selectCityTwoAdapter);
                if (provinceList.get(position).getDistricts() != null && provinceList.get(position).getDistricts().size() > 0) {
                    selectCityTwoAdapter.setData(provinceList.get(position).getDistricts());
                } else {
                    if (onCompleteListener != null) {
                        onCompleteListener.onClick(okTv.getText().toString());
                    }
                    outputDialog();
                }
                ObjectAnimator animator = new ObjectAnimator();
                animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{0f, NetworkUtils.dpToPx(100)});
                animator.setDuration(1000);
                animator.start();
                levIndex = 1;
            }
        });
        // City click: the province is looked up through the stored "selectCityPosition1" (default
        // 0), not SelectCityIndex0, because it may have been picked during this session.
        selectCityTwoAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换adapter
                AppContext.getInstance().putString("selectCity2", provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(position).getName());
                AppContext.getInstance().putInt("selectCityPosition2", position);
                AppContext.getInstance().putString("selectCity3", "");
                ok3Tv.setVisibility(View.VISIBLE);
                ok3Tv.setText("请选择");
                ok2Tv.setText(provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(position).getName());
                mRecyclerView.setAdapter(selectCityThreeAdapter);
                if (provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(position).getDistricts() != null && provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(position).getDistricts().size() > 0) {
                    selectCityThreeAdapter.setData(provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(position).getDistricts());
                } else {
                    if (onCompleteListener != null) {
                        // A city with no districts completes as "Province-City", taken from the
                        // two tab texts.
                        onCompleteListener.onClick(okTv.getText().toString() + "-" + ok2Tv.getText().toString());
                    }
                    outputDialog();
                }
                ObjectAnimator animator = new ObjectAnimator();
                // Moves the indicator from the city tab (100dp) to the district tab (200dp).
                animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{NetworkUtils.dpToPx(100), NetworkUtils.dpToPx(200)});
                animator.setDuration(1000);
                animator.start();
                levIndex = 2;
            }
        });
        // District click always finishes the selection. Both parent indexes come from storage, and
        // the result joins all three tab texts, for example "A-B-C".
        selectCityThreeAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //切换adapter
                AppContext.getInstance().putString("selectCity3", provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(AppContext.getInstance().getIntByKey("selectCityPosition2", 0)).getDistricts().get(position).getName());
                AppContext.getInstance().putInt("selectCityPosition3", position);
                ok3Tv.setText(provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(AppContext.getInstance().getIntByKey("selectCityPosition2", 0)).getDistricts().get(position).getName());
                if (onCompleteListener != null) {
                    onCompleteListener.onClick(okTv.getText().toString() + "-" + ok2Tv.getText().toString() + "-" + ok3Tv.getText().toString());
                }
                outputDialog();
            }
        });
        // Tapping the dimmed area outside the panel closes the dialog with the exit animation.
        bg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outputDialog();
            }
        });
    }

    private void initView() {
        initBirthdayView();
    }

    /**
     * 动画效果
     */
    private void inputDialog() {
        bg_layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_fade_in));
        viewStatusBarPlace.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_fade_in));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                content_layout.setVisibility(View.VISIBLE);
                content_layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_push_bottom_in));
            }
        }, 100);
    }

    /**
     * 播放退出动画后关闭对话框
     */
    private void outputDialog() {
        content_layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_push_bottom_out));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewStatusBarPlace.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_fade_out));
                bg_layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.publish_fade_out));
                content_layout.setVisibility(View.GONE);
            }
        }, 200);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 400);
    }

    /**
     * Only the first tab and the cancel label get the custom typeface.
     */
    private void setCustomFonts() {
        TypefaceManager.getInstance(context).applyTypeface(okTv);
        TypefaceManager.getInstance(context).applyTypeface(cancelTv);
    }

    /**
     * Tapping a tab label jumps back to a level that already has a saved pick; a tab still showing
     * "请选择" is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ok_tv) {
            // The first tab acts only when a province is saved and a deeper level is shown. It
            // restores the province list, hides the third tab and slides the indicator back to 0.
            if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity1", ""))) {
                if (levIndex != 0) {
                    if (okTv.getText().toString().equals("请选择")) {
                        return;
                    }
                    mRecyclerView.setAdapter(selectCityAdapter);
                    selectCityAdapter.setData(provinceList);
                    RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex0);
                    ok2Tv.setVisibility(View.VISIBLE);
                    ok2Tv.setText("请选择");
                    ok3Tv.setVisibility(View.GONE);
                    // index ends up equal to levIndex, so the slide starts where the indicator
                    // rests: levIndex 2 animates from 200dp to 0.
                    int index = 1;
                    if (levIndex == 1) {
                        index = 1;
                    } else if (levIndex == 2) {
                        index = 2;
                    }
                    ObjectAnimator animator = new ObjectAnimator();
                    animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{NetworkUtils.dpToPx(index * 100), 0});
                    animator.setDuration(1000);
                    animator.start();
                    levIndex = 0;
                }
            }

        } else if (v.getId() == R.id.cancel_tv) {
            outputDialog();
        } else if (v.getId() == R.id.ok2_tv) {
            // The second tab returns to the city list of the stored province from level 0 or 2,
            // sliding from 0dp or 200dp to 100dp.
            if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity2", ""))) {
                if (levIndex != 1) {
                    if (ok2Tv.getText().toString().equals("请选择")) {
                        return;
                    }
                    mRecyclerView.setAdapter(selectCityTwoAdapter);
                    selectCityTwoAdapter.setData(provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts());
                    RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex1);
                    ok3Tv.setVisibility(View.VISIBLE);
                    ok3Tv.setText("请选择");
                    if (levIndex == 0) {
                        ObjectAnimator animator = new ObjectAnimator();
                        animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{0, NetworkUtils.dpToPx(100)});
                        animator.setDuration(1000);
                        animator.start();
                    } else if (levIndex == 2) {
                        ObjectAnimator animator = new ObjectAnimator();
                        animator = ObjectAnimator.ofFloat(indexView, "translationX", new float[]{NetworkUtils.dpToPx(200), NetworkUtils.dpToPx(100)});
                        animator.setDuration(1000);
                        animator.start();
                    }
                    levIndex = 1;
                }
            }

        } else if (v.getId() == R.id.ok3_tv) {
            // The third tab reloads the district list of the stored province and city whenever a
            // district is saved and another level is shown.
            if (!StringUtils2.isEmpty(AppContext.getInstance().getStringByKey("selectCity3", ""))) {
                if (levIndex != 2) {
                    if (ok3Tv.getText().toString().equals("请选择")) {
                        return;
                    }
                    mRecyclerView.setAdapter(selectCityThreeAdapter);
                    selectCityThreeAdapter.setData(provinceList.get(AppContext.getInstance().getIntByKey("selectCityPosition1", 0)).getDistricts().get(AppContext.getInstance().getIntByKey("selectCityPosition2", 0)).getDistricts());
                    RecyclerScrollHelper.scrollToPosition(mRecyclerView, SelectCityIndex1);
                    levIndex = 2;
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-status flag is added before the content view is set; setCustomFonts
        // comes after initView because it needs the views that initView looks up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.dialog_bottom_city_select_layout);
        initView();
        setCustomFonts();
    }

    /**
     * 选择完成监听
     */
    public interface OnCompleteListener {
        /**
         * 选择完成后的回调，各级名称以"-"连接
         */
        void onClick(String age);
    }

    /**
     * May be null; every completion path checks it before calling.
     */
    private OnCompleteListener onCompleteListener;

    public void setDateListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * 重写show，添加动画效果
     */
    @Override
    public void show() {
        super.show();
        inputDialog();
    }
}
