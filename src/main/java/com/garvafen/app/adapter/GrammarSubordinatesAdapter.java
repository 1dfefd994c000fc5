/*
 * Renders each sub-question of a grammar error item as three nested XRecyclerViews: the stem, the
 * answer options, and a footer holding the right answer and its analysis. When the question's
 * select bean is not clickable, the footer is shown at once with the stored choice. Otherwise it
 * stays hidden until ChoiceOptionAdapter4 reports a choice through its callback, and showAnswer
 * then fills it. Four-argument results from the option adapter are passed straight to the listener
 * set by setListener. The parent ListBean supplies the question id for the options and the
 * sub-question count used to hide the last separator.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.app.callback.BackResultCallback;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GrammarSubordinatesAdapter extends BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean> {

    private Activity activity;
    /**
     * Receives the option adapter's four-argument results. It must be set before any such result
     * arrives, because it is called without a null check.
     */
    private BackResultCallback listener;
    /**
     * The parent question: its id goes to every option adapter, and the length of its sub-question
     * list marks the last row.
     */
    private GrammarErrorDetailsBean.DataBean.ListBean listBean;

    public void setListener(BackResultCallback listener) {
        this.listener = listener;
    }

    public GrammarSubordinatesAdapter(Activity activity, GrammarErrorDetailsBean.DataBean.ListBean listBean) {
        super(activity, R.layout.grammar_subordinates_item);
        this.activity = activity;
        this.listBean = listBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position,final  GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean questionSubordinatesBean) {

        // New layout managers are made on every bind because a manager can be attached to only one
        // RecyclerView at a time; only one of the two option managers is used in each row.
        LinearLayoutManager manager_stem = new LinearLayoutManager(activity);
        LinearLayoutManager manager_option_char = new LinearLayoutManager(activity);

        GridLayoutManager manager_option_img = new GridLayoutManager(activity, 2);
        XRecyclerView recyclerview_stem = (XRecyclerView)holder.findView(R.id.recyclerview1);
        // The stem list gets a new QuestionStemAdapter8 on every bind, with nested scrolling,
        // pull-refresh and load-more turned off so it acts as a plain list inside the row.
        BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionStemBeanX> stem_adapter = new QuestionStemAdapter8(activity);
        stem_adapter.setData(questionSubordinatesBean.getQuestion_stem());
        manager_stem.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_stem.setLayoutManager(manager_stem);
        recyclerview_stem.setNestedScrollingEnabled(false);
        recyclerview_stem.setPullRefreshEnabled(false);
        recyclerview_stem.setLoadingMoreEnabled(false);
        // mHeaderViews is cleared before setAdapter so the nested list shows no XRecyclerView
        // header views above its items.
        ArrayList<View> headerViews_stem =  recyclerview_stem.mHeaderViews;
        if(headerViews_stem!=null){
            headerViews_stem.clear();
        }
        recyclerview_stem.setAdapter(stem_adapter);

        XRecyclerView recyclerview_option_list = (XRecyclerView)holder.findView(R.id.recyclerview2);
        recyclerview_option_list.setNestedScrollingEnabled(false);

        GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.QuestionSelectBeanX questionSelectBean = questionSubordinatesBean.getQuestion_select();
        // getType() must not be null, because it is logged and then compared with equals.
        LogUtils.debug("questionSelectBean.getType()===",questionSelectBean.getType());
        ChoiceOptionAdapter4 option_adapter = new ChoiceOptionAdapter4(activity, questionSubordinatesBean,questionSubordinatesBean.getRight_answer(),listBean.getQuestion_id());

        // Image options use the two-column grid; any other type, text included, uses a single
        // column.
        if (questionSelectBean.getType().equals("img")) {
            //图片选项
            manager_option_img.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_option_list.setLayoutManager(manager_option_img);
        }else {
            //文字选项
            manager_option_char.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview_option_list.setLayoutManager(manager_option_char);
        }


        option_adapter.setData(questionSubordinatesBean.getQuestion_select().getOptions());
        recyclerview_option_list.setPullRefreshEnabled(false);
        recyclerview_option_list.setLoadingMoreEnabled(false);
        ArrayList<View> headerViews_option =  recyclerview_option_list.mHeaderViews;
        if(headerViews_option!=null){
            headerViews_option.clear();
        }
        recyclerview_option_list.setAdapter(option_adapter);

        //答案解析
        RelativeLayout footer_view = (RelativeLayout)holder.findView(R.id.footer_view);
        TextView answer_textView = (TextView)holder.findView(R.id.answer_tv);//答案
        TextView answer_title_textView = (TextView)holder.findView(R.id.answer_title_tv);//"答案"的"答"
        ImageView answer_analysis_imageView = (ImageView) holder.findView(R.id.answer_analysis_icon);//答案解析的图标
        TextView answer_analysis_textView = (TextView)holder.findView(R.id.answer_analysis_tv);//答案解析

        TypefaceManager.getInstance( activity).applyTypeface(answer_textView);
        TypefaceManager.getInstance( activity).applyTypeface(answer_title_textView);
        TypefaceManager.getInstance( activity).applyTypeface(answer_analysis_textView);
        TypefaceManager.getInstance( activity).applyBold(answer_title_textView);
        TypefaceManager.getInstance( activity).applyBold(answer_analysis_textView);

        LinearLayoutManager manager_analysis_char = new LinearLayoutManager(activity);
        manager_analysis_char.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerView recyclerview_option_analysis = (XRecyclerView)holder.findView(R.id.recyclerview3);
        recyclerview_option_analysis.setLayoutManager(manager_analysis_char);
        recyclerview_option_analysis.setNestedScrollingEnabled(false);
        recyclerview_option_analysis.setPullRefreshEnabled(false);
        recyclerview_option_analysis.setLoadingMoreEnabled(false);
        // The right_answer list must not be empty and its first entry must be a String, or get(0)
        // or the cast throws. Only that first entry is shown and passed to the analysis adapter.
        String right_answer = (String) (questionSubordinatesBean.getRight_answer()).get(0);
        List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> answer_analysis = questionSubordinatesBean.getAnswer_analysis();
        // When isOnClick is false the row is shown as already answered, using the stored
        // choiceStr. When it is true the footer starts hidden and appears only after a choice is
        // made.
        if (!questionSubordinatesBean.getQuestion_select().isOnClick()){
            showAnswer(questionSubordinatesBean.getQuestion_select().getChoiceStr(),footer_view, answer_textView, right_answer,answer_analysis,recyclerview_option_analysis,answer_analysis_imageView, answer_analysis_textView);
        } else {
            footer_view.setVisibility(View.GONE);
        }
        // A new callback is set on every bind and captures this row's footer views, so a reported
        // tag redraws only this row's answer.
        option_adapter.setCallback(new BackResultCallback() {
            @Override
            public void OnBackResult(Object tag) {
                 // The tag is turned into text with String.valueOf, so a null tag becomes "null".
                 showAnswer(String.valueOf(tag),footer_view, answer_textView, right_answer,answer_analysis,recyclerview_option_analysis,answer_analysis_imageView, answer_analysis_textView);
            }
            @Override
            public void OnBackResult(Object first, Object second, Object third, Object fourth) {
                listener.OnBackResult(first,second,third,fourth);
            }
        });

        // Only the last sub-question hides view0; for example, with 3 sub-questions, position 2
        // does.
        if (position == listBean.getQuestion_subordinates().size() - 1){
            holder.setVisible(R.id.view0,false);
        }
    }

    /**
     * Reveals the footer and sets the right-answer text, adjusting the layout depending on whether
     * analysis entries exist.
     */
    private void showAnswer(String s, RelativeLayout footer_view, TextView answer_textView, String right_answer, List<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> answerAnalysisBean, XRecyclerView recyclerview_option_analysis, ImageView answer_analysis_imageView, TextView answer_analysis_textView) {
        footer_view.setVisibility(View.VISIBLE);
        // The margin fields of the existing layout params are changed in place rather than
        // replaced.
        RelativeLayout.LayoutParams ll_params = (RelativeLayout.LayoutParams) answer_textView.getLayoutParams();
        RelativeLayout.LayoutParams ll_params1 = (RelativeLayout.LayoutParams) recyclerview_option_analysis.getLayoutParams();
        // With analysis entries, the answer text gets margin 0 and the analysis list, filled by a
        // new AnswerAnalysisAdapter2, gets 16dp below it. Without them, the list, icon and title
        // are hidden, and 18dp goes to the answer text instead.
        if (answerAnalysisBean != null && answerAnalysisBean.size() > 0) {
            recyclerview_option_analysis.setVisibility(View.VISIBLE);
            answer_analysis_imageView.setVisibility(View.VISIBLE);
            answer_analysis_textView.setVisibility(View.VISIBLE);
            ll_params.bottomMargin = 0;
            ll_params1.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 16.0f);
            BaseRecyclerAdapter<GrammarErrorDetailsBean.DataBean.ListBean.QuestionSubordinatesBean.AnswerAnalysisBeanX> analysis_adapter = new AnswerAnalysisAdapter2(activity,right_answer);
            analysis_adapter.setData(answerAnalysisBean);
            ArrayList<View> headerViews_analysis = recyclerview_option_analysis.mHeaderViews;
            if (headerViews_analysis != null) {
                headerViews_analysis.clear();
            }
            recyclerview_option_analysis.setAdapter(analysis_adapter);
        } else {
            recyclerview_option_analysis.setVisibility(View.GONE);
            answer_analysis_imageView.setVisibility(View.GONE);
            answer_analysis_textView.setVisibility(View.GONE);
            ll_params.bottomMargin = StringUtils2.dip2px(BaseApplication.appContext, 18.0f);
            ll_params1.bottomMargin = 0;
        }
        answer_textView.setText(right_answer);

    }

}
