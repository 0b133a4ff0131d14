/*
 * Shows screenshot images in a RecyclerView, with each row loading its picture from a URL and
 * showing a delete icon while is_edit is true. Tapping the picture opens Photo2Activity directly
 * with a title and that image's URL. Tapping the delete icon goes to the registered OnClickItem
 * with the position, and the caller can then remove the entry with del. The list is held by
 * reference and handed out by getList, so this adapter and its caller share one list.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Activity.Photo2Activity;
import com.wz.bigbear.Entity.DetailedEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.databinding.ItemPictureBinding;

import java.util.List;

//图片列表
public class PictureAdapter extends RecyclerView.Adapter<BaseHolder<ItemPictureBinding>> {
	
	private List<DetailedEntity.InfoBean.OrderScreenshotBean> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	/**
	 * Starts true, so delete icons are visible until setIs_edit(false) is called.
	 */
	private boolean is_edit = true;
	
	public PictureAdapter(Context context, List<DetailedEntity.InfoBean.OrderScreenshotBean> list) {
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemPictureBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemPictureBinding inflate = ItemPictureBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemPictureBinding> holder, final int position) {
		ItemPictureBinding mBinding = holder.getViewBinding();
		DetailedEntity.InfoBean.OrderScreenshotBean entity = list.get(position);
		
		mBinding.img.setImageURI(entity.getUrl());
		// Visibility is reset on every bind, so recycled rows follow the current is_edit value.
		mBinding.imgDel.setVisibility(is_edit ? View.VISIBLE : View.GONE);
		mBinding.imgDel.setOnClickListener(new MyOnClick(position));
		mBinding.img.setOnClickListener(new MyOnClick(position));
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<DetailedEntity.InfoBean.OrderScreenshotBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<DetailedEntity.InfoBean.OrderScreenshotBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the live list rather than a copy; changes made through it show after the next
	 * notifyDataSetChanged.
	 */
	public List<DetailedEntity.InfoBean.OrderScreenshotBean> getList() {
		return list;
	}
	
	public void del(int position) {
		// With an int argument this uses List.remove(int), removing by index. It then rebinds
		// every row so each listener captures its shifted position; for example, deleting index 1
		// of three moves the former index 2 to 1.
		list.remove(position);
		notifyDataSetChanged();
	}
	
	public boolean isIs_edit() {
		return is_edit;
	}
	
	public void setIs_edit(boolean is_edit) {
		this.is_edit = is_edit;
		// Rebinding is needed because the delete icon's visibility is only set in
		// onBindViewHolder.
		notifyDataSetChanged();
	}
	
	private class MyOnClick implements View.OnClickListener {
		private int i;
		
		public MyOnClick(int i) {
			this.i = i;
		}
		
		@Override
		public void onClick(View view) {
			// Only the picture view opens the viewer; every other view given this listener, here
			// the delete icon, is passed on to OnClickItem.
			if (view.getId() == R.id.img) {
				Intent intent = new Intent(context, Photo2Activity.class);
				intent.putExtra("title", "查看图片");
				// Reads the URL at click time using the position captured at bind; del, upData and
				// addItem all rebind, so that position matches the current list.
				intent.putExtra("url", list.get(i).getUrl());
				context.startActivity(intent);
			} else {
				if (onClickItem != null) {
					onClickItem.onClickItem(view, i);
				}
			}
		}
	}
	
}
