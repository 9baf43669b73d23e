/*
 * Lists recorded audio files with their name, modification date and a play or pause icon driven by
 * the item's selected flag.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;
import util.DateFormatCache;

public class RecordListAdapter extends StkProviderMultiAdapter<AudioBean> {

    public RecordListAdapter() {
        addItemProvider(new RecordListProvider());
    }

    public class RecordListProvider extends ItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record_list;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvRecordListName, item.getName());
            // dateModified is multiplied by 1000L, which treats it as seconds and does the
            // arithmetic in long milliseconds, for example 1,000 s → 1,000,000 ms. The icon that
            // follows shows pause for a selected item and play otherwise.
            helper.setText(R.id.tvRecordListTime, DateFormatCache.format(item.getDateModified() * 1000L, "yyyy-MM-dd"));
            ((ImageView) helper.getView(R.id.ivRecordListPlay))
                    .setImageResource(item.isSelected() ? R.drawable.zanting1 : R.drawable.bofang1);
        }
    }
}
