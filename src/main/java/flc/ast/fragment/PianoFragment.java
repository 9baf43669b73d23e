/*
 * Shows a two-column grid of courses fetched through StkResApi, with buttons that open
 * CourseMoreActivity or the practice screen PinaoActivity. initData starts the request, and its
 * callback either fills CourseAdapter or shows the returned message in a toast. Tapping a course
 * passes it to DetailsMoreActivity through a static field set just before that screen starts.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CourseMoreActivity;
import flc.ast.activity.DetailsMoreActivity;
import flc.ast.activity.PinaoActivity;
import flc.ast.adapter.CourseAdapter;
import flc.ast.databinding.FragmentPianoBinding;

import hfty.gcsp.andy.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PianoFragment extends BaseNoModelFragment<FragmentPianoBinding> {
    private CourseAdapter courseAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_piano;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mDataBinding.courseList.setLayoutManager(new GridLayoutManager(mContext, 2));
        courseAdapter = new CourseAdapter();
        mDataBinding.courseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(this);
        mDataBinding.moreText.setOnClickListener(this);
        mDataBinding.practiceText.setOnClickListener(this);
    }

    /**
     * Passes the click on to the base class's handler.
     */
    @Override
    public void onClick(View view) {
        view.getId();
        super.onClick(view);
    }

    /**
     * Routes the two buttons by id. tvMore opens CourseMoreActivity and tvPractice opens
     * PinaoActivity.
     */
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvMore:
                startActivity(CourseMoreActivity.class);
                break;
            case R.id.tvPractice:
                startActivity(PinaoActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        getCourseData();
    }

    /**
     * The static courseItem must be assigned before startActivity, because no intent extras carry
     * the tapped course to DetailsMoreActivity.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DetailsMoreActivity.courseItem = courseAdapter.getItem(position);
        startActivity(DetailsMoreActivity.class);
    }

    /**
     * Requests the tagged resources with the parameter map built from 1 and 10. On success the
     * returned list replaces the adapter's rows. On failure the message is toasted and the grid
     * keeps whatever rows it had.
     */
    private void getCourseData() {
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/oWHfDrkuIEg",
                StkResApi.createParamMap(1, 10), new ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                List list = (List) obj;
                if (isSuc) {
                    courseAdapter.setList(list);
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
