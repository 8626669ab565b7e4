package com.ralrevel.dspbyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;

import java.util.List;

/**
 * A list over the caller's own List: each row is getLayout filled by bind; a row tap calls
 * itemClickListener with the adapter's class and the row's position, and views given to
 * setActionClick call onClickListener with the row's position as their tag.
 */
public abstract class ProjectBaseAdapter<T> extends RecyclerView.Adapter<ProjectBaseAdapter.Holder> {
    protected final Context context;
    protected final List<T> items;
    private final OnItemClickListener itemClickListener;
    private final View.OnClickListener onClickListener;

    protected ProjectBaseAdapter(Context context, List<T> items, OnItemClickListener itemClickListener, View.OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.onClickListener = onClickListener;
    }

    protected abstract int getLayout();

    protected abstract void bind(View itemView, T item, int position);

    protected void setActionClick(View view, int position) {
        view.setTag(position);
        view.setOnClickListener(onClickListener);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(getLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        T item = items.get(position);
        bind(holder.itemView, item, position);
        holder.itemView.setOnClickListener(v -> itemClickListener.itemClickListener(v, getClass(), holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
