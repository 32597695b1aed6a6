/*
 * Two-button row callback; both methods receive the adapter position of the tapped row.
 */
package com.evvonex.attendance.interFace;

public interface OnclickListner {
    void onClickStart(int position);

    void onClickEnd(int position);
}
