/*
 * Wraps a generated view binding in a RecyclerView row holder: the constructor passes the
 * binding's root view to ViewHolder and keeps the binding, so adapters reach row views through
 * getViewBinding.
 */
package com.wz.bigbear.Adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder that keeps the row's binding.
 */
public class BaseHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {
    private final V viewBinding;

    public BaseHolder(@NonNull V viewBinding) {
        super(viewBinding.getRoot());
        this.viewBinding = viewBinding;
    }

    public V getViewBinding() {
        return viewBinding;
    }
}
