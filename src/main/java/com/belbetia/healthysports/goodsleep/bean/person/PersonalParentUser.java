/*
 * Plain data holder for the inviting user, with one getter and setter per field and no checks on
 * the values stored.
 */
package com.belbetia.healthysports.goodsleep.bean.person;

/**
 * The user who invited this one: avatar, nickname and level (0 to 4).
 */
public class PersonalParentUser {
    private String avatar;
    private String nick_name;
    /**
     * Not range-checked here, so a value outside 0 to 4 is kept as is.
     */
    private int level;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
