/*
 * Binds TabBean rows into item_tab through a single provider of view type 1. Each bind sets the
 * tab's title, its selected state and its text colour from item.selected, so changing a bean's
 * selected value and notifying the adapter redraws that tab.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TabBean;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The voice effect tabs; the chosen tab is drawn in music_last, the others in music_start.
 */
public class TabAdapter extends StkProviderMultiAdapter<TabBean> {

    public TabAdapter() {
        // One provider covers every row, since all tabs share one layout.
        addItemProvider(new TabProvider());
    }

    public class TabProvider extends ItemProvider<TabBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabBean item) {
            // sllTabAll is read as a TextView; if the layout changes that view's type, the cast
            // fails at runtime.
            TextView tab = helper.getView(R.id.sllTabAll);
            tab.setText(item.name);
            // selected is a Boolean that is unboxed here and on the next line, so each TabBean
            // needs a non-null value.
            tab.setSelected(item.selected);
            // The colour follows the same flag as the selected state; e.g. true gives music_last.
            tab.setTextColor(ContextCompat.getColor(context, item.selected ? R.color.music_last : R.color.music_start));
        }
    }
}
