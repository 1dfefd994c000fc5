/*
 * Lays out each sub-question of a grammar question as one card with nested lists: the stem, the
 * answer options, and, in mode 3 only, a footer with the right answer and optional analysis rows.
 * A callback object built on every bind is handed to the option adapter. Its one-argument form
 * reveals the footer, and its four-argument form forwards to whatever listener setResultListener
 * last stored. The shared DataBean supplies the sub-question count, which is used both for
 * numbering the stems and for hiding the divider under the last card.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Each item is one sub-question, while dataBean holds the whole parent question so the total count
 * of sub-questions is known.
 */
public class GrammarSubordinatesAdapter2 extends BaseRecyclerAdapter<GrammerChivoxBean.DataBean.QuestionSubordinatesBean> {
    private Activity activity;
    private int mode;
    private GrammerChivoxBean.DataBean dataBean;
    /**
     * mode is passed unchanged to ChoiceOptionAdapter and also decides here whether the answer
     * footer can appear; only the value 3 enables it.
     */
    public GrammarSubordinatesAdapter2(Activity context, int mode, GrammerChivoxBean.DataBean data) {
        super(context, R.layout.grammar_subordinates_item_new);
        activity = context;
        this.mode = mode;
        dataBean = data;
    }

    /**
     * Builds three fresh layout managers and two fresh adapters on every bind, so a recycled
     * holder never keeps the lists of the row it showed before.
     */
    @Override
    protected void convert(BaseViewHolder holder,  int position, GrammerChivoxBean.DataBean.QuestionSubordinatesBean subordinatesBean) {
        LinearLayoutManager stem_layoutManager = new LinearLayoutManager(activity);
        LinearLayoutManager select_layoutManager = new LinearLayoutManager(activity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity,2);
        XRecyclerView rv = (XRecyclerView) holder.findView(R.id.recyclerview1);
        // The stem adapter gets the 1-based index and the total count; the second of three
        // sub-questions receives 2 and 3.
        BaseRecyclerAdapter mAdapter = new QuestionStemAdapter2(activity, position + 1, dataBean.getQuestion_subordinates().size());
        mAdapter.setData(subordinatesBean.getQuestion_stem());
        stem_layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(stem_layoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(false);
        // Clearing mHeaderViews on each bind leaves no header rows in the XRecyclerView, so only
        // the adapter's items are drawn; the null check guards a list that does not exist yet.
        if(null!=rv.mHeaderViews){
            rv.mHeaderViews.clear();
        }
        rv.setAdapter(mAdapter);

        XRecyclerView rv2 = (XRecyclerView) holder.findView(R.id.recyclerview2);
        rv2.setNestedScrollingEnabled(false);

        // The select bean drives three things below: the option layout type, the stored choice,
        // and the isOnClick flag that decides whether the footer is restored.
        GrammerChivoxBean.DataBean.QuestionSubordinatesBean.QuestionSelectBeanX selectBeanX = subordinatesBean.getQuestion_select();
        LogUtils.log("questionSelectBean.getType()===",selectBeanX.getType());
        ChoiceOptionAdapter mAdapter2 = new ChoiceOptionAdapter(activity,subordinatesBean,mode);
        //img 类型使用两列网格，其余类型使用单列
        if(selectBeanX.getType().equals("img")) {
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv2.setLayoutManager(gridLayoutManager);
        }else {
            select_layoutManager.setOrientation(RecyclerView.VERTICAL);
            rv2.setLayoutManager(select_layoutManager);
        }
        mAdapter2.setData(subordinatesBean.getQuestion_select().getOptions());
        rv2.setPullRefreshEnabled(false);
        rv2.setLoadingMoreEnabled(false);
        if(null!=rv2.mHeaderViews){
            rv2.mHeaderViews.clear();
        }
        rv2.setAdapter(mAdapter2);

        RelativeLayout footerView = (RelativeLayout) holder.findView(R.id.footer_view);
        // The footer is hidden first on every bind because holders are reused, and a previous row
        // may have left it visible.
        footerView.setVisibility(View.GONE);
        BackResultCallback footerCallback = new BackResultCallback() {
            @Override
            public void OnBackResult(Object o) {
                // Outside mode 3 the one-argument result changes nothing on screen.
                if (mode == 3) {
                    footerView.setVisibility(View.VISIBLE);
                    TextView answer_tv = (TextView) holder.findView(R.id.answer_tv);
                    LinearLayout answer_title_layout = (LinearLayout) holder.findView(R.id.answer_title_layout);
                    TextView answer_title_tv = (TextView) holder.findView(R.id.answer_title_tv);
                    ImageView answer_analysis_icon = (ImageView) holder.findView(R.id.answer_analysis_icon);
                    TextView answer_analysis_tv = (TextView) holder.findView(R.id.answer_analysis_tv);

                    TypefaceManager.getInstance(activity).applyTypeface(answer_tv);
                    TypefaceManager.getInstance(activity).applyTypeface(answer_title_tv);
                    TypefaceManager.getInstance(activity).applyTypeface(answer_analysis_tv);
                    TypefaceManager.getInstance(activity).applyBold(answer_title_tv);
                    TypefaceManager.getInstance(activity).applyBold(answer_analysis_tv);

                    RelativeLayout.LayoutParams titleparams = (RelativeLayout.LayoutParams) answer_title_layout.getLayoutParams();
                    titleparams.topMargin = StringUtils2.dp2px(mContext, 1);
                    // Only the first right answer is shown and passed to the analysis adapter; an
                    // empty list would throw here, before any footer view is filled.
                    String right_answer = subordinatesBean.getRight_answer().get(0);

                    XRecyclerView rv3 = (XRecyclerView) holder.findView(R.id.recyclerview3);
                    RelativeLayout.LayoutParams rightAnsParams = (RelativeLayout.LayoutParams) answer_tv.getLayoutParams();
                    RelativeLayout.LayoutParams rv3params = (RelativeLayout.LayoutParams) rv3.getLayoutParams();

                    // With analysis rows, the bottom gap moves from the answer text to the
                    // analysis list (16 dp). Without them, the list, its icon and its heading are
                    // hidden, and the answer text takes an 18 dp bottom margin instead.
                    if (subordinatesBean.getAnswer_analysis() != null && subordinatesBean.getAnswer_analysis().size() > 0) {
                        rv3.setVisibility(View.VISIBLE);
                        answer_analysis_icon.setVisibility(View.VISIBLE);
                        answer_analysis_tv.setVisibility(View.VISIBLE);
                        rightAnsParams.bottomMargin = 0;
                        rv3params.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext, 16);
                        rv3.setNestedScrollingEnabled(false);
                        rv3.setPullRefreshEnabled(false);
                        rv3.setLoadingMoreEnabled(false);
                        BaseRecyclerAdapter mAdapter = new AnswerAnalysisAdapter3(activity, right_answer);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rv3.setLayoutManager(layoutManager);
                        mAdapter.setData(subordinatesBean.getAnswer_analysis());
                        if (null != rv3.mHeaderViews) {
                            rv3.mHeaderViews.clear();
                        }
                        rv3.setAdapter(mAdapter);
                    } else {
                        rv3.setVisibility(View.GONE);
                        answer_analysis_icon.setVisibility(View.GONE);
                        answer_analysis_tv.setVisibility(View.GONE);
                        rightAnsParams.bottomMargin = StringUtils2.dp2px(BaseApplication.appContext, 18);
                        rv3params.bottomMargin = 0;
                    }
                    answer_tv.setText(right_answer);
                }
            }

            @Override
            public void OnBackResult(Object o, Object o1, Object o2, Object o3) {
                // Only the first two values reach the outer listener; the last two are always
                // replaced with null.
                resultListener.OnBackResult(o, o1,null,null);
            }
        };
        // The option adapter keeps this callback, so any result it reports either reveals this
        // card's footer or is forwarded outward.
        mAdapter2.setResultListener(footerCallback);
        // A sub-question already answered in mode 3 is locked, so its footer is shown again here.
        if (mode == 3 && !selectBeanX.isOnClick()) {
            // The stored choice is passed, but the one-argument handler never reads its argument;
            // the call only rebuilds the footer.
            footerCallback.OnBackResult(selectBeanX.getChoice());
        }

        // The view0 divider is hidden under the last card only; with three sub-questions, position
        // 2 hides it and positions 0 and 1 show it.
        if(position == dataBean.getQuestion_subordinates().size()-1){
            holder.setVisible(R.id.view0, false);
        }else {
            holder.setVisible(R.id.view0, true);
        }
    }

    /**
     * Set from outside and shared by every card's callback; four-argument results are forwarded to
     * it.
     */
    private  BackResultCallback resultListener;
    public void setResultListener(BackResultCallback resultListener) {
        this.resultListener = resultListener;
    }
}
