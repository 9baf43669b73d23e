/*
 * Shows three tabs on one screen. Tab 1 is a RecyclerView of chart rows, each filled by its own
 * tag request; tabs 2 and 3 are fragments added into flContainer on their first visit and after
 * that only shown or hidden. showTab is the one path for switching: it recolours the three labels,
 * toggles the list, creates the missing fragment and then syncs each fragment's hidden state. A
 * tap on a chart row opens ListMoreActivity through a static field, while a tap on a row's child
 * item reaches the same listener and opens that item in a web view.
 */
package flc.ast;

import android.app.Fragment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ListMoreActivity;
import flc.ast.adapter.ListAdapter;
import flc.ast.adapter.ListChildAdapter;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.PianoFragment;

import hfty.gcsp.andy.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * The home screen: tab 1 shows the three charts (page type 1), tab 2 the audio tools, tab 3 the
 * piano.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Each row holds a StkTagResBean whose dataList is filled later by that row's own request.
     */
    private ListAdapter listAdapter;
    /**
     * Null until tab 2 is first shown; from then on it is kept and only hidden or shown.
     */
    private AudioFragment audioFragment;
    private PianoFragment pianoFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHome1.setOnClickListener(this);
        mDataBinding.tvHome2.setOnClickListener(this);
        mDataBinding.tvHome3.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new ListAdapter();
        // Set before the rows bind: ListAdapter hands this listener on to each row's children.
        listAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        // The same three charts ListMoreActivity knows, each row with its first items.
        listAdapter.setList(java.util.Arrays.asList(new StkTagResBean("飙升榜", "Pex9N44Yh69"),
                new StkTagResBean("热门榜", "ZQ4dIoAYxpN"), new StkTagResBean("原创榜", "KmOVOX6zkHy")));
        for (StkTagResBean tag : listAdapter.getData()) {
            // Each reply refreshes only its own row, found by getItemPosition, so the three
            // requests may finish in any order.
            StkResApi.getTagResourceList(this, "http://content-hub.example/api/tag/getTagResourceList/" + tag.getHashid(),
                    StkResApi.createParamMap(1, 3), new ResultCallback() {
                @Override
                public void onResult(boolean isSuc, String msg, @Nullable Object obj) {
                    if (isSuc) {
                        // The unchecked cast relies on the API handing back a List of StkResBean
                        // whenever isSuc is true.
                        tag.setDataList((List<StkResBean>) obj);
                        listAdapter.notifyItemChanged(listAdapter.getItemPosition(tag));
                    } else {
                        // On failure the row is left as it was, and the message only appears in a
                        // toast.
                        ToastUtils.showShort(msg);
                    }
                }
            });
        }
        // Runs after the requests start, so the list is already visible while they load; tab 1 is
        // the start tab.
        showTab(1);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Clicks on any view other than the three tab labels are ignored.
        if (id == R.id.tvHome1) {
            showTab(1);
        } else if (id == R.id.tvHome2) {
            showTab(2);
        } else if (id == R.id.tvHome3) {
            showTab(3);
        }
    }

    /**
     * page is expected to be 1, 2 or 3; any other value greys all three labels, hides the list and
     * hides each fragment that exists, without creating one or reporting a page.
     */
    private void showTab(int page) {
        mDataBinding.tvHome1.setTextColor(getColor(page == 1 ? R.color.music_last : R.color.music_start));
        mDataBinding.tvHome2.setTextColor(getColor(page == 2 ? R.color.music_last : R.color.music_start));
        mDataBinding.tvHome3.setTextColor(getColor(page == 3 ? R.color.music_last : R.color.music_start));
        mDataBinding.rvList.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        // The else-if creates at most one fragment per call, the one for the chosen page;
        // commitNow attaches it before show() reads isHidden below.
        if (page == 2 && audioFragment == null) {
            audioFragment = new AudioFragment();
            getFragmentManager().beginTransaction().add(R.id.flContainer, audioFragment).commitNow();
        } else if (page == 3 && pianoFragment == null) {
            pianoFragment = new PianoFragment();
            getFragmentManager().beginTransaction().add(R.id.flContainer, pianoFragment).commitNow();
        }
        // Both fragments are synced on every call, so going from 2 to 3 hides audio and shows
        // piano; a fragment that is still null is skipped inside show.
        show(audioFragment, page == 2);
        show(pianoFragment, page == 3);
        if (page == 1) {
            // The fragments report their own pages when shown; the chart tab reports here.
            EventStatProxy.getInstance().statPage(this, 1, null);
        }
    }

    private void show(Fragment fragment, boolean visible) {
        // isHidden() == visible means the current state differs from the wanted one, e.g. hidden
        // (true) while visible is true; only then does a transaction run, so repeated taps on the
        // same tab commit nothing.
        if (fragment != null && fragment.isHidden() == visible) {
            if (visible) {
                getFragmentManager().beginTransaction().show(fragment).commitNow();
            } else {
                getFragmentManager().beginTransaction().hide(fragment).commitNow();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child adapters use this activity as their click listener too, so the adapter's type
        // tells a chart item tap apart from a chart row tap.
        if (adapter instanceof ListChildAdapter) {
            StkResBean item = ((ListChildAdapter) adapter).getItem(position);
            BaseWebviewActivity.open(mContext, item.getUrl(), item.getName());
        } else {
            // ListMoreActivity reads the chart from this static field, so it must be set before
            // startActivity.
            ListMoreActivity.hashid = listAdapter.getItem(position).getHashid();
            startActivity(ListMoreActivity.class);
        }
    }
}
