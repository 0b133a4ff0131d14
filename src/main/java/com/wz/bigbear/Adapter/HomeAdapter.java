/*
 * Binds each ShopEntity to an ItemHomeBinding task card. The card shows the title, store-type
 * styling, an image, the remaining-orders text, a quota progress bar, an action button, the spend
 * and rebate line, a feedback tag, optional bonus and area labels, a time range and the distance.
 * Taps on either the button or the rl area go, with the bind-time position, to the same optional
 * OnClickItem. The feedback, bonus and area checks set their views in both branches, so a reused
 * row does not keep the previous entity's state for them.
 */
package com.wz.bigbear.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.ShopEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemHomeBinding;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<BaseHolder<ItemHomeBinding>> {
    private List<ShopEntity> list;
    private Context context;
    private int select = 0;//当前选中
    private int textColor;
    private OnClickItem onClickItem;//设置点击

    public HomeAdapter(Context context, List<ShopEntity> list) {
        this.list = list;
        this.context = context;
        // Resolved once here and reused for each surplus span, rather than looked up on every
        // bind.
        textColor = ContextCompat.getColor(context, R.color.c04);
    }

    @NonNull
    @Override
    public BaseHolder<ItemHomeBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeBinding viewBinding = ItemHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseHolder<ItemHomeBinding>(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<ItemHomeBinding> holder, @SuppressLint("RecyclerView") int position) {
        ItemHomeBinding item = holder.getViewBinding();//获取view
        ShopEntity entity = list.get(position);//获取数据
        //这里是给itemview赋值的方法 例如
        item.tvName.setText(entity.getTask_title());

        // 复用的view可能被隐藏过
        item.tvType.setVisibility(View.VISIBLE);
        item.imgType.setVisibility(View.VISIBLE);
        // Types 1 and 2 each set their own label text, label background, icon and button
        // background; other values only hide the label and the icon.
        switch (entity.getStore_type()) {
            case 1: {//美团
                item.tvType.setText("美团");
                item.tvType.setBackgroundResource(R.drawable.bg_item_mt);
                item.imgType.setImageResource(R.mipmap.img_mt);
                item.bt.setBackgroundResource(R.drawable.onclick_mt_r30);
                break;
            }
            case 2: {//饿了么
                item.tvType.setText("饿了么");
                item.tvType.setBackgroundResource(R.drawable.bg_item_elm);
                item.imgType.setImageResource(R.mipmap.img_elm);
                item.bt.setBackgroundResource(R.drawable.onclick_elm_r30);
                break;
            }
            default: {
                item.tvType.setVisibility(View.GONE);
                item.imgType.setVisibility(View.GONE);
                break;

            }
        }
        item.img.setImageURI(entity.getStore_img());
        String str1 = "剩余" + entity.getSurplus() + "单";
        SpannableStringBuilder style = new SpannableStringBuilder(str1);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        // Colors everything after the two-character prefix: a surplus of 5 gives "剩余5单" of length
        // 4, so [2,4) colors "5单".
        style.setSpan(foregroundColorSpan, 2, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.tvSurplus.setText(style);
        // setMax runs first because setProgress clamps to the current max; in the other order, a
        // row reused from a smaller quota could clip signed_num. For example, total_quota 20 with
        // signed_num 8 fills 8/20 of the bar.
        item.pb.setMax(entity.getTotal_quota());
        item.pb.setProgress(entity.getSigned_num());
        // Only status 1 enables the button, and its label always comes from status_name.
        item.bt.setEnabled(entity.getStatus() == 1);
        item.bt.setText(entity.getStatus_name());
        // For example, how_full 30 and much_back 5 read 实付30返5.
        item.tvMj.setText("实付" + entity.getHow_full() + "返" + entity.getMuch_back());
        // Any value other than 1 is treated the same as 0.
        if (entity.getFeedback_status() == 1) {//0无需反馈 1需要反馈
            item.tvFk.setText("需反馈");
            item.tvFk.setTextColor(ContextCompat.getColor(context, R.color.c04));
            item.tvFk.setBackgroundResource(R.drawable.bg_home_location);
        } else {
            item.tvFk.setText("无需反馈");
            item.tvFk.setTextColor(ContextCompat.getColor(context, R.color.g85));
            item.tvFk.setBackgroundResource(R.drawable.bg_home_green);
        }
        // A dilate of 0 hides the bonus line; any other value is shown, for example 3 gives
        // 大熊红包膨胀至3元.
        if (entity.getDilate() == 0) {
            item.tvRed.setVisibility(View.GONE);
        } else {
            item.tvRed.setVisibility(View.VISIBLE);
            item.tvRed.setText("大熊红包膨胀至" + entity.getDilate() + "元");
        }
        // An empty area string hides the label, and any other text is shown as it is.
        if (entity.getArea().equals("")) {
            item.tvArea.setVisibility(View.GONE);
        } else {
            item.tvArea.setVisibility(View.VISIBLE);
            item.tvArea.setText(entity.getArea());
        }
        item.tvDate.setText(entity.getStart_time() + "-" + entity.getEnd_time());
        item.tvDistance.setText("距离" + entity.getDistance());

        // Both targets share one listener type; the callback can tell them apart by the view it
        // receives.
        item.bt.setOnClickListener(new MyOnClick(position));
        item.rl.setOnClickListener(new MyOnClick(position));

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
    public void upData(List<ShopEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addItem(List<ShopEntity> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public ShopEntity getItem(int position) {
        return list.get(position);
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
