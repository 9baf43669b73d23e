/*
 * Shows a ranked list for the tag whose id is held in the static hashid, ten items per page from
 * StkResApi. initView maps three known ids to their titles and to listType values 1 to 3, maps any
 * other id to 4, and hands that value to the adapter as scoreType. Refresh resets page to 1 and
 * replaces the list, while load-more advances page and appends. Tapping a row opens its URL in a
 * web view, and tapping the share icon shares the URL instead.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.ListMoreAdapter;
import flc.ast.databinding.ActivityListMoreBinding;

import hfty.gcsp.andy.R;

import callback.ResultCallback;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class ListMoreActivity extends BaseAc<ActivityListMoreBinding> {

    private ListMoreAdapter listMoreAdapter;
    private int page;
    /**
     * Holds a value from 1 to 4, chosen from hashid in initView and copied to the adapter's
     * scoreType.
     */
    private int listType;

    /**
     * Must be set before this activity starts, because initView calls equals on it and the request
     * URL ends with it.
     */
    public static String hashid;
    public static int tag;

    @Override
    public int onCreate() {
        return R.layout.activity_list_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        page = 1;
        listType = 0;
        if (hashid.equals("Pex9N44Yh69")) {
            mDataBinding.titleText.setText("飙升榜");
            listType = 1;
        } else if (hashid.equals("ZQ4dIoAYxpN")) {
            mDataBinding.titleText.setText("热门榜");
            listType = 2;
        } else if (hashid.equals("KmOVOX6zkHy")) {
            mDataBinding.titleText.setText("原创榜");
            listType = 3;
        } else {
            mDataBinding.titleText.setText("更多榜单");
            listType = 4;
        }
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listMoreAdapter = new ListMoreAdapter();
        listMoreAdapter.scoreType = listType;
        mDataBinding.recyclerView.setAdapter(listMoreAdapter);
        // Registers the ivShare child view so that taps on it reach the child-click listener, as
        // well as the ordinary row taps.
        listMoreAdapter.addChildClickViewIds(R.id.ivShare);
        listMoreAdapter.setOnItemClickListener(this);
        listMoreAdapter.setOnItemChildClickListener(this);
        mDataBinding.refreshLayout.autoRefresh();
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull SmartRefreshLayout refreshLayout) {
                page = 1;
                getMoreStrategy();
            }

            @Override
            public void onLoadMore(@NonNull SmartRefreshLayout refreshLayout) {
                page++;
                getMoreStrategy();
            }
        });
        mDataBinding.backButton.setOnClickListener(this);
    }

    private void getMoreStrategy() {
        // The tag id is appended to the endpoint path, so each hashid fetches its own list.
        StkResApi.getTagResourceList(this, "http://content-hub.example/api/tag/getTagResourceList/" + hashid, StkResApi.createParamMap(page, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List datas = (List) result;
                if (success) {
                    // Page 1 results go through finishRefresh() and later pages through
                    // finishLoadMore(), on success and failure alike.
                    if (page == 1) {
                        listMoreAdapter.setList(datas);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        listMoreAdapter.addData(datas);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Steps back from the failed page. For example, if page 4 fails, page
                        // returns to 3 and the next load-more asks for page 4 again.
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean strategyItem = listMoreAdapter.getItem(position);
        // The clicked view's id separates a tap on the share icon from a tap on the row itself.
        if (view.getId() == R.id.ivShare) {
            IntentUtil.shareText(mContext, strategyItem.getUrl());
        } else {
            // Opens the item URL in BaseWebviewActivity, with the item name as the title.
            BaseWebviewActivity.open(mContext, strategyItem.getUrl(), strategyItem.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the ivBack id is handled; other ids do nothing.
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }
}
