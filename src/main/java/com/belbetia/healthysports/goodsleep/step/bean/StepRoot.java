package com.belbetia.healthysports.goodsleep.step.bean;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;

import java.util.List;

/**
 * Reply of step_list: one page of daily steps under data with its paging numbers.
 */
public class StepRoot extends BaseBean {
    private StepPage data;

    public StepPage getData() {
        return data;
    }

    public void setData(StepPage data) {
        this.data = data;
    }

    /**
     * One page of daily steps with the current and the last page number.
     */
    public static class StepPage {
        private List<StepData> data;
        private int currentPage;
        private int lastPage;

        public List<StepData> getData() {
            return data;
        }

        public void setData(List<StepData> data) {
            this.data = data;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }
    }
}
