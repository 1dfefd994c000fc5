/*
 * Shows the avatars of users who liked an item, one image per user, loaded through ImageLoader
 * with a default header drawable as fallback. The constructor and setDatas both derive spanCount
 * from the list size, and setDatas refreshes the whole list with notifyDataSetChanged.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.DynmicListBean;

import app.tracking.ImageLoader;

import java.util.List;

  public  class LikedUsersAdapter extends RecyclerView.Adapter<LikedUsersAdapter.LikedUserViewHolder> {

        private Context context;
        private   List<DynmicListBean.LikedUsersBean> likedUsers;
      private OnLikedUsersClickListener   listener;

      /**
       * Column count derived from the list size. Four or more users give 4, none gives 1, and
       * otherwise the size itself is used; for example, 2 users give 2. A null list keeps the
       * previous value, which starts at 3.
       */
      int spanCount  = 3;

        public LikedUsersAdapter(Context context, List<DynmicListBean.LikedUsersBean> likedUsers) {
            this.context = context;
            this.likedUsers = likedUsers;
            if(likedUsers  != null){
                int size  = likedUsers.size();
                if(size >= 4){
                    spanCount = 4;
                }else if(this.likedUsers .size()  == 0){
                    spanCount  = 1;
                }else {
                    spanCount  = this.likedUsers .size();
                }
            }
        }

      public void  setListener(OnLikedUsersClickListener listener){
            this.listener  = listener;
      }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so onBindViewHolder is never asked for a position in
            // it.
            return  likedUsers == null ? 0 : likedUsers.size();
        }

        public void  setDatas(List<DynmicListBean.LikedUsersBean>  datas){
            this.likedUsers  = datas;
            if(likedUsers  != null){
                int size  = likedUsers.size();
                if(size >= 4){
                    spanCount = 4;
                }else if(this.likedUsers .size()  == 0){
                    spanCount  = 1;
                }else {
                    spanCount  = this.likedUsers .size();
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(LikedUserViewHolder holder, final int position) {
            // position is below likedUsers.size(), because getItemCount reports that size.
            ImageLoader.loadStyled(context, likedUsers.get(position).getAvatar(), 0,  R.drawable.user_header_default,    holder.avatarView, 0);
        }

        @Override
        public LikedUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View  view =  LayoutInflater.from(context).inflate(R.layout.dynmic_liked_item,  viewGroup, false);
            return new LikedUserViewHolder(view);
        }

        /**
         * Holds the avatar view, looked up once when the holder is created rather than on every
         * bind.
         */
        public  class  LikedUserViewHolder extends RecyclerView.ViewHolder {

            private ImageView avatarView;

            public LikedUserViewHolder(View itemView) {
                super(itemView);
                avatarView = (ImageView) itemView.findViewById(R.id.item_image);
            }
        }

      /**
       * Callback contract that receives a tapped position together with the full list it indexes
       * into.
       */
      public  interface  OnLikedUsersClickListener{
            void  onLikedUsersSelected(int position,List<DynmicListBean.LikedUsersBean>  datas);
      }

    }
