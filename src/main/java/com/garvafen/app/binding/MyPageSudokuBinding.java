/*
 * Binds the four required children of my_page_sudoku_layout to typed public fields under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks up each child by
 * ID and returns a binding only when all four are found.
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

public final class MyPageSudokuBinding implements ViewBinding {
  /**
   * The root and sudokuLayout are both RelativeLayouts. The root is the view passed to bind, while
   * sudokuLayout is found by ID; findViewById also checks the view it is called on, so that can be
   * the root itself if the root carries that ID.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView nameTv;

  /**
   * redCircle is a TextView, not an ImageView, so the view under red_circle must be a TextView or
   * a subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView redCircle;

  @NonNull
  public final RelativeLayout sudokuLayout;

  private MyPageSudokuBinding(@NonNull RelativeLayout root, @NonNull ImageView iconImg,
      @NonNull TextView nameTv, @NonNull TextView redCircle,
      @NonNull RelativeLayout sudokuLayout) {
    this.root = root;
    this.iconImg = iconImg;
    this.nameTv = nameTv;
    this.redCircle = redCircle;
    this.sudokuLayout = sudokuLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyPageSudokuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that a non-null parent only supplies layout parameters;
   * addView then attaches the view. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static MyPageSudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_page_sudoku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageSudokuBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.icon_img;
      idName = "iconImg";
      ImageView iconImg = rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      idName = "nameTv";
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.red_circle;
      idName = "redCircle";
      TextView redCircle = rootView.findViewById(id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.sudoku_layout;
      idName = "sudokuLayout";
      RelativeLayout sudokuLayout = rootView.findViewById(id);
      if (sudokuLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires rootView to be a
      // RelativeLayout.
      return new MyPageSudokuBinding((RelativeLayout) rootView, iconImg, nameTv, redCircle,
          sudokuLayout);
    }
    // Reached only through a break. For example, if red_circle is absent, the message ends in
    // "redCircle".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
