/*
 * Shows orders in a RecyclerView and runs a per-row countdown for orders whose status is 1.
 * Binding fills in the title, store image, time and amounts, picks the status colour and the
 * store-type icon, and for status 1 starts a CountDownTimer that rewrites the feedback label each
 * second until the entity's deadline. Timers live in countDownMap, keyed by the label's hash code,
 * so rebinding a row stops its previous timer. cancelAllTimers stops every timer still stored. Row
 * taps and cancel-button taps both go to the one listener with the position.
 */
package com.wz.bigbear.Adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wz.bigbear.Entity.OrderEntity;
import com.wz.bigbear.R;
import com.wz.bigbear.Util.FormatHelper;
import com.wz.bigbear.databinding.ItemOrderBinding;

import java.util.List;

//订单列表
public class OrderAdapter extends RecyclerView.Adapter<BaseHolder<ItemOrderBinding>> {
	
	private List<OrderEntity> list = null;
	private OnClickItem onClickItem;
	private int select = 0;
	private Context context;
	private int text;
	
	public OrderAdapter(Context context, List<OrderEntity> list) {
		this.list = list;
		this.context = context;
		// Resolves colour c04 once at construction, because every status-1 bind uses it; statuses
		// 2 and 3 look up their colours on each bind.
		text = ContextCompat.getColor(context, R.color.c04);
	}
	
	@Override
	public BaseHolder<ItemOrderBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
		final ItemOrderBinding inflate = ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new BaseHolder<>(inflate);
	}
	
	
	@Override
	public void onBindViewHolder(BaseHolder<ItemOrderBinding> holder, final int position) {
		ItemOrderBinding mBinding = holder.getViewBinding();
		OrderEntity entity = list.get(position);
		
		mBinding.tvName.setText(entity.getTask_title());
		mBinding.img.setImageURI(entity.getStore_img());
		mBinding.tvDate.setText("下单时间: " + entity.getCtime());
		mBinding.tvMj.setText("实付" + entity.getHow_full() + "返" + entity.getMuch_back());
		// The feedback tag is hidden only when feedback status is exactly 1; any other value,
		// including 0, shows it.
		mBinding.tvFk.setVisibility(entity.getFeedback_status() == 1 ? View.GONE : View.VISIBLE);
		
		mBinding.tvType.setText(entity.getMachine_audit_name());
		// Only statuses 1, 2 and 3 are handled. Any other value changes neither the colour nor the
		// visibility of the two labels, so a recycled row keeps whatever its last bind set.
		switch (entity.getOrder_status()) {
			case 1:
				mBinding.tvType.setTextColor(text);
				mBinding.tvFeedback.setVisibility(View.VISIBLE);
				mBinding.tvCancel.setVisibility(View.VISIBLE);
				// Stops the timer already stored for this row's label, so a rebound row does not
				// get two timers writing into it. The map is keyed by the label, not by position.
				if (countDownMap.get(mBinding.tvFeedback.hashCode()) != null) {
					countDownMap.get(mBinding.tvFeedback.hashCode()).cancel();
				}
				// djs is treated as seconds since the epoch: it is multiplied by 1000L in long
				// arithmetic, so large values don't overflow int, and the current time in ms is
				// subtracted. For example, djs equal to now plus 90 seconds gives about 90000 ms,
				// a countdown of roughly 90 ticks at 1000 ms each.
				long dj2 = entity.getDjs() * 1000L - System.currentTimeMillis();
				if (dj2 > 0) {
					mBinding.tvFeedback.setVisibility(View.VISIBLE);
					CountDownTimer mCountDownTimer2 = new CountDownTimer(dj2, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							// Each tick rewrites the label with the remaining milliseconds as
							// formatted by FormatHelper.formatDuring.
							mBinding.tvFeedback.setText("上传:" + FormatHelper.formatDuring(millisUntilFinished));
						}
						
						@Override
						public void onFinish() {
							// When the deadline is reached, the label is hidden rather than left
							// showing a final value.
							mBinding.tvFeedback.setVisibility(View.GONE);
						}
					}.start();
					// put replaces any earlier timer for this label; cancelled entries are
					// never removed.
					countDownMap.put(mBinding.tvFeedback.hashCode(), mCountDownTimer2);
				} else {
					// A deadline that has already passed hides the label and starts no timer; any
					// earlier timer for this label was already cancelled above.
					mBinding.tvFeedback.setVisibility(View.GONE);
				}
				break;
			case 2:
				mBinding.tvType.setTextColor(ContextCompat.getColor(context, R.color.g02));
				mBinding.tvFeedback.setVisibility(View.GONE);
				mBinding.tvCancel.setVisibility(View.GONE);
				break;
			case 3:
				mBinding.tvType.setTextColor(ContextCompat.getColor(context, R.color.red));
				mBinding.tvFeedback.setVisibility(View.GONE);
				mBinding.tvCancel.setVisibility(View.GONE);
				break;
		}
		
		// Store types 1 and 2 each have their own icon; any other value falls back to the launcher
		// icon.
		switch (entity.getStore_type()) {
			case 1:
				mBinding.imgType.setImageResource(R.mipmap.img_mt44);
				break;
			case 2:
				mBinding.imgType.setImageResource(R.mipmap.img_elm44);
				break;
			default:
				mBinding.imgType.setImageResource(R.mipmap.ic_launcher);
				break;
			
		}
		mBinding.rl.setOnClickListener(new MyOnClick(position));
		// The cancel button and the row share the same listener class, so OnClickItem must tell
		// the two apart by the clicked view.
		mBinding.tvCancel.setOnClickListener(new MyOnClick(position));
	}
	
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	public void setOnClickItem(OnClickItem onClickItem) {
		this.onClickItem = onClickItem;
	}
	
	//刷新
	public void upData(List<OrderEntity> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	//增加
	public void addItem(List<OrderEntity> list) {
		// Appends into the stored list, which must be non-null, and then rebinds all rows; each
		// status-1 row restarts its countdown on that rebind.
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	public OrderEntity getItem(int position) {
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
	
	/**
	 * Maps a row's countdown label (by hash code) to its running countdown.
	 */
	private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
	
	public void cancelAllTimers() {
		if (countDownMap == null) {
			return;
		}
		Log.e("TAG", "size :  " + countDownMap.size());
		// The size is read once because the loop only cancels timers and never adds or removes map
		// entries.
		int size = countDownMap.size();
		CountDownTimer timer;
		for (int i = 0; i < size; i++) {
			// Walks the stored keys by index, because keys in a SparseArray need not be
			// contiguous.
			timer = countDownMap.get(countDownMap.keyAt(i));
			if (timer != null) {
				timer.cancel();
			}
		}
	}
	
}
