/*
 * Shows schedule entries as rows with employee name, location, assigned work and join date, each
 * with an edit button. The caller supplies the list and a click callback. setData refills that
 * list in place and redraws everything. A tap on edit hands the row's index to the callback's
 * onClickEnd method, and the callback resolves the item.
 */
package com.evvonex.attendance.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.evvonex.attendance.R;
import com.evvonex.attendance.interFace.OnclickListner;
import com.evvonex.attendance.model.MyScheduleDetails;

import java.util.ArrayList;
import java.util.List;

public class MyScheduleWorkAdapter extends RecyclerView.Adapter<MyScheduleWorkAdapter.Holder> {
    List<MyScheduleDetails> workList =new ArrayList<>();
    private Context mContext;
    private Activity activity;
    OnclickListner onclickListner;
    /**
     * Stores the caller's list reference, so changes made through setData are visible to the
     * caller's list too.
     */
    public MyScheduleWorkAdapter(Context mContext, List<MyScheduleDetails> workList, OnclickListner onclickListner) {
        this.mContext = mContext;
        this.workList = workList;
        this.onclickListner=onclickListner;
    }
    /**
     * Clears the held list, appends all of results and redraws every row. An empty results list
     * shows no rows.
     */
    public void setData(List<MyScheduleDetails> results){
        if (workList.size() > 0){
            workList.clear();
        }
        workList.addAll(results);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_schedule_item, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        MyScheduleDetails details = workList.get(position);

        // Only these four text fields are filled on bind. Every value comes straight from the
        // entry at position.
        holder.tv_customer_name.setText(details.getEmpName());
        holder.tv_location.setText(details.getLocation());
        holder.tv_work_assign.setText(details.getWorkAssing());
        holder.tv_log_date.setText(details.getJoinDate());

       // Set on each bind because holders are reused. The captured position is the one from this
       // bind and is the only thing the callback receives.
       holder.mb_edit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onclickListner.onClickEnd(position);
           }
       });
    }
    @Override
    public int getItemCount() {
        return workList.size();
    }

    /**
     * Looks up the row's views once when the layout is inflated. Binding then only sets text and
     * the edit listener.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_customer_name,tv_location,tv_work_assign,tv_log_date,tv_status;
        MaterialButton mb_edit,mb_end,mb_completed;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_customer_name=itemView.findViewById(R.id.tv_customer_name);
            tv_location=itemView.findViewById(R.id.tv_location);
            tv_work_assign=itemView.findViewById(R.id.tv_work_assign);
            tv_log_date=itemView.findViewById(R.id.tv_log_date);
            tv_status=itemView.findViewById(R.id.tv_status);
            mb_edit=itemView.findViewById(R.id.mb_edit);
        }
    }
}
