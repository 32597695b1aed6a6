/*
 * Holds the employee image string; the no-argument constructor leaves it null, which a fresh
 * AppSettings reports as its default.
 */
package com.evvonex.attendance.model;

public class EmpDetails {
    private String empImage;

    public EmpDetails() {
    }

    public EmpDetails(String empImage) {
        this.empImage = empImage;
    }

    public String getEmpImage() {
        return empImage;
    }
}
