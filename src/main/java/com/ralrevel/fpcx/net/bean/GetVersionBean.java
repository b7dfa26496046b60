/*
 * Version answer: BaseBean status plus data carrying a versionName.
 */
package com.ralrevel.fpcx.net.bean;

public class GetVersionBean extends BaseBean {
	private Version data;

	public Version getData() {
		return data;
	}

	public static class Version {
		private String versionName;

		public String getVersionName() {
			return versionName;
		}
	}
}
