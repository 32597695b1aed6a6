/*
 * Spinner adapter for TimeSlot items whose closed view and drop-down entries both show the item's
 * role text in the same row layout. The list passed in is shared with the ArrayAdapter superclass,
 * and setData refills it in place before asking the spinner to redraw.
 */
package com.evvonex.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvonex.attendance.R;
import com.evvonex.attendance.model.TimeSlot;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<TimeSlot> {

    private Context context;
    private List<TimeSlot> objects;

    public CustomSpinnerAdapter(Context context, int textViewResourceId,
                                List<TimeSlot> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    /**
     * Clears the shared list, copies in every element of timeSlotList, and notifies the spinner so
     * both views redraw from the new contents.
     */
    public void setData(List<TimeSlot> timeSlotList){
        if (objects.size() > 0){
            objects.clear();
        }
        objects.addAll(timeSlotList);
        this.notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new spinner_item row each time without using convertView, and shows the role of
     * the TimeSlot at position in tv_name.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.spinner_item, parent, false);
        TextView prefix = row.findViewById(R.id.tv_name);
        prefix.setText(objects.get(position).getRole());

        return row;
    }
}
