package com.ralrevel.fpcx.net.bean;

import java.util.ArrayList;

public class GetpricelistBean extends BaseBean {
	private ArrayList<Price> data;

	public ArrayList<Price> getData() {
		return data;
	}

	public static class Price {
		private String id;
		private int type;
		private double price;

		public String getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public double getPrice() {
			return price;
		}
	}
}
