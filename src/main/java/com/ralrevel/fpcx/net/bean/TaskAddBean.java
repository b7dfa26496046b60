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

	/** The tasks, a line each, or the server's message when it refused. */
	public String toText() {
		if (getStatue() != 0) {
			return getMessage();
		}
		StringBuilder sb = new StringBuilder();
		for (TaskBean task : data) {
			sb.append(task).append('\n');
		}
		return sb.length() == 0 ? "暂无记录" : sb.toString();
	}
}
