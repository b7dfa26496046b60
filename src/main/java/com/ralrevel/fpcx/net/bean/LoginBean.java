/*
 * Login answer; ProjectApp stores data as its user when statue is 0.
 */
package com.ralrevel.fpcx.net.bean;

import com.ralrevel.fpcx.bean.UserBean;

public class LoginBean extends BaseBean {
	private UserBean data;

	public UserBean getData() {
		return data;
	}
}
