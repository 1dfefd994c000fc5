/*
 * Shows a swipeable image carousel card on the home list. The constructor sizes the Banner view
 * from the screen width at a fixed 690:280 ratio. bind casts the summary item to BannerItem,
 * installs a new BannerImageAdapter over its HomeBannerBean list and styles the dot indicator. The
 * inner adapter inflates one full-size page per bean and loads its image, and page clicks go to
 * the shared GridItemListener with the item and the fixed type 1.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.bean.HomeBannerBean;
import com.garvafen.app.home.summaryitem.BannerItem;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import app.tracking.ImageLoader;

import java.util.List;

public class BannerHolder extends CardHolder implements View.OnClickListener {
    private ContentGridAdapter.GridItemListener listener;
    private Context context;
    private HomeSummaryItem item;
    private int position;
    private int viewType;
    /**
     * Looked up once in the constructor and reconfigured on every bind, so bind needs a non-null
     * itemView at construction.
     */
    private Banner banner;
    public BannerHolder(Context context,View itemView, int viewType, ContentGridAdapter.GridItemListener listener) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
        this.listener = listener;
        if (null != itemView) {
            // The cast that follows needs the banner's parent in bl_item_banner_bar to give it
            // MarginLayoutParams; otherwise a ClassCastException is thrown here.
            banner = itemView.findViewById(R.id.banner);
            //动态计算banner的尺寸
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
            // Width is CommonBaseApplication.realScreenWidth minus 30dp of side space; the code uses
            // realScreenWidth as a pixel width here, whatever its name says.
            layoutParams.width =
                    CommonBaseApplication.realScreenWidth - StringUtils2.dpToPx(BaseApplication.appContext, 30);
            // Height follows a 690:280 width-to-height ratio, multiplying before dividing to keep
            // integer precision; for a width of 1050 px, 1050 * 280 = 294000, and 294000 / 690
            // truncates to 426.
            layoutParams.height = layoutParams.width * 280 / 690;
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
    }

    @Override
    public void bind(HomeSummaryItem item, final int position) {
        this.position = position;
        this.item = item;
        // The cast requires the list to pair a banner view type with a BannerItem; any other
        // HomeSummaryItem throws ClassCastException.
        final BannerItem bannerItem = (BannerItem) item;
        // Each bind replaces the adapter with one over the current item's banners, and the setters
        // return the Banner so the styling chains: centred circle dots, semi-transparent white
        // when unselected and opaque white when selected, 6dp apart, 5dp wide, with 6dp margins.
        banner.setAdapter(new BannerImageAdapter(bannerItem.getBanners()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicator(new CircleIndicator(context))
                .setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
                .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
                .setIndicatorSpace(StringUtils2.dpToPx(context,6))
                .setIndicatorWidth(StringUtils2.dpToPx(context,5), StringUtils2.dpToPx(context,5))
                .setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(6)))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        //这是banner滚动到的具体位置
                        LogUtils.d("onPageSelected"," ------ position:"+position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Clicks are throttled by the banner's id; the listener gets the page
                        // index in the position slot, the item passed to this bind, and the type
                        // 1, which equals CardFactory.TYPE_BANNER.
                        if (ClickUtils.isFastClick(banner.getId())) return;
                        if (listener != null)
                            listener.onItemClick(banner, position, item,1);
                    }
                });
    }

        /**
         * Non-static, so page creation and image loading can use the holder's context.
         */
        public class BannerImageAdapter extends BannerAdapter<HomeBannerBean, BannerImageAdapter.BannerImageHolder> {

            public BannerImageAdapter(List<HomeBannerBean> datas) {
                //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
                super(datas);

            }
            /**
             * Only the image is filled: ImageLoader gets the bean's image URL, the
             * bl_round_corner_rectangle drawable in both drawable slots, and 0 and 10 as its last
             * two arguments.
             */
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean data, int position, int size) {
                //更新数据
                //图片加载自己实现
                ImageLoader.loadRoundedWithRadius(context, data.getImage(),R.drawable.bl_round_corner_rectangle,R.drawable.bl_round_corner_rectangle,
                        holder.image,0,10);
            }


            @Override
            public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {

                View v = LayoutInflater.from(context).inflate(R.layout.banner_image_title_num, parent, false);
                // The inflated params are replaced with MATCH_PARENT in both directions, so each
                // page fills the sized Banner.
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new BannerImageHolder(v);
            }

            class BannerImageHolder extends RecyclerView.ViewHolder {
                ImageView image;
                TextView title;
                TextView numIndicator;
                public BannerImageHolder(@NonNull View view) {
                    super(view);
                    image = view.findViewById(R.id.image);
                    title = view.findViewById(R.id.bannerTitle);
                    numIndicator = view.findViewById(R.id.numIndicator);
                    // The number indicator is hidden on every page because bind shows the position
                    // with the CircleIndicator.
                    numIndicator.setVisibility(View.GONE);
                }
            }

        }


}
