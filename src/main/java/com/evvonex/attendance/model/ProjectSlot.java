/*
 * Holds one project name, which CustomProjectSpinnerAdapter shows and AppSettings stores in its
 * project list.
 */
package com.evvonex.attendance.model;

public class ProjectSlot {
    private String project_name;

    public ProjectSlot(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_name() {
        return project_name;
    }
}
