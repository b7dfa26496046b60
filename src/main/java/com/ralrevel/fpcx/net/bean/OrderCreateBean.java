package com.ralrevel.fpcx.net.bean;

public class OrderCreateBean extends BaseBean {
	private Order data;

	public Order getData() {
		return data;
	}

	public static class Order {
		private String orderid;
		private String priceid;
		/** 0: not paid yet. */
		private int state;

		public String getOrderid() {
			return orderid;
		}

		public String getPriceid() {
			return priceid;
		}

		public int getState() {
			return state;
		}
	}
}
