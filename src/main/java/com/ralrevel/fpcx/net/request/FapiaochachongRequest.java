/*
 * Posts an image to the duplicate-check task endpoint with user credentials and the fixed appid,
 * and parses the reply into TaskAddBean.
 */
package com.ralrevel.fpcx.net.request;

import android.content.Context;

import com.ralrevel.fpcx.R;
import com.ralrevel.fpcx.net.ProjectRequest;
import com.ralrevel.fpcx.net.RequestAddress;
import com.ralrevel.fpcx.net.bean.TaskAddBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.HashMap;
import java.util.Map;

public class FapiaochachongRequest extends ProjectRequest {
	public FapiaochachongRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_FAPIAOCHACHONG, RequestAddress.URL_FAPIAOCHACHONG);
	}

	public void fapiaochachong(String userId, String token, String imageStr) {
		Map<String, String> para = new HashMap<>();
		para.put("userid", userId);
		para.put("appid", "YOUR_APP_ID");
		para.put("token", token);
		para.put("imagestr", imageStr);
		// Unlike the other task requests, the type is fixed at "103" rather than passed in by the
		// caller.
		para.put("type", "103");
		rBuilder.setType(NetType.POST).setClz(TaskAddBean.class).setPara(para).create().execute();
	}
}
