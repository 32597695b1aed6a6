/*
 * Callback that receives a chosen time string, such as a tapped slot's label.
 */
package com.evvonex.attendance.interFace;

public interface OnTimeClickListener {
    void onClick(String time);
}
