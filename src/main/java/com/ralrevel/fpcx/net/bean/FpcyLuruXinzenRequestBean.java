/*
 * Carries one manually entered invoice together with the app id, user, token and check type.
 * FpcyshouxieActivity builds it and hands it to FpcyLuruXinzenRequest. There are no setters, so
 * its values are fixed at construction.
 */
package com.ralrevel.fpcx.net.bean;

/** One invoice entered by hand, with who sends it and its check type. */
public class FpcyLuruXinzenRequestBean {
	private String appid;
	private String userid;
	private String token;
	private int type;
	private Invoice invoice;

	public FpcyLuruXinzenRequestBean(String appid, String userid, String token, int type, Invoice invoice) {
		this.appid = appid;
		this.userid = userid;
		this.token = token;
		this.type = type;
		this.invoice = invoice;
	}

	public String getAppid() {
		return appid;
	}

	public String getUserid() {
		return userid;
	}

	public String getToken() {
		return token;
	}

	public int getType() {
		return type;
	}

	public Invoice getInvoice() {
		return invoice;
	}

	/**
	 * Static, so an Invoice is built on its own and then passed to the outer constructor; when
	 * FpcyshouxieActivity builds it, its four strings are trimmed and non-empty.
	 */
	public static class Invoice {
		private String invoiceCode;
		private String invoiceNo;
		private String invoiceDate;
		private String additional;

		public Invoice(String invoiceCode, String invoiceNo, String invoiceDate, String additional) {
			this.invoiceCode = invoiceCode;
			this.invoiceNo = invoiceNo;
			this.invoiceDate = invoiceDate;
			this.additional = additional;
		}

		public String getInvoiceCode() {
			return invoiceCode;
		}

		public String getInvoiceNo() {
			return invoiceNo;
		}

		public String getInvoiceDate() {
			return invoiceDate;
		}

		public String getAdditional() {
			return additional;
		}
	}
}
