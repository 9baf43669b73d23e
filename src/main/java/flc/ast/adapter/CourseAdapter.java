/*
 * Shows course resources through one item provider. Each row binds the resource name, a thumbnail
 * loaded with Glide and a like-count label. The constructor passes 2 to the base adapter.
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
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

public class CourseAdapter extends StkProviderMultiAdapter<StkResBean> {

    public CourseAdapter() {
        super(2);
        addItemProvider(new CourseProvider());
    }

    public class CourseProvider extends ItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_good_course;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBean item) {
            TextView tvText = helper.getView(R.id.tvText);
            tvText.setText(item.getName());
            ImageView ivImage = helper.getView(R.id.ivImage);
            Glide.with(context).load(item.getThumbUrl()).into(ivImage);
            // The like count does not come from the item. A value from MathUtil.randomDouble(1, 9)
            // is rounded to one decimal, for example 4.567 → round(45.67) = 46 → 4.6, shown as
            // "4.6w人喜欢". It changes every time the row is rebound.
            helper.setText(R.id.tvCount, Math.round(MathUtil.randomDouble(1, 9) * 10) / 10.0 + "w人喜欢");
        }
    }
}
