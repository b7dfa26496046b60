/*
 * Fetches the price list by GET for a caller-supplied appid and type, and parses the reply into
 * GetpricelistBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.GetpricelistBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class GetpricelistRequest extends ProjectRequest {
	public GetpricelistRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_GETPRICELIST, RequestAddress.URL_GETPRICELIST);
	}

	public void getpricelist(String appId, int pitype) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", appId);
		// pitype is sent as a decimal string, so the same value the order and task requests use
		// can select the matching prices.
		para.put("type", pitype + "");
		rBuilder.setClz(GetpricelistBean.class).setType(NetType.GET).setPara(para).create().execute();
	}
}
