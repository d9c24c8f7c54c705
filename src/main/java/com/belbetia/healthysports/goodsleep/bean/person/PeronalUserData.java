/*
 * Holds one user's profile as plain fields, each with one getter and one setter, and is carried as
 * the data of PersonalUserBean. Every method only reads or writes its own field, so no value is
 * checked, converted or derived from another field. Primitive fields read 0 when never set, while
 * the Strings, the share-image list, the boxed Float totals and parent_user read null.
 */
package com.belbetia.healthysports.goodsleep.bean.person;

import java.util.List;

public class PeronalUserData {
    /**
     * Primitive ints such as id, sex and level default to 0 when never set, so 0 cannot be told
     * apart from a missing value.
     */
    private int     id;
    private String invite_url;
    private String wechat_union_id;
    /**
     * Share image URLs are kept as a list reference, and the setter and getter pass that same
     * list, so edits made through either are seen by every holder.
     */
    private List<String> user_share_image_url;
    /**
     * Height and body weight are primitive floats with no unit or range check here, and unset
     * values read as 0.0.
     */
    private float height;
    private float body_weight;
    /**
     * Birth stays text, and nothing in this class parses it or checks its format.
     */
    private String birth;
    private int sex;
    private String nick_name;
    private String phone;
    private String avatar;
    private String country;
    private String province;
    private String city;
    /**
     * Money and integral are Strings, not numbers, so any arithmetic on them needs parsing by the
     * caller, unlike the Float totals further down.
     */
    private String money;
    private String integral;
    private int is_rent;
    /**
     * parent_id and parent_user are set independently, so nothing here keeps the id in step with
     * the nested PersonalParentUser.
     */
    private int parent_id;
    private String invitation_code;
    private String be_invited_code;
    private int recommend_vip;
    private int recommend_envoy;
    private int level;
    private String level_name;
    /**
     * count_integral and count_money are boxed Floats that can be null, and unboxing one into a
     * float while it is unset throws NullPointerException.
     */
    private Float count_integral;
    private Float count_money;
    private PersonalParentUser parent_user;
//    抵扣积分
    private int deduction_integral;
//    APP下载链接
    private String sleepy_apk_download_link;
    /**
     * music_level is a plain int with no bounds check, so the setter accepts negative or large
     * values as given.
     */
    private int music_level;
    /**
     * Held as a long, so values past the int range fit; the class fixes no unit, accepts any value
     * and reads 0 when unset.
     */
    private long seniod_vip_expire_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getWechat_union_id() {
        return wechat_union_id;
    }

    public void setWechat_union_id(String wechat_union_id) {
        this.wechat_union_id = wechat_union_id;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getUser_share_image_url() {
        return user_share_image_url;
    }

    public void setUser_share_image_url(List<String> user_share_image_url) {
        this.user_share_image_url = user_share_image_url;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getBody_weight() {
        return body_weight;
    }

    public void setBody_weight(float body_weight) {
        this.body_weight = body_weight;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIs_rent(int is_rent) {
        this.is_rent = is_rent;
    }

    public int getIs_rent() {
        return is_rent;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setBe_invited_code(String be_invited_code) {
        this.be_invited_code = be_invited_code;
    }

    public String getBe_invited_code() {
        return be_invited_code;
    }

    public void setRecommend_vip(int recommend_vip) {
        this.recommend_vip = recommend_vip;
    }

    public int getRecommend_vip() {
        return recommend_vip;
    }

    public void setRecommend_envoy(int recommend_envoy) {
        this.recommend_envoy = recommend_envoy;
    }

    public int getRecommend_envoy() {
        return recommend_envoy;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    /**
     * Accepts null, which the getter then returns unchanged.
     */
    public void setCount_integral(Float count_integral) {
        this.count_integral = count_integral;
    }

    public Float getCount_integral() {
        return count_integral;
    }

    public void setCount_money(Float count_money) {
        this.count_money = count_money;
    }

    public Float getCount_money() {
        return count_money;
    }

    public PersonalParentUser getParent_user() {
        return parent_user;
    }

    public void setParent_user(PersonalParentUser parent_user) {
        this.parent_user = parent_user;
    }

    public void setDeduction_integral(int deduction_integral) {
        this.deduction_integral = deduction_integral;
    }

    public int getDeduction_integral() {
        return deduction_integral;
    }

    public String getSleepy_apk_download_link() {
        return sleepy_apk_download_link;
    }

    public void setSleepy_apk_download_link(String sleepy_apk_download_link) {
        this.sleepy_apk_download_link = sleepy_apk_download_link;
    }

    public int getMusic_level() {
        return music_level;
    }

    public void setMusic_level(int music_level) {
        this.music_level = music_level;
    }

    public long getSeniod_vip_expire_time() {
        return seniod_vip_expire_time;
    }

    public void setSeniod_vip_expire_time(long seniod_vip_expire_time) {
        this.seniod_vip_expire_time = seniod_vip_expire_time;
    }
}
