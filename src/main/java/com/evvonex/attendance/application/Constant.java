/*
 * The enum constant names serve as storage keys: APP_SETTING names the SharedPreferences file and
 * the rest key stored entries, so renaming a constant orphans any data saved under its old name.
 */
package com.evvonex.attendance.application;

@SuppressWarnings("unused")
public class Constant {

    // Settings Preference
    public enum APP_SETTING_KEY {
        APP_SETTING,
        APP_USER_PASSWORD,
        FCM_TOKEN,
        IS_SELECTED,
        GUEST_IMAGE,
        GUEST_ID,
        GUEST_DETAILS,
        STAFF_DETAILS,
        STAFF_LOGGEDIN,
        DEVICE_TYPE,
        ROOM_NAME,
        DEVICE_DETAILS,
        EMP_DETAILS,
        EDIT_DETAILS,
        MEETING_LIST,
        CURRENT_ATTENDANCE,
        CURRENT_DATE,
        COMPANY_TYPE,
        ATTENDANCE,
        TIME_SLOT,
        PROJECT_SLOT,
        CURRENT_MEETING_USER_ID,
        IS_USER_LOGIN

    }


}
