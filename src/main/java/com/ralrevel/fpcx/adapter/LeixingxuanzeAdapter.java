/*
 * Reuses the parent's binding and tap reporting, then replaces the name with the abbreviation and
 * marks the chosen position as selected.
 */
package com.ralrevel.fpcx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.fpcx.bean.TypeBean;

import java.util.List;

/** The history's tab strip: each type's abbreviation, the chosen one selected (highlighted by its text colour). */
public class LeixingxuanzeAdapter extends ChayanAdapter {
    /**
     * Starts at 0, so the first item is selected until setChosePosition is called.
     */
    private int chosePosition;

    public LeixingxuanzeAdapter(Context context, List<TypeBean> datas, OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        super(context, datas, itemClickListener, clickListener);
    }

    public void setChosePosition(int chosePosition) {
        // Only stores the position; views show it when they are next bound.
        this.chosePosition = chosePosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tv = (TextView) holder.itemView;
        // Overwrites the name the parent just set.
        tv.setText(datas.get(position).getAbbreviation());
        tv.setSelected(position == chosePosition);
    }
}
