/*
 * Describes one device row as three strings and a count, fixed at construction; DeviceListAdapter
 * prefixes each with a label when binding, so these values carry no labels.
 */
package com.evvonex.attendance.model;

public class ProductList {
    private String productName;
    private String modelName;
    private String serialNo;
    /**
     * A plain int, shown after a "Qnt : " label: for example 5 binds as "Qnt : 5".
     */
    private int assingedQuantity;

    public ProductList(String productName, String modelName, String serialNo, int assingedQuantity) {
        this.productName = productName;
        this.modelName = modelName;
        this.serialNo = serialNo;
        this.assingedQuantity = assingedQuantity;
    }

    public String getProductName() {
        return productName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getAssingedQuantity() {
        return assingedQuantity;
    }
}
