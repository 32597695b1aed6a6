/*
 * Declares no fields; AppSettings stores and reads back an instance of it.
 */
package com.evvonex.attendance.model;

public class AttendanceDetails {
}
