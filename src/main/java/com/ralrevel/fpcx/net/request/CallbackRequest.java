/*
 * Posts user feedback text, with user id and token, to the callback endpoint.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class CallbackRequest extends ProjectRequest {
	public CallbackRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_CALLBACK, RequestAddress.URL_CALLBACK);
	}

	public void callback(String userId, String token, String content) {
		Map<String, String> para = new HashMap<>();
		para.put("userid", userId);
		para.put("content", content);
		para.put("token", token);
		// The reply is parsed into a plain BaseBean; unlike most requests here, no appid is sent.
		rBuilder.setType(NetType.POST).setClz(BaseBean.class).setPara(para).create().execute();
	}
}
