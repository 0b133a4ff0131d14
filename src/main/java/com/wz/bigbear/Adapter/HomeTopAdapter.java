/*
 * Binds a list of child category entries to RecyclerView rows, with each row showing an icon
 * loaded from the entry's icon URI and the entry's program name. Rows are inflated from the
 * generated item binding and wrapped in BaseHolder. A tap on a row's container reaches the
 * listener set through setOnClickItem, along with the row's position. The list is held by
 * reference: upData swaps it, addItem appends into it, and both then rebind every row.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.HomeEntity;
import com.wz.bigbear.databinding.ItemHomeTopBinding;

import java.util.List;

//首页头部分类
public class HomeTopAdapter extends RecyclerView.Adapter<BaseHolder<ItemHomeTopBinding>> {
	
	private List<HomeEntity.ProgramClassBean.ChildrenBean> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	
	public HomeTopAdapter(Context context, List<HomeEntity.ProgramClassBean.ChildrenBean> list) {
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemHomeTopBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemHomeTopBinding inflate = ItemHomeTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemHomeTopBinding> holder, final int position) {
		ItemHomeTopBinding mBinding = holder.getViewBinding();
		HomeEntity.ProgramClassBean.ChildrenBean entity = list.get(position);
		
		mBinding.img.setImageURI(entity.getIcon());
		mBinding.tv.setText(entity.getProgram_name());
		
		// A new listener is made on each bind and captures the position at that moment, so a
		// recycled row picks up its new position when it is rebound.
		mBinding.ll.setOnClickListener(new MyOnClick(position));
	}
	
	@Override
	public int getItemCount() {
		// A null list gives zero rows, so the adapter can be built before data arrives and filled
		// later through upData.
		return list == null ? 0 : list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<HomeEntity.ProgramClassBean.ChildrenBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<HomeEntity.ProgramClassBean.ChildrenBean> list) {
		// Appends into the list given earlier, so the caller's own list grows too; a list must
		// already have been set by the constructor or upData.
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public HomeEntity.ProgramClassBean.ChildrenBean getItem(int position) {
		return list.get(position);
	}
	
	private class MyOnClick implements View.OnClickListener {
		private int i;
		
		public MyOnClick(int i) {
			this.i = i;
		}
		
		@Override
		public void onClick(View view) {
			// Clicks that arrive before a listener is registered are dropped.
			if (onClickItem != null) {
				onClickItem.onClickItem(view, i);
			}
		}
	}
	
}
