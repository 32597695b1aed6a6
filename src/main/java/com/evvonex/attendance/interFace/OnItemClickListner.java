/*
 * Callback for a row's checkbox: the adapter position and its new checked state.
 */
package com.evvonex.attendance.interFace;

public interface OnItemClickListner {
    void onPosition(int position, boolean isChecked);
}
