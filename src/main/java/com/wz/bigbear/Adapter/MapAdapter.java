/*
 * Shows places in a RecyclerView, with each row holding the entity's name and a second line that
 * joins its jl value and address. Rows are inflated from the generated item binding inside
 * BaseHolder. A tap on a row's container sends the position to the registered OnClickItem, and
 * getItem then turns that position back into the MapEntity. upData replaces the list by reference
 * and addItem appends to it, each followed by a full rebind.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.MapEntity;
import com.wz.bigbear.databinding.ItemMapBinding;

import java.util.List;

//地图列表
public class MapAdapter extends RecyclerView.Adapter<BaseHolder<ItemMapBinding>> {
	
	private List<MapEntity> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	
	public MapAdapter(Context context, List<MapEntity> list) {
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemMapBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemMapBinding inflate = ItemMapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemMapBinding> holder, final int position) {
		ItemMapBinding mBinding = holder.getViewBinding();
		MapEntity entity = list.get(position);
		
		mBinding.tvName.setText(entity.getName());
		// Joins the two fields with a bar; for example, jl "A" and address "B" give "A|B".
		String content = entity.getJl() + "|" + entity.getAddress();
		mBinding.tvContent.setText(content);
		mBinding.rl.setOnClickListener(new MyOnClick(position));
	}
	
	@Override
	public int getItemCount() {
		// No null guard here, so the adapter needs a non-null list before it is shown.
		return list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<MapEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<MapEntity> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public MapEntity getItem(int position){
		// Indexes the current list, so a position from onClickItem is valid only while no upData
		// or addItem has changed the list since that row was bound.
		return list.get(position);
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
