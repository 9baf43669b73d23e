/*
 * Lists MIDI files by file name, each with an icon taken from iconIds at the same position. The
 * constructor passes 6 to the base adapter.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.midi.lib.model.MidFileBean;

import hfty.gcsp.andy.R;

import java.util.List;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicContentAdapter extends StkProviderMultiAdapter<MidFileBean> {

    /**
     * Runs parallel to the item list: entry i is the drawable id for row i. It needs at least as
     * many entries as there are items, or get throws.
     */
    public List<Integer> iconIds;

    public MusicContentAdapter() {
        super(6);
        addItemProvider(new MusicContentProvider());
    }

    public class MusicContentProvider extends ItemProvider<MidFileBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_content_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MidFileBean item) {
            helper.setText(R.id.tvHotMusicName, item.getFileName());
            int iconId = 0;
            // Without an icon list the resource id 0 is passed instead of a drawable.
            if (iconIds == null) {
                iconId = 0;
            } else {
                int position = helper.getBindingAdapterPosition();
                iconId = iconIds.get(position);
            }
            helper.setImageResource(R.id.ivHotMusicIcon, iconId);
        }
    }
}
