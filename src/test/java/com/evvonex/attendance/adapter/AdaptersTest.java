/*
 * Drives each list and spinner adapter through real views: a RecyclerView is measured and laid out
 * so view holders exist, then rows are read by adapter position and layout id, buttons are
 * clicked, and setData is checked to replace the list. Click callbacks from every adapter append
 * strings to one shared list, so each test asserts the exact order of reports. Spinner adapters
 * are checked in both the closed view and the drop-down view.
 */
package com.evvonex.attendance.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvonex.attendance.R;
import com.evvonex.attendance.activity.SplashActivity;
import com.evvonex.attendance.interFace.OnItemClickListner;
import com.evvonex.attendance.interFace.OnclickListner;
import com.evvonex.attendance.model.AssignedJobDetails;
import com.evvonex.attendance.model.CentreName;
import com.evvonex.attendance.model.MyScheduleDetails;
import com.evvonex.attendance.model.ProductList;
import com.evvonex.attendance.model.ProjectSlot;
import com.evvonex.attendance.model.TimeSlot;
import com.evvonex.attendance.model.WorkDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each adapter in a RecyclerView or Spinner of an activity under the app's theme, with its own row layout. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * Field initialisers run for each test instance, so every test gets a newly created
     * SplashActivity whose context inflates the row layouts.
     */
    private final Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    /**
     * Shared log of callback reports in call order; the OnclickListner writes "start N" or "end
     * N", and the other listeners add their own strings.
     */
    private final List<String> clicks = new ArrayList<>();
    private final OnclickListner buttons = new OnclickListner() {
        @Override
        public void onClickStart(int position) {
            clicks.add("start " + position);
        }

        @Override
        public void onClickEnd(int position) {
            clicks.add("end " + position);
        }
    };
    /**
     * Set by show; the row helpers below read from it, so show must run before them.
     */
    private RecyclerView list;

    /**
     * A new RecyclerView on each call; laying it out at once is what makes
     * findViewHolderForAdapterPosition return holders for the rows.
     */
    private void show(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);
    }

    private static void layout(View view) {
        // An exact 1080 by 20000 pixel size is tall enough for every row of these short lists to
        // be laid out, so no position returns a null holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /**
     * Looks up a row's view holder by adapter position; a position that is not laid out gives a
     * null holder and so a NullPointerException here.
     */
    private <T extends View> T view(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) view(position, id)).getText().toString();
    }

    private int visibility(int position, int id) {
        return view(position, id).getVisibility();
    }

    /**
     * Copies into an ArrayList, so the list handed to an adapter is resizable, unlike
     * Arrays.asList alone.
     */
    private static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void assignedJobsShowStatusAndReportAcceptAndDecline() {
        // Three rows cover each approve status, "0", "1" and "2", in that order.
        AssignedScheduleAdapter adapter = new AssignedScheduleAdapter(activity, listOf(
                new AssignedJobDetails("North", "Chief", "Maths", "2026-12-01", "09:00", "0"),
                new AssignedJobDetails("South", "Relief", "Physics", "2026-12-02", "10:00", "1"),
                new AssignedJobDetails("East", "Chief", "Art", "2026-12-03", "11:00", "2")), buttons);
        show(adapter);

        assertEquals("South", text(1, R.id.tv_centre_name));
        assertEquals("Relief", text(1, R.id.tv_invigilator));
        assertEquals("Physics", text(1, R.id.tv_examname));
        assertEquals("2026-12-02", text(1, R.id.tv_date));
        assertEquals("10:00", text(1, R.id.tv_time));
        assertEquals(Arrays.asList("Pending", "Accepted", "Declined"),
                Arrays.asList(text(0, R.id.tv_status), text(1, R.id.tv_status), text(2, R.id.tv_status)));
        // Only the pending row keeps both buttons; row 1 hides accept and row 2 hides decline.
        assertEquals(View.VISIBLE, visibility(0, R.id.mb_accept));
        assertEquals(View.VISIBLE, visibility(0, R.id.mb_decline));
        assertEquals(View.GONE, visibility(1, R.id.mb_accept));
        assertEquals(View.GONE, visibility(2, R.id.mb_decline));

        // Accept reports onClickStart and decline reports onClickEnd, each with the row's adapter
        // position.
        view(0, R.id.mb_accept).performClick();
        view(0, R.id.mb_decline).performClick();
        assertEquals(Arrays.asList("start 0", "end 0"), clicks);

        // setData swaps in a one-item list; the layout pass that follows rebinds the rows, so
        // position 0 shows the new item.
        adapter.setData(listOf(new AssignedJobDetails("West", "Chief", "Law", "2026-12-04", "12:00", "0")));
        layout(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals("West", text(0, R.id.tv_centre_name));
    }

    @Test
    public void workCallsShowStateButtonAndReportStartAndEnd() {
        // Types "0", "1" and "2" give one row for each work state.
        ScheduleWorkAdapter adapter = new ScheduleWorkAdapter(activity, listOf(
                new WorkDetails("Acme", "Pune", "Repair", "2026-12-01", "0"),
                new WorkDetails("Zen", "Goa", "Install", "2026-12-02", "1"),
                new WorkDetails("Orb", "Agra", "Audit", "2026-12-03", "2")), buttons);
        show(adapter);

        assertEquals("Zen", text(1, R.id.tv_customer_name));
        assertEquals("Goa", text(1, R.id.tv_location));
        assertEquals("Install", text(1, R.id.tv_work_assign));
        assertEquals("2026-12-02", text(1, R.id.tv_log_date));
        int[] buttonIds = {R.id.mb_start, R.id.mb_end, R.id.mb_completed};
        String[] words = {"Pending", "Working", "Completed"};
        // Row index equals the state code here, so in each row exactly the button with the same
        // index is visible: start for 0, end for 1, completed for 2.
        for (int row = 0; row < 3; row++) {
            assertEquals(words[row], text(row, R.id.tv_status));
            for (int b = 0; b < 3; b++) {
                assertEquals(row == b ? View.VISIBLE : View.GONE, visibility(row, buttonIds[b]));
            }
        }

        // Start is clicked on the pending row and end on the working row, each being the button
        // shown in that state.
        view(0, R.id.mb_start).performClick();
        view(1, R.id.mb_end).performClick();
        assertEquals(Arrays.asList("start 0", "end 1"), clicks);

        adapter.setData(listOf(new WorkDetails("New", "Delhi", "Fit", "2026-12-04", "0")));
        layout(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals("New", text(0, R.id.tv_customer_name));
    }

    @Test
    public void myScheduleShowsRowsAndEditReportsEnd() {
        // This adapter reuses the work row view ids, so the employee name lands in
        // tv_customer_name and the date in tv_log_date.
        MyScheduleWorkAdapter adapter = new MyScheduleWorkAdapter(activity, listOf(
                new MyScheduleDetails("Asha", "Pune", "Audit", "2026-12-01"),
                new MyScheduleDetails("Ravi", "Goa", "Repair", "2026-12-02")), buttons);
        show(adapter);

        assertEquals("Ravi", text(1, R.id.tv_customer_name));
        assertEquals("Goa", text(1, R.id.tv_location));
        assertEquals("Repair", text(1, R.id.tv_work_assign));
        assertEquals("2026-12-02", text(1, R.id.tv_log_date));
        // The edit button reports through onClickEnd only; no start report appears.
        view(1, R.id.mb_edit).performClick();
        assertEquals(Arrays.asList("end 1"), clicks);

        adapter.setData(listOf(new MyScheduleDetails("Mira", "Agra", "Fit", "2026-12-03")));
        layout(list);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Mira", text(0, R.id.tv_customer_name));
    }

    @Test
    public void productsShowLabelledValuesAndReportTicks() {
        // The device adapter takes no context, only the list and a checkbox listener that logs
        // position and state.
        show(new DeviceListAdapter(listOf(
                new ProductList("Laptop", "Dell", "SN1", 2),
                new ProductList("Mouse", "HP", "SN2", 5)), new OnItemClickListner() {
            @Override
            public void onPosition(int position, boolean isChecked) {
                clicks.add(position + " " + isChecked);
            }
        }));

        // Each value is bound with a fixed label prefix, so these compare the full text, label
        // included.
        assertEquals("Item Name: Mouse", text(1, R.id.tv_product));
        assertEquals("Company Name: HP", text(1, R.id.tv_company_name));
        assertEquals("Serial No.: SN2", text(1, R.id.tv_sl_number));
        assertEquals("Qnt : 5", text(1, R.id.tv_qnt));

        CheckBox box = view(1, R.id.ck_item);
        // Toggling the box in code, not by a click, still reports each change with the row
        // position.
        box.setChecked(true);
        box.setChecked(false);
        assertEquals(Arrays.asList("1 true", "1 false"), clicks);

        // A ticked row's view, recycled for another item, shows that item's own state and reports nothing.
        box.setChecked(true);
        // Clears the reports from ticking so the rebinding below can be shown to report nothing.
        clicks.clear();
        DeviceListAdapter.Holder holder = (DeviceListAdapter.Holder) list.findViewHolderForAdapterPosition(1);
        // Binding the holder to position 0 must show row 0 unticked and binding back to 1 must
        // restore the tick, so checked state has to be kept per item rather than in the reused
        // view.
        list.getAdapter().bindViewHolder(holder, 0);
        assertFalse(holder.ck_item.isChecked());
        list.getAdapter().bindViewHolder(holder, 1);
        assertTrue(holder.ck_item.isChecked());
        // An empty log means binding sets the box without firing the listener for the restored
        // state.
        assertTrue(clicks.isEmpty());
    }

    @Test
    public void timeSlotTapSelectsReportsAndSetDataClears() {
        // The listener is clicks::add, so each tap logs the tapped time string.
        TimeSlotAdapter adapter = new TimeSlotAdapter(activity, listOf("09:00", "10:00"), clicks::add);
        show(adapter);
        // Colours are read through the activity, so the comparison uses the same resolved values
        // the adapter sets.
        int white = activity.getColor(R.color.white);
        int blackDeep = activity.getColor(R.color.black_deep);

        assertEquals("10:00", text(1, R.id.tv_name));
        // A tap marks that row selected; the layout pass rebinds the rows so the colours and
        // backgrounds of every row can be checked.
        view(1, R.id.tv_name).performClick();
        layout(list);
        assertEquals(Arrays.asList("10:00"), clicks);
        assertEquals(white, ((TextView) view(1, R.id.tv_name)).getCurrentTextColor());
        assertEquals(blackDeep, ((TextView) view(0, R.id.tv_name)).getCurrentTextColor());
        // A selected row gets circle_blue with white text and the others circle_white with
        // black_deep; the shadow reports which drawable resource each background came from.
        assertEquals(R.drawable.circle_blue, shadowOf(view(1, R.id.tv_name).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.circle_white, shadowOf(view(0, R.id.tv_name).getBackground()).getCreatedFromResId());

        // Tapping row 0 moves the selection, so only one row is selected at a time.
        view(0, R.id.tv_name).performClick();
        layout(list);
        assertEquals(white, ((TextView) view(0, R.id.tv_name)).getCurrentTextColor());
        assertEquals(blackDeep, ((TextView) view(1, R.id.tv_name)).getCurrentTextColor());

        // setData also drops the selection, so the first new row draws unselected.
        adapter.setData(listOf("11:00", "12:00"));
        layout(list);
        assertEquals("11:00", text(0, R.id.tv_name));
        assertEquals(blackDeep, ((TextView) view(0, R.id.tv_name)).getCurrentTextColor());
    }

    /**
     * Selects a position, lays the spinner out so its selected view exists, and returns that
     * view's text.
     */
    private static String closed(Spinner spinner, int position) {
        spinner.setSelection(position);
        layout(spinner);
        return ((TextView) spinner.getSelectedView()).getText().toString();
    }

    /** Shows the adapter's two items in a spinner; setData then puts in the one item named replaced. */
    private void assertSpinnerShows(ArrayAdapter<?> adapter, Runnable setData, String first, String second, String replaced) {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(adapter);
        assertEquals(second, closed(spinner, 1));
        // Drop-down rows come from getDropDownView, a separate path from the closed view, so both
        // are checked; a null convertView forces a new inflation.
        assertEquals(first, ((TextView) adapter.getDropDownView(0, null, spinner)).getText().toString());
        // setData must replace, not append: the count drops to one and the closed view shows the
        // new item.
        setData.run();
        assertEquals(1, adapter.getCount());
        assertEquals(replaced, closed(spinner, 0));
    }

    @Test
    public void spinnersShowNamesClosedAndInDropDown() {
        // Role, project and centre adapters share the same check; the centre one uses its own
        // spinner_center_item layout.
        CustomSpinnerAdapter roles = new CustomSpinnerAdapter(activity, R.layout.spinner_item,
                listOf(new TimeSlot("Morning"), new TimeSlot("Evening")));
        assertSpinnerShows(roles, () -> roles.setData(listOf(new TimeSlot("Night"))), "Morning", "Evening", "Night");

        CustomProjectSpinnerAdapter projects = new CustomProjectSpinnerAdapter(activity, R.layout.spinner_item,
                listOf(new ProjectSlot("Alpha"), new ProjectSlot("Beta")));
        assertSpinnerShows(projects, () -> projects.setData(listOf(new ProjectSlot("Gamma"))), "Alpha", "Beta", "Gamma");

        CentreSpinnerAdapter centres = new CentreSpinnerAdapter(activity, R.layout.spinner_center_item,
                listOf(new CentreName("North"), new CentreName("South")));
        assertSpinnerShows(centres, () -> centres.setData(listOf(new CentreName("East"))), "North", "South", "East");
    }
}
