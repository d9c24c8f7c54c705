package com.belbetia.healthysports.goodsleep.bean;

import org.litepal.crud.DataSupport;

/**
 * The local copy of the user profile kept in the LitePal table (one row).
 */
public class PersonalInfoBean extends DataSupport {
    private String nick_name;
    private String avatar;
    private String phone;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
