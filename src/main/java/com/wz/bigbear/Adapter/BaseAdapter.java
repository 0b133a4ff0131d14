/*
 * Generic RecyclerView adapter base: subclasses build the item binding in onBindingView and fill
 * it in onBindingData, while this class wraps the binding in a BaseHolder and looks up the list
 * item by position.
 */
package com.wz.bigbear.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

abstract class BaseAdapter<T ,V extends ViewBinding> extends RecyclerView.Adapter<BaseHolder> {
    private List<T> data;


    public BaseAdapter(List<T> data) {
        this.data = data;
    }


    @Override
    public BaseHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseHolder<V>(onBindingView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        onBindingData(holder,data.get(position),position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return data==null?0:data.size();
    }

    protected abstract void onBindingData(@NonNull BaseHolder<V> holder, T data, int position);

    protected abstract V onBindingView(@NonNull ViewGroup parent);
}
