/*
 * Reply type whose data field carries one AppinfoBean, on top of the BaseBean fields.
 */
package com.ralrevel.fpcx.net.bean;

import com.ralrevel.fpcx.bean.AppinfoBean;

public class GetqqquninfoBean extends BaseBean{
	private AppinfoBean data;

	public AppinfoBean getData() {
		return data;
	}

	public void setData(AppinfoBean data) {
		this.data = data;
	}
}
