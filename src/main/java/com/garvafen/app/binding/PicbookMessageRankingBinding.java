/*
 * Binds the nine required children of the picbook_message_ranking_list layout to typed public
 * fields under a RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up
 * each child by ID in a fixed order and throws at the first one missing. Several children share a
 * type, so the positional order between bind and the constructor must stay aligned.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PicbookMessageRankingBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout itemLayout;

  /**
   * All three star fields are TextViews despite the Img suffix. The views under star_imgone,
   * star_imgthree and star_imgtwo must therefore be TextViews or subclasses.
   */
  @NonNull
  public final TextView star1Img;

  @NonNull
  public final TextView star3Img;

  @NonNull
  public final TextView star2Img;

  /**
   * The parameter order star1Img, star3Img, star2Img follows the lookup order in bind:
   * star_imgone, star_imgthree, star_imgtwo. All three are TextViews, so swapped arguments would
   * compile but bind the stars to the wrong fields.
   */
  private PicbookMessageRankingBinding(@NonNull RelativeLayout root,
      @NonNull TextView attentionTv, @NonNull RelativeLayout bgLayout, @NonNull View dividerLine,
      @NonNull ImageView headerImg, @NonNull TextView nameTv,
      @NonNull RelativeLayout itemLayout, @NonNull TextView star1Img, @NonNull TextView star3Img,
      @NonNull TextView star2Img) {
    this.root = root;
    this.attentionTv = attentionTv;
    this.bgLayout = bgLayout;
    this.dividerLine = dividerLine;
    this.headerImg = headerImg;
    this.nameTv = nameTv;
    this.itemLayout = itemLayout;
    this.star1Img = star1Img;
    this.star3Img = star3Img;
    this.star2Img = star2Img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PicbookMessageRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that a non-null parent only supplies layout parameters;
   * addView then attaches the view. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static PicbookMessageRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picbook_message_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing ID in the order below is reported. For example, if header_img and
   * name_tv are both absent, the message names "headerImg".
   */
  @NonNull
  public static PicbookMessageRankingBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.attention_tv;
      idName = "attentionTv";
      TextView attentionTv = rootView.findViewById(id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      idName = "bgLayout";
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      // The ID is divide_line, reported as "divideLine", but the field is dividerLine. It is a
      // plain View, so any view class under that ID is accepted.
      id = R.id.divide_line;
      idName = "divideLine";
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.header_img;
      idName = "headerImg";
      ImageView headerImg = rootView.findViewById(id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      idName = "nameTv";
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The ID picbook_message_item_layout is bound to itemLayout. The error message uses the ID
      // form, "picbookMessageItemLayout".
      id = R.id.picbook_message_item_layout;
      idName = "picbookMessageItemLayout";
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.star_imgone;
      idName = "starImgone";
      TextView star1Img = rootView.findViewById(id);
      if (star1Img == null) {
        break missingId;
      }

      id = R.id.star_imgthree;
      idName = "starImgthree";
      TextView star3Img = rootView.findViewById(id);
      if (star3Img == null) {
        break missingId;
      }

      id = R.id.star_imgtwo;
      idName = "starImgtwo";
      TextView star2Img = rootView.findViewById(id);
      if (star2Img == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The star arguments keep the constructor's one,
      // three, two order.
      return new PicbookMessageRankingBinding((RelativeLayout) rootView, attentionTv, bgLayout,
          dividerLine, headerImg, nameTv, itemLayout, star1Img, star3Img, star2Img);
    }
    // idName is assigned before every break, so the message always names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
