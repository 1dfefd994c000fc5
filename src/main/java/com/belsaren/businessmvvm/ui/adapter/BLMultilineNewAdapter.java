/*
 * Shows a fill-in-the-blank question as a list of lines, where each item is either plain stem text
 * or a blank shown as an input box. In edit mode each blank gets an answer record in
 * inputAnswerList, keyed by stemHashCode plus the item position. A TextWatcher then copies typed
 * text into that record and into myAnswerArr at the same index. In result mode a blank shows the
 * saved answer as text, colored and backed by one of two drawables depending on whether it matches
 * the right answer at that index. Non-null lists passed in are kept by reference, so writes made
 * here are visible to the caller.
 */
package com.belsaren.businessmvvm.ui.adapter;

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

import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.example.basemoudle.R;
import com.belsaren.businessmvvm.data.bean.BLInputAnswerNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行文字输入 新Adapter
 */

public class BLMultilineNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Only the first blank bound during this adapter's life takes focus; the flag is never set
     * back, so rebinding or scrolling back does not move focus again.
     */
    private boolean isFirstEt=true;
    private List<String> itemList;
    private List<BLInputAnswerNewBean> inputAnswerList=new ArrayList<>();//传入的类型为空的答案数据
    private List<String> myAnswerArr=new ArrayList<>();//我的答案数据
    private List<String> rightAnswerArr=new ArrayList<>();//正确的答案
    private boolean isEnableEdit=true;
    /**
     * Because keys are this hash plus the position, two stems sharing one answer list get distinct
     * keys only as long as those sums don't collide.
     */
    private int stemHashCode;//父类题干的hasCode用于答案跟题的对应
    /**
     * Horizontal padding in pixels for the text view and the input box, read once from dimension
     * resources in the constructor.
     */
    private int paddingLR;
    private int editPaddingLR;
    private int alignType;//对齐的方式

    public BLMultilineNewAdapter(Context context, List<String> itemList,List<BLInputAnswerNewBean> inputAnswerList, List<String> myAnswerArr, List<String> rightAnswerArr,int stemHashCode,boolean isEnableEdit,int alignType) {
        this.mContext = context;
        this.alignType = alignType;
        this.inputAnswerList=inputAnswerList;
        this.myAnswerArr=myAnswerArr;
        this.rightAnswerArr=rightAnswerArr;
        // Null answer lists are replaced with empty ones so the index checks in binding can rely
        // on them; a null inputAnswerList is instead replaced on first bind in edit mode.
        if(this.myAnswerArr==null){
            this.myAnswerArr=new ArrayList<>();
        }
        if(this.rightAnswerArr==null){
            this.rightAnswerArr=new ArrayList<>();
        }
        this.stemHashCode=stemHashCode;
        this.isEnableEdit=isEnableEdit;
        this.itemList=itemList;
        paddingLR = (int) context.getResources().getDimension(R.dimen.dp_10);
        editPaddingLR = (int) context.getResources().getDimension(R.dimen.dp_13);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // A null itemList makes getItemCount return zero, so this get only runs on a non-null
            // list.
            String inputFillInfo = itemList.get(position);
            final ItemViewHolder itemViewHold = (ItemViewHolder) holder;
            // Every row starts as a single-line box with end ellipsis; the plain-text branch turns
            // single-line off again for reused holders.
            itemViewHold.mInputFillEdit.setSingleLine(true);
            itemViewHold.mInputFillEdit.setEllipsize(TextUtils.TruncateAt.END);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemViewHold.listItemLayout.getLayoutParams();
            layoutParams.bottomMargin = StringUtils2.dpToPx(CommonBaseApplication.getInstance(), 12f);
            // A blank is an empty string or the literal "()"; for example, the items ["Dear",
            // "()"] show the text Dear followed by one input box at position 1.
            if(StringUtils2.isEmptyText(inputFillInfo)||inputFillInfo.equals("()")){//我的代码添加的空数据
                if(isFirstEt){
                    itemViewHold.mInputFillEdit.setFocusable(true);
                    itemViewHold.mInputFillEdit.setFocusableInTouchMode(true);
                    itemViewHold.mInputFillEdit.requestFocus();
                    // Cleared right after the first focus request, so blanks bound later leave
                    // focus where it is.
                    isFirstEt=false;
                }
                itemViewHold.mInputFillEdit.setMinWidth(StringUtils2.dpToPx(CommonBaseApplication.getInstance(),45f));
                itemViewHold.tvTitle.setMinWidth(StringUtils2.dpToPx(CommonBaseApplication.getInstance(),45f));
                itemViewHold.mInputFillEdit.setPadding(editPaddingLR, 0, editPaddingLR, 0);
                itemViewHold.tvTitle.setPadding(paddingLR, 0, paddingLR, 0);
                if (isEnableEdit) {// 用户作答状态
                    itemViewHold.mInputFillEdit.setVisibility(View.VISIBLE);
                    itemViewHold.tvTitle.setVisibility(View.GONE);
                    itemViewHold.mInputFillEdit.setEnabled(true);
                    itemViewHold.listItemLayout.setBackgroundResource(R.drawable.bl_bg_item_multiline);
                    if(inputAnswerList==null){
                        inputAnswerList=new ArrayList<>();
                    }
                    boolean isCunzai=false;
                    // Looks for an existing record with this blank's key so that rebinding the
                    // same position does not add a duplicate; for a stem hash of 1000, position 3
                    // looks for key 1003.
                    for (int i=0;i<inputAnswerList.size();i++){//判断是否需要添加数据
                        BLInputAnswerNewBean bean=inputAnswerList.get(i);
                        if(bean.getPosition()==stemHashCode+position){//存在对应的填空
                            isCunzai=true;
                            break;
                        }
                    }
                    // A new record starts with an empty answer and the type inputFill.
                    if(!isCunzai){
                        BLInputAnswerNewBean bean=new BLInputAnswerNewBean();
                        bean.setPosition(stemHashCode+position);
                        bean.setAnswer("");
                        bean.setType("inputFill");
                        inputAnswerList.add(bean);//添加数据
                    }
                    // The old watcher must come off before setText below; otherwise filling the
                    // box would fire it and write into the record of the item this holder showed
                    // before.
                    if(itemViewHold.textWatcher!=null){
                        itemViewHold.mInputFillEdit.removeTextChangedListener(itemViewHold.textWatcher);
                    }
                    // The saved answer is shown only when the index fits; otherwise the input box
                    // is cleared.
                    if(myAnswerArr!=null&&myAnswerArr.size()>0&&position<myAnswerArr.size()){//我的答案列表不为空跟下标还在数组长度之内的情况显示答案输入框
                        String answerVal  = myAnswerArr.get(position);
                        if(!StringUtils2.isEmptyText(answerVal)){
                            itemViewHold.mInputFillEdit.setText(answerVal);
                        }else{
                            itemViewHold.mInputFillEdit.setText("");
                        }
                    }else{
                        itemViewHold.mInputFillEdit.setText("");
                    }
                    // Hides the soft keyboard on any editor action and returns false, so the
                    // default handling of that action still runs.
                    itemViewHold.mInputFillEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                            return false;
                        }
                    });
                    // A new watcher is added on each bind; the one from the previous bind is
                    // removed first, so only the current position is written.
                    itemViewHold.textWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (null == s) {
                                return;
                            }
                            String text = s.toString();
                            // Measures the typed text in pixels with the box's current paint. The
                            // limit is the screen width minus 63 dp: with 1080 px and a density of
                            // 3, that is 1080 - 189 = 891 px.
                            int width = (int) itemViewHold.mInputFillEdit.getPaint().measureText(text);
                            if (width >= (CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(CommonBaseApplication.getInstance(), 63f))) {
                                // Once the text reaches that width, a length filter capped at the
                                // current length blocks further typing; the filter is set on the
                                // view itself, so it stays with the holder when it is rebound.
                                InputFilter[] filters = {new InputFilter.LengthFilter(text.length())};
                                itemViewHold.mInputFillEdit.setFilters(filters);
                            }
                            //写数据时对应数据
                            for (int i=0;i<inputAnswerList.size();i++){
                                BLInputAnswerNewBean bean=inputAnswerList.get(i);
                                // position is the bind parameter captured by this watcher, so the
                                // key matches the record made for this blank in the same bind.
                                if(bean.getPosition()==position+stemHashCode){//看看是哪个等于了
                                    bean.setAnswer(text);
                                    // myAnswerArr is only overwritten at an index that already
                                    // exists, never grown, so with a shorter list the text reaches
                                    // only the answer record.
                                    if(myAnswerArr!=null&&myAnswerArr.size()>0&&position<myAnswerArr.size()){//我的答案列表不为空跟下标还在数组长度之内的情况显示答案输入框
                                        myAnswerArr.set(position,text);
                                    }
                                    // Stops at the first matching record; if none matches, the
                                    // text is not stored anywhere.
                                    return;
                                }
                            }
                        }
                    };
                    itemViewHold.mInputFillEdit.addTextChangedListener(itemViewHold.textWatcher);
                }else{//用户查看结果状态 错误答案正确答案 显示控件不同
                    itemViewHold.mInputFillEdit.setVisibility(View.GONE);
                    itemViewHold.tvTitle.setVisibility(View.VISIBLE);
                    itemViewHold.tvTitle.setSingleLine(true);
                    itemViewHold.mInputFillEdit.setEnabled(false);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewHold.tvTitle.getLayoutParams();
                    // Result rows get a fixed 45 dp height; the plain-text branch sets the same
                    // params back to wrap content, since holders are reused for both kinds of row.
                    params.height = StringUtils2.dpToPx(CommonBaseApplication.getInstance(),45f);
                    // Missing or out-of-range entries fall back to empty strings, so a blank with
                    // no saved answer and no right answer compares equal and is styled as correct.
                    String inputMyAnswerVal="";//我的答案
                    String inputRightAnswerVal="";//正确答案
                    if(myAnswerArr!=null&&myAnswerArr.size()>0&&position<myAnswerArr.size()){
                        inputMyAnswerVal=myAnswerArr.get(position);
                    }
                    if(rightAnswerArr!=null&&rightAnswerArr.size()>0&&position<rightAnswerArr.size()){
                        inputRightAnswerVal=rightAnswerArr.get(position);
                    }
                    itemViewHold.tvTitle.setText(inputMyAnswerVal);
                    // The comparison is exact and case-sensitive: "Apple" against "apple" counts
                    // as wrong.
                    if(inputMyAnswerVal.equals(inputRightAnswerVal)){//回答正确
                        //绿色
                        itemViewHold.tvTitle.setTextColor(Color.parseColor("#00CF6B"));
                        itemViewHold.listItemLayout.setBackgroundResource(R.drawable.bl_bg_item_multiline_right);
                    }else{//回答错误
                        //红色
                        itemViewHold.tvTitle.setTextColor(Color.parseColor("#FF5260"));
                        itemViewHold.listItemLayout.setBackgroundResource(R.drawable.bl_bg_item_multiline_error);
                    }
                }
            }else{
                // Plain text rows undo a reused holder's blank styling by resetting min width,
                // visibility, single-line mode and background.
                itemViewHold.mInputFillEdit.setMinWidth(0);
                itemViewHold.mInputFillEdit.setVisibility(View.GONE);
                itemViewHold.tvTitle.setVisibility(View.VISIBLE);
                itemViewHold.mInputFillEdit.setSingleLine(false);
                itemViewHold.listItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewHold.tvTitle.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemViewHold.tvTitle.setSingleLine(false);
                itemViewHold.tvTitle.setText(inputFillInfo);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every item uses one layout; blanks and text differ only in which child is visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bl_item_multiline, viewGroup, false);
        return new ItemViewHolder(view);
    }

    /**
     * Keeps the watcher attached to the box alongside the views, so the next bind can remove it
     * before adding its own.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout listItemLayout;
        EditText mInputFillEdit;
        TextView tvTitle;
        TextWatcher textWatcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            listItemLayout =  itemView.findViewById(R.id.ll_layout);
            mInputFillEdit = (EditText) itemView.findViewById(R.id.et_title);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            // Both text views get their typeface once, when the holder is created, not on each
            // bind.
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(mInputFillEdit);
            TypefaceManager.getInstance(CommonBaseApplication.getInstance()).applyTypeface(tvTitle);
        }
    }

}
