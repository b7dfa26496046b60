/*
 * Posts appid and the device id to the login address under CODE_LOGIN and parses the answer as
 * LoginBean for the listener.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.LoginBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends ProjectRequest {
	public LoginRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_LOGIN, RequestAddress.URL_LOGIN);
	}

	public void login(String deviceId) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		// ProjectApp sends the device's ANDROID_ID as this value at start.
		para.put("deviceid", deviceId);
		rBuilder.setClz(LoginBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
