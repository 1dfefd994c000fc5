/*
 * Shows one question split into segments, one row per segment: an empty or "()" segment becomes a
 * blank, and any other segment is shown as wrapping text. In editable mode each blank gets an
 * EditText whose watcher writes the typed text into answers, matched by absolute position
 * positionOffset + row, and into fillAnswers at the row index. In read-only mode the filled answer
 * is compared with rightAnswers and coloured green or red. Non-null lists passed by the caller are
 * updated in place, so the caller reads results from them.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLInputAnswerBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class MultilineInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> questions;

    /**
     * Only the first blank bound after construction requests focus; the flag is then cleared so
     * later binds do not move focus.
     */
    private boolean needsFocus = true;
    /**
     * One entry per blank, identified by its absolute position rather than its row index.
     */
    private List<BLInputAnswerBean> answers = new ArrayList<BLInputAnswerBean>();
    private List<String> fillAnswers = new ArrayList<String>();
    private List<String> rightAnswers = new ArrayList<String>();
    /**
     * Pixel sizes read once from dimens: paddingLarge pads edit boxes, paddingSmall pads read-only
     * answer text.
     */
    private int itemCount, paddingSmall, paddingLarge;
    /**
     * Added to the row index to get the absolute blank position; with offset 3, row 1 is stored as
     * position 4.
     */
    private int positionOffset;
    private boolean editable = true;

    public MultilineInputAdapter(Context context, List<String> questions, List<BLInputAnswerBean> answers,
            List<String> fillAnswers, List<String> rightAnswers, int positionOffset, boolean editable, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
        this.answers = answers;
        this.fillAnswers = fillAnswers;
        this.rightAnswers = rightAnswers;
        // Null lists are replaced by empty ones so later size() calls cannot throw.
        if (this.fillAnswers == null) {
            this.fillAnswers = new ArrayList<String>();
        }
        if (this.rightAnswers == null) {
            this.rightAnswers = new ArrayList<String>();
        }
        this.positionOffset = positionOffset;
        this.editable = editable;
        this.questions = questions;
        paddingSmall = (int)context.getResources().getDimension(R.dimen.dp_10);
        paddingLarge = (int)context.getResources().getDimension(R.dimen.dp_13);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
    }

    @Override
    public int getItemCount() {
        // A null question list shows as an empty list.
        if (questions == null) {
            return 0;
        }
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof InputViewHolder) {
            final String question = questions.get(position);
            final InputViewHolder holder = (InputViewHolder)viewHolder;
            // Single-line mode and the bottom margin are reapplied on every bind because holders
            // are recycled between blank rows and text rows.
            holder.editText.setSingleLine(true); // 设置单行
            holder.editText.setEllipsize(TextUtils.TruncateAt.END);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.layout.getLayoutParams();
            layoutParams.bottomMargin = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 12);
            /**
             * 填空（需要输入答案）
             */
            if (StringUtils2.isEmpty(question) || question.equals("()")) {
                // Focus goes to the first blank bound, so the keyboard opens on it.
                if (needsFocus) {
                    holder.editText.setFocusable(true);
                    holder.editText.setFocusableInTouchMode(true);
                    holder.editText.requestFocus();
                    needsFocus = false;
                }
                holder.editText.setMinWidth(StringUtils2.dip2px(CommonBaseApplication.getInstance(), 45));
                holder.textView.setMinWidth(StringUtils2.dip2px(CommonBaseApplication.getInstance(), 45));
                holder.editText.setPadding(paddingLarge, 0, paddingLarge, 0);
                holder.textView.setPadding(paddingSmall, 0, paddingSmall, 0);
                if (editable) {
                    holder.editText.setVisibility(View.VISIBLE);
                    holder.textView.setVisibility(View.GONE);
                    holder.editText.setEnabled(true);
                    // The old watcher must be detached before setText(""); otherwise clearing a
                    // recycled box would write "" into the answer of the blank this holder showed
                    // earlier.
                    if (holder.textWatcher != null) {
                        holder.editText.removeTextChangedListener(holder.textWatcher);
                    }
                    holder.editText.setText("");
                    holder.layout.setBackgroundResource(R.drawable.bl_bg_item_multiline);
                    if (answers == null) {
                        answers = new ArrayList<BLInputAnswerBean>();
                    }
                    // A new entry is added only when none exists for this absolute position, so
                    // scrolling a row out and back does not duplicate answers.
                    boolean hasAddAnswer = false;
                    for (int i = 0; i < answers.size(); i++) {
                        BLInputAnswerBean blInputAnswerBean = answers.get(i);
                        if (blInputAnswerBean.getPosition() == (positionOffset + position)) {
                            // 已经添加的答案的位置
                            hasAddAnswer = true;
                            break;
                        }
                    }
                    if (!hasAddAnswer) {
                        // 没有添加过就创建新的
                        BLInputAnswerBean answerBean = new BLInputAnswerBean();
                        answerBean.setPosition(positionOffset + position);
                        answerBean.setAnswer("");
                        answerBean.setType("inputFill");
                        answers.add(answerBean);
                    }
                    // 初始化填写的答案
                    if (fillAnswers != null && fillAnswers.size() > 0) {
                        // fillAnswers is indexed by row, not by absolute position; rows past its
                        // end start empty.
                        if (position < fillAnswers.size()) {
                            String fillAnswer = fillAnswers.get(position);
                            if (!StringUtils2.isEmpty(fillAnswer)) {
                                holder.editText.setText(fillAnswer);
                            }
                        }
                    }
                    // Hides the keyboard and returns false so the default editor action still
                    // runs.
                    holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // 处理“软键盘的向下按钮的点击”
                            // 隐藏软键盘
                            InputMethodManager imm =
                                (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                            return false;
                        }
                    });
                    // A fresh watcher captures this bind's position and is kept on the holder so
                    // the next bind can remove it.
                    holder.textWatcher = new TextWatcher() {

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (s != null) {
                                String answer = s.toString();
                                // Once the measured text width reaches the screen width minus
                                // 63dp, a LengthFilter pins the maximum length to the current
                                // length; if 20 characters fill the width, a 21st is rejected.
                                int textContentWidth = (int)holder.editText.getPaint().measureText(answer);
                                int widthMax = CommonBaseApplication.realScreenWidth - StringUtils2
                                    .dip2px(BaseApplication.appContext, 63);
                                if (textContentWidth >= widthMax) {
                                    // 限制输入的长度
                                    holder.editText.setFilters(new InputFilter[] {
                                        new InputFilter.LengthFilter(answer.length())});
                                }
                                // Stores the answer in the entry for this absolute position;
                                // fillAnswers is updated only where it already has a slot for this
                                // row and is never grown.
                                for (int i = 0; i < answers.size(); i++) {
                                    BLInputAnswerBean blInputAnswerBean = answers.get(i);
                                    if (blInputAnswerBean.getPosition() == (position + positionOffset)) {
                                        // 这里的positionOffset为这道题的初始position，position为现在点击的子填空的位置
                                        blInputAnswerBean.setAnswer(answer);
                                        if (fillAnswers != null && fillAnswers.size() > 0) {
                                            if (position < fillAnswers.size()) {
                                                fillAnswers.set(position, answer);
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    };
                    // The watcher is attached after the pre-filled text is set, so restoring an
                    // answer does not trigger a write-back.
                    holder.editText.addTextChangedListener(holder.textWatcher);
                } else {
                    // Read-only mode shows the filled answer as fixed text in a 45dp-high row.
                    holder.editText.setVisibility(View.GONE);
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textView.setSingleLine(true);
                    holder.editText.setEnabled(false);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.textView.getLayoutParams();
                    params.height = StringUtils2.dip2px(CommonBaseApplication.getInstance(), 45);
                    // 初始化填写的答案
                    String answer = "";
                    if (fillAnswers != null && fillAnswers.size() > 0) {
                        if (position < fillAnswers.size()) {
                            answer = fillAnswers.get(position);
                        }
                    }
                    // 正确答案
                    String rightAnswer = "";
                    if (rightAnswers != null && rightAnswers.size() > 0) {
                        if (position < rightAnswers.size()) {
                            rightAnswer = rightAnswers.get(position);
                        }
                    }
                    holder.textView.setText(answer);
                    // The check is exact string equality, so "Cat" against "cat" is shown red, and
                    // a blank with neither a filled nor a right answer compares "" with "" and is
                    // shown green.
                    if (answer.equals(rightAnswer)) {
                        // 回答正确
                        holder.textView.setTextColor(Color.parseColor("#00CF6B"));
                        holder.layout.setBackgroundResource(R.drawable.bl_bg_item_multiline_right);
                    } else {
                        // 回答错误
                        holder.textView.setTextColor(Color.parseColor("#FF5260"));
                        holder.layout.setBackgroundResource(R.drawable.bl_bg_item_multiline_error);
                    }
                }
            } else {
                // Text rows undo the settings blank rows apply, since the same holder may have
                // shown a blank before.
                holder.editText.setMinWidth(0);
                holder.editText.setVisibility(View.GONE);
                holder.textView.setVisibility(View.VISIBLE);
                holder.editText.setSingleLine(false);
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.textView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.textView.setSingleLine(false);
                holder.textView.setText(question);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout; the edit box and text view are toggled per row instead of
        // using view types.
        View view = LayoutInflater.from(context).inflate(R.layout.bl_item_multiline, parent, false);
        return new InputViewHolder(view);
    }

    /**
     * Caches the row views and the current watcher; the typeface is applied once per holder rather
     * than on every bind.
     */
    final static class InputViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        EditText editText;
        TextView textView;
        TextWatcher textWatcher;

        public InputViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.ll_layout);
            editText = (EditText)itemView.findViewById(R.id.et_title);
            textView = (TextView)itemView.findViewById(R.id.tv_title);
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(editText);
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(textView);
        }
    }
}
