/*
 * Fetches the user's account data by GET from the getShop endpoint, sending user id and token, and
 * parses the reply into GetpiaobiBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.GetpiaobiBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class GetpiaobiRequest extends ProjectRequest {
	public GetpiaobiRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_GETPIAOBI, RequestAddress.URL_GETPIAOBI);
	}

	public void getpiaobi(String userId, String token) {
		Map<String, String> para = new HashMap<>();
		para.put("userid", userId);
		para.put("token", token);
		// GET is used here, yet the token still travels in the parameter map like the POST
		// requests.
		rBuilder.setClz(GetpiaobiBean.class).setType(NetType.GET).setPara(para).create().execute();
	}
}
