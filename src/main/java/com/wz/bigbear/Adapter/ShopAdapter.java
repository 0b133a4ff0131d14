/*
 * Binds a list of Shop2Entity goods to RecyclerView rows built from ItemShoplBinding, showing
 * name, image, a points price and a formatted market price. Tapping a row's ll container passes
 * the row position to the OnClickItem set through setOnClickItem, and getItem lets that receiver
 * look up the record. upData replaces the list, addItem appends to it, and both trigger a full
 * redraw.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.Shop2Entity;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.databinding.ItemShoplBinding;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<BaseHolder<ItemShoplBinding>> {

    private OnClickItem onClickItem;
    private Context context;
    private List<Shop2Entity> list;
    private int select = 0;

    public ShopAdapter(Context context, List<Shop2Entity> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<ItemShoplBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemShoplBinding viewBinding = ItemShoplBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<>(viewBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemShoplBinding> holder, int position) {
        ItemShoplBinding viewBinding = holder.getViewBinding();
        Shop2Entity shop2Entity = list.get(position);
        viewBinding.tvTitle.setText(shop2Entity.getGoods_name());
        viewBinding.img.setImageURI(shop2Entity.getGoods_img());
        // The points price is the raw value with a fixed text suffix, while the market price below
        // is prefixed with a yuan sign and passed through FormatHelper.decimalTo2Bit_S.
        viewBinding.tvIntegral.setText(shop2Entity.getPrice() + "积分");
        viewBinding.tvMoney.setText("¥" + FormatHelper.decimalTo2Bit_S(shop2Entity.getMarket_price()));
        viewBinding.ll.setOnClickListener(new MyOnClick(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void upData(List<Shop2Entity> l) {
        this.list = l;
        notifyDataSetChanged();
    }

    public void addItem(List<Shop2Entity> l) {
        // Appends into whatever list is currently held, so that list must be modifiable; after
        // upData this is the caller's own list object, which grows as well.
        this.list.addAll(l);
        notifyDataSetChanged();
    }

    public Shop2Entity getItem(int position) {
        return list.get(position);
    }

    private class MyOnClick implements View.OnClickListener {
        private int i;

        public MyOnClick(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            // Taps made before a listener is registered are ignored.
            if (onClickItem != null) {
                onClickItem.onClickItem(v, i);
            }
        }
    }


}
