/*
 * Holds page URLs for the app's web views, one string per page key such as shop, about, flea
 * market and study report. Each field starts null and is filled through its setter. Getters return
 * the stored string unchanged, except getFlea_owns, which also writes the value to the log on
 * every call.
 */
package com.garvafen.commonlib.bean;

import com.garvafen.basemoudle.utils.LogUtils;

public class WebUrlBean {
  /**
   * webview url
   */
  private String shop;
  /**
   * Each field below is a plain URL string with no validation, and an unset page returns null from
   * its getter.
   */
  private String shop_success;
  private String user_account;
  private String about;
  private String user_coupon;
  /**
   * The field and its accessors spell the key user_ivitation, so a rename must change all three
   * together.
   */
  private String user_ivitation;
  private String flea_market;
  private String flea_agreement;
  private String flea_owns;
  private String achiv;

  public String getGold_logs() {
    return gold_logs;
  }

  public void setGold_logs(String gold_logs) {
    this.gold_logs = gold_logs;
  }

  private String gold_logs;

  public String getShop() {
    return shop;
  }

  public void setShop(String shop) {
    this.shop = shop;
  }

  public String getShop_success() {
    return shop_success;
  }

  public void setShop_success(String shop_success) {
    this.shop_success = shop_success;
  }

  public String getUser_account() {
    return user_account;
  }

  public void setUser_account(String user_account) {
    this.user_account = user_account;
  }

  public String getAbout() {
    return about;
  }

  public void setAbout(String about) {
    this.about = about;
  }

  public String getUser_coupon() {
    return user_coupon;
  }

  public void setUser_coupon(String user_coupon) {
    this.user_coupon = user_coupon;
  }

  public String getUser_ivitation() {
    return user_ivitation;
  }

  public void setUser_ivitation(String user_ivitation) {
    this.user_ivitation = user_ivitation;
  }

  public String getFlea_market() {
    return flea_market;
  }

  public void setFlea_market(String flea_market) {
    this.flea_market = flea_market;
  }

  public String getFlea_agreement() {
    return flea_agreement;
  }

  public void setFlea_agreement(String flea_agreement) {
    this.flea_agreement = flea_agreement;
  }

  /**
   * Logs the current value under a fixed tag before returning it, so each read of this URL also
   * writes a log line, even when the value is null.
   */
  public String getFlea_owns() {
    LogUtils.log("fleaowns111", flea_owns);
    return flea_owns;
  }

  public void setFlea_owns(String flea_owns) {
    this.flea_owns = flea_owns;
  }

  public String getAchiv() {
    return achiv;
  }

  public void setAchiv(String achiv) {
    this.achiv = achiv;
  }

  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public String getVideo_course_error_book() {
    return video_course_error_book;
  }

  public void setVideo_course_error_book(String video_course_error_book) {
    this.video_course_error_book = video_course_error_book;
  }

  /**
   * The video course and evaluation error-book URLs are separate fields and never fall back to
   * each other.
   */
  private String brand;
  private String video_course_error_book;

  public String getChat_share() {
    return chat_share;
  }

  public void setChat_share(String chat_share) {
    this.chat_share = chat_share;
  }

  private String chat_share;

  public String getEvaluation_error_book() {
    return evaluation_error_book;
  }

  public void setEvaluation_error_book(String evaluation_error_book) {
    this.evaluation_error_book = evaluation_error_book;
  }

  private String evaluation_error_book;

  public String getStudy_report() {
    return study_report;
  }

  public void setStudy_report(String study_report) {
    this.study_report = study_report;
  }

  private String study_report;

  /**
   * Rankings URL for course picture books; it stays null until setCourse_picbook_rankings runs.
   */
  public String getCourse_picbook_rankings() {
    return course_picbook_rankings;
  }

  public void setCourse_picbook_rankings(String course_picbook_rankings) {
    this.course_picbook_rankings = course_picbook_rankings;
  }

  private String course_picbook_rankings;
}
