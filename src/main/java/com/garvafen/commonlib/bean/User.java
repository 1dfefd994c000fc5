/*
 * Mutable holder for the logged-in user's profile, access token, game progress and display
 * switches, stored almost entirely as strings. Setters store values one by one and getters return
 * them with no checks or conversion. InjectHandler reads getSchool_type to decide which
 * school-gated methods run. toString writes every field on one line for logging, under labels that
 * partly differ from the field names.
 */
package com.garvafen.commonlib.bean;

public class User {

  /**
   * Printed under the label uid by toString.
   */
  private String student_id;
  private String phone;
  /**
   * Name and avatar start as empty strings, so their getters return non-null until a setter stores
   * null.
   */
  private String student_name = "";
  private String avatar = "";
  /**
   * Access token set from outside; toString includes it as stored.
   */
  private String accesstoken;




  private String level;
  private String school;
  private String sex;
  private String ea_name;
  private String ea_pwd;

  /**
   * Token time is kept as text; nothing here parses or compares it.
   */
  private String getTokenTime;
  /**
   * Gold, game level and experience values are strings, so any arithmetic needs the caller to
   * parse them first.
   */
  private String gold;
  private String game_level;
  private String game_level_name;

  private String full_exp;
  private String exp;
  /**
   * Shop display switch kept as text, unlike display_entity_goods, which is a boolean.
   */
  private String displayShop;

  /**
   * Starts as "2"; any other status arrives only through setStudentStatus.
   */
  private String studentStatus = "2";

