/*
 * Binds a list of weekly books drawn as a winding path of six repeating slots, each row sized to
 * the full screen width at a fixed aspect ratio. For each row, the slot chooses the background,
 * the book icon and the margins that place the icon and the week label. The background also
 * depends on whether the 1-based row number equals lastWeek, which setLastWeek stores and each
 * bind reads. Tapping a book icon hands the row's item through a TagBean on the view, opens
 * ShowMaterialListActivity for that week and stores the book name through AppContext.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.InfortionBean;
import com.garvafen.app.bean.TagBean;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

public class WeekBookAdapter extends BaseRecyclerAdapter<InfortionBean.DataBean.ListBean> implements View.OnClickListener {
    /**
     * leveId and classId are only passed through as intent extras on click.
     */
    private String leveId;
    private  String classId;
    /**
     * Key under which AppContext stores the name of the clicked book.
     */
    private  String prefKey;
    /**
     * The 1-based row number drawn with the last-week background. The default of 0 matches no row,
     * because position+1 is at least 1.
     */
    private  int lastWeek=0;

    public WeekBookAdapter(Context context,String leveId,String classId,String prefKey) {
        super(context,R.layout.infortion_list_adapter);
        this.leveId=leveId;
        this.classId=classId;
        this.prefKey=prefKey;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final InfortionBean.DataBean.ListBean item) {
        int[] ids = new int[]{R.id.show_book_week_tv};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = holder.findView(ids[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }
        // realScreenWidth is used as the frame width in pixels; height keeps a 750:369 ratio, e.g.
        // 750 gives 369.
        int frameWidth=CommonBaseApplication.realScreenWidth;
        // Integer math truncates: a width of 1080 gives 1080*369/750 = 531.
        int frameHeight=frameWidth*369/750;
        FrameLayout frame_layout=holder.findView(R.id.frame_layout);
        LinearLayout.LayoutParams  params=new LinearLayout.LayoutParams(frameWidth,frameHeight);
        frame_layout.setLayoutParams(params);
        ImageView frame_head_img= holder.findView(R.id.frame_head_img);
        ImageView bookIcon_img= holder.findView(R.id.week_book_imv);
        TextView   show_book_week_tv= holder.findView(R.id.show_book_week_tv);
        // Weeks above -1 show the label and icon. The label is the name with every occurrence of
        // the week number's digits removed, then a newline, then the number. For example, name
        // "Week 3" with week 3 gives "Week " over "3".
        if(item.getWeek()>-1){
            show_book_week_tv.setVisibility(View.VISIBLE);
            bookIcon_img.setVisibility(View.VISIBLE);
            show_book_week_tv.setText(item.getName().replace(String.valueOf(item.getWeek()),"")+"\n"+String.valueOf(item.getWeek()));
        }else{
            // Week -1 rows hide both views, so an icon or label from a recycled row is not left
            // showing.
            show_book_week_tv.setVisibility(View.GONE);
            bookIcon_img.setVisibility(View.GONE);
        }

        // Both views are 66 dp squares. Creating new params on every bind means margins set for
        // another slot never carry over.
        FrameLayout.LayoutParams  icontl=new FrameLayout.LayoutParams(NetworkUtils.dp2px(mContext,66),NetworkUtils.dp2px(mContext,66));
        FrameLayout.LayoutParams  textTl=new FrameLayout.LayoutParams(NetworkUtils.dp2px(mContext,66),NetworkUtils.dp2px(mContext,66));

        // the path repeats every six items; each slot has its own background and icon position
        switch ((position+6)%6) {
            case 0:
                // num is the 1-based row number that is compared with lastWeek.
                int num=position+1;
                if(num==lastWeek){
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_1);
                }else{
                    // mData.get(num) is the next row. A slot-0 row that is more than one row
                    // before lastWeek gets the empty background when the following item has week
                    // -1. For example, with lastWeek 5, position 0 checks item 1.
                    if(num<(lastWeek-1)&&mData.get(num).getWeek()==-1){
                         ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_empty_1);

                    }else{
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_1);
                    }

                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_1);
                }
                // Slot 0 places the icon 30 dp right of centre and 60 dp above the middle, with
                // the label 2 dp higher. The label sits 2 dp above the icon in every slot.
                int left=frameWidth/2+NetworkUtils.dp2px(mContext,30);
                int top=frameHeight/2-NetworkUtils.dp2px(mContext,60);
                icontl.leftMargin=left;
                 icontl.topMargin=top;
                int text_left=frameWidth/2+NetworkUtils.dp2px(mContext,30);
                int text_t=frameHeight/2-NetworkUtils.dp2px(mContext,62);
                textTl.leftMargin=text_left;
                textTl.topMargin=text_t;
                break;
            case 1:
                int num2=position+1;
                if(num2==lastWeek){
                    // Unlike slot 0, slots 1 and 2 decide on the row's own week. The lastWeek row
                    // falls back to the empty background when its week is -1, and so does any
                    // other row with week -1.
                    if(item.getWeek()!=-1){
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_2);
                    }else{
                         ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_empty_2);
                    }

                }else{
                    if(item.getWeek()==-1){
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_empty_2);
                    }else{
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_2);
                    }
                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_2);
                }
                // Slots 1, 3 and 5 use fixed left margins of 70, 68 and 80 dp from the frame's
                // left edge, rather than offsets from its centre.
                icontl.leftMargin=NetworkUtils.dp2px(mContext,70);
                icontl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,38);

                textTl.leftMargin=NetworkUtils.dp2px(mContext,70);
                textTl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,40);
                break;

            case 2:
                int num3=position+1;
                if(num3==lastWeek){
                    if(item.getWeek()!=-1){
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_3);
                    }else{
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_empty_3);
                    }

                }else{
                    if(item.getWeek()==-1){
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_empty_3);
                    }else{
                        ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_3);
                    }

                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_3);
                }
                int left2=frameWidth/2+NetworkUtils.dp2px(mContext,38);
                int top2=frameHeight/2-NetworkUtils.dp2px(mContext,60);
                icontl.leftMargin=left2;
                icontl.topMargin=top2;
                int text_left2=frameWidth/2+NetworkUtils.dp2px(mContext,38);
                int text_t2=frameHeight/2-NetworkUtils.dp2px(mContext,62);
                textTl.leftMargin=text_left2;
                textTl.topMargin=text_t2;
                break;
            // Slots 3 to 5 have no empty background; only a match with lastWeek changes it.
            case 3:
                int num4=position+1;
                if(num4==lastWeek){
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_4);
                }else{
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_4);
                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_4);
                }
                icontl.leftMargin=NetworkUtils.dp2px(mContext,68);
                icontl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,40);

                textTl.leftMargin=NetworkUtils.dp2px(mContext,68);
                textTl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,42);
                break;
            case 4:
                int num5=position+1;
                if(num5==lastWeek){
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_5);
                }else{
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_5);
                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_5);
                }
                // Slot 4 sits 14 dp left of centre, and its top margins are measured from the
                // frame's top edge rather than its middle.
                int left_4=frameWidth/2-NetworkUtils.dp2px(mContext,14);
                int top_4=NetworkUtils.dp2px(mContext,10);
                icontl.leftMargin=left_4;
                icontl.topMargin=top_4;
                int text_left4=frameWidth/2-NetworkUtils.dp2px(mContext,14);
                int text_t4=NetworkUtils.dp2px(mContext,8);
                textTl.leftMargin=text_left4;
                textTl.topMargin=text_t4;
                break;
            case 5:
                int num6=position+1;
                if(num6==lastWeek){
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_last_learningweek_6);
                }else{
                    ImageUtils.setImage(mContext, frame_head_img, R.drawable.bg_learningweek_6);
                }
                if(item.getWeek()>-1){
                    ImageUtils.setImage(mContext, bookIcon_img, R.drawable.icon_learningweek_6);
                }
                icontl.leftMargin=NetworkUtils.dp2px(mContext,80);
                icontl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,36);

                textTl.leftMargin=NetworkUtils.dp2px(mContext,80);
                textTl.topMargin=frameHeight/2-NetworkUtils.dp2px(mContext,38);
                break;
        }
       // The params are applied after the switch, so whichever slot ran supplies the margins.
       bookIcon_img.setLayoutParams(icontl);
       show_book_week_tv.setLayoutParams(textTl);
        // A new TagBean carries this row's item to onClick, which reads it back from the view's
        // tag.
        TagBean tagBean=new TagBean();
        tagBean.setListBean(item);
        holder.setTaggedClickListener(R.id.week_book_imv,tagBean,this);
    }

    /**
     * Only stores the value. Rows already bound keep their old background until they are bound
     * again.
     */
    public void setLastWeek(int lastWeek){
        this.lastWeek=lastWeek;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps on the same view id within ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // Relies on the TagBean passed to setTaggedClickListener being the view's tag.
        TagBean tagBean=(TagBean)v.getTag();
        InfortionBean.DataBean.ListBean listBean=tagBean.getListBean();
        Intent intent = new Intent();
        if(v.getId()==R.id.week_book_imv){
            intent.putExtra("title", listBean.getName());
            intent.putExtra("method", "study_materialList");
            intent.putExtra("isStudy",true);
            intent.putExtra("leveId",leveId);
            intent.putExtra("classId",classId);
            intent.putExtra("removeLock",true);
            intent.putExtra("week",listBean.getWeek());
            intent.putExtra("statistics", true);
            intent.setClass(mContext, ShowMaterialListActivity.class);
            mContext.startActivity(intent);
            // After the activity starts, the book name is stored under prefKey, "isOnResumeNum" is
            // set to "1", and the name is passed to ServerApi.saveUploadTokens.
            AppContext.getInstance().putString(prefKey,String.valueOf(listBean.getName()));
            AppContext.getInstance().putString("isOnResumeNum", "1");
            ServerApi.saveUploadTokens("0", "0", listBean.getName());

        }
    }
}
