/*
 * Fetches app information by GET, sending only the caller-supplied appid, and parses the reply
 * into GetqqquninfoBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.GetqqquninfoBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class GetqqquninfoRequest extends ProjectRequest {
	public GetqqquninfoRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_GETQQQUNINFO, RequestAddress.URL_GETQQQUNINFO);
	}

	public void getqqquninfo(String appId) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", appId);
		// The reply's data field is an AppinfoBean, read through GetqqquninfoBean.getData.
		rBuilder.setClz(GetqqquninfoBean.class).setType(NetType.GET).setPara(para).create().execute();
	}
}
