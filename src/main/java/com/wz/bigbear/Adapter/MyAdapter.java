/*
 * Builds a fixed menu of eight rows, each pairing a label with an icon by index from two arrays.
 * Rows are inflated from the generated item binding inside BaseHolder. A tap on a row's container
 * passes the row index to the registered OnClickItem. The listener identifies the chosen entry
 * only by that index, so the order of the arrays decides which action a position triggers.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemMyBinding;

public class MyAdapter extends RecyclerView.Adapter<BaseHolder<ItemMyBinding>> {
	
	/**
	 * list and imges are parallel: position n shows label list[n] with icon imges[n], so both
	 * arrays must keep the same length and order.
	 */
	private String[] list = new String[]{"商家入驻", "大熊红包", "积分商城", "幸运抽奖","联系客服", "关于我们","账号安全", "退出账号"};
	private int[] imges = new int[]{R.mipmap.img_sjrz40, R.mipmap.img_red, R.mipmap.img_integral40, R.mipmap.img_good,R.mipmap.img_lxkf40, R.mipmap.img_gywo40,R.mipmap.img_zhaq40, R.mipmap.img_tczh40};
	private OnClickItem onClickItem;
	
	private Context context;
	
	public MyAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemMyBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemMyBinding inflate = ItemMyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemMyBinding> holder, final int position) {
		ItemMyBinding mBinding = holder.getViewBinding();
		mBinding.img.setImageResource(imges[position]);
		mBinding.tv.setText(list[position]);
		
		mBinding.ll.setOnClickListener(new MyOnClick(position));
	}
	
	@Override
	public int getItemCount() {
		// The row count comes from the label array alone; if imges were shorter, binding a later
		// row would throw ArrayIndexOutOfBoundsException.
		return list.length;
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	
	private class MyOnClick implements View.OnClickListener {
		private int i;
		
		public MyOnClick(int i) {
			this.i = i;
		}
		
		@Override
		public void onClick(View view) {
			if (onClickItem != null) {
				onClickItem.onClickItem(view, i);
			}
		}
	}
	
}
