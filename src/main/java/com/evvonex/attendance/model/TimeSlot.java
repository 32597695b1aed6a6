/*
 * Holds one role string, shown by CustomSpinnerAdapter and stored by AppSettings.
 */
package com.evvonex.attendance.model;

public class TimeSlot {
    private String role;

    public TimeSlot(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }
}
