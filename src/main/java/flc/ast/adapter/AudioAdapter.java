package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.TimeUtil;

/**
 * Device audio rows: name and duration, with the ivAudioStart icon in front.
 */
public class AudioAdapter extends StkProviderMultiAdapter<AudioBean> {

    /**
     * 1: the rows are picked by a tap (the picker), so the icon is hidden.
     */
    public int selectState;
    /**
     * 2: the icon shows each row's selected state (zanting1 selected, bofang1 not).
     */
    public int mode;

    public AudioAdapter() {
        addItemProvider(new AudioProvider());
    }

    public class AudioProvider extends ItemProvider<AudioBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, AudioBean item) {
            helper.setText(R.id.tvAudioName, item.getName());
            helper.setText(R.id.tvAudioTime, TimeUtil.getMmss(item.getDuration()));
            helper.getView(R.id.ivAudioStart).setVisibility(selectState == 1 ? View.GONE : View.VISIBLE);
            helper.setImageResource(R.id.ivAudioStart, mode == 2 && item.isSelected() ? R.drawable.zanting1 : R.drawable.bofang1);
        }
    }
}
