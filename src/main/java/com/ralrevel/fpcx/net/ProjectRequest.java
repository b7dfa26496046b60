/*
 * Base for the app's requests: the constructor loads a RequestBuilder with request code, listener,
 * context and URL, and each subclass then sets method, parameters and often a reply class before
 * calling create().execute().
 */
package com.ralrevel.fpcx.net;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.RequestBuilder;

public class ProjectRequest {
    protected RequestBuilder rBuilder;

    @SuppressWarnings("unused")
    private ProjectRequest() {
    }

    public ProjectRequest(Context context, BaseRequest.ActivityResponseListener listener, int code, String url) {
        rBuilder = RequestBuilder.build().setRequestCode(code).setActivityResponseListener(listener).setContext(context).setUrl(url);
    }

    /**
     * Both tag methods pass straight through to the builder that a subclass's send method later
     * turns into a request.
     */
    public void setTag(Object tag){
        rBuilder.setTag(tag);
    }

    public void addTag(String key, Object tag){
        rBuilder.addTag(key, tag);
    }

}
