/*
 * Lists assigned products as rows showing item name, company or model name, serial number and
 * quantity, each with a checkbox. Checked states live in the adapter, keyed by row position rather
 * than stored in the reused views, so every bound row shows its stored state. Each toggle updates
 * that store and then reports the position and new state through the item-click callback.
 */
package com.evvonex.attendance.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvonex.attendance.R;
import com.evvonex.attendance.interFace.OnItemClickListner;
import com.evvonex.attendance.model.ProductList;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    private List<ProductList> itemList =new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    /**
     * Maps row position to checked state. A position never toggled reads as false, so every row
     * starts unchecked.
     */
    private SparseBooleanArray checkedItems = new SparseBooleanArray();

    /**
     * Holds the given list as is. This adapter has no method that replaces or refills it.
     */
    public DeviceListAdapter(List<ProductList> results, OnItemClickListner onItemClickListner) {
        this.itemList = results;
        this.onItemClickListner=onItemClickListner;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_item, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int postion) {

        ProductList model = itemList.get(postion);

        // The label prefixes are added here in code, so each TextView shows the label and value
        // together, for example "Serial No.: " followed by the serial number.
        holder.tv_product.setText("Item Name: "+model.getProductName());
        holder.tv_company_name.setText("Company Name: "+model.getModelName());
        holder.tv_sl_number.setText("Serial No.: "+model.getSerialNo());
        holder.tv_qnt.setText("Qnt : "+String.valueOf(model.getAssingedQuantity()));

        // A recycled checkbox shows this row's own state, set before the listener so it reports
        // nothing. The listener then fires on every checked change, including changes made from
        // code, and passes the index the row had when it was bound.
        holder.ck_item.setOnCheckedChangeListener(null);
        holder.ck_item.setChecked(checkedItems.get(postion));
        holder.ck_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The store is written before the callback runs, so a callback that rebinds rows
                // finds the new state already saved.
                checkedItems.put(postion, isChecked);
                onItemClickListner.onPosition(postion,isChecked);
            }
        });
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_product,tv_company_name,tv_sl_number;
        CheckBox ck_item ;
        TextView tv_qnt;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_product=itemView.findViewById(R.id.tv_product);
            tv_company_name=itemView.findViewById(R.id.tv_company_name);
            tv_sl_number=itemView.findViewById(R.id.tv_sl_number);
            ck_item=itemView.findViewById(R.id.ck_item);
            tv_qnt=itemView.findViewById(R.id.tv_qnt);
        }
    }
}
