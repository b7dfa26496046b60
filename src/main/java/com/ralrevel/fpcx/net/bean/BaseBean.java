package com.ralrevel.fpcx.net.bean;

/** Every answer of the server: statue 0 is success, otherwise message says why. */
public class BaseBean {
	private int statue;
	private String message;

	public int getStatue() {
		return statue;
	}

	public String getMessage() {
		return message;
	}
}
