/*
 * Gives typed, non-null access to the RelativeLayout root of the bl_study_content_viewstub layout
 * and to every child view the class exposes. Control flows one way: either inflate overload
 * inflates the layout and hands the root to bind, or a caller passes an existing root straight to
 * bind. bind resolves each view by ID in alphabetical order of field name. Only when all of them
 * are found does it call the private constructor, which stores each reference in a final field. A
 * binding stays tied to the hierarchy it was built from, and any failed lookup ends in a
 * NullPointerException naming the missing field, never in a partly filled object.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Instances come only from bind, through the inflate overloads or directly, because the
 * constructor is private. Holding an instance therefore means every lookup succeeded.
 */
public final class StudyContentViewstubBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so that callers see the concrete RelativeLayout
     * type that the ViewBinding contract leaves as a plain View.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and is assigned once in the constructor. Re-inflating the layout
     * needs a new binding, because these references keep pointing at the old views.
     */
    @androidx.annotation.NonNull
    public final TextView allClassTv;

    @androidx.annotation.NonNull
    public final TextView completeTv;

    @androidx.annotation.NonNull
    public final ImageView dataImv;

    @androidx.annotation.NonNull
    public final TextView dataTv;

    @androidx.annotation.NonNull
    public final ImageView dynamicImv;

    /**
     * Several fields below are containers such as RelativeLayout and LinearLayout rather than leaf
     * widgets. bind checks that they exist but does not check that the other views sit inside
     * them.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout dynamicRl;

    @androidx.annotation.NonNull
    public final TextView dynamicTv;

    @androidx.annotation.NonNull
    public final TextView dynamicUnreadNumTv;

    @androidx.annotation.NonNull
    public final ImageView errorBookImv;

    @androidx.annotation.NonNull
    public final TextView errorBookTv;

    /**
     * Declared as EmptyLayout, so the view found under error_layout must be that type or a
     * subclass for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final TextView fiveTv;

    @androidx.annotation.NonNull
    public final TextView fourTv;

    @androidx.annotation.NonNull
    public final RelativeLayout homeworkAfterClassRl;

    @androidx.annotation.NonNull
    public final RelativeLayout layout;

    @androidx.annotation.NonNull
    public final RelativeLayout lessonNumRl;

    @androidx.annotation.NonNull
    public final ImageView letterImv;

    @androidx.annotation.NonNull
    public final TextView letterTv;

    @androidx.annotation.NonNull
    public final TextView letterUnreadNumTv;

    @androidx.annotation.NonNull
    public final ImageView newsImv;

    @androidx.annotation.NonNull
    public final TextView oneTv;

    /**
     * Two ScrollView fields, otherAllLayout and studyAllLayout, are resolved independently. bind
     * does not relate the two to each other.
     */
    @androidx.annotation.NonNull
    public final ScrollView otherAllLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout otherLayout;

    /**
     * Declared as XRecyclerView rather than a platform list type, so a layout change to a
     * different list widget under this ID fails in bind with a ClassCastException.
     */
    @androidx.annotation.NonNull
    public final XRecyclerView recyclerview;

    @androidx.annotation.NonNull
    public final ImageView registerAuditionsImg;

    @androidx.annotation.NonNull
    public final ImageView reportImv;

    @androidx.annotation.NonNull
    public final TextView reportTv;

    /**
     * Seven selectedBackground views are declared in alphabetical order of their number word,
     * Five, Four, One, Seven, Six, Three, Two, not in numeric order. The same order is used in the
     * constructor and in bind.
     */
    @androidx.annotation.NonNull
    public final View selectedBackgroundFive;

    @androidx.annotation.NonNull
    public final View selectedBackgroundFour;

    @androidx.annotation.NonNull
    public final View selectedBackgroundOne;

    @androidx.annotation.NonNull
    public final View selectedBackgroundSeven;

    @androidx.annotation.NonNull
    public final View selectedBackgroundSix;

    @androidx.annotation.NonNull
    public final View selectedBackgroundThree;

    @androidx.annotation.NonNull
    public final View selectedBackgroundTwo;

    @androidx.annotation.NonNull
    public final TextView sevenTv;

    @androidx.annotation.NonNull
    public final TextView sixTv;

    /**
     * studyAllLayout and studyLayout are different types, ScrollView and LinearLayout, so a type
     * swap between their IDs in the layout fails the cast in bind.
     */
    @androidx.annotation.NonNull
    public final ScrollView studyAllLayout;

    @androidx.annotation.NonNull
    public final LinearLayout studyLayout;

    @androidx.annotation.NonNull
    public final TextView studyTaskTv;

    @androidx.annotation.NonNull
    public final ImageView taskImv;

    @androidx.annotation.NonNull
    public final TextView taskNumTv;

    @androidx.annotation.NonNull
    public final RelativeLayout taskRl;

    @androidx.annotation.NonNull
    public final TextView taskTv;

    @androidx.annotation.NonNull
    public final TextView threeTv;

    /**
     * timeNum and timeTitle are both LinearLayout, so bind cannot tell them apart by type. Only
     * their IDs decide which one ends up in which field.
     */
    @androidx.annotation.NonNull
    public final LinearLayout timeNum;

    @androidx.annotation.NonNull
    public final LinearLayout timeTitle;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView totalLessonTv;

    @androidx.annotation.NonNull
    public final TextView twoTv;

    @androidx.annotation.NonNull
    public final TextView unreadNumTv;

    @androidx.annotation.NonNull
    public final ImageView videoActionImv;

    @androidx.annotation.NonNull
    public final ImageView videoImg;

    /**
     * view and view2 are typed as plain View, so any widget carrying these IDs is accepted.
     */
    @androidx.annotation.NonNull
    public final View view;

    @androidx.annotation.NonNull
    public final View view2;

    /**
     * Receives the views in the same alphabetical order that bind resolves them. Many parameters
     * share a type, such as TextView, ImageView and View, so two swapped arguments of the same
     * type would still compile while storing views in the wrong fields.
     */
    private StudyContentViewstubBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView allClassTv, @androidx.annotation.NonNull TextView completeTv,
            @androidx.annotation.NonNull ImageView dataImv, @androidx.annotation.NonNull TextView dataTv,
            @androidx.annotation.NonNull ImageView dynamicImv, @androidx.annotation.NonNull RelativeLayout dynamicRl,
            @androidx.annotation.NonNull TextView dynamicTv, @androidx.annotation.NonNull TextView dynamicUnreadNumTv,
            @androidx.annotation.NonNull ImageView errorBookImv, @androidx.annotation.NonNull TextView errorBookTv,
            @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull TextView fiveTv,
            @androidx.annotation.NonNull TextView fourTv, @androidx.annotation.NonNull RelativeLayout homeworkAfterClassRl,
            @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull RelativeLayout lessonNumRl,
            @androidx.annotation.NonNull ImageView letterImv, @androidx.annotation.NonNull TextView letterTv,
            @androidx.annotation.NonNull TextView letterUnreadNumTv, @androidx.annotation.NonNull ImageView newsImv,
            @androidx.annotation.NonNull TextView oneTv, @androidx.annotation.NonNull ScrollView otherAllLayout,
            @androidx.annotation.NonNull RelativeLayout otherLayout, @androidx.annotation.NonNull XRecyclerView recyclerview,
            @androidx.annotation.NonNull ImageView registerAuditionsImg, @androidx.annotation.NonNull ImageView reportImv,
            @androidx.annotation.NonNull TextView reportTv, @androidx.annotation.NonNull View selectedBackgroundFive,
            @androidx.annotation.NonNull View selectedBackgroundFour, @androidx.annotation.NonNull View selectedBackgroundOne,
            @androidx.annotation.NonNull View selectedBackgroundSeven, @androidx.annotation.NonNull View selectedBackgroundSix,
            @androidx.annotation.NonNull View selectedBackgroundThree, @androidx.annotation.NonNull View selectedBackgroundTwo,
            @androidx.annotation.NonNull TextView sevenTv, @androidx.annotation.NonNull TextView sixTv,
            @androidx.annotation.NonNull ScrollView studyAllLayout, @androidx.annotation.NonNull LinearLayout studyLayout,
            @androidx.annotation.NonNull TextView studyTaskTv, @androidx.annotation.NonNull ImageView taskImv,
            @androidx.annotation.NonNull TextView taskNumTv, @androidx.annotation.NonNull RelativeLayout taskRl,
            @androidx.annotation.NonNull TextView taskTv, @androidx.annotation.NonNull TextView threeTv,
            @androidx.annotation.NonNull LinearLayout timeNum, @androidx.annotation.NonNull LinearLayout timeTitle,
            @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull RelativeLayout titleLayout,
            @androidx.annotation.NonNull TextView totalLessonTv, @androidx.annotation.NonNull TextView twoTv,
            @androidx.annotation.NonNull TextView unreadNumTv, @androidx.annotation.NonNull ImageView videoActionImv,
            @androidx.annotation.NonNull ImageView videoImg, @androidx.annotation.NonNull View view,
            @androidx.annotation.NonNull View view2) {
        // Assignments only; no argument is checked here, because bind has already rejected any
        // null lookup before calling the constructor.
        this.rootView = rootView;
        this.allClassTv = allClassTv;
        this.completeTv = completeTv;
        this.dataImv = dataImv;
        this.dataTv = dataTv;
        this.dynamicImv = dynamicImv;
        this.dynamicRl = dynamicRl;
        this.dynamicTv = dynamicTv;
        this.dynamicUnreadNumTv = dynamicUnreadNumTv;
        this.errorBookImv = errorBookImv;
        this.errorBookTv = errorBookTv;
        this.errorLayout = errorLayout;
        this.fiveTv = fiveTv;
        this.fourTv = fourTv;
        this.homeworkAfterClassRl = homeworkAfterClassRl;
        this.layout = layout;
        this.lessonNumRl = lessonNumRl;
        this.letterImv = letterImv;
        this.letterTv = letterTv;
        this.letterUnreadNumTv = letterUnreadNumTv;
        this.newsImv = newsImv;
        this.oneTv = oneTv;
        this.otherAllLayout = otherAllLayout;
        this.otherLayout = otherLayout;
        this.recyclerview = recyclerview;
        this.registerAuditionsImg = registerAuditionsImg;
        this.reportImv = reportImv;
        this.reportTv = reportTv;
        this.selectedBackgroundFive = selectedBackgroundFive;
        this.selectedBackgroundFour = selectedBackgroundFour;
        this.selectedBackgroundOne = selectedBackgroundOne;
        this.selectedBackgroundSeven = selectedBackgroundSeven;
        this.selectedBackgroundSix = selectedBackgroundSix;
        this.selectedBackgroundThree = selectedBackgroundThree;
        this.selectedBackgroundTwo = selectedBackgroundTwo;
        this.sevenTv = sevenTv;
        this.sixTv = sixTv;
        this.studyAllLayout = studyAllLayout;
        this.studyLayout = studyLayout;
        this.studyTaskTv = studyTaskTv;
        this.taskImv = taskImv;
        this.taskNumTv = taskNumTv;
        this.taskRl = taskRl;
        this.taskTv = taskTv;
        this.threeTv = threeTv;
        this.timeNum = timeNum;
        this.timeTitle = timeTitle;
        this.title = title;
        this.titleLayout = titleLayout;
        this.totalLessonTv = totalLessonTv;
        this.twoTv = twoTv;
        this.unreadNumTv = unreadNumTv;
        this.videoActionImv = videoActionImv;
        this.videoImg = videoImg;
        this.view = view;
        this.view2 = view2;
    }

    /**
     * Returns the same RelativeLayout instance that was passed to bind, not a copy. This is the
     * view to add to a parent or return from a fragment.
     */
    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params declared on the layout's root element are not
     * applied until a later caller attaches the view to a container.
     */
    @androidx.annotation.NonNull
    public static StudyContentViewstubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds, so every path to an instance goes through the
     * same checks in bind.
     */
    @androidx.annotation.NonNull
    public static StudyContentViewstubBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root itself.
        // parent, when non-null, only supplies the LayoutParams type for that root.
        View root = inflater.inflate(R.layout.bl_study_content_viewstub, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException, so
        // callers passing true must also pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing view is reported only after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but the final cast requires a RelativeLayout root. Each lookup searches
     * rootView and its descendants and keeps the first match for the ID.
     */
    @androidx.annotation.NonNull
    public static StudyContentViewstubBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        String missingId;
        // The labelled block lets each failed lookup jump straight to the throw below. The success
        // path leaves the block only through the return at its end.
        missingId: {
            // Example: if all_class_tv is found but complete_tv is absent, missingId holds
            // "completeTv" at the break, and the exception message ends with completeTv.
            missingId = "allClassTv";
            // The result is cast to the declared type on assignment, so a view of the wrong class
            // under this ID throws ClassCastException here rather than the missing-view
            // NullPointerException.
            TextView allClassTv = rootView.findViewById(R.id.all_class_tv);
            if (allClassTv == null) {
                break missingId;
            }

            missingId = "completeTv";
            TextView completeTv = rootView.findViewById(R.id.complete_tv);
            if (completeTv == null) {
                break missingId;
            }

            missingId = "dataImv";
            ImageView dataImv = rootView.findViewById(R.id.data_imv);
            if (dataImv == null) {
                break missingId;
            }

            missingId = "dataTv";
            TextView dataTv = rootView.findViewById(R.id.data_tv);
            if (dataTv == null) {
                break missingId;
            }

            missingId = "dynamicImv";
            ImageView dynamicImv = rootView.findViewById(R.id.dynamic_imv);
            if (dynamicImv == null) {
                break missingId;
            }

            missingId = "dynamicRl";
            RelativeLayout dynamicRl = rootView.findViewById(R.id.dynamic_rl);
            if (dynamicRl == null) {
                break missingId;
            }

            missingId = "dynamicTv";
            TextView dynamicTv = rootView.findViewById(R.id.dynamic_tv);
            if (dynamicTv == null) {
                break missingId;
            }

            // The reported name is the Java field name, not the resource name. When the message
            // says dynamicUnreadNumTv, search the layout for dynamic_unread_num_tv.
            missingId = "dynamicUnreadNumTv";
            TextView dynamicUnreadNumTv = rootView.findViewById(R.id.dynamic_unread_num_tv);
            if (dynamicUnreadNumTv == null) {
                break missingId;
            }

            missingId = "errorBookImv";
            ImageView errorBookImv = rootView.findViewById(R.id.error_book_imv);
            if (errorBookImv == null) {
                break missingId;
            }

            missingId = "errorBookTv";
            TextView errorBookTv = rootView.findViewById(R.id.error_book_tv);
            if (errorBookTv == null) {
                break missingId;
            }

            missingId = "errorLayout";
            // Same rule as for every typed lookup: an existing error_layout view that is not an
            // EmptyLayout fails by cast, not by name.
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "fiveTv";
            TextView fiveTv = rootView.findViewById(R.id.five_tv);
            if (fiveTv == null) {
                break missingId;
            }

            missingId = "fourTv";
            TextView fourTv = rootView.findViewById(R.id.four_tv);
            if (fourTv == null) {
                break missingId;
            }

            missingId = "homeworkAfterClassRl";
            RelativeLayout homeworkAfterClassRl = rootView.findViewById(R.id.homework_after_class_rl);
            if (homeworkAfterClassRl == null) {
                break missingId;
            }

            missingId = "layout";
            // The layout ID and the field are both named layout, so here the reported name and the
            // resource name coincide.
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            missingId = "lessonNumRl";
            RelativeLayout lessonNumRl = rootView.findViewById(R.id.lesson_num_rl);
            if (lessonNumRl == null) {
                break missingId;
            }

            missingId = "letterImv";
            ImageView letterImv = rootView.findViewById(R.id.letter_imv);
            if (letterImv == null) {
                break missingId;
            }

            missingId = "letterTv";
            TextView letterTv = rootView.findViewById(R.id.letter_tv);
            if (letterTv == null) {
                break missingId;
            }

            missingId = "letterUnreadNumTv";
            TextView letterUnreadNumTv = rootView.findViewById(R.id.letter_unread_num_tv);
            if (letterUnreadNumTv == null) {
                break missingId;
            }

            missingId = "newsImv";
            ImageView newsImv = rootView.findViewById(R.id.news_imv);
            if (newsImv == null) {
                break missingId;
            }

            missingId = "oneTv";
            TextView oneTv = rootView.findViewById(R.id.one_tv);
            if (oneTv == null) {
                break missingId;
            }

            missingId = "otherAllLayout";
            // otherAllLayout must be a ScrollView or a subclass of it; any other scrolling
            // container under other_all_layout fails the cast.
            ScrollView otherAllLayout = rootView.findViewById(R.id.other_all_layout);
            if (otherAllLayout == null) {
                break missingId;
            }

            missingId = "otherLayout";
            RelativeLayout otherLayout = rootView.findViewById(R.id.other_layout);
            if (otherLayout == null) {
                break missingId;
            }

            missingId = "recyclerview";
            // The resource and the field share the name recyclerview, but the view found must
            // still be an XRecyclerView for the assignment to succeed.
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "registerAuditionsImg";
            ImageView registerAuditionsImg = rootView.findViewById(R.id.register_auditions_img);
            if (registerAuditionsImg == null) {
                break missingId;
            }

            missingId = "reportImv";
            ImageView reportImv = rootView.findViewById(R.id.report_imv);
            if (reportImv == null) {
                break missingId;
            }

            missingId = "reportTv";
            TextView reportTv = rootView.findViewById(R.id.report_tv);
            if (reportTv == null) {
                break missingId;
            }

            // These lookups follow alphabetical order of the number word, so if both are missing,
            // selectedBackgroundFive is reported before selectedBackgroundOne.
            missingId = "selectedBackgroundFive";
            View selectedBackgroundFive = rootView.findViewById(R.id.selected_background_five);
            if (selectedBackgroundFive == null) {
                break missingId;
            }

            missingId = "selectedBackgroundFour";
            View selectedBackgroundFour = rootView.findViewById(R.id.selected_background_four);
            if (selectedBackgroundFour == null) {
                break missingId;
            }

            missingId = "selectedBackgroundOne";
            View selectedBackgroundOne = rootView.findViewById(R.id.selected_background_one);
            if (selectedBackgroundOne == null) {
                break missingId;
            }

            missingId = "selectedBackgroundSeven";
            View selectedBackgroundSeven = rootView.findViewById(R.id.selected_background_seven);
            if (selectedBackgroundSeven == null) {
                break missingId;
            }

            missingId = "selectedBackgroundSix";
            View selectedBackgroundSix = rootView.findViewById(R.id.selected_background_six);
            if (selectedBackgroundSix == null) {
                break missingId;
            }

            missingId = "selectedBackgroundThree";
            View selectedBackgroundThree = rootView.findViewById(R.id.selected_background_three);
            if (selectedBackgroundThree == null) {
                break missingId;
            }

            missingId = "selectedBackgroundTwo";
            View selectedBackgroundTwo = rootView.findViewById(R.id.selected_background_two);
            if (selectedBackgroundTwo == null) {
                break missingId;
            }

            missingId = "sevenTv";
            TextView sevenTv = rootView.findViewById(R.id.seven_tv);
            if (sevenTv == null) {
                break missingId;
            }

            missingId = "sixTv";
            TextView sixTv = rootView.findViewById(R.id.six_tv);
            if (sixTv == null) {
                break missingId;
            }

            missingId = "studyAllLayout";
            ScrollView studyAllLayout = rootView.findViewById(R.id.study_all_layout);
            if (studyAllLayout == null) {
                break missingId;
            }

            missingId = "studyLayout";
            // studyLayout is checked after studyAllLayout. If both IDs are missing, only
            // studyAllLayout appears in the message.
            LinearLayout studyLayout = rootView.findViewById(R.id.study_layout);
            if (studyLayout == null) {
                break missingId;
            }

            missingId = "studyTaskTv";
            TextView studyTaskTv = rootView.findViewById(R.id.study_task_tv);
            if (studyTaskTv == null) {
                break missingId;
            }

            missingId = "taskImv";
            ImageView taskImv = rootView.findViewById(R.id.task_imv);
            if (taskImv == null) {
                break missingId;
            }

            missingId = "taskNumTv";
            TextView taskNumTv = rootView.findViewById(R.id.task_num_tv);
            if (taskNumTv == null) {
                break missingId;
            }

            missingId = "taskRl";
            RelativeLayout taskRl = rootView.findViewById(R.id.task_rl);
            if (taskRl == null) {
                break missingId;
            }

            missingId = "taskTv";
            TextView taskTv = rootView.findViewById(R.id.task_tv);
            if (taskTv == null) {
                break missingId;
            }

            missingId = "threeTv";
            TextView threeTv = rootView.findViewById(R.id.three_tv);
            if (threeTv == null) {
                break missingId;
            }

            missingId = "timeNum";
            LinearLayout timeNum = rootView.findViewById(R.id.time_num);
            if (timeNum == null) {
                break missingId;
            }

            missingId = "timeTitle";
            LinearLayout timeTitle = rootView.findViewById(R.id.time_title);
            if (timeTitle == null) {
                break missingId;
            }

            missingId = "title";
            // title is resolved by its own ID inside titleLayout's hierarchy or elsewhere; bind
            // does not require any nesting between the two.
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleLayout";
            RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "totalLessonTv";
            TextView totalLessonTv = rootView.findViewById(R.id.total_lesson_tv);
            if (totalLessonTv == null) {
                break missingId;
            }

            missingId = "twoTv";
            TextView twoTv = rootView.findViewById(R.id.two_tv);
            if (twoTv == null) {
                break missingId;
            }

            missingId = "unreadNumTv";
            TextView unreadNumTv = rootView.findViewById(R.id.unread_num_tv);
            if (unreadNumTv == null) {
                break missingId;
            }

            missingId = "videoActionImv";
            ImageView videoActionImv = rootView.findViewById(R.id.video_action_imv);
            if (videoActionImv == null) {
                break missingId;
            }

            missingId = "videoImg";
            ImageView videoImg = rootView.findViewById(R.id.video_img);
            if (videoImg == null) {
                break missingId;
            }

            missingId = "view";
            // Typed as View, so the only way this lookup can fail is that no view under rootView
            // has the ID view.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            missingId = "view2";
            // Last check. Reaching the return below means every one of the lookups above returned
            // non-null.
            View view2 = rootView.findViewById(R.id.view2);
            if (view2 == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after all lookups, so a wrongly typed root is
            // reported only once every child has been found. The arguments must keep the
            // constructor's parameter order.
            return new StudyContentViewstubBinding((RelativeLayout) rootView, allClassTv, completeTv,
                    dataImv, dataTv, dynamicImv, dynamicRl, dynamicTv, dynamicUnreadNumTv, errorBookImv,
                    errorBookTv, errorLayout, fiveTv, fourTv, homeworkAfterClassRl, layout, lessonNumRl,
                    letterImv, letterTv, letterUnreadNumTv, newsImv, oneTv, otherAllLayout, otherLayout,
                    recyclerview, registerAuditionsImg, reportImv, reportTv, selectedBackgroundFive,
                    selectedBackgroundFour, selectedBackgroundOne, selectedBackgroundSeven, selectedBackgroundSix,
                    selectedBackgroundThree, selectedBackgroundTwo, sevenTv, sixTv, studyAllLayout, studyLayout,
                    studyTaskTv, taskImv, taskNumTv, taskRl, taskTv, threeTv, timeNum, timeTitle, title,
                    titleLayout, totalLessonTv, twoTv, unreadNumTv, videoActionImv, videoImg, view, view2);
        }
        // missingId is always reassigned just before each lookup, so at this point it names
        // exactly the first view that was not found. Later missing views are never checked or
        // reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
