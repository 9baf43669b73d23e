package provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * One row type of a StkProviderMultiAdapter: its type, its layout and how an item fills it. The
 * adapter sets itself when the provider is added and context before the first row is made.
 */
public abstract class ItemProvider<T> {

    public Context context;

    public BaseQuickAdapter<T, ?> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);
}
