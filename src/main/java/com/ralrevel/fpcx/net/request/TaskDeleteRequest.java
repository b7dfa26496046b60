/*
 * Sends a form-encoded POST asking the server to delete the user's tasks of one type. The answer
 * is parsed into a BaseBean and handed to the listener under the CODE_TASKDELETE request code.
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

public class TaskDeleteRequest extends ProjectRequest {
	public TaskDeleteRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_TASKDELETE, RequestAddress.URL_TASKDELETE);
	}

	public void taskDelete(String userId, String token, int pitype) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		para.put("userid", userId);
		para.put("token", token);
		// The form map holds only strings, so the type goes as its decimal text; type 2, for
		// example, arrives at the server as "2".
		para.put("type", pitype + "");
		rBuilder.setClz(BaseBean.class).setType(NetType.POST).setPara(para).create().execute();
	}
}
