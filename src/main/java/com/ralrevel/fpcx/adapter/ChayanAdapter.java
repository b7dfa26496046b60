/*
 * Binds each TypeBean's name into a single TextView inflated from item_type and reports taps
 * through the OnItemClickListener given at construction. The listener receives the view,
 * getClass() of the actual adapter, the position and the item. Taps from ShibieAdapter and
 * LeixingxuanzeAdapter can therefore be told apart from this adapter's by class.
 */
package com.ralrevel.fpcx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.bean.TypeBean;

import java.util.List;

/** The check types' grid: a tap reaches itemClickListener with this adapter's class and the position. */
public class ChayanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<TypeBean> datas;
    private OnItemClickListener itemClickListener;

    public ChayanAdapter(Context context, List<TypeBean> datas, OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        this.context = context;
        this.datas = datas;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the item layout's
        // root must be a TextView for the casts on bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(datas.get(position).getName());
        holder.itemView.setOnClickListener(v -> itemClickListener.itemClickListener(v, getClass(), position, datas.get(position)));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
