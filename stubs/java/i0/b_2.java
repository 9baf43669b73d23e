// Stand-in for SmartRefreshLayout's classic header: the text shown while refreshing.
package i0;

import android.content.Context;
import android.widget.TextView;

public class b_2 extends TextView {

    public b_2(Context context) {
        super(context);
        setText("正在刷新...");
    }
}
