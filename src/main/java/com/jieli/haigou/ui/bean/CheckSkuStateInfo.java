/*
 * Holds state for one skuId: stockStateId, saleState, is7ToReturn, an area-restriction flag and a
 * list of ServiceInfoListInfo. hasGood combines the stock code with the flag.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.ui2.bean.ServiceInfoListInfo;

import java.io.Serializable;
import java.util.List;

public class CheckSkuStateInfo implements Serializable {

    private int skuId;
    private int stockStateId;
    private int saleState;
    private int is7ToReturn;
    /**
     * 该区域不支持配送
     */
    private boolean isAreaRestrict;
    private List<ServiceInfoListInfo> serviceList;

    public List<ServiceInfoListInfo> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceInfoListInfo> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     *
     * @return true:有货，  false：无货或者区域限购
     */
    public boolean hasGood() {
        // Only the codes 33, 39 and 40 count, and the area flag overrides them. For example, 33
        // with isAreaRestrict false gives true, 33 with it true gives false, and 34 gives false
        // either way.
        return (stockStateId == 33 || stockStateId == 39 || stockStateId == 40) && !isAreaRestrict;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSaleState() {
        return saleState;
    }

    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public int getIs7ToReturn() {
        return is7ToReturn;
    }

    public void setIs7ToReturn(int is7ToReturn) {
        this.is7ToReturn = is7ToReturn;
    }

    public boolean isIsAreaRestrict() {
        return isAreaRestrict;
    }

    public void setIsAreaRestrict(boolean isAreaRestrict) {
        this.isAreaRestrict = isAreaRestrict;
    }

    /**
     * Returns the int boxed as an Integer behind an Object type, so a caller needs a cast to use
     * it as a number.
     */
    public Object getStockStateId() {
        return stockStateId;
    }

    public void setStockStateId(int stockStateId) {
        this.stockStateId = stockStateId;
    }
}
