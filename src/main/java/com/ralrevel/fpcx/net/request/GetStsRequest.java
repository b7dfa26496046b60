/*
 * Posts user credentials and an object count to the getSts endpoint and parses the reply into
 * GetStsBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.GetStsBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class GetStsRequest extends ProjectRequest {
	public GetStsRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_GETSTS, RequestAddress.URL_GETSTS);
	}

	public void getSts(String userId, String token, int objSize) {
		Map<String, String> para = new HashMap<>();
		para.put("userid", userId);
		para.put("token", token);
		// The count is sent under the key "objnum", not under the parameter's own name, as a
		// decimal string.
		para.put("objnum", objSize + "");
		rBuilder.setClz(GetStsBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
