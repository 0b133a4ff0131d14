/*
 * Inflates the main activity's binding for every row and always reports eight rows, whatever list
 * it holds. onBindViewHolder writes nothing into a row, so each row shows the layout as it was
 * inflated. The list can still be replaced by upData or extended by addItem, each followed by a
 * full refresh, but the row count does not depend on it.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.databinding.ActivityMainBinding;

import java.util.List;

public class LoginAdapter extends RecyclerView.Adapter<BaseHolder<ActivityMainBinding>> {
	
	private List<String> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	private LayoutInflater mLayoutInflater;
	
	public LoginAdapter(Context context, List<String> list) {
		this.list = list;
		this.mLayoutInflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	@Override
	public BaseHolder<ActivityMainBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ActivityMainBinding inflate = ActivityMainBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(final BaseHolder<ActivityMainBinding> holder, final int position) {
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<String> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<String> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		// The count is fixed at 8 and ignores the list, so an empty or null list still yields
		// eight rows.
		return 8;
	}
	
	
	private class MyOnClick implements View.OnClickListener {
		private int i;
		
		public MyOnClick(int i) {
			this.i = i;
		}
		
		@Override
		public void onClick(View view) {
			// A click for the index already in select returns early. Because select starts at 0, a
			// click for index 0 does nothing until another index has been chosen.
			if (select == i) {
				return;
			}
			select = i;
			// Rebinds all rows before the listener runs, so the selection is updated first and the
			// listener sees the new value.
			notifyDataSetChanged();
			if (onClickItem != null) {
				onClickItem.onClickItem(view, i);
			}
		}
	}
	
}
