/*
 * Shows a list of audio edit records through a single item provider. Each row binds the record's
 * name, date, length and size text, and sets its play button to a pause or play drawable according
 * to the record's playing flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAudioEditRecordBean;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AudioEditRecordAdapter extends StkProviderMultiAdapter<MyAudioEditRecordBean> {

    public AudioEditRecordAdapter() {
        addItemProvider(new AudioEditRecordProvider());
    }

    public class AudioEditRecordProvider extends ItemProvider<MyAudioEditRecordBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_record_edit;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyAudioEditRecordBean item) {
            helper.setText(R.id.tvAudioName, item.name);
            helper.setText(R.id.tvAudioDate, item.getDate());
            helper.setText(R.id.tvAudioTime, item.time);
            helper.setText(R.id.tvAudioSize, item.size);
            // The icon is only updated when the row is bound, so after a change to item.playing
            // the item has to be notified before the button shows the new state.
            helper.setImageResource(R.id.ivAudioStart, item.playing ? R.drawable.zanting1 : R.drawable.bofang1);
        }
    }
}
