/*
 * Holds one assigned exam duty as six strings, set in the constructor and exposed only through
 * getters, with no setters and no parsing, so dates and times stay exactly as given.
 */
package com.evvonex.attendance.model;

public class AssignedJobDetails {
    private String center_name;
    private String invigilator_type;
    private String examname;
    private String date;
    private String report_time;
    /**
     * Status code string: in the assigned-job adapter a row with "0" shows both accept and
     * decline, "1" hides accept and "2" hides decline.
     */
    private String approve_status;

    public AssignedJobDetails(String center_name, String invigilator_type, String examname, String date, String report_time, String approve_status) {
        this.center_name = center_name;
        this.invigilator_type = invigilator_type;
        this.examname = examname;
        this.date = date;
        this.report_time = report_time;
        this.approve_status = approve_status;
    }

    public String getCenter_name() {
        return center_name;
    }

    public String getInvigilator_type() {
        return invigilator_type;
    }

    public String getExamname() {
        return examname;
    }

    public String getDate() {
        return date;
    }

    public String getReport_time() {
        return report_time;
    }

    public String getApprove_status() {
        return approve_status;
    }
}
