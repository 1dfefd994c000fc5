/*
 * Declares the edit-and-submit screen. A Navigator starts it with a ReportPresenter and the
 * course, lesson, class, level and type ids. A Presenter submits the values of five EditText
 * fields and handles input, the keyboard and saving. A View2 shows messages and closes.
 */
package com.garvafen.app.base.mvp.contract;

import android.app.Activity;
import android.widget.EditText;

import com.garvafen.app.base.mvp.MvpCallback;
import com.garvafen.app.base.mvp.MvpPresenter;
import com.garvafen.app.pay.presenter.ReportPresenter;

public interface EditContract {
    interface Navigator {
        void start(Activity activity, ReportPresenter presenter, String course_id , String lesson_id ,String class_id, String level_id , String type);
    }

    interface Presenter extends MvpPresenter<View2> {
        void submit(String course_id , EditText myName , EditText phone , EditText score , EditText remark);
        void clearInput();
        void showKeyboard();

        void onSaved();
        void onSaveSuccess();
    }

    interface View2 extends MvpCallback{
        void showMessage(String text);
        void close();
    }
}
