/*
 * Adds to BaseBean's status and message a data object that exposes an accessKeyId.
 */
package com.ralrevel.fpcx.net.bean;

/** A short-lived upload credential. */
public class GetStsBean extends BaseBean {
	private Sts data;

	public Sts getData() {
		return data;
	}

	public static class Sts {
		private String accessKeyId;

		public String getAccessKeyId() {
			return accessKeyId;
		}
	}
}
