/*
 * Wraps one inflated grammar_treasure_lesson_item layout, whose root is a CardView, and keeps
 * direct references to twenty-seven of its descendant views. Callers can then set text, images and
 * visibility without looking the views up again. Both inflate overloads lead into bind. bind
 * resolves every view by resource ID, then either builds the holder through the private
 * constructor or throws, naming the first view it could not find. Fields never change after
 * construction. getRoot returns the same view bind received, which is the one a caller adds to a
 * container.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Implementing ViewBinding lets code that knows only that interface still reach the root through
 * getRoot.
 */
public final class GrammarTreasureLessonItemBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, typed as CardView because bind casts it to that type; callers
     * reach it only through getRoot.
     */
    @androidx.annotation.NonNull
    private final CardView rootView;

    /**
     * Each public field is final and is set once by the constructor from a lookup in bind that
     * succeeded, so none of them is null on a constructed instance.
     */
    @androidx.annotation.NonNull
    public final ImageView bookmarkImg;

    /**
     * Resolved by ID under the root, separately from rootView; whether the two refer to the same
     * view depends on the layout resource, not on this class.
     */
    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final RelativeLayout cardviewLayout;

    @androidx.annotation.NonNull
    public final TextView chineseTv;

    @androidx.annotation.NonNull
    public final TextView englishTv;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View errorBookLine;

    @androidx.annotation.NonNull
    public final TextView errorBookTv;

    @androidx.annotation.NonNull
    public final TextView lessonNumTv;

    /**
     * The four part rows are named One to Four, but fields, constructor parameters and bind list
     * them alphabetically as Four, One, Three, Two, so match arguments by name rather than
     * position.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout partListLayoutFour;

    @androidx.annotation.NonNull
    public final RelativeLayout partListLayoutOne;

    @androidx.annotation.NonNull
    public final RelativeLayout partListLayoutThree;

    @androidx.annotation.NonNull
    public final RelativeLayout partListLayoutTwo;

    /**
     * Status text for each part row, in the same alphabetical Four, One, Three, Two order as the
     * row layouts.
     */
    @androidx.annotation.NonNull
    public final TextView partStatusFourTv;

    @androidx.annotation.NonNull
    public final TextView partStatusOneTv;

    @androidx.annotation.NonNull
    public final TextView partStatusThreeTv;

    @androidx.annotation.NonNull
    public final TextView partStatusTwoTv;

    /**
     * Each part row has an ImageView and a TextView title, and each pair appears as Img then Tv in
     * the field and argument order.
     */
    @androidx.annotation.NonNull
    public final ImageView partTitleFourImg;

    @androidx.annotation.NonNull
    public final TextView partTitleFourTv;

    @androidx.annotation.NonNull
    public final ImageView partTitleOneImg;

    @androidx.annotation.NonNull
    public final TextView partTitleOneTv;

    @androidx.annotation.NonNull
    public final ImageView partTitleThreeImg;

    @androidx.annotation.NonNull
    public final TextView partTitleThreeTv;

    @androidx.annotation.NonNull
    public final ImageView partTitleTwoImg;

    @androidx.annotation.NonNull
    public final TextView partTitleTwoTv;

    @androidx.annotation.NonNull
    public final TextView partUnlockTipTv;

    @androidx.annotation.NonNull
    public final ScrollView scrollLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout unlockLayout;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind
     * null-checks every argument first. Parameter order must match the call at the end of bind
     * exactly; many parameters share a type, so a swap would still compile and wire the wrong
     * view.
     */
    private GrammarTreasureLessonItemBinding(@androidx.annotation.NonNull CardView rootView, @androidx.annotation.NonNull ImageView bookmarkImg,
            @androidx.annotation.NonNull CardView cardView, @androidx.annotation.NonNull RelativeLayout cardviewLayout,
            @androidx.annotation.NonNull TextView chineseTv, @androidx.annotation.NonNull TextView englishTv,
            @androidx.annotation.NonNull View errorBookLine, @androidx.annotation.NonNull TextView errorBookTv,
            @androidx.annotation.NonNull TextView lessonNumTv, @androidx.annotation.NonNull RelativeLayout partListLayoutFour,
            @androidx.annotation.NonNull RelativeLayout partListLayoutOne, @androidx.annotation.NonNull RelativeLayout partListLayoutThree,
            @androidx.annotation.NonNull RelativeLayout partListLayoutTwo, @androidx.annotation.NonNull TextView partStatusFourTv,
            @androidx.annotation.NonNull TextView partStatusOneTv, @androidx.annotation.NonNull TextView partStatusThreeTv,
            @androidx.annotation.NonNull TextView partStatusTwoTv, @androidx.annotation.NonNull ImageView partTitleFourImg,
            @androidx.annotation.NonNull TextView partTitleFourTv, @androidx.annotation.NonNull ImageView partTitleOneImg,
            @androidx.annotation.NonNull TextView partTitleOneTv, @androidx.annotation.NonNull ImageView partTitleThreeImg,
            @androidx.annotation.NonNull TextView partTitleThreeTv, @androidx.annotation.NonNull ImageView partTitleTwoImg,
            @androidx.annotation.NonNull TextView partTitleTwoTv, @androidx.annotation.NonNull TextView partUnlockTipTv,
            @androidx.annotation.NonNull ScrollView scrollLayout, @androidx.annotation.NonNull RelativeLayout unlockLayout) {
        // These are plain field assignments that touch no view state, so building the holder
        // changes nothing in the layout.
        this.rootView = rootView;
        this.bookmarkImg = bookmarkImg;
        this.cardView = cardView;
        this.cardviewLayout = cardviewLayout;
        this.chineseTv = chineseTv;
        this.englishTv = englishTv;
        this.errorBookLine = errorBookLine;
        this.errorBookTv = errorBookTv;
        this.lessonNumTv = lessonNumTv;
        this.partListLayoutFour = partListLayoutFour;
        this.partListLayoutOne = partListLayoutOne;
        this.partListLayoutThree = partListLayoutThree;
        this.partListLayoutTwo = partListLayoutTwo;
        this.partStatusFourTv = partStatusFourTv;
        this.partStatusOneTv = partStatusOneTv;
        this.partStatusThreeTv = partStatusThreeTv;
        this.partStatusTwoTv = partStatusTwoTv;
        this.partTitleFourImg = partTitleFourImg;
        this.partTitleFourTv = partTitleFourTv;
        this.partTitleOneImg = partTitleOneImg;
        this.partTitleOneTv = partTitleOneTv;
        this.partTitleThreeImg = partTitleThreeImg;
        this.partTitleThreeTv = partTitleThreeTv;
        this.partTitleTwoImg = partTitleTwoImg;
        this.partTitleTwoTv = partTitleTwoTv;
        this.partUnlockTipTv = partUnlockTipTv;
        this.scrollLayout = scrollLayout;
        this.unlockLayout = unlockLayout;
    }

    /**
     * Returns the same object bind received, already cast to CardView.
     */
    @Override
    @androidx.annotation.NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the layout parameters written on the root in the XML have no parent
     * to build them from, and nothing is attached, so the caller must add getRoot to a container
     * itself.
     */
    @androidx.annotation.NonNull
    public static GrammarTreasureLessonItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @androidx.annotation.NonNull
    public static GrammarTreasureLessonItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. The parent then only supplies the root's layout
        // params, and the returned view stays the item root instead of the parent; attaching
        // happens explicitly below.
        View root = inflater.inflate(R.layout.grammar_treasure_lesson_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the root goes through the same lookup, so a layout missing any
        // required ID fails here at inflate time.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, provided its root is a CardView and it
     * contains every required ID.
     */
    @androidx.annotation.NonNull
    public static GrammarTreasureLessonItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        String missingId;
        // The labelled block lets any failed lookup jump straight to the throw after it. A fully
        // successful pass returns from inside the block and never reaches the throw.
        missingId: {
            // The name is set before each lookup, so after a break it still holds the failing
            // field's name, for example "bookmarkImg" rather than the resource name bookmark_img.
            missingId = "bookmarkImg";
            // findViewById returns null when no view under the root has the ID. If the view found
            // has another class, the assignment to this typed local throws ClassCastException
            // instead of the missing-view error.
            ImageView bookmarkImg = rootView.findViewById(R.id.bookmark_img);
            if (bookmarkImg == null) {
                break missingId;
            }

            missingId = "cardView";
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            missingId = "cardviewLayout";
            RelativeLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
            if (cardviewLayout == null) {
                break missingId;
            }

            missingId = "chineseTv";
            TextView chineseTv = rootView.findViewById(R.id.chinese_tv);
            if (chineseTv == null) {
                break missingId;
            }

            missingId = "englishTv";
            TextView englishTv = rootView.findViewById(R.id.english_tv);
            if (englishTv == null) {
                break missingId;
            }

            missingId = "errorBookLine";
            View errorBookLine = rootView.findViewById(R.id.error_book_line);
            if (errorBookLine == null) {
                break missingId;
            }

            missingId = "errorBookTv";
            TextView errorBookTv = rootView.findViewById(R.id.error_book_tv);
            if (errorBookTv == null) {
                break missingId;
            }

            // Lookups go on only while every earlier one succeeded. With both lesson_num_tv and
            // scroll_layout absent, only lessonNumTv is reported, and later IDs are never checked.
            missingId = "lessonNumTv";
            TextView lessonNumTv = rootView.findViewById(R.id.lesson_num_tv);
            if (lessonNumTv == null) {
                break missingId;
            }

            missingId = "partListLayoutFour";
            RelativeLayout partListLayoutFour = rootView.findViewById(R.id.part_list_layout_four);
            if (partListLayoutFour == null) {
                break missingId;
            }

            missingId = "partListLayoutOne";
            RelativeLayout partListLayoutOne = rootView.findViewById(R.id.part_list_layout_one);
            if (partListLayoutOne == null) {
                break missingId;
            }

            missingId = "partListLayoutThree";
            RelativeLayout partListLayoutThree = rootView.findViewById(R.id.part_list_layout_three);
            if (partListLayoutThree == null) {
                break missingId;
            }

            missingId = "partListLayoutTwo";
            RelativeLayout partListLayoutTwo = rootView.findViewById(R.id.part_list_layout_two);
            if (partListLayoutTwo == null) {
                break missingId;
            }

            missingId = "partStatusFourTv";
            TextView partStatusFourTv = rootView.findViewById(R.id.part_status_four_tv);
            if (partStatusFourTv == null) {
                break missingId;
            }

            missingId = "partStatusOneTv";
            TextView partStatusOneTv = rootView.findViewById(R.id.part_status_one_tv);
            if (partStatusOneTv == null) {
                break missingId;
            }

            missingId = "partStatusThreeTv";
            TextView partStatusThreeTv = rootView.findViewById(R.id.part_status_three_tv);
            if (partStatusThreeTv == null) {
                break missingId;
            }

            missingId = "partStatusTwoTv";
            TextView partStatusTwoTv = rootView.findViewById(R.id.part_status_two_tv);
            if (partStatusTwoTv == null) {
                break missingId;
            }

            missingId = "partTitleFourImg";
            ImageView partTitleFourImg = rootView.findViewById(R.id.part_title_four_img);
            if (partTitleFourImg == null) {
                break missingId;
            }

            missingId = "partTitleFourTv";
            TextView partTitleFourTv = rootView.findViewById(R.id.part_title_four_tv);
            if (partTitleFourTv == null) {
                break missingId;
            }

            missingId = "partTitleOneImg";
            ImageView partTitleOneImg = rootView.findViewById(R.id.part_title_one_img);
            if (partTitleOneImg == null) {
                break missingId;
            }

            missingId = "partTitleOneTv";
            TextView partTitleOneTv = rootView.findViewById(R.id.part_title_one_tv);
            if (partTitleOneTv == null) {
                break missingId;
            }

            missingId = "partTitleThreeImg";
            ImageView partTitleThreeImg = rootView.findViewById(R.id.part_title_three_img);
            if (partTitleThreeImg == null) {
                break missingId;
            }

            missingId = "partTitleThreeTv";
            TextView partTitleThreeTv = rootView.findViewById(R.id.part_title_three_tv);
            if (partTitleThreeTv == null) {
                break missingId;
            }

            missingId = "partTitleTwoImg";
            ImageView partTitleTwoImg = rootView.findViewById(R.id.part_title_two_img);
            if (partTitleTwoImg == null) {
                break missingId;
            }

            missingId = "partTitleTwoTv";
            TextView partTitleTwoTv = rootView.findViewById(R.id.part_title_two_tv);
            if (partTitleTwoTv == null) {
                break missingId;
            }

            missingId = "partUnlockTipTv";
            TextView partUnlockTipTv = rootView.findViewById(R.id.part_unlock_tip_tv);
            if (partUnlockTipTv == null) {
                break missingId;
            }

            missingId = "scrollLayout";
            ScrollView scrollLayout = rootView.findViewById(R.id.scroll_layout);
            if (scrollLayout == null) {
                break missingId;
            }

            missingId = "unlockLayout";
            RelativeLayout unlockLayout = rootView.findViewById(R.id.unlock_layout);
            if (unlockLayout == null) {
                break missingId;
            }

            // Every local is non-null at this point. If bind was given a root that is not a
            // CardView, the cast throws ClassCastException, a different failure from the
            // missing-ID error.
            return new GrammarTreasureLessonItemBinding((CardView) rootView, bookmarkImg, cardView,
                    cardviewLayout, chineseTv, englishTv, errorBookLine, errorBookTv, lessonNumTv,
                    partListLayoutFour, partListLayoutOne, partListLayoutThree, partListLayoutTwo,
                    partStatusFourTv, partStatusOneTv, partStatusThreeTv, partStatusTwoTv,
                    partTitleFourImg, partTitleFourTv, partTitleOneImg, partTitleOneTv,
                    partTitleThreeImg, partTitleThreeTv, partTitleTwoImg, partTitleTwoTv,
                    partUnlockTipTv, scrollLayout, unlockLayout);
        }
        // Reached only through a break; with R.id.cardView absent, for instance, the message reads
        // "Missing required view with ID: cardView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
