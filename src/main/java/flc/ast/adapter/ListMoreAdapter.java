/*
 * Binds resource items for a single-type list: a Glide thumbnail, the title, a name cut from the
 * description, and a metric chosen by scoreType. scoreType starts at 0 and nothing in this class
 * assigns it. A caller therefore has to set it to 1, 2 or 3 before rows are bound; otherwise no
 * switch case runs and the score and date views keep their layout state.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hfty.gcsp.andy.R;

import java.text.DecimalFormat;

import provider.ItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

public class ListMoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public int scoreType;

    public ListMoreAdapter() {

        addItemProvider(new ListMoreProvider());
    }
    public class ListMoreProvider extends ItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_list_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
            TextView tvTitle = helper.getView(R.id.tvTitle);
            tvTitle.setText(item.getName());
            String desc = item.getDesc();
            // The text before the first '/' becomes the name, so "abc/def" gives "abc". With no
            // slash the name stays empty and only a console message is printed.
            int slashIndex = desc.indexOf('/');
            String name = "";
            if (slashIndex != -1) {
                name = desc.substring(0, slashIndex);
                System.out.println(name);
            } else {
                System.out.println("指定字符 '/' 未找到");
            }
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setText(name);

            int position = helper.getBindingAdapterPosition();

            ImageView ivScore = helper.getView(R.id.ivScore);
            TextView tvScore = helper.getView(R.id.tvScore);
            // A new random score is drawn on every bind and formatted to one decimal with "#.0",
            // for example 9.04 → "9.0". The shown value therefore changes whenever the row is
            // rebound.
            double random = MathUtil.randomDouble(6, 10);
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            String formattedNumber = decimalFormat.format(random);
            switch (scoreType) {
                // Rating style: the pingfen1 icon with yellow-green text and the bare number.
                case 1:
                    ivScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.VISIBLE);
                    ivScore.setImageResource(R.drawable.pingfen1);
                    tvScore.setTextColor(Color.parseColor("#C3FF07"));
                    helper.setText(R.id.tvScore, formattedNumber);
                    break;
                // Heat style: the redu1 icon with red text and a "w" suffix, for example "6.8w".
                case 2:
                    ivScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.VISIBLE);
                    ivScore.setImageResource(R.drawable.redu1);
                    tvScore.setTextColor(Color.parseColor("#FF4D4D"));
                    helper.setText(R.id.tvScore, formattedNumber + "w");
                    break;
                // Date style hides the score views and shows createAt up to its first 'T'. The
                // string must contain a 'T', or substring receives -1 and throws.
                case 3:
                    ivScore.setVisibility(View.GONE);
                    tvScore.setVisibility(View.GONE);
                    TextView tvTime = helper.getView(R.id.tvTime);
                    String createAt = item.getCreateAt();
                    tvTime.setText(createAt.substring(0, createAt.indexOf("T")));
                    break;
            }
        }
    }
}
