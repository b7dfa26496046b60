// Stand-in for the base library's request builder (the library is not served): the setters this app calls.
package com.gy.mbaselibrary.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    int requestCode;
    BaseRequest.ActivityResponseListener listener;
    Context context;
    String url;
    Object tag;
    Map<String, Object> tags = new HashMap<>();
    NetType type = NetType.GET;
    Map<String, String> para = new HashMap<>();
    Class<?> clz;

    public static RequestBuilder build() {
        return new RequestBuilder();
    }

    public RequestBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public RequestBuilder setActivityResponseListener(BaseRequest.ActivityResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder addTag(String key, Object tag) {
        tags.put(key, tag);
        return this;
    }

    public RequestBuilder setType(NetType type) {
        this.type = type;
        return this;
    }

    public RequestBuilder setPara(Map<String, String> para) {
        this.para = para;
        return this;
    }

    public RequestBuilder setClz(Class<?> clz) {
        this.clz = clz;
        return this;
    }

    public BaseRequest create() {
        return new BaseRequest(this);
    }
}
