/*
 * Plain data holder for one money record with no logic in its accessors; the codes in type and
 * status are stored as received and interpreted by callers.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

/**
 * One turnover or withdrawal record. type 0 is integral, else money; status 0 is under review,
 * 1 approved, 2 rejected. create_time is in seconds.
 */
public class MoneyRecordData {
    private int type;
    private String desc;
    /**
     * A String, so convert it, for example with BigDecimal, before summing records: "10.5" + "2"
     * gives "10.52", not 12.5.
     */
    private String withdraw_value;
    private String card_bank;
    private String card_num;
    private int status;
    /**
     * Long seconds; times 1000L gives milliseconds, e.g. 5 becomes 5000.
     */
    private long create_time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWithdraw_value() {
        return withdraw_value;
    }

    public void setWithdraw_value(String withdraw_value) {
        this.withdraw_value = withdraw_value;
    }

    public String getCard_bank() {
        return card_bank;
    }

    public void setCard_bank(String card_bank) {
        this.card_bank = card_bank;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
