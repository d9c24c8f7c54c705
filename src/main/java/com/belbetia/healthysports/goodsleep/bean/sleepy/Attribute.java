/*
 * Holds one attribute entry, made of an id, a key id and a text value, each behind a getter and
 * setter, and is Serializable like AttributeHas, which lists these entries.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.io.Serializable;

public class Attribute implements Serializable {
    private int attribute_id;
    /**
     * Both ids are primitive ints, so an unset id reads as 0 and cannot be told apart from an id
     * of 0.
     */
    private int attributes_key_id;
    private String attributes_value;

    public int getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(int attribute_id) {
        this.attribute_id = attribute_id;
    }

    public int getAttributes_key_id() {
        return attributes_key_id;
    }

    public void setAttributes_key_id(int attributes_key_id) {
        this.attributes_key_id = attributes_key_id;
    }

    public String getAttributes_value() {
        return attributes_value;
    }

    public void setAttributes_value(String attributes_value) {
        this.attributes_value = attributes_value;
    }
}
