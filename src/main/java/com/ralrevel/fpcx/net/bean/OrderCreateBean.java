/*
 * BaseBean status plus the created order and its payment state.
 */
package com.ralrevel.fpcx.net.bean;

public class OrderCreateBean extends BaseBean {
	private Order data;

	public Order getData() {
		return data;
	}

	public static class Order {
		/** 0: not paid yet. */
		private int state;

		public int getState() {
			return state;
		}
	}
}
