/*
 * Shows one resource handed over through the static courseItem: its name, description and
 * thumbnail, a random like count, and a share action that sends the item URL as text.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityDetailMoreBinding;

import hfty.gcsp.andy.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.bean.StkResBean;

public class DetailsMoreActivity extends BaseAc<ActivityDetailMoreBinding> {

    /**
     * Must be set before this activity starts, because initView reads it without a null check.
     */
    public static StkResBean courseItem;

    @Override
    public int onCreate() {
        return R.layout.activity_detail_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.nameText.setText(courseItem.getName());
        mDataBinding.contentText.setText(courseItem.getDesc());
        Glide.with(this).load(courseItem.getThumbUrl()).into(mDataBinding.imageView);
        double randomDouble = MathUtil.randomDouble(1, 9);
        // Rounds to one decimal place. For example, 4.567 becomes 45.67, rounds to 46, then
        // divides back to 4.6, shown as "4.6w人喜欢".
        mDataBinding.countText.setText((double) Math.round(randomDouble * 10) / 10 + "w人喜欢");
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Other clicks, including the share button, go to the base class.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Shares the item URL as plain text when the view id is ivShare.
        if (v.getId() == R.id.ivShare) {
            IntentUtil.shareText(mContext, courseItem.getUrl());
        }
    }
}
