/*
 * Shows point records in a RecyclerView, binding each record's info text, points value and
 * creation time into one row. Rows are inflated from the generated item binding and wrapped in
 * BaseHolder. The list is held by reference: upData replaces it and addItem appends into it, and
 * each then calls notifyDataSetChanged so all rows are bound again.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.IntegralEntity;
import com.wz.bigbear.databinding.ItemIntegralBinding;

import java.util.List;

//积分
public class IntegralAdapter extends RecyclerView.Adapter<BaseHolder<ItemIntegralBinding>> {
	
	private List<IntegralEntity> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	
	public IntegralAdapter(Context context, List<IntegralEntity> list) {
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemIntegralBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemIntegralBinding inflate = ItemIntegralBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemIntegralBinding> holder, int position) {
		ItemIntegralBinding mBinding = holder.getViewBinding();
		IntegralEntity entity = list.get(position);
		
		mBinding.tvTitle.setText(entity.getInfo());
		mBinding.tvNum.setText(entity.getPoints());
		mBinding.tvDate.setText(entity.getCtime());
		
		
	}
	
	@Override
	public int getItemCount() {
		// The list must be non-null by the time the RecyclerView asks for a count, since size() is
		// called on it directly.
		return list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<IntegralEntity> list) {
		// Keeps the caller's list itself rather than a copy, so later edits the caller makes to it
		// appear on the next rebind.
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<IntegralEntity> list) {
		// Adds into the stored list, which must be non-null and must support addAll; a fixed-size
		// list such as one from Arrays.asList would throw here.
		this.list.addAll(list);
		notifyDataSetChanged();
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
