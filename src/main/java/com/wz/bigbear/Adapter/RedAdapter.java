/*
 * Shows a list of RedEntity records in a RecyclerView, inflating one ItemRedBinding per row and
 * filling its text fields from the record at that position. Each row's submit view gets a listener
 * that remembers the bound position and forwards clicks to the OnClickItem registered through
 * setOnClickItem. upData swaps in a new list and addItem appends to the current one, and both
 * redraw every row.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.RedEntity;
import com.wz.bigbear.databinding.ItemRedBinding;

import java.util.List;

public class RedAdapter extends RecyclerView.Adapter<BaseHolder<ItemRedBinding>> {

    private OnClickItem onClickItem;
    private Context context;
    private List<RedEntity> list;
    private int select = 0;

    public RedAdapter(Context context, List<RedEntity> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<ItemRedBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToParent false lets the row take its layout params from
        // the RecyclerView, which attaches the row itself.
        ItemRedBinding viewBinding = ItemRedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<>(viewBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemRedBinding> holder, int position) {
        ItemRedBinding viewBinding = holder.getViewBinding();
        RedEntity redEntity = list.get(position);
        // Both branches set visibility because holders are reused: without the else, a row
        // recycled from a status-1 item would still show the button.
        if (redEntity.getStatus() == 1) {
            viewBinding.tvSubmit.setVisibility(View.VISIBLE);
        } else {
            viewBinding.tvSubmit.setVisibility(View.GONE);
        }

        viewBinding.tvType.setText(redEntity.getRestrict());
        viewBinding.tvTitle.setText(redEntity.getTitle());
        viewBinding.tvMoney.setText(redEntity.getPrice() + "");
        viewBinding.tvDate.setText(redEntity.getValidity_time_text());

        // A new listener on each bind captures the current position, and the full redraw in upData
        // and addItem rebinds the rows so the stored index stays in step with the list.
        viewBinding.tvSubmit.setOnClickListener(new MyOnClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void upData(List<RedEntity> l) {
        this.list = l;
        notifyDataSetChanged();
    }

    public void addItem(List<RedEntity> l) {
        // Appends into the list currently held, so that list must be modifiable.
        this.list.addAll(l);
        notifyDataSetChanged();
    }

    public RedEntity getItem(int position) {
        return list.get(position);
    }

    private class MyOnClick implements View.OnClickListener {
        private int i;

        public MyOnClick(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            if (onClickItem != null) {
                onClickItem.onClickItem(v, i);
            }
        }
    }


}
