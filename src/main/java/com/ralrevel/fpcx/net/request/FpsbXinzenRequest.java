/*
 * Posts an image to the recognition task endpoint with caller-supplied appid, credentials and
 * type, and parses the reply into TaskAddBean.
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

public class FpsbXinzenRequest extends ProjectRequest {
	public FpsbXinzenRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_FPSBXINZEN, RequestAddress.URL_FPSBXINZEN);
	}

	public void fapiaoshibie(String appId, String userId, String token, String imageStr, int pitype) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", appId);
		para.put("userid", userId);
		para.put("token", token);
		para.put("imagestr", imageStr);
		// The type travels as a decimal string, so a pitype of 1 is sent as "1".
		para.put("type", pitype + "");
		rBuilder.setClz(TaskAddBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
