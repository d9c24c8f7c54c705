package com.belbetia.healthysports.goodsleep.bean.food;

import java.io.Serializable;
import java.util.List;

/**
 * The foods of one ranking list with the title and description of the list under tagsDesc.
 * Serializable because it is handed to the list screen as an Intent extra, so every field it
 * holds is serializable too.
 */
public class FoodListBean implements Serializable {
    private TagsDesc tagsDesc;
    private List<FoodListData> data;

    public TagsDesc getTagsDesc() {
        return tagsDesc;
    }

    public void setTagsDesc(TagsDesc tagsDesc) {
        this.tagsDesc = tagsDesc;
    }

    public List<FoodListData> getData() {
        return data;
    }

    public void setData(List<FoodListData> data) {
        this.data = data;
    }

    /**
     * Title and description shown above the list; desc may be empty.
     */
    public static class TagsDesc implements Serializable {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
