/*
 * Shows tagged resource groups as rows that each contain a nested vertical list. convert sets the
 * group name and background, then creates a new ListChildAdapter for the row's data list. It gives
 * that child adapter a scoreType of position plus one and passes on the outer adapter's item-click
 * listener.
 */
package flc.ast.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class ListAdapter extends StkProviderMultiAdapter<StkTagResBean> {

    public ListAdapter() {
        addItemProvider(new ListProvider());
    }

    public class ListProvider extends ItemProvider<StkTagResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_list;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkTagResBean item) {
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(item.getName());
            int position = helper.getBindingAdapterPosition();
            LinearLayout llLinear = helper.getView(R.id.llLinear1);
            // Only the row at position 1 gets second_box; every other position, including 0 and 2,
            // gets first_box.
            llLinear.setBackgroundResource(position == 1 ? R.drawable.second_box : R.drawable.first_box);
            RecyclerView rvChildList = helper.getView(R.id.rvChildList);
            rvChildList.setLayoutManager(new LinearLayoutManager(context));
            ListChildAdapter listChildAdapter = new ListChildAdapter();
            // Positions 0, 1 and 2 give scoreType 1, 2 and 3, which select the rating, heat and
            // date displays in ListChildAdapter. From position 3 on, the value matches no case
            // there.
            listChildAdapter.scoreType = position + 1;
            rvChildList.setAdapter(listChildAdapter);
            listChildAdapter.setList(item.getDataList());
            // The listener is read when the row is bound, so it has to be set on ListAdapter
            // before its rows are bound for clicks on child items to reach it.
            listChildAdapter.setOnItemClickListener(ListAdapter.this.getOnItemClickListener());
        }
    }
}
