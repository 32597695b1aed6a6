/*
 * Four display strings for one schedule row, set only by the constructor; AppSettings also stores
 * one as the entry being edited and reads it back whole.
 */
package com.evvonex.attendance.model;

public class MyScheduleDetails {
    private String empName;
    private String location;
    private String workAssing;
    private String joinDate;

    /**
     * All four parameters are Strings, so swapped arguments still compile but show in the wrong
     * views.
     */
    public MyScheduleDetails(String empName, String location, String workAssing, String joinDate) {
        this.empName = empName;
        this.location = location;
        this.workAssing = workAssing;
        this.joinDate = joinDate;
    }

    public String getEmpName() {
        return empName;
    }

    public String getLocation() {
        return location;
    }

    public String getWorkAssing() {
        return workAssing;
    }

    public String getJoinDate() {
        return joinDate;
    }
}
