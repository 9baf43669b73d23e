/*
 * Binds resource items inside a group row: a Glide thumbnail, a name cut from the description, the
 * title, a one-based rank, and a metric chosen by scoreType. ListAdapter sets scoreType before it
 * attaches this adapter. With the default of -1 no switch case runs, so the score and date views
 * are left as the layout has them.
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

public class ListChildAdapter extends StkProviderMultiAdapter<StkResBean> {

    public int scoreType;

    public ListChildAdapter() {
        scoreType = -1;
        addItemProvider(new ListChildProvider());
    }

    public class ListChildProvider extends ItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_list_child;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
            String desc = item.getDesc();
            // The name is the description text before the first '/', so "abc/def" gives "abc".
            // Without a slash the name stays empty and only a console message is printed.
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
            TextView tvTitle = helper.getView(R.id.tvTitle);
            tvTitle.setText(item.getName());

            int position = helper.getBindingAdapterPosition();
            TextView tvPosition = helper.getView(R.id.tvPosition);
            // The rank is the binding position plus one, so the first row shows 1.
            tvPosition.setText(position + 1 + "");

            ImageView ivScore = helper.getView(R.id.ivScore);
            TextView tvScore = helper.getView(R.id.tvScore);
            // The score is random on each bind, within the range passed to randomDouble. The "#.0"
            // pattern formats it to one decimal, for example 7.46 → "7.5", so a row shows a new
            // value each time it is rebound.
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
                // Heat style: the redu1 icon with red text and a "w" suffix, for example "8.3w".
                case 2:
                    ivScore.setVisibility(View.VISIBLE);
                    tvScore.setVisibility(View.VISIBLE);
                    ivScore.setImageResource(R.drawable.redu1);
                    tvScore.setTextColor(Color.parseColor("#FF4D4D"));
                    helper.setText(R.id.tvScore, formattedNumber + "w");
                    break;
                // Date style: both score views are hidden, and tvTime shows createAt up to its
                // first 'T', so "YYYY-MM-DDThh:mm" becomes "YYYY-MM-DD". createAt must contain a
                // 'T'; otherwise indexOf returns -1 and substring throws.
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
