/*
 * Plain data holder for one invited user with no logic in its accessors; the two recommendation
 * counts are ints that stay 0 when their keys are absent.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

/**
 * One user invited by this user, with the level (0 to 4) and the counts of VIPs and envoys that
 * user recommended.
 */
public class SubordinateData {
    private String avatar;
    private String nick_name;
    /**
     * Kept as received; nothing here masks or validates it.
     */
    private String phone;
    /**
     * Not range-checked, so a value outside 0 to 4 is stored unchanged.
     */
    private int level;
    private int recommend_vip;
    private int recommend_envoy;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRecommend_vip() {
        return recommend_vip;
    }

    public void setRecommend_vip(int recommend_vip) {
        this.recommend_vip = recommend_vip;
    }

    public int getRecommend_envoy() {
        return recommend_envoy;
    }

    public void setRecommend_envoy(int recommend_envoy) {
        this.recommend_envoy = recommend_envoy;
    }
}
