/*
 * Lists history entries as plain strings, writing each one into the tvName label of an
 * item_history row through a single provider. The constructor passes 4 to the base adapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HistoryAdapter extends StkProviderMultiAdapter<String> {

    public HistoryAdapter() {
        super(4);
        addItemProvider(new HistoryProvider());
    }

    public class HistoryProvider extends ItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_history;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tvName, item);
        }
    }
}
