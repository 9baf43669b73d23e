// Stand-in for SmartRefreshLayout's classic footer: the text shown while loading more.
package h0;

import android.content.Context;
import android.widget.TextView;

public class b_2 extends TextView {

    public b_2(Context context) {
        super(context);
        setText("正在加载...");
    }
}
