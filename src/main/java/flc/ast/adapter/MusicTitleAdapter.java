/*
 * Shows music category titles. The title at selectedPosition is colored music_last and all others
 * music_start.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicTitleAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Starts at -1, which matches no row, so nothing is highlighted at first. The color is applied
     * only in convert, so after this value changes, the old and new rows must be rebound.
     */
    public int selectedPosition = -1;

    public MusicTitleAdapter() {
        addItemProvider(new MusicTitleProvider());
    }

    public class MusicTitleProvider extends ItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music_title;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String item) {
            TextView textView = helper.getView(R.id.tvMusicTitleName);
            textView.setText(item);
            textView.setTextColor(ContextCompat.getColor(context, helper.getBindingAdapterPosition() == selectedPosition ? R.color.music_last : R.color.music_start));
        }
    }
}
