/*
 * Carries one list entry of sixteen String fields and lets it cross Android component or process
 * boundaries as a Parcelable. writeToParcel flattens fifteen of those fields in a fixed order, and
 * CREATOR rebuilds a fresh instance by reading them back through the setters in that same order,
 * so the two sequences must stay aligned. The remaining getters and setters only read and assign
 * fields.
 */
package com.garvafen.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WordsListBean implements Parcelable {

    /**
     * Ids, type, score and times are all kept as Strings, so any numeric parsing or comparison is
     * left to callers; each field is null until set.
     */
    private String material_id;
    private String material_type;
    private String cate_id;
    private String relation_mark;
    private String english_name;
    private String chinese_name;
    private String word_url;
    private String img_url;
    private String update_time;
    private String add_time;
    private String words_note_url;
    private String words_attr;
    private String score;
    private String share_url;
    // not written to the parcel
    private String dubbing_text;
    private String catalog_name;

    /**
     * Static factory that the Parcelable machinery looks up by the name CREATOR to rebuild single
     * instances and arrays of this class.
     */
    public static final Creator<WordsListBean> CREATOR = new Creator<WordsListBean>() {
        @Override
        public WordsListBean createFromParcel(Parcel in) {
            // Each readString call consumes the next string in sequence, so this order must match
            // writeToParcel exactly. Inserting or moving one field shifts every later value into
            // the wrong property; for example, swapping the english_name and chinese_name reads
            // would silently exchange the two names. dubbing_text is never read, so it comes back
            // null.
            WordsListBean item = new WordsListBean();
            item.setMaterial_id(in.readString());
            item.setMaterial_type(in.readString());
            item.setCate_id(in.readString());
            item.setRelation_mark(in.readString());
            item.setEnglish_name(in.readString());
            item.setChinese_name(in.readString());
            item.setWord_url(in.readString());
            item.setImg_url(in.readString());
            item.setUpdate_time(in.readString());
            item.setAdd_time(in.readString());
            item.setWords_note_url(in.readString());
            item.setWords_attr(in.readString());
            item.setScore(in.readString());
            item.setShare_url(in.readString());
            item.setCatalog_name(in.readString());
            return item;
        }

        @Override
        public WordsListBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework then fills
            // slot by slot.
            return new WordsListBean[size];
        }
    };

    public String getAdd_time() {
        return add_time;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public String getDubbing_text() {
        return dubbing_text;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public String getMaterial_type() {
        return material_type;
    }

    public String getRelation_mark() {
        return relation_mark;
    }

    public String getScore() {
        return score;
    }



    public String getShare_url() {
        return share_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWord_url() {
        return word_url;
    }


    public String getWords_attr() {
        return words_attr;
    }

    public String getWords_note_url() {
        return words_note_url;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public void setDubbing_text(String dubbing_text) {
        this.dubbing_text = dubbing_text;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public void setMaterial_type(String material_type) {
        this.material_type = material_type;
    }

    public void setRelation_mark(String relation_mark) {
        this.relation_mark = relation_mark;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWord_url(String word_url) {
        this.word_url = word_url;
    }


    public void setWords_attr(String words_attr) {
        this.words_attr = words_attr;
    }

    public void setWords_note_url(String words_note_url) {
        this.words_note_url = words_note_url;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors, which matches the fact
        // that only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes fifteen strings in order, ending with catalog_name; the flags argument is not
        // consulted. Parcel.writeString accepts null and readString gives null back, so unset
        // fields survive the round trip as null.
        out.writeString(material_id);
        out.writeString(material_type);
        out.writeString(cate_id);
        out.writeString(relation_mark);
        out.writeString(english_name);
        out.writeString(chinese_name);
        out.writeString(word_url);
        out.writeString(img_url);
        out.writeString(update_time);
        out.writeString(add_time);
        out.writeString(words_note_url);
        out.writeString(words_attr);
        out.writeString(score);
        out.writeString(share_url);
        out.writeString(catalog_name);
    }
}
