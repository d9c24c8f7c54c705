package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.io.Serializable;

/**
 * Serves two replies. As a bound card of user_card_list it carries id, bank_name, bank_img,
 * card_num and card_type (0 savings card, else credit card); select marks the card picked on
 * screen and is set on the client only. As the reply of the card BIN check it carries validated,
 * bank (the bank code) and cardType ("DC" for a savings card). Serializable because a card is
 * handed to the withdrawal screen as an Intent extra.
 */
public class BankcardCheckBean implements Serializable {
    private int id;
    private String bank_name;
    private String bank_img;
    private String card_num;
    private int card_type;
    private boolean select;
    private boolean validated;
    private String bank;
    private String cardType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_img() {
        return bank_img;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @Override
    public String toString() {
        return "BankcardCheckBean{" +
                "id=" + id +
                ", bank_name='" + bank_name + '\'' +
                ", bank_img='" + bank_img + '\'' +
                ", card_num='" + card_num + '\'' +
                ", card_type=" + card_type +
                ", select=" + select +
                ", validated=" + validated +
                ", bank='" + bank + '\'' +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
