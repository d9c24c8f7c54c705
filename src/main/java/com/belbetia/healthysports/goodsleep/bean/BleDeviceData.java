/*
 * Describes one store goods record as a Serializable bean. It holds numeric ids and counters,
 * prices and text as strings, timestamps as longs, lists of content, images and attributes, and a
 * local isMatch flag. Every field is read and written through a plain getter and setter with no
 * validation, and toString renders the whole record for logging. Because the class is Serializable
 * it can travel in Android Intents or Bundles, which requires every element of goods_attribute and
 * attribute_has to be serializable too.
 */
package com.belbetia.healthysports.goodsleep.bean;

import com.belbetia.healthysports.goodsleep.bean.sleepy.AttributeHas;
import com.belbetia.healthysports.goodsleep.bean.sleepy.GoodAttribute;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class BleDeviceData implements Serializable {

    private int id;
    private int store_id;
    private int category_id;
    private String goods_name;
    /**
     * Prices are kept as strings, as are market_price, shipping_free and integral, so callers must
     * parse them before arithmetic, and a parse such as Double.parseDouble throws on a null or
     * non-numeric value.
     */
    private String shop_price;
    private String market_price;
    private String shipping_free;
    private String integral;
    private String original_img;
    private String goods_video;
    private String goods_remark;
    /**
     * attribute_list is a single string kept apart from the typed goods_attribute and
     * attribute_has lists, and nothing here keeps them in step.
     */
    private String attribute_list;
    private String area_id;
    private int sales_sum;
    private int click_count;
    /**
     * stock_count is a long while sales_sum and click_count are ints, so copying stock into an int
     * truncates values above 2147483647.
     */
    private long stock_count;
    private int sort;
    private int type;
    /**
     * is_delete and status are plain ints with no named constants here, so their meaning depends
     * on whoever fills them.
     */
    private int is_delete;
    private int status;
    /**
     * The three times are longs whose unit this class does not fix, whereas deleted_at is a String
     * and is null when unset.
     */
    private long on_time;
    private long create_time;
    private long update_time;
    private String deleted_at;
    private String store_name;
    private String store_logo;
    /**
     * The list fields are null until set, and their getters return the stored list itself. Callers
     * must null-check them, and any change made through a returned list changes this object.
     */
    private List<String> goods_content;
    private List<String> carousel_images;
    private List<GoodAttribute> goods_attribute;
    private List<AttributeHas> attribute_has;
    /**
     * Defaults to false, and the accessor pair isMatch/setMatch gives a bean property named match
     * rather than isMatch.
     */
    private boolean isMatch;

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public List<String> getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(List<String> goods_content) {
        this.goods_content = goods_content;
    }

    public List<String> getCarousel_images() {
        return carousel_images;
    }

    public void setCarousel_images(List<String> carousel_images) {
        this.carousel_images = carousel_images;
    }

    public List<GoodAttribute> getGoods_attribute() {
        return goods_attribute;
    }

    public void setGoods_attribute(List<GoodAttribute> goods_attribute) {
        this.goods_attribute = goods_attribute;
    }

    public List<AttributeHas> getAttribute_has() {
        return attribute_has;
    }

    public void setAttribute_has(List<AttributeHas> attribute_has) {
        this.attribute_has = attribute_has;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getShipping_free() {
        return shipping_free;
    }

    public void setShipping_free(String shipping_free) {
        this.shipping_free = shipping_free;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getGoods_video() {
        return goods_video;
    }

    public void setGoods_video(String goods_video) {
        this.goods_video = goods_video;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getAttribute_list() {
        return attribute_list;
    }

    public void setAttribute_list(String attribute_list) {
        this.attribute_list = attribute_list;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public long getStock_count() {
        return stock_count;
    }

    public void setStock_count(long stock_count) {
        this.stock_count = stock_count;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getOn_time() {
        return on_time;
    }

    public void setOn_time(long on_time) {
        this.on_time = on_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    /**
     * Builds one line holding every field, with strings in single quotes, numbers and lists bare,
     * and null strings printed as 'null'. The order differs from the declarations: goods_content
     * and carousel_images come after goods_remark, and the two attribute lists come last before
     * isMatch. Each list prints through its elements' own toString. For example, id=3 and
     * goods_name "Band" with the other fields unset gives BleDeviceData{id=3, store_id=0,
     * category_id=0, goods_name='Band', ...}.
     */
    @Override
    public String toString() {
        return "BleDeviceData{" +
                "id=" + id +
                ", store_id=" + store_id +
                ", category_id=" + category_id +
                ", goods_name='" + goods_name + '\'' +
                ", shop_price='" + shop_price + '\'' +
                ", market_price='" + market_price + '\'' +
                ", shipping_free='" + shipping_free + '\'' +
                ", integral='" + integral + '\'' +
                ", original_img='" + original_img + '\'' +
                ", goods_video='" + goods_video + '\'' +
                ", goods_remark='" + goods_remark + '\'' +
                ", goods_content=" + goods_content +
                ", carousel_images=" + carousel_images +
                ", attribute_list='" + attribute_list + '\'' +
                ", area_id='" + area_id + '\'' +
                ", sales_sum=" + sales_sum +
                ", click_count=" + click_count +
                ", stock_count=" + stock_count +
                ", sort=" + sort +
                ", type=" + type +
                ", is_delete=" + is_delete +
                ", status=" + status +
                ", on_time=" + on_time +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", deleted_at='" + deleted_at + '\'' +
                ", store_name='" + store_name + '\'' +
                ", store_logo='" + store_logo + '\'' +
                ", goods_attribute=" + goods_attribute +
                ", attribute_has=" + attribute_has +
                ", isMatch=" + isMatch +
                '}';
    }
}
