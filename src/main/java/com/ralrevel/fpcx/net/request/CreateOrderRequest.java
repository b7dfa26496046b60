/*
 * Creates an order for a chosen price entry, posting the fixed appid, user credentials, price id
 * and type, and parsing the reply into OrderCreateBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.OrderCreateBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderRequest extends ProjectRequest {
	public CreateOrderRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_CREATEORDER, RequestAddress.URL_CREATEORDER);
	}

	public void createOrder(String userId, String token, String priceId, int pitype) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		para.put("userid", userId);
		para.put("token", token);
		para.put("priceid", priceId);
		// pitype goes out as its decimal string under "type", so 2 becomes "2".
		para.put("type", pitype + "");
		rBuilder.setClz(OrderCreateBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
