/*
 * Groups two lists, specList and payConfigList, and the setters hold each by reference exactly as
 * received. Unlike the neighbouring data classes, it does not implement Serializable.
 * PayConfigListBean is a static nested class, so its instances can be created without an enclosing
 * SpecListInfo.
 */
package com.jieli.haigou.ui.bean;

import java.util.List;

public class SpecListInfo {

    private List<SpecListBean> specList;
    private List<PayConfigListBean> payConfigList;

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<PayConfigListBean> getPayConfigList() {
        return payConfigList;
    }

    public void setPayConfigList(List<PayConfigListBean> payConfigList) {
        this.payConfigList = payConfigList;
    }

    /**
     * The term, the rates and type are plain ints that read 0 when unset, so a missing value
     * cannot be told apart from a real zero. Because the rates are whole numbers, a fractional
     * rate does not fit without scaling.
     */
    public static class PayConfigListBean {
        private String id;
        private int delayedPayTerm;
        private int delayedPayRate;
        private int delayedPayOverdueRate;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDelayedPayTerm() {
            return delayedPayTerm;
        }

        public void setDelayedPayTerm(int delayedPayTerm) {
            this.delayedPayTerm = delayedPayTerm;
        }

        public int getDelayedPayRate() {
            return delayedPayRate;
        }

        public void setDelayedPayRate(int delayedPayRate) {
            this.delayedPayRate = delayedPayRate;
        }

        public int getDelayedPayOverdueRate() {
            return delayedPayOverdueRate;
        }

        public void setDelayedPayOverdueRate(int delayedPayOverdueRate) {
            this.delayedPayOverdueRate = delayedPayOverdueRate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
