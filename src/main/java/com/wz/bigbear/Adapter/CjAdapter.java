/*
 * Binds each CjEntity.PrizeBean to an ItemCjBinding row that shows its image and title, and passes
 * row taps, with the row's position, to an optional OnClickItem. The list is held by reference:
 * upData swaps in a new list, while addItem appends to whatever list is held at that moment, which
 * may be the caller's own.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.CjEntity;
import com.wz.bigbear.databinding.ItemCjBinding;

import java.util.List;

public class CjAdapter extends RecyclerView.Adapter<BaseHolder<ItemCjBinding>> {
    private List<CjEntity.PrizeBean> list;
    private Context context;
    private int select = 0;//当前选中
    private OnClickItem onClickItem;//设置点击

    public CjAdapter(Context context, List<CjEntity.PrizeBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<ItemCjBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCjBinding viewBinding = ItemCjBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<ItemCjBinding>(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemCjBinding> holder, @SuppressLint("RecyclerView") int position) {
        ItemCjBinding item = holder.getViewBinding();//获取view
        CjEntity.PrizeBean entity = list.get(position);//获取数据
        //这里是给itemview赋值的方法 例如
        item.img.setImageURI(entity.getImg());
        item.tv.setText(entity.getTitle());
        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        item.getRoot().setOnClickListener(new MyOnClick(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 设置点击监听
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * 更新list
     */
    public void upData(List<CjEntity.PrizeBean> list) {
        this.list = list;
        // notifyDataSetChanged rebinds every visible row, which gives each row a new MyOnClick
        // with its current position after the list changes.
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItem(List<CjEntity.PrizeBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private class MyOnClick implements View.OnClickListener {
        private int position;

        public MyOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored before setOnClickItem is called, or after it is set to null.
            if (onClickItem != null) onClickItem.onClickItem(view, position);
        }
    }

}
