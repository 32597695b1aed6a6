/*
 * One work call row: five strings fixed by the constructor and read by ScheduleWorkAdapter, which
 * fills four text views and picks the visible button from type.
 */
package com.evvonex.attendance.model;

public class WorkDetails {
    private String customerName;
    private String location;
    private String workAssing;
    private String callLogDate;
    /**
     * State code: "0" is Pending and shows start, "1" is Working and shows end, and "2" is
     * Completed and shows the completed button.
     */
    private String type;

    public WorkDetails(String customerName, String location, String workAssing, String callLogDate, String type) {
        this.customerName = customerName;
        this.location = location;
        this.workAssing = workAssing;
        this.callLogDate = callLogDate;
        this.type = type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLocation() {
        return location;
    }

    public String getWorkAssing() {
        return workAssing;
    }

    public String getCallLogDate() {
        return callLogDate;
    }

    public String getType() {
        return type;
    }
}
