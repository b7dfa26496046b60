package com.ralrevel.fpcx.net.bean;

/** The piaobi the user holds. */
public class GetpiaobiBean extends BaseBean {
	private int data;

	public int getData() {
		return data;
	}
}
