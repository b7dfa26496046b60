package com.ralrevel.fpcx.adapter;

import android.content.Context;
import android.view.View;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.ralrevel.fpcx.bean.TypeBean;

import java.util.List;

/** The recognition types' grid, told apart from the check types' by its class. */
public class ShibieAdapter extends ChayanAdapter {
    public ShibieAdapter(Context context, List<TypeBean> datas, OnItemClickListener itemClickListener, View.OnClickListener clickListener) {
        super(context, datas, itemClickListener, clickListener);
    }
}
