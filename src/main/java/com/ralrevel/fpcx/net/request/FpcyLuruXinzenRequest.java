/*
 * Posts an invoice entered by hand to the check-task endpoint, taking every value, appid included,
 * from one FpcyLuruXinzenRequestBean and parsing the reply into TaskAddBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.FpcyLuruXinzenRequestBean;
import com.ralrevel.fpcx.net.bean.TaskAddBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class FpcyLuruXinzenRequest extends ProjectRequest {
	public FpcyLuruXinzenRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_FPCYLURUXINZEN, RequestAddress.URL_FPCYLURUXINZEN);
	}

	public void luruxinzen(FpcyLuruXinzenRequestBean bean) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", bean.getAppid());
		para.put("userid", bean.getUserid());
		para.put("token", bean.getToken());
		para.put("type", bean.getType() + "");

		// The bean and its invoice are read before anything is sent, so both must be non-null or
		// the call fails here; the invoice fields are passed exactly as stored.
		para.put("invoiceCode", bean.getInvoice().getInvoiceCode());
		para.put("invoiceNo", bean.getInvoice().getInvoiceNo());
		para.put("invoiceDate", bean.getInvoice().getInvoiceDate());
		para.put("additional", bean.getInvoice().getAdditional());

		rBuilder.setClz(TaskAddBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
