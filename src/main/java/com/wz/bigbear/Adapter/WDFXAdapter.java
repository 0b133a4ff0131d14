/*
 * Renders CashEntity records as RecyclerView rows from ItemWdfxBinding, showing store image and
 * name, time, order number, a status label and an amount. Rows whose order_status is 1 draw the
 * status and amount in the c04 color, and all others use g02. upData replaces the list and addItem
 * appends to it, each followed by a full redraw.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.CashEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemWdfxBinding;

import java.util.List;

public class WDFXAdapter extends RecyclerView.Adapter<BaseHolder<ItemWdfxBinding>> {

    private OnClickItem onClickItem;
    private Context context;
    private List<CashEntity> list;

    private int c04;
    private int g02;

    private int select = 0;

    public WDFXAdapter(Context context, List<CashEntity> list) {
        this.list = list;
        this.context = context;

        // Both colors are resolved once here from the context's resources, so each bind only
        // chooses between two ints.
        c04 = ContextCompat.getColor(context, R.color.c04);
        g02 = ContextCompat.getColor(context, R.color.g02);
    }

    @NonNull
    @Override
    public BaseHolder<ItemWdfxBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemWdfxBinding viewBinding = ItemWdfxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<>(viewBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemWdfxBinding> holder, int position) {
        ItemWdfxBinding viewBinding = holder.getViewBinding();
        CashEntity wdfxEntity = list.get(position);
        viewBinding.img.setImageURI(wdfxEntity.getStore_img());
        viewBinding.tvName.setText(wdfxEntity.getStore_name());
        viewBinding.tvDate.setText(wdfxEntity.getCtime());
        viewBinding.tvOrder.setText("订单号:" + wdfxEntity.getOrder_sn());
        // Color is set in both cases, not only for status 1, since recycled rows would otherwise
        // keep the color of the item they showed before; for example, order_status 2 gives g02.
        viewBinding.tvType.setTextColor(wdfxEntity.getOrder_status() == 1 ? c04 : g02);
        viewBinding.tvType.setText(wdfxEntity.getStatus());
        viewBinding.tvMoney.setTextColor(wdfxEntity.getOrder_status() == 1 ? c04 : g02);
        viewBinding.tvMoney.setText(wdfxEntity.getMuch_back());
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list, so the list must not be null.
        return list.size();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void upData(List<CashEntity> l) {
        this.list = l;
        notifyDataSetChanged();
    }

    /**
     * Requires the held list to be modifiable; after upData it is the caller's list object that
     * grows.
     */
    public void addItem(List<CashEntity> l) {
        this.list.addAll(l);
        notifyDataSetChanged();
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
