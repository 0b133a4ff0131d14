/*
 * Callback the adapters call with the clicked view and that row's position.
 */
package com.wz.bigbear.Adapter;

import android.view.View;

public interface OnClickItem {
	void onClickItem(View view, int i);
}
