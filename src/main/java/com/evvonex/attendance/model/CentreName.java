/*
 * Holds one centre name, set in the constructor and shown by CentreSpinnerAdapter rows.
 */
package com.evvonex.attendance.model;

public class CentreName {
    private String centerName;

    public CentreName(String centerName) {
        this.centerName = centerName;
    }

    public String getCenterName() {
        return centerName;
    }
}
