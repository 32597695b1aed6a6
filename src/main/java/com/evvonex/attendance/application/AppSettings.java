/*
 * Holds session values read from two stores: the FCM token from a private SharedPreferences file,
 * and everything else from Paper's default book. The constructor reads each key it uses once and
 * falls back to a default when the key is absent. Each setter updates its field and then writes
 * the value through, so a fresh instance picks up what earlier instances saved. The fields are
 * public, so code that assigns them directly changes memory only and persists nothing.
 */
package com.evvonex.attendance.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evvonex.attendance.model.AttendanceDetails;
import com.evvonex.attendance.model.EmpDetails;
import com.evvonex.attendance.model.MyScheduleDetails;
import com.evvonex.attendance.model.ProjectSlot;
import com.evvonex.attendance.model.TimeSlot;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {

    // Settings Preference
    private SharedPreferences sharedPreferences = null;
    public String __gImage = "";
    public String __gId = "";
    public String __foodOrderUserId = "666";
    public String __roomName = "";
    public String __fcmToken = "";
    public String __currentDate = "";
    public String __companyType = "";
    public boolean __isLoggedIn = false;
    public boolean __isStaffLoggedIn = false;
    public boolean __isSelected = false;
    public EmpDetails __empDetails;
    public AttendanceDetails __attendanceDetails;
    public MyScheduleDetails __myScheduleDetails;
    public List<TimeSlot> __timeSlot;
    public List<ProjectSlot> __projectSlot;


    // Constructor
    public AppSettings(Context context) {

        // Shared Preferences Refer
        sharedPreferences = context.getSharedPreferences(Constant.APP_SETTING_KEY.APP_SETTING.name(), Context.MODE_PRIVATE);

        // The token is the only value kept in SharedPreferences, so clearPref removes it while
        // deleteStaff leaves it in place.
        __fcmToken = sharedPreferences.getString(Constant.APP_SETTING_KEY.FCM_TOKEN.name(), __fcmToken);

        // PaperDB
        __isLoggedIn = Paper.book().read(
                Constant.APP_SETTING_KEY.IS_USER_LOGIN.name(), __isLoggedIn);

        // A new EmpDetails is the fallback, so with no stored entry __empDetails is still
        // non-null. The logging in setEditDetails and in the date overload of setSession relies on
        // that.
        __empDetails = Paper.book().read(
                Constant.APP_SETTING_KEY.EMP_DETAILS.name(), new EmpDetails());

        __roomName = Paper.book().read(
                Constant.APP_SETTING_KEY.ROOM_NAME.name(), __roomName);

        __isSelected = Paper.book().read(
                Constant.APP_SETTING_KEY.IS_SELECTED.name(), __isSelected);

        __gImage = Paper.book().read(
                Constant.APP_SETTING_KEY.GUEST_IMAGE.name(), __gImage);

        __gId = Paper.book().read(
                Constant.APP_SETTING_KEY.GUEST_ID.name(), __gId);

        __foodOrderUserId = Paper.book().read(
                Constant.APP_SETTING_KEY.CURRENT_MEETING_USER_ID.name(), __foodOrderUserId);

        __currentDate = Paper.book().read(
                Constant.APP_SETTING_KEY.CURRENT_DATE.name(), __currentDate);

        // The fallback is the field's current value, which is null here. So __attendanceDetails,
        // and likewise __myScheduleDetails below, stays null until something has been written
        // under its key.
        __attendanceDetails = Paper.book().read(
                Constant.APP_SETTING_KEY.CURRENT_ATTENDANCE.name(), __attendanceDetails);

        __companyType = Paper.book().read(
                Constant.APP_SETTING_KEY.COMPANY_TYPE.name(), __companyType);

        __myScheduleDetails = Paper.book().read(
                Constant.APP_SETTING_KEY.EDIT_DETAILS.name(), __myScheduleDetails);

        // Both slot lists fall back to empty lists, so callers can iterate them without a null
        // check when nothing is stored.
        __timeSlot = Paper.book().read(
                Constant.APP_SETTING_KEY.TIME_SLOT.name(), new ArrayList<>());

        __projectSlot = Paper.book().read(
                Constant.APP_SETTING_KEY.PROJECT_SLOT.name(), new ArrayList<>());

    }

    // Clear all stored data
    public void deleteStaff() {

        // Destroying the book erases every Paper key but not the SharedPreferences token. The
        // fields of this instance keep their values until a new AppSettings is built.
        Paper.book().destroy();

    }

    // Set user session
    public void setSession(EmpDetails mCompanyDetail, boolean mIsLoggedIn) {

        // Both fields are assigned before the log reads getEmpImage from the argument. A null
        // mCompanyDetail therefore throws NullPointerException after the fields change but before
        // anything is persisted.
        this.__empDetails = mCompanyDetail;
        this.__isLoggedIn = mIsLoggedIn;
        Log.e("image_url",""+mCompanyDetail.getEmpImage());
        Paper.book().write(Constant.APP_SETTING_KEY.EMP_DETAILS.name(), mCompanyDetail);
        Paper.book().write(Constant.APP_SETTING_KEY.IS_USER_LOGIN.name(), mIsLoggedIn);

        Log.e("image_url+",""+__empDetails.getEmpImage());

    }

    // Set schedule details
    public void setEditDetails(MyScheduleDetails mEditDetails) {

        this.__myScheduleDetails = mEditDetails;
        Paper.book().write(Constant.APP_SETTING_KEY.EDIT_DETAILS.name(), mEditDetails);

        Log.e("image_url+",""+__empDetails.getEmpImage());

    }

    // Set company type
    public void setCompany(String mCompanyName) {

        this.__companyType = mCompanyName;

        Paper.book().write(Constant.APP_SETTING_KEY.COMPANY_TYPE.name(), mCompanyName);

    }

    // Set attendance
    public void setAttendance(AttendanceDetails mAttendance) {

        this.__attendanceDetails = mAttendance;

        Paper.book().write(Constant.APP_SETTING_KEY.CURRENT_ATTENDANCE.name(), mAttendance);

    }

    // Set time slots
    public void setTimeSlot(List<TimeSlot> mTimeSlot) {

        this.__timeSlot = mTimeSlot;

        Paper.book().write(Constant.APP_SETTING_KEY.TIME_SLOT.name(), mTimeSlot);

    }

    // Set project slots
    public void setProjectSlot(List<ProjectSlot> mProjectSlot) {

        this.__projectSlot = mProjectSlot;

        Paper.book().write(Constant.APP_SETTING_KEY.PROJECT_SLOT.name(), mProjectSlot);

    }



    // Set current date and attendance
    public void setSession(String currentDate, AttendanceDetails mAttendanceDetails) {


        // Writes the same CURRENT_ATTENDANCE key as setAttendance, so whichever call runs last
        // decides what the next constructor loads.
        this.__currentDate = currentDate;

        this.__attendanceDetails = mAttendanceDetails;

        Paper.book().write(Constant.APP_SETTING_KEY.CURRENT_DATE.name(), currentDate);
        Paper.book().write(Constant.APP_SETTING_KEY.CURRENT_ATTENDANCE.name(), mAttendanceDetails);

        Log.e("image_url+",""+__empDetails.getEmpImage());

    }

    // Store FCM token
    public void setSession(String mFcmToken) {

        this.__fcmToken = mFcmToken;

        // apply commits to memory at once and writes to disk asynchronously, so the token can be
        // read back through SharedPreferences straight away.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(Constant.APP_SETTING_KEY.FCM_TOKEN.name(), mFcmToken);

        editor.apply();

    }


    // Clear Pref
    public void clearPref() {

        // Clears every key in this preferences file, which in this class holds only the FCM token,
        // and leaves Paper data untouched. __fcmToken keeps its value in memory.
        SharedPreferences.Editor prefsPrivateEditor = sharedPreferences.edit();
        prefsPrivateEditor.clear();
        prefsPrivateEditor.apply();

    }

}
