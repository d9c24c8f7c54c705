package com.belbetia.healthysports.goodsleep.step.bean;

import com.belbetia.healthysports.goodsleep.bean.BaseBean;
import com.belbetia.healthysports.goodsleep.bean.SportMotionRecord;

import java.util.List;

/**
 * Reply of run_list: one page of runs under data with its paging numbers.
 */
public class RunStepRoot extends BaseBean {
    private RunPage data;

    public RunPage getData() {
        return data;
    }

    public void setData(RunPage data) {
        this.data = data;
    }

    /**
     * One page of runs with the current and the last page number.
     */
    public static class RunPage {
        private List<SportMotionRecord> data;
        private int currentPage;
        private int lastPage;

        public List<SportMotionRecord> getData() {
            return data;
        }

        public void setData(List<SportMotionRecord> data) {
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
