/*
 * Sends a GET with appid, userid, token and type, either to the history address under
 * CODE_HISTORYTASK or to the export address under CODE_TASKEXPORT. Either answer is parsed as
 * TaskAddBean.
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

/** The user's tasks of one type (-1: all), for the history list or for the export. */
public class HistoryTaskRequest extends ProjectRequest {
	public HistoryTaskRequest(Context context, BaseRequest.ActivityResponseListener listener) {
		super(context, listener, R.id.CODE_HISTORYTASK, RequestAddress.URL_HISTORYTASK);
	}

	public void getTasks(String userId, String token, int pitype) {
		send(userId, token, pitype);
	}

	public void getExportTasks(String userId, String token, int pitype) {
		// Overrides the code and URL set by the constructor, so the listener can tell an export
		// answer from a list answer by its code.
		rBuilder.setRequestCode(R.id.CODE_TASKEXPORT).setUrl(RequestAddress.URL_TASKEXPROT);
		send(userId, token, pitype);
	}

	private void send(String userId, String token, int pitype) {
		Map<String, String> para = new HashMap<>();
		para.put("appid", "YOUR_APP_ID");
		para.put("userid", userId);
		para.put("token", token);
		// Sent as a decimal string, e.g. -1 becomes "-1".
		para.put("type", pitype + "");
		rBuilder.setClz(TaskAddBean.class).setType(NetType.GET).setPara(para).create().execute();
	}
}
