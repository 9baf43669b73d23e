// Stand-in for SmartRefreshLayout's classic footer: the text shown while loading more.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setText("正在加载...");
    }
}
