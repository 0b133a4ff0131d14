/*
 * Lists team members in a RecyclerView, with each row showing the member's avatar from a URI,
 * their phone, their creation time and their order count. Rows are inflated from the generated
 * item binding and held in BaseHolder. The backing list is kept by reference: upData swaps it for
 * a new one and addItem extends it, and both refresh every row with notifyDataSetChanged.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.TeamEntity;
import com.wz.bigbear.databinding.ItemInviteBinding;

import java.util.List;

//推荐团队
public class InviteAdapter extends RecyclerView.Adapter<BaseHolder<ItemInviteBinding>> {
	
	private List<TeamEntity> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	
	public InviteAdapter(Context context, List<TeamEntity> list) {
		this.list = list;
		this.context = context;
	}
	
	@Override
	public BaseHolder<ItemInviteBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemInviteBinding inflate = ItemInviteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemInviteBinding> holder, int position) {
		ItemInviteBinding mBinding = holder.getViewBinding();
		TeamEntity entity = list.get(position);
		
		mBinding.img.setImageURI(entity.getHead_icon());
		mBinding.tvPhone.setText(entity.getPhone());
		mBinding.tvDate.setText(entity.getCtime());
		// Concatenation turns the order count into text; for example, 5 becomes "5单". As a result,
		// setText gets a CharSequence and never an int that would be read as a resource id.
		mBinding.tvNum.setText(entity.getOrder_num() + "单");
		
	}
	
	@Override
	public int getItemCount() {
		// Calls size() with no null check, so a list must be set before the adapter is attached.
		return list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<TeamEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<TeamEntity> list) {
		// Grows the same list object the caller handed in, so both sides see the added members.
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
