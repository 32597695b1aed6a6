/*
 * Spinner adapter for CentreName items that draws both the closed spinner and each drop-down entry
 * with the same one-line row showing the centre name. The list given to the constructor is also
 * handed to the ArrayAdapter superclass. setData therefore refills that list in place, and the
 * superclass's item count follows the new contents.
 */
package com.evvonex.attendance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evvonex.attendance.R;
import com.evvonex.attendance.model.CentreName;

import java.util.List;

public class CentreSpinnerAdapter extends ArrayAdapter<CentreName> {

    private Context context;
    private List<CentreName> objects;

    public CentreSpinnerAdapter(Context context, int textViewResourceId,
                                     List<CentreName> objects) {
        super(context, textViewResourceId, objects);
        this.objects = objects;
        this.context = context;
    }

    /**
     * Clears and refills the shared list, then asks the spinner to redraw. The list reference
     * itself never changes.
     */
    public void setData(List<CentreName> timeSlotList){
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
     * Inflates a new row on every call without reusing convertView, then fills tv_name with the
     * centre name at position. The position must lie within the list.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.spinner_center_item, parent, false);
        TextView prefix = row.findViewById(R.id.tv_name);
        prefix.setText(objects.get(position).getCenterName());

        return row;
    }
}
