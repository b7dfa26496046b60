// Stand-in for the base library's request methods (the library is not served).
package com.gy.mbaselibrary.net;

public enum NetType {
    GET, POST
}
