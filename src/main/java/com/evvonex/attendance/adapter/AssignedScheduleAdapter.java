/*
 * Shows assigned job details as rows with centre name, invigilator type, exam name, date, report
 * time and an approval status, plus accept and decline buttons. The caller passes in the list and
 * a click callback. setData refills that same list in place and redraws every row.
 * onBindViewHolder sets the status label and button visibility from the approve status code. The
 * buttons report only the row index: accept goes through onClickStart and decline through
 * onClickEnd.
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
import com.evvonex.attendance.model.AssignedJobDetails;

import java.util.ArrayList;
import java.util.List;

public class AssignedScheduleAdapter extends RecyclerView.Adapter<AssignedScheduleAdapter.Holder> {
    List<AssignedJobDetails> workList =new ArrayList<>();
    private Context mContext;
    private Activity activity;
    OnclickListner onclickListner;
    /**
     * Keeps the caller's list object itself rather than a copy, so setData and any later edit
     * change the list the caller also holds.
     */
    public AssignedScheduleAdapter(Context mContext, List<AssignedJobDetails> workList, OnclickListner onclickListner) {
        this.mContext = mContext;
        this.workList = workList;
        this.onclickListner=onclickListner;
    }
    /**
     * Empties the held list, appends every item of results and redraws all rows. An empty results
     * list leaves the adapter with zero rows.
     */
    public void setData(List<AssignedJobDetails> results){
        if (workList.size() > 0){
            workList.clear();
        }
        workList.addAll(results);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assigned_list, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        AssignedJobDetails details = workList.get(position);

        holder.tv_centre_name.setText(details.getCenter_name());
        holder.tv_invigilator.setText(details.getInvigilator_type());
        holder.tv_examname.setText(details.getExamname());
        holder.tv_date.setText(details.getDate());
        holder.tv_time.setText(details.getReport_time());
        // Status codes are compared as strings. "0" shows both buttons with Pending, "1" hides
        // them with Accepted, and any other value, such as "2" or "", hides them with Declined.
        // The status must be non-null because equals is called on it.
        if(details.getApprove_status().equals("0")) {
            holder.mb_accept.setVisibility(View.VISIBLE);
            holder.mb_decline.setVisibility(View.VISIBLE);
            holder.tv_status.setText("Pending");
        }else if (details.getApprove_status().equals("1")) {
            holder.mb_accept.setVisibility(View.GONE);
            holder.mb_decline.setVisibility(View.GONE);
            holder.tv_status.setText("Accepted");
        }else{
            holder.mb_accept.setVisibility(View.GONE);
            holder.mb_decline.setVisibility(View.GONE);
            holder.tv_status.setText("Declined");
        }



       // Both listeners are set again on every bind because row views are reused. Each listener
       // captures the position of this bind and passes only that index, so the callback must look
       // the item up itself.
       holder.mb_decline.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onclickListner.onClickEnd(position);
           }
       });

        holder.mb_accept.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the row's views once per inflated layout, so binding a reused row does not search
     * the view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_centre_name,tv_invigilator,tv_date,tv_examname,tv_status,tv_time;
        MaterialButton mb_accept,mb_decline;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_centre_name=itemView.findViewById(R.id.tv_centre_name);
            tv_invigilator=itemView.findViewById(R.id.tv_invigilator);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_examname=itemView.findViewById(R.id.tv_examname);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_time=itemView.findViewById(R.id.tv_time);
            mb_accept=itemView.findViewById(R.id.mb_accept);
            mb_decline=itemView.findViewById(R.id.mb_decline);
        }
    }
}
