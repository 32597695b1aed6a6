/*
 * Checks AppSettings persistence: each test writes through one instance and reads through a new
 * one built on the App context, so values must come back from storage rather than from the
 * object's fields. Together the tests fix the defaults on empty storage and what deleteStaff and
 * clearPref each remove.
 */
package com.evvonex.attendance.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvonex.attendance.model.AttendanceDetails;
import com.evvonex.attendance.model.EmpDetails;
import com.evvonex.attendance.model.MyScheduleDetails;
import com.evvonex.attendance.model.ProjectSlot;
import com.evvonex.attendance.model.TimeSlot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;

/** AppSettings as the app joins it: App created from the manifest, PaperDB initialised by App.onCreate. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    // PaperDB keeps its book, and so its folder, across tests in one JVM: start each test empty.
    @Before
    public void emptyPaper() {
        Paper.book().destroy();
    }

    /**
     * A new AppSettings reads in its constructor, so calling this after writes shows what was
     * stored.
     */
    private AppSettings reopen() {
        return new AppSettings(App.getInstance());
    }

    @Test
    public void freshInstallReadsDefaults() {
        AppSettings settings = reopen();

        assertEquals("", settings.__fcmToken);
        assertEquals("", settings.__currentDate);
        assertEquals("", settings.__companyType);
        assertEquals("", settings.__roomName);
        assertEquals("666", settings.__foodOrderUserId);
        assertFalse(settings.__isLoggedIn);
        // Employee details default to an empty object, not null, while attendance and schedule
        // details stay null, so readers must check those two.
        assertNotNull(settings.__empDetails);
        assertNull(settings.__empDetails.getEmpImage());
        assertTrue(settings.__timeSlot.isEmpty());
        assertTrue(settings.__projectSlot.isEmpty());
        assertNull(settings.__attendanceDetails);
        assertNull(settings.__myScheduleDetails);
    }

    @Test
    public void attendanceSetAloneIsReadBack() {
        // Written with setAttendance rather than the date-and-attendance setSession; a new
        // instance must still find it.
        reopen().setAttendance(new AttendanceDetails());

        assertNotNull(reopen().__attendanceDetails);
    }

    @Test
    public void eachSetterIsReadBackByANewAppSettings() {
        AppSettings settings = reopen();
        // setSession is overloaded: employee with login flag, date with attendance, and token
        // alone; each writes its own keys.
        settings.setSession(new EmpDetails("me.png"), true);
        settings.setEditDetails(new MyScheduleDetails("Asha", "Pune", "Audit", "2026-12-01"));
        settings.setCompany("exam");
        settings.setTimeSlot(new ArrayList<>(Arrays.asList(new TimeSlot("Morning"), new TimeSlot("Evening"))));
        settings.setProjectSlot(new ArrayList<>(Arrays.asList(new ProjectSlot("Alpha"))));
        settings.setSession("2026-12-16", new AttendanceDetails());
        // Written last, yet read back alongside all the earlier values, so later setters must not
        // clear earlier keys.
        settings.setSession("token-1");

        AppSettings read = reopen();
        assertTrue(read.__isLoggedIn);
        assertEquals("me.png", read.__empDetails.getEmpImage());
        assertEquals("Asha", read.__myScheduleDetails.getEmpName());
        assertEquals("2026-12-01", read.__myScheduleDetails.getJoinDate());
        assertEquals("exam", read.__companyType);
        assertEquals(2, read.__timeSlot.size());
        assertEquals("Evening", read.__timeSlot.get(1).getRole());
        assertEquals("Alpha", read.__projectSlot.get(0).getProject_name());
        assertEquals("2026-12-16", read.__currentDate);
        assertNotNull(read.__attendanceDetails);
        assertEquals("token-1", read.__fcmToken);
    }

    @Test
    public void deleteStaffKeepsTokenAndClearPrefKeepsPaper() {
        AppSettings settings = reopen();
        settings.setSession(new EmpDetails("me.png"), true);
        settings.setSession("token-1");

        // Written and then read through a new instance: deleteStaff drops the login flag and
        // employee image, yet the push token survives.
        settings.deleteStaff();
        AppSettings afterDelete = reopen();
        assertFalse(afterDelete.__isLoggedIn);
        assertNull(afterDelete.__empDetails.getEmpImage());
        assertEquals("token-1", afterDelete.__fcmToken);

        afterDelete.setCompany("exam");
        // clearPref empties the token while the company type written just before survives it, so
        // clearPref does not reach every key.
        afterDelete.clearPref();
        AppSettings afterClear = reopen();
        assertEquals("", afterClear.__fcmToken);
        assertEquals("exam", afterClear.__companyType);
    }
}
