/*
 * Shows music resources with the name, a thumbnail loaded with Glide and the date part of
 * createAt. A bottom decoration image is chosen from the row's binding position.
 */
package flc.ast.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class MusicAdapter extends StkProviderMultiAdapter<StkResBean> {

    public MusicAdapter() {
        addItemProvider(new MusicProvider());
    }

    public class MusicProvider extends ItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            TextView tvText = helper.getView(R.id.tvText);
            tvText.setText(item.getName());
            ImageView imageView = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(imageView);
            TextView tvTime = helper.getView(R.id.tvTime);
            String createAt = item.getCreateAt();
            // Only the text before the first 'T' is kept, so "YYYY-MM-DDThh:mm" shows as
            // "YYYY-MM-DD". createAt must contain a 'T', or substring throws.
            tvTime.setText(createAt.substring(0, createAt.indexOf("T")));

            int position = helper.getBindingAdapterPosition();
            ImageView ivImageBottom = helper.getView(R.id.ivImageBottom);
            // The decorations repeat every three rows: positions 0 and 3 use a1, positions 1 and 4
            // use a2, positions 2 and 5 use a3. The default case is reached only for a negative
            // position such as -1, because Java's % keeps the sign, and then the image is left
            // unchanged.
            switch (position % 3) {
                case 0:
                    ivImageBottom.setImageResource(R.drawable.a1);
                    break;
                case 1:
                    ivImageBottom.setImageResource(R.drawable.a2);
                    break;
                case 2:
                    ivImageBottom.setImageResource(R.drawable.a3);
                    break;
                default:
                    break;
            }
        }
    }
}
