/*
 * Price list answer: BaseBean status plus a list of prices, each exposing only its id.
 */
package com.ralrevel.fpcx.net.bean;

import java.util.ArrayList;

public class GetpricelistBean extends BaseBean {
	private ArrayList<Price> data;

	public ArrayList<Price> getData() {
		return data;
	}

	public static class Price {
		private String id;

		public String getId() {
			return id;
		}
	}
}
