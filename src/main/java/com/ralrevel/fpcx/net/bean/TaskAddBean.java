package com.ralrevel.fpcx.net.bean;

import com.ralrevel.fpcx.bean.TaskBean;

import java.util.ArrayList;

public class TaskAddBean extends BaseBean{
	private ArrayList<TaskBean> data;

	public ArrayList<TaskBean> getData() {
		return data;
	}

	public void setData(ArrayList<TaskBean> data) {
		this.data = data;
	}
}
