/*
 * Holds one order entry: order and goods ids and names, buy and sell prices and gold amounts, a
 * quantity, several int status flags, use range and explanation texts, images, a take code, notes
 * and two long values. Every field is set and read through a matching plain accessor, with no
 * validation, derivation or link between fields. Ints start at 0 and strings at null until set.
 */
package com.garvafen.app.bean;

public class GarvafenCMListBean {

    private int order_id;
    private int goods_id;
    private String goods_name;
    /**
     * Prices and gold amounts are separate ints for buying and selling; nothing here converts
     * between price and gold, or between buy and sell.
     */
    private int buy_price;
    /**
     * buy_num and surplus are independent ints; surplus does not change when buy_num does.
     */
    private int buy_num;
    /**
     * order_sn and take_code are Strings, so leading zeros or letters are kept as given, unlike
     * the int ids.
     */
    private String order_sn;
    /**
     * pay_status, is_use, is_buy and take_status are ints rather than booleans or enums, so any
     * value is stored as given and callers must decide which values they accept.
     */
    private int pay_status;
    private int is_use;
    private String use_range;
    private String use_explain;
    /**
     * expire_time and updated_at are the only long fields, so values beyond the int range fit; no
     * unit or conversion is applied.
     */
    private long expire_time;
    private String cover_image;
    private String explain;
    /**
     * flow_images is one String, not a list; any splitting into several images falls to the
     * caller.
     */
    private String flow_images;
    private long updated_at;
    private int buy_gold;
    private int is_buy;
    private int surplus;
    private int sell_gold;
    private int sell_price;
    private int take_status;
    private String take_code;
    private String notes;

    public int getBuy_gold() {
        return buy_gold;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public int getBuy_price() {
        return buy_price;
    }

    public String getCover_image() {
        return cover_image;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getExplain() {
        return explain;
    }

    public String getFlow_images() {
        return flow_images;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_use() {
        return is_use;
    }

    public String getNotes() {
        return notes;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getSell_gold() {
        return sell_gold;
    }

    public int getSell_price() {
        return sell_price;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getTake_code() {
        return take_code;
    }

    public int getTake_status() {
        return take_status;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public String getUse_explain() {
        return use_explain;
    }

    public String getUse_range() {
        return use_range;
    }

    public void setBuy_gold(int buy_gold) {
        this.buy_gold = buy_gold;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setBuy_price(int buy_price) {
        this.buy_price = buy_price;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setFlow_images(String flow_images) {
        this.flow_images = flow_images;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setSell_gold(int sell_gold) {
        this.sell_gold = sell_gold;
    }

    public void setSell_price(int sell_price) {
        this.sell_price = sell_price;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public void setTake_code(String take_code) {
        this.take_code = take_code;
    }

    public void setTake_status(int take_status) {
        this.take_status = take_status;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUse_explain(String use_explain) {
        this.use_explain = use_explain;
    }

    public void setUse_range(String use_range) {
        this.use_range = use_range;
    }
}
