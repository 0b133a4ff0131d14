/*
 * Binds each ShopDetailedEntity.TextBean to a two-column ItemDialogTextBinding row, with its id in
 * tv1 and its text in tv2. upData replaces the held list reference, and addItem appends into the
 * list held at that moment; both then refresh every row.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.ShopDetailedEntity;
import com.wz.bigbear.databinding.ItemDialogTextBinding;

import java.util.List;

public class DialogTextAdapter extends RecyclerView.Adapter<BaseHolder<ItemDialogTextBinding>> {
    private List<ShopDetailedEntity.TextBean> list;
    private Context context;
    private int select = 0;//当前选中
    private OnClickItem onClickItem;//设置点击

    public DialogTextAdapter(Context context, List<ShopDetailedEntity.TextBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<ItemDialogTextBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDialogTextBinding viewBinding = ItemDialogTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<ItemDialogTextBinding>(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemDialogTextBinding> holder, @SuppressLint("RecyclerView") int position) {
        ItemDialogTextBinding item = holder.getViewBinding();//获取view
        ShopDetailedEntity.TextBean entity = list.get(position);//获取数据
        //这里是给itemview赋值的方法 例如
        item.tv1.setText(entity.getId()+"");
        item.tv2.setText(entity.getText());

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
    public void upData(List<ShopDetailedEntity.TextBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItem(List<ShopDetailedEntity.TextBean> list) {
        // addAll changes the list object the adapter holds at that moment, which is the one passed
        // to the constructor or to the latest upData.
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
            if (onClickItem != null) onClickItem.onClickItem(view, position);
        }
    }

}
