/*
 * Shows time strings as tappable chips and highlights at most one chosen chip. The adapter keeps
 * the chosen index itself. A tap records that index, passes the chip's text to the callback and
 * redraws every row, so the old highlight clears and the new one appears. setData clears the
 * selection along with the list contents.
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

import com.evvonex.attendance.R;
import com.evvonex.attendance.interFace.OnTimeClickListener;

import java.util.ArrayList;
import java.util.List;

public class TimeSlotAdapter extends RecyclerView.Adapter<TimeSlotAdapter.Holder> {
    List<String> workList =new ArrayList<>();
    private Context mContext;
    private Activity activity;
    OnTimeClickListener onclickListner;
    /**
     * Index of the highlighted chip. -1 means nothing is chosen, and it matches no row because
     * indexes start at 0.
     */
    int selectedPosition=-1;
    public TimeSlotAdapter(Context mContext, List<String> workList, OnTimeClickListener onclickListner) {
        this.mContext = mContext;
        this.workList = workList;
        this.onclickListner=onclickListner;
    }
    /**
     * The selection is reset first so an index from the old list does not highlight an unrelated
     * item in the new one. The list is then cleared and refilled in place.
     */
    public void setData(List<String> results){
        selectedPosition=-1;
        if (workList.size() > 0){
            workList.clear();
        }
        workList.addAll(results);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int index) {

        holder.tv_name.setText(workList.get(index));

        // Only the row whose index equals selectedPosition gets white text on the blue circle.
        // Every other row is reset to dark text on the white circle, because reused views may
        // still carry an earlier highlight.
        if(selectedPosition ==index){
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.circle_blue));
        }else{
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black_deep));
            holder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.circle_white));
        }

       // Example: with chip 2 chosen, tapping chip 5 sets selectedPosition to 5, sends chip 5's
       // text to the callback, and rebinds every row, so chip 2 turns white and chip 5 turns blue.
       holder.tv_name.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               selectedPosition=index;
               onclickListner.onClick(workList.get(index));
               notifyDataSetChanged();
           }
       });
    }
    @Override
    public int getItemCount() {
        return workList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
