/*
 * Shows a two-column grid of resources for one fixed tag, loaded ten at a time from StkResApi.
 * Pull-to-refresh sets page back to 1 and replaces the list, while load-more advances page and
 * appends to it. The shared page field decides which of these happens when each result comes back.
 * Tapping an item stores it in DetailsMoreActivity.courseItem and then starts that screen, which
 * reads it from there.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.CourseAdapter;
import flc.ast.databinding.ActivityCourseMoreBinding;

import hfty.gcsp.andy.R;

import callback.ResultCallback;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;

public class CourseMoreActivity extends BaseAc<ActivityCourseMoreBinding> {

    private CourseAdapter courseAdapter;

    public static int tag;

    /**
     * 1-based page number sent to the API. It is lowered again when a later page fails to load.
     */
    private int page;

    @Override
    public int onCreate() {
        return R.layout.activity_course_more;
    }

    @Override
    public void initView() {
        // Asks the ad proxy to place a banner in the container view.
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        page = 1;
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.recyclerView.setAdapter(courseAdapter = new CourseAdapter());
        courseAdapter.setOnItemClickListener(this);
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

    @Override
    public void initData() {
    }

    /**
     * Requests the current page with a page size of 10, then applies the result to the adapter and
     * to the refresh layout.
     */
    private void getMoreStrategy() {
        StkResApi.getTagResourceList(this, "http://content-hub.example/api/tag/getTagResourceList/oWHfDrkuIEg", StkResApi.createParamMap(page, 10), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                List datas = (List) result;
                if (success) {
                    // The page is read when the result arrives. Page 1 results go through finishRefresh()
                    // and later pages through finishLoadMore(), on success and failure alike.
                    if (page == 1) {
                        courseAdapter.setList(datas);
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        courseAdapter.addData(datas);
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                } else {
                    ToastUtils.showShort(msg);
                    // A failed first page keeps the current list and only shows the message.
                    if (page == 1) {
                        mDataBinding.refreshLayout.finishRefresh();
                    } else {
                        // Undoes the increment from onLoadMore. For example, a failed page 3 sets
                        // page back to 2, so the next load-more asks for page 3 again.
                        page--;
                        mDataBinding.refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The static field must be set before DetailsMoreActivity starts, because its initView
        // reads it.
        DetailsMoreActivity.courseItem = courseAdapter.getItem(position);
        startActivity(DetailsMoreActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the ivBack id closes the screen; other clicks are ignored here.
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }
}
