/*
 * Binds quality-course rows. Each row shows a title whose first line is indented past up to two
 * class tags, a suitable-audience line, an optional sale tag and a cover image sized from the
 * screen width. convert does all per-row work and calls applyTagStyle for each shown class tag;
 * the tag's style number picks the background, text color, padding and text size. The indent
 * measured in convert mirrors the sizes applyTagStyle applies, so the two must change together.
 * Top and bottom spacer views are toggled so only the first row shows the top one and only the
 * last row hides the bottom one.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.bean.BLQualityCourseBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class QualityCourseAdapter extends BaseRecyclerAdapter<BLQualityCourseBean.DataBean.ListBean> {

    /**
     * These are style numbers compared with ClassTagsBean.getStyle(). strokeWidth (1),
     * styleOpposite (2) and stylePlain (3) are the cases in applyTagStyle, so any other value
     * leaves a tag's look as it was.
     */
    private final int stylePlain = 3;
    private final int styleFilled = 4;
    private final int strokeWidth = 1;
    private final int styleOpposite = 2;
    /**
     * Pixel sizes computed once from the application context: the tag outline width, the tag
     * vertical and horizontal padding, and the vertical padding of plain-style tags.
     */
    private final int strokeWidth2 = StringUtils2.dp2px(BaseApplication.appContext, 0.5f);
    private final int paddingVertical = StringUtils2.dp2px(BaseApplication.appContext, 5);
    private final int paddingHorizontal = StringUtils2.dp2px(BaseApplication.appContext, 6);
    private final int paddingSmall = StringUtils2.dp2px(BaseApplication.appContext, 4);

    public QualityCourseAdapter(Context context){
        super(context, R.layout.bl_item_ai_course_bar);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLQualityCourseBean.DataBean.ListBean item) {
        // Every bind reapplies the typeface to these six text views, then makes the name bold on
        // top of it.
        int[] textViewIds = new int[]{R.id.aicourse_name_tv, R.id.aicourse_level_tv, R.id.aicourse_num_tv, R.id.course_tag_one_tv, R.id.course_tag_two_tv, R.id.sale_tag_one_tv};
        for (int i = 0; i < textViewIds.length; i++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(textViewIds[i]));
        }
        TypefaceManager.getInstance(mContext).applyBold((TextView) holder.findView(R.id.aicourse_name_tv));
        if(position == 0) {
            holder.setVisible(R.id.top_view, true);
        }else{
            holder.setVisible(R.id.top_view, false);
        }
        if(position == getData().size()-1){
            holder.setVisible(R.id.bottom_view, false);
        }else{
            holder.setVisible(R.id.bottom_view, true);
        }
        // The audience text is prefixed with a fixed label. The count view is hidden but still
        // resized to 16dp on each bind.
        holder.setText(R.id.aicourse_level_tv, "适应人群：" + item.getApplicable_people_info());
        holder.setVisible(R.id.aicourse_num_tv, false);
        ((TextView) holder.findView(R.id.aicourse_num_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils2.dp2px(BaseApplication.appContext, 16));
        TextView aicourseNameTv = (TextView) holder.findView(R.id.aicourse_name_tv);
        TextView courseTagOneTv = (TextView) holder.findView(R.id.course_tag_one_tv);
        TextView courseTagTwoTv = (TextView) holder.findView(R.id.course_tag_two_tv);
        // Both tag views start hidden on every bind, so a recycled row does not keep tags from a
        // previous course. Only tags at index 0 and 1 are shown; later ones are skipped.
        holder.setVisible(R.id.course_tag_one_tv, false);
        holder.setVisible(R.id.course_tag_two_tv, false);

        int paddingLeft = 0;
        List<BLQualityCourseBean.DataBean.ListBean.ClassTagsBean> classTags = item.getClass_tags();
        if(classTags!=null && classTags.size()>0){
            for (int i = 0; i < classTags.size(); i++) {
                BLQualityCourseBean.DataBean.ListBean.ClassTagsBean bean = classTags.get(i);
                if(bean!=null){
                    int style = bean.getStyle();
                    if(i == 0) {
                        holder.setVisible(R.id.course_tag_one_tv, true);
                        holder.setText(R.id.course_tag_one_tv, bean.getTag());
                        applyTagStyle(courseTagOneTv, style, bean);
                    }else if(i == 1) {
                        holder.setVisible(R.id.course_tag_two_tv, true);
                        holder.setText(R.id.course_tag_two_tv, bean.getTag());
                        applyTagStyle(courseTagTwoTv, style, bean);
                    }
                    // The indent adds each shown tag's width as applyTagStyle draws it. That is
                    // the text measured at 13dp plus horizontal padding on both sides, or for
                    // stylePlain the text measured at 16dp with no padding. For example, one
                    // style-1 tag whose text measures 40px, with 6dp = 18px padding at 3x, adds 40
                    // + 36 = 76px.
                    if(i < 2) {
                        int paddingLeftSub = (int) StringUtils2.getTextWidth(bean.getTag(), StringUtils2.dp2px(mContext, 13));
                        if (bean.getStyle() == stylePlain) {
                            paddingLeftSub = (int) StringUtils2.getTextWidth(bean.getTag(), StringUtils2.dp2px(mContext, 16));
                        } else {
                            paddingLeftSub = paddingLeftSub + paddingHorizontal * 2;
                        }
                        paddingLeft += paddingLeftSub;
                    }
                }
            }
            // The gap after the tags is 9dp when the list holds more than one entry, otherwise
            // 8dp. Continuing the example, 76px plus 8dp (24px) gives a 100px indent; with no tags
            // the indent stays 0.
            if(classTags.size()>1){
                paddingLeft = paddingLeft + StringUtils2.dp2px(mContext, 9);
            }else{
                paddingLeft = paddingLeft + StringUtils2.dp2px(mContext, 8);
            }
        }
        // Only the first line of the name is indented; the second argument 0 leaves wrapped lines
        // flush left, so the title starts after the tags and continues beneath them.
        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(paddingLeft, 0);
        SpannableStringBuilder ssb = new SpannableStringBuilder(item.getName());
        ssb.setSpan(what, 0, item.getName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        aicourseNameTv.setText(ssb);

        // Only the first sale tag is shown. Its background must already be a GradientDrawable, and
        // the fill is recolored only when the color string starts with '#'; otherwise the drawable
        // keeps its current fill.
        TextView saleTagOneTv = (TextView) holder.findView(R.id.sale_tag_one_tv);
        holder.setVisible(R.id.sale_tag_one_tv, false);
        List<BLQualityCourseBean.DataBean.ListBean.SaleTagsBean> saleTags = item.getSale_tags();
        if(saleTags!=null && saleTags.size()>0){
            for (int j = 0; j < saleTags.size(); j++) {
                BLQualityCourseBean.DataBean.ListBean.SaleTagsBean saleTagsBean = saleTags.get(j);
                if(j == 0){
                    if(saleTagsBean!=null){
                        holder.setVisible(R.id.sale_tag_one_tv, true);
                        holder.setText(R.id.sale_tag_one_tv, saleTagsBean.getTag());
                        GradientDrawable saleTagDrawable = (GradientDrawable)saleTagOneTv.getBackground();
                        if(!StringUtils2.isEmpty(saleTagsBean.getColor()) && saleTagsBean.getColor().startsWith("#")){
                            saleTagDrawable.setColor(Color.parseColor(saleTagsBean.getColor()));
                        }
                    }
                }
            }
        }
        ImageView coverImage = (ImageView) holder.findView(R.id.aicourse_cover_image);
        ImageView ivFilletedCorner = (ImageView) holder.findView(R.id.iv_filleted_corner);
        // The cover frame and the rounded-corner overlay get identical sizes so they line up.
        RelativeLayout.LayoutParams coverImageParam = (RelativeLayout.LayoutParams) holder.findView(R.id.cover_image_frame).getLayoutParams();
        RelativeLayout.LayoutParams ivFilletedCornerParam = (RelativeLayout.LayoutParams) ivFilletedCorner.getLayoutParams();
        int margin = StringUtils2.dp2px(BaseApplication.appContext, 64);
        // Cover width is the value from CommonBaseApplication.realScreenWidth minus 64dp, and height
        // keeps a 620:288 ratio; for example, 1080 - 192 (64dp at 3x) = 888 wide gives 888 * 288 /
        // 620 = 412 high.
        int width = CommonBaseApplication.realScreenWidth - margin;
        int height = width * 288 / 620;
        coverImageParam.width = width;
        ivFilletedCornerParam.width = width;
        coverImageParam.height = height;
        ivFilletedCornerParam.height = height;
        // Glide decodes the bitmap at exactly the computed size, center-crops it, then rounds its
        // corners. The same drawable serves as placeholder and error image, and results are cached
        // on disk.
        Glide.with(BaseApplication.appContext).load(item.getImage()).asBitmap().override(width, height).error(R.drawable.bl_round_corner_rectangle).placeholder(R.drawable.bl_round_corner_rectangle).transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0.1f, BaseApplication.appContext.getResources().getColor(R.color.white))).diskCacheStrategy(DiskCacheStrategy.ALL).into(coverImage);
    }

    /**
     * 设置标签样式
     * @param targetView
     * @param style
     */
    private void applyTagStyle(TextView targetView, int style, BLQualityCourseBean.DataBean.ListBean.ClassTagsBean bean){
        // Each case replaces the background, so a recycled view that switches style loses its old
        // one. Cases 1 and 2 cast the freshly set resource to GradientDrawable to recolor it: case
        // 1 outlines it and colors the text with the tag color, and case 2 fills it with the tag
        // color under white text. Case 3 clears the background, colors only the text and uses 16dp
        // text with no side padding. When the color lacks a leading '#', the text keeps whatever
        // color the view already had.
        switch (style){
            case strokeWidth:
                targetView.setBackgroundResource(R.drawable.bl_quality_course_tag_rect_corner);
                GradientDrawable getDrawable = (GradientDrawable)targetView.getBackground();
                if(!StringUtils2.isEmpty(bean.getColor()) && bean.getColor().startsWith("#")){
                    getDrawable.setStroke(this.strokeWidth2, Color.parseColor(bean.getColor()));
                    targetView.setTextColor(Color.parseColor(bean.getColor()));
                }
                targetView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils2.dp2px(BaseApplication.appContext, 13));
                break;
            case styleOpposite:
                targetView.setBackgroundResource(R.drawable.bl_quality_course_tag_opposite_corner);
                GradientDrawable drawable = (GradientDrawable)targetView.getBackground();
                if(!StringUtils2.isEmpty(bean.getColor()) && bean.getColor().startsWith("#")){
                    drawable.setColor(Color.parseColor(bean.getColor()));
                }
                targetView.setTextColor(Color.parseColor("#FFFFFF"));
                targetView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils2.dp2px(BaseApplication.appContext, 13));
                break;
            case stylePlain:
                targetView.setBackgroundColor(Color.parseColor("#00000000"));
                if(!StringUtils2.isEmpty(bean.getColor()) && bean.getColor().startsWith("#")){
                    targetView.setTextColor(Color.parseColor(bean.getColor()));
                }
                targetView.setPadding(0, paddingSmall, 0, paddingSmall);
                targetView.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils2.dp2px(BaseApplication.appContext, 16));
                break;
            default:
                break;
        }
    }
}