  /**
   * 需要更新用户信息
   */
  private String needUpdateInfo = "0";
  /**
   * Boolean flag separate from the string update_student_name below; they default independently,
   * to false and null.
   */
  private boolean updateName;
  /**
   * Compared by InjectHandler.checkSchoolType: "2" lets P_SCHOOL_TEST methods run, "1" lets
   * P_SCHOOL_SIMPLE methods run, and null, empty or any other value runs neither.
   */
  private String school_type;

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public String getAge() {
    return age;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getUpdate_student_name() {
    return update_student_name;
  }

  public void setUpdate_student_name(String update_student_name) {
    this.update_student_name = update_student_name;
  }

  private String birthday;
  private String age;
  private String address;
  private String app_share_key;
  /**
   * Held as text, so callers compare strings rather than read a boolean.
   */
  private String update_student_name;//是否可以修改昵称 true可以修改，false不可以修改

  public String getLevel_reward() {
    return level_reward;
  }

  public void setLevel_reward(String level_reward) {
    this.level_reward = level_reward;
  }

  private String level_reward;

  public String getGetTokenTime() {
    return getTokenTime;
  }

  public void setGetTokenTime(String getTokenTime) {
    this.getTokenTime = getTokenTime;
  }

  public String getEa_name() {
    return ea_name;
  }

  public String getEa_pwd() {
    return ea_pwd;
  }

  public String getLevel() {
    return level;
  }

  public String getSchool() {
    return school;
  }

  public String getSex() {
    return sex;
  }

  public String getAccesstoken() {
    return accesstoken;
  }
  public void setAccesstoken(String accesstoken) {
    this.accesstoken = accesstoken;
  }


  public String getStudent_id() {
    return student_id;
  }

  public void setStudent_id(String student_id) {
    this.student_id = student_id;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getStudent_name() {
    return student_name;
  }

  public void setStudent_name(String student_name) {
    this.student_name = student_name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getStudentStatus() {
    return studentStatus;
  }

  public void setStudentStatus(String studentStatus) {
    this.studentStatus = studentStatus;
  }

  public String getNeedUpdateInfo() {
    return needUpdateInfo;
  }

  public void setNeedUpdateInfo(String needUpdateInfo) {
    this.needUpdateInfo = needUpdateInfo;
  }

  public boolean isUpdateName() {
    return updateName;
  }

  public void setUpdateName(boolean updateName) {
    this.updateName = updateName;
  }

  public String getSchool_type() {
    return school_type;
  }

  public void setSchool_type(String school_type) {
    this.school_type = school_type;
  }

  public String getExp() {
    return exp;
  }

  public String getFull_exp() {
    return full_exp;
  }


  public void setLevel(String level) {
    this.level = level;
  }

  public void setSchool(String school) {
    this.school = school;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setEa_name(String ea_name) {
    this.ea_name = ea_name;
  }

  public void setEa_pwd(String ea_pwd) {
    this.ea_pwd = ea_pwd;
  }

  public String getGold() {
    return gold;
  }

  public void setGold(String gold) {
    this.gold = gold;
  }

  public String getGame_level() {
    return game_level;
  }

  public void setGame_level(String game_level) {
    this.game_level = game_level;
  }

  public String getGame_level_name() {
    return game_level_name;
  }

  public void setGame_level_name(String game_level_name) {
    this.game_level_name = game_level_name;
  }

  public void setFull_exp(String full_exp) {
    this.full_exp = full_exp;
  }

  public void setExp(String exp) {
    this.exp = exp;
  }

  public String getDisplayShop() {
    return displayShop;
  }

  public void setDisplayShop(String displayShop) {
    this.displayShop = displayShop;
  }

  public String getLevelup_tips() {
    return levelup_tips;
  }

  public void setLevelup_tips(String levelup_tips) {
    this.levelup_tips = levelup_tips;
  }

  private String levelup_tips;

  /**
   * The accessor pair is named AppShareKey although it reads and writes the field app_share_key.
   */
  public String getAppShareKey() {
    return app_share_key;
  }

  public void setAppShareKey(String app_share_key) {
    this.app_share_key = app_share_key;
  }

  public String getLevelup_condition() {
    return levelup_condition;
  }

  public void setLevelup_condition(String levelup_condition) {
    this.levelup_condition = levelup_condition;
  }

  private String levelup_condition;

  public void setDisplay_entity_goods(boolean display) {
    this.display_entity_goods = display;
  }

  /**
   * Boolean getter uses the get prefix rather than is, and returns false until set.
   */
  public boolean getDisplay_entity_goods() {
    return display_entity_goods;
  }

  /**
   * 实物商品显示开关
   * true(显示)/false(关闭)
   */
  private boolean display_entity_goods;


  /**
   * Builds one line listing every field as name='value'. student_id, student_name and getTokenTime
   * appear as uid, userName and token_time. Null fields print as 'null' inside the quotes, and
   * booleans are quoted too. For example, an unset phone and updateName false give phone='null'
   * and updateName='false'.
   */
  @Override
  public String toString() {
    return "User{"
        + "uid='"
        + student_id
        + '\''
        + ", phone='"
        + phone
        + '\''
        + ", userName='"
        + student_name
        + '\''
        + ", avatar='"
        + avatar
        + '\''
        + ", accesstoken='"
        + accesstoken
        + '\''
        + ", level='"
        + level
        + '\''
        + ", school='"
        + school
        + '\''
        + ", sex='"
        + sex
        + '\''
        + ", ea_name='"
        + ea_name
        + '\''
        + ", ea_pwd='"
        + ea_pwd
        + '\''
        + ", token_time='"
        + getTokenTime
        + '\''
        + ", gold='"
        + gold
        + '\''
        + ", game_level='"
        + game_level
        + '\''
        + ", game_level_name='"
        + game_level_name
        + '\''
        + ", full_exp='"
        + full_exp
        + '\''
        + ", exp='"
        + exp
        + '\''
        + ", displayShop='"
        + displayShop
        + '\''
        + ", student_status='"
        + studentStatus
        + '\''
        + ", need_update_info='"
        + needUpdateInfo
        + '\''
        + ", updateName='"
        + updateName
        + '\''
        + ", birthday='"
        + birthday
        + '\''
        + ", age='"
        + age
        + '\''
        + ", address='"
        + address
        + '\''
        + ", app_share_key='"
        + app_share_key
        + '\''
        + ", update_student_name='"
        + update_student_name
        + '\''
        + ", level_reward='"
        + level_reward
        + '\''
        + ", levelup_tips='"
        + levelup_tips
        + '\''
        + ", levelup_condition='"
        + levelup_condition
        + '\''
        + ", display_entity_goods='"
        + display_entity_goods
        + '\''
        + '}';
  }
}
