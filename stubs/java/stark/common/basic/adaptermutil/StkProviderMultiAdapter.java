// Stand-in for stark's StkProviderMultiAdapter: a BaseQuickAdapter whose rows come from item providers.
package stark.common.basic.adaptermutil;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import provider.ItemProvider;

public class StkProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final List<ItemProvider<T>> providers = new ArrayList<>();

    public StkProviderMultiAdapter() {
    }

    /** spanCount: the grid's columns this adapter is meant for; rows are laid out by the layout manager. */
    public StkProviderMultiAdapter(int spanCount) {
    }

    public void addItemProvider(ItemProvider<T> provider) {
        provider.adapter = this;
        providers.add(provider);
    }

    // Every adapter of the app has one row type: its first provider makes every row.
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProvider<T> provider = providers.get(0);
        provider.context = parent.getContext();
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(provider.getLayoutId(), parent, false));
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(0).convert(holder, item);
    }
}
