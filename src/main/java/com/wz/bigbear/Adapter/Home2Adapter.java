/*
 * Binds each TicketEntity to an ItemHome2Binding row that shows the title, a type badge, an image,
 * a date range and a participant count. Taps on the row's bt button go, with the bind-time
 * position, to an optional OnClickItem. getItem lets the caller read an entry by position, and
 * addNum raises that entry's participant count and refreshes only its row.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.TicketEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemHome2Binding;

import java.util.List;

public class Home2Adapter extends RecyclerView.Adapter<BaseHolder<ItemHome2Binding>> {
    private List<TicketEntity> list;
    private Context context;
    private int select = 0;//当前选中
    private OnClickItem onClickItem;//设置点击

    public Home2Adapter(Context context, List<TicketEntity> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseHolder<ItemHome2Binding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHome2Binding viewBinding = ItemHome2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<ItemHome2Binding>(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemHome2Binding> holder, @SuppressLint("RecyclerView") int position) {
        ItemHome2Binding item = holder.getViewBinding();//获取view
        TicketEntity entity = list.get(position);//获取数据
        item.tvName.setText(entity.getTicket_title());
        // 复用的view可能被隐藏过
        item.imgType.setVisibility(View.VISIBLE);
        // Ticket types 1 and 2 each pick their own badge image, and any other type hides the
        // badge; that is why visibility is reset to VISIBLE before the switch.
        switch (entity.getTicket_type()) {
            case 1: {//美团
                item.imgType.setImageResource(R.mipmap.img_mt_home2);
                break;
            }
            case 2: {//饿了么
                item.imgType.setImageResource(R.mipmap.img_elm_home2);
                break;
            }
            default: {
                item.imgType.setVisibility(View.GONE);
                break;
            }
        }
        item.img.setImageURI(entity.getTicket_img());
        item.tvTime.setText(entity.getDate_start() + " - " + entity.getDate_end());
        // The count is joined into the label, so a join_num of 12 gives 已经参与12人.
        item.tvUser.setText("已经参与" + entity.getJoin_num() + "人");

        item.bt.setOnClickListener(new MyOnClick(position));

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
    public void upData(List<TicketEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItem(List<TicketEntity> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public TicketEntity getItem(int position){
        return list.get(position);
    }

    /**
     * 单个更新
     */
    public void addNum(int position){
        // Increments join_num on the held entity itself and calls notifyItemChanged, so only this
        // row rebinds: a join_num of 12 becomes 13, and the label reads 已经参与13人.
        list.get(position).setJoin_num(list.get(position).getJoin_num()+1);
        notifyItemChanged(position);
    }

    private class MyOnClick implements View.OnClickListener {
        private int position;

        public MyOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Ignored while no listener is set.
            if (onClickItem != null) onClickItem.onClickItem(view, position);
        }
    }

}
