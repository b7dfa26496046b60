/*
 * Sends the app's error, new-user, upgrade and live-user reports; each method fills a parameter
 * map headed by the fixed appid, sets its own URL and posts through the shared builder.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.ProjectApp;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class AppTaskRequest extends ProjectRequest {
	public static final String URL_ADDERROR = RequestAddress.URL_BASE + "/error/addError";
	public static final String URL_NEWUSER = RequestAddress.URL_BASE + "/app/newUser";
	public static final String URL_UPAPP = RequestAddress.URL_BASE + "/app/upApp";
	public static final String URL_LIVEUSER = RequestAddress.URL_BASE + "/app/liveUser";

	/**
	 * Request code 0 and the error URL are only starting values; every send method sets its URL
	 * again before executing.
	 */
	public AppTaskRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, 0, URL_ADDERROR);
	}

	public void errorAdd(String errorMessage) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		para.put("errorstr", errorMessage);
		// Model, brand and system version are added only when non-empty, so the server sees those
		// keys absent rather than blank.
		if (!StringUtil.isEmpty(ProjectApp.getInstance().getModel())) {
			para.put("model", ProjectApp.getInstance().getModel());
		}
		if (!StringUtil.isEmpty(ProjectApp.getInstance().getBrand())) {
			para.put("brand", ProjectApp.getInstance().getBrand());
		}
		if (!StringUtil.isEmpty(ProjectApp.getInstance().getSystemv())) {
			para.put("systemversion", ProjectApp.getInstance().getSystemv());
		}
		// Appending "" turns each version value into a string for the String-only map.
		para.put("vcode", ProjectApp.getInstance().getVersionCode() + "");
		para.put("vname", ProjectApp.getInstance().getVersionName() + "");
		// No reply class is set here, unlike the other request classes.
		rBuilder.setType(NetType.POST).setUrl(URL_ADDERROR).setPara(para).create().execute();
	}

	public void newUser() {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		rBuilder.setType(NetType.POST).setUrl(URL_NEWUSER).setPara(para).create().execute();
	}

	public void upApp() {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		rBuilder.setType(NetType.POST).setUrl(URL_UPAPP).setPara(para).create().execute();
	}

	public void liveUser() {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		rBuilder.setType(NetType.POST).setUrl(URL_LIVEUSER).setPara(para).create().execute();
	}
}
