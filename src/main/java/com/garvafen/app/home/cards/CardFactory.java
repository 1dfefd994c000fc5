/*
 * Creates the holder for each home card. createHolder maps a view type constant to a layout and a
 * CardHolder subclass, then inflates the layout against parent for its layout params without
 * attaching it. It hands the holder the context, the type and the shared GridItemListener.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.ContentGridAdapter;

public class CardFactory {

    /**
     * View type ids used by this factory; BannerHolder reports 1 as the type in its click
     * callback, matching TYPE_BANNER.
     */
    public static final int TYPE_EMPTY = -1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_LIST = 3;
    public static final int TYPE_NEWS = 4;
    public static final int TYPE_WORD = 5;
    public static final int TYPE_LIST_PLAIN = 6;
    public static final int TYPE_RECOMMEND = 7;

    /**
     * Empty annotation that marks the viewType parameter; as declared, it places no limit on the
     * values passed.
     */
    @interface ViewTypeDef {
    }

    public static CardHolder createHolder( ViewGroup parent, @ViewTypeDef int viewType, Context context, ContentGridAdapter.GridItemListener listener){
        switch (viewType) {
            case TYPE_BANNER:
                return new BannerHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_banner_bar, parent, false),viewType,listener);
            case TYPE_TITLE:
                return new SectionTitleHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_title_bar, parent, false),viewType,listener);
            case TYPE_LIST:
                return new NavBarHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_list_bar, parent, false),viewType,listener);
            case TYPE_LIST_PLAIN:
                // TYPE_LIST_PLAIN inflates the same bl_item_list_bar layout as TYPE_LIST but binds
                // it with RecommendGridHolder instead of NavBarHolder.
                return new RecommendGridHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_list_bar, parent, false),viewType,listener);
            case TYPE_WORD:
                return new WordHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_word_bar, parent, false),viewType,listener);
            case TYPE_NEWS:
                return new NewsHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_garvafen_news_bar, parent, false),viewType,listener);
            case TYPE_RECOMMEND:
                return new VerticalRecommendHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_recommend_vertical_bar, parent, false),viewType,listener);
            case TYPE_EMPTY:
                return new EmptyHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_empty_bar, parent, false),viewType,listener);
            // Any unlisted type, for example 8, falls through to the header case and gets a
            // HeaderHolder.
            default:
            case TYPE_HEADER:
                return new HeaderHolder(context, LayoutInflater.from(context).inflate(R.layout.bl_item_header_bar, parent, false),viewType,listener);
        }
    }
}
