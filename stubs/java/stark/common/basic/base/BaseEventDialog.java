// Stand-in for stark's BaseEventDialog: a dialog whose content layout is bound on first show.
package stark.common.basic.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEventDialog<T extends ViewDataBinding> extends Dialog {

    protected T mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    public abstract int getContentLayoutId();

    public abstract void initContentView(android.view.View view);

    public boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentDataBinding = BaseNoModelActivity.inflateBinding(getClass(), getContext(), getContentLayoutId());
        setContentView(mContentDataBinding.getRoot());
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        initContentView(mContentDataBinding.getRoot());
    }
}
