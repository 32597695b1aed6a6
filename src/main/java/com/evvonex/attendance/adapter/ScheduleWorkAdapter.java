/*
 * Shows work orders as rows with customer name, location, assigned work and call log date, plus a
 * status label and three buttons. The type code picks which single button is visible: start for
 * pending work, end for work in progress, completed for finished work. Start and end taps report
 * the row index through the callback's onClickStart and onClickEnd. setData refills the caller's
 * list in place and redraws all rows.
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
import com.evvonex.attendance.model.WorkDetails;

import java.util.ArrayList;
import java.util.List;

public class ScheduleWorkAdapter extends RecyclerView.Adapter<ScheduleWorkAdapter.Holder> {
    List<WorkDetails> workList =new ArrayList<>();
    private Context mContext;
    private Activity activity;
    OnclickListner onclickListner;
    /**
     * Keeps the caller's list reference. setData later clears and refills this same object.
     */
    public ScheduleWorkAdapter(Context mContext, List<WorkDetails> workList, OnclickListner onclickListner) {
        this.mContext = mContext;
        this.workList = workList;
        this.onclickListner=onclickListner;
    }
    /**
     * Empties the held list, adds every item of results and redraws all rows. An empty results
     * list leaves zero rows.
     */
    public void setData(List<WorkDetails> results){
        if (workList.size() > 0){
            workList.clear();
        }
        workList.addAll(results);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        WorkDetails details = workList.get(position);

        holder.tv_customer_name.setText(details.getCustomerName());
        holder.tv_location.setText(details.getLocation());
        holder.tv_work_assign.setText(details.getWorkAssing());
        holder.tv_log_date.setText(details.getCallLogDate());
        // The type is compared as a string. "0" shows only start with Pending, "1" shows only end
        // with Working, and any other value shows only completed with Completed. Exactly one of
        // the three buttons is visible per row, and type must be non-null because equals is called
        // on it.
        if(details.getType().equals("0")) {
            holder.mb_start.setVisibility(View.VISIBLE);
            holder.mb_end.setVisibility(View.GONE);
            holder.mb_completed.setVisibility(View.GONE);
            holder.tv_status.setText("Pending");
        }else if (details.getType().equals("1")) {
            holder.mb_start.setVisibility(View.GONE);
            holder.mb_end.setVisibility(View.VISIBLE);
            holder.mb_completed.setVisibility(View.GONE);
            holder.tv_status.setText("Working");
        }else{
            holder.mb_start.setVisibility(View.GONE);
            holder.mb_end.setVisibility(View.GONE);
            holder.mb_completed.setVisibility(View.VISIBLE);
            holder.tv_status.setText("Completed");
        }

       // Listeners are attached to both buttons on every bind, but a GONE button cannot be tapped.
       // Only the action that matches the row's state is reachable, and it reports the position
       // captured at this bind.
       holder.mb_end.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onclickListner.onClickEnd(position);
           }
       });

        holder.mb_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListner.onClickStart(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return workList.size();
    }

    /**
     * Looks up all row views once per inflated layout. Three buttons are fetched so the visibility
     * switch above can toggle each one.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_customer_name,tv_location,tv_work_assign,tv_log_date,tv_status;
        MaterialButton mb_start,mb_end,mb_completed;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_customer_name=itemView.findViewById(R.id.tv_customer_name);
            tv_location=itemView.findViewById(R.id.tv_location);
            tv_work_assign=itemView.findViewById(R.id.tv_work_assign);
            tv_log_date=itemView.findViewById(R.id.tv_log_date);
            tv_status=itemView.findViewById(R.id.tv_status);
            mb_start=itemView.findViewById(R.id.mb_start);
            mb_end=itemView.findViewById(R.id.mb_end);
            mb_completed=itemView.findViewById(R.id.mb_completed);
        }
    }
}
