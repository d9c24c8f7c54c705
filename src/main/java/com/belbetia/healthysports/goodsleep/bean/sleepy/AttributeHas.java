/*
 * Groups a key, with its own id and name, and the list of Attribute entries under it, and both
 * classes are Serializable so the group can be serialized as one object.
 */
package com.belbetia.healthysports.goodsleep.bean.sleepy;

import java.io.Serializable;
import java.util.List;

public class AttributeHas implements Serializable{
    private int attr_id;
    private String attributes_key;
    /**
     * Held by reference, and Java serialization of this object succeeds only if the list instance
     * in use is itself Serializable.
     */
    private List<Attribute> attribute;

    public int getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(int attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttributes_key() {
        return attributes_key;
    }

    public void setAttributes_key(String attributes_key) {
        this.attributes_key = attributes_key;
    }

    public List<Attribute> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<Attribute> attribute) {
        this.attribute = attribute;
    }
}
