/*
 * Asks the version endpoint, by GET, for version data and parses the reply into GetVersionBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.GetVersionBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class GetVersionRequest extends ProjectRequest {
	public GetVersionRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_GETVERSION, RequestAddress.URL_GETVERSION);
	}

	public void getversion() {
		Map<String, String> para = new HashMap<>();
		// Only a fixed type of "0" and the fixed appid are sent; no user credentials are needed.
		para.put("type", "0");
		para.put("appid", "YOUR_APP_ID");
		rBuilder.setClz(GetVersionBean.class).setType(NetType.GET).setPara(para).create().execute();
	}
}
