// Stand-in for the base library's item click callback (the library is not served): the member this app calls.
package com.gy.mbaselibrary.inters;

import android.view.View;

public interface OnItemClickListener {
    void itemClickListener(View v, Class cls, int position, Object tag);
}
