package com.huawei.hiai.vision.visionkit.text;

import com.google.gson.annotations.SerializedName;

/**
 * 护照识别结果
 *
 *
 */
public class Passport extends Card {
    /**
     * Every field is a plain string taken as given from the JSON "name", "sex" and similar keys;
     * none is parsed or checked.
     */
    @SerializedName("name")
    private String mName;
    @SerializedName("sex")
    private String mSex;
    /**
     * The birth and valid dates stay in whatever string format the result carries; nothing here
     * turns them into dates.
     */
    @SerializedName("birthDate")
    private String mBirthDate;
    @SerializedName("id")
    private String mId;
    @SerializedName("validDate")
    private String mValidDate;
    @SerializedName("pinyin")
    private String mPinyin;

    /**
     * 获取出生年月日
     *
     * @return 出生年月日
     */
    public String getBirthDate() {
        return mBirthDate;
    }

    /**
     * 获取证件号码
     *
     * @return 证件号码
     */
    public String getId() {
        return mId;
    }

    /**
     * 获取姓名
     *
     * @return 姓名
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取拼音
     *
     * @return 拼音
     */
    public String getPinyin() {
        return mPinyin;
    }

    /**
     * 获取性别
     *
     * @return 性别
     */
    public String getSex() {
        return mSex;
    }

    /**
     * 获取有效期
     *
     * @return 有效期
     */
    public String getValidDate() {
        return mValidDate;
    }

    /**
     * 设置出生日期
     *
     * @param birthDate 出生日期
     */
    public void setBirthDate(String birthDate) {
        // Setters store the value as is, so null or empty strings pass straight through to the
        // getters.
        mBirthDate = birthDate;
    }

    /**
     * 设置证件号码
     *
     * @param id 证件号码
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * 设置姓名
     *
     * @param name 姓名
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * 设置拼音
     *
     * @param pinyin 拼音
     */
    public void setPinyin(String pinyin) {
        mPinyin = pinyin;
    }

    /**
     * 设置性别
     *
     * @param sex 性别
     */
    public void setSex(String sex) {
        mSex = sex;
    }

    /**
     * 设置有效期
     *
     * @param validDate 有效期
     */
    public void setValidDate(String validDate) {
        mValidDate = validDate;
    }
}
