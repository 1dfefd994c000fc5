/*
 * Loading, hiding and error display that each view must provide.
 */
package com.garvafen.app.homework.contract;

public interface BaseView {

   void showLoading(String title);

   void hideLoading();

   void showError(String msg);
}
