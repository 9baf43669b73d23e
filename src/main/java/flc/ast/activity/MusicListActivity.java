/*
 * Presents a piano song picker: a list of five category titles beside a six-column grid of songs
 * from MidFileProvider, each category paired with its own list of icon drawables. initData builds
 * the titles and all five icon lists, then shows the hot category first. Tapping a title moves the
 * highlight and swaps both the grid's songs and its iconIds. Tapping a song opens
 * PianoModeActivity in practice mode, passing the current category's full song list and the tapped
 * index.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.midi.lib.model.MidFileProvider;
import com.stark.piano.lib.widget.PianoSongPlayer;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicContentAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import hfty.gcsp.andy.R;

import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends BaseAc<ActivityMusicListBinding> {

    private boolean hasCanLongClick;
    private MusicTitleAdapter musicTitleAdapter;
    private MusicContentAdapter musicContentAdapter;

    /**
     * Drawable ids for each category's grid icons, filled once in initData. The adapter is given a
     * reference to one of these lists, not a copy.
     */
    private List<Integer> mHotIconList;
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mDanceIconList;
    private List<Integer> mClassicIconList;
    private List<Integer> mMoreIconList;

    @Override
    public int onCreate() {
        return R.layout.activity_music_list;
    }

    @Override
    public void initView() {
        hasCanLongClick = false;

        // The lists are created here so that the icon-filling methods called from initData have
        // lists to add to.
        mHotIconList = new ArrayList<>();
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();

        mDataBinding.musicTitleList.setLayoutManager(new LinearLayoutManager(mContext));
        musicTitleAdapter = new MusicTitleAdapter();
        mDataBinding.musicTitleList.setAdapter(musicTitleAdapter);
        musicTitleAdapter.setOnItemClickListener(this);

        // The grid shows six songs per row.
        mDataBinding.musicContentList.setLayoutManager(new GridLayoutManager(mContext, 6));
        musicContentAdapter = new MusicContentAdapter();
        mDataBinding.musicContentList.setAdapter(musicContentAdapter);
        musicContentAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The icon lists are filled before iconIds points at mHotIconList. Showing category 0 here
        // matches the title highlight that getMusicTitleData resets to 0.
        getMusicTitleData();
        getHotIconData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceData();
        getMoreData();
        musicContentAdapter.iconIds = mHotIconList;
        musicContentAdapter.setNewInstance(MidFileProvider.getHot());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof MusicTitleAdapter) {
            // The titles are only redrawn when the highlight actually moves to a different
            // position.
            if (musicTitleAdapter.selectedPosition != position) {
                musicTitleAdapter.selectedPosition = position;
                musicTitleAdapter.notifyDataSetChanged();
            }
            hasCanLongClick = false;
            // Cases follow the order in which getMusicTitleData adds titles: 0 hot, 1 children's
            // songs, 2 classic, 3 dance, 4 more. iconIds is swapped before setNewInstance
            // refreshes the grid. Any other position changes nothing in the grid.
            switch (position) {
                case 0:
                    musicContentAdapter.iconIds = mHotIconList;
                    musicContentAdapter.setNewInstance(MidFileProvider.getHot());
                    break;
                case 1:
                    musicContentAdapter.iconIds = mChildrenSongIconList;
                    musicContentAdapter.setNewInstance(MidFileProvider.getChildrenSong());
                    break;
                case 2:
                    musicContentAdapter.iconIds = mClassicIconList;
                    musicContentAdapter.setNewInstance(MidFileProvider.getClassic());
                    break;
                case 3:
                    musicContentAdapter.iconIds = mDanceIconList;
                    musicContentAdapter.setNewInstance(MidFileProvider.getDance());
                    break;
                case 4:
                    musicContentAdapter.iconIds = mMoreIconList;
                    musicContentAdapter.setNewInstance(MidFileProvider.getMore());
                    break;
            }
        } else if (adapter instanceof MusicContentAdapter) {
            // Sends the whole current list plus the index. For example, the third cell of the
            // dance grid sends the dance list and position 2.
            PianoModeActivity.start(mContext, musicContentAdapter.getData(), position, PianoSongPlayer.TrainMode.PRACTICE);
        }
    }

    private void getMusicTitleData() {
        List<String> titleList = new ArrayList<>();
        // Each title's index is the case number used in onItemClickCallback, so reordering these
        // lines means reordering the switch as well.
        titleList.add("热门");
        titleList.add("儿歌");
        titleList.add("经典");
        titleList.add("舞曲");
        titleList.add("更多");
        // Puts the highlight on the first title, matching the hot songs that initData shows first.
        if (musicTitleAdapter.selectedPosition != 0) {
            musicTitleAdapter.selectedPosition = 0;
            musicTitleAdapter.notifyDataSetChanged();
        }
        musicTitleAdapter.setList(titleList);
    }

    private void getHotIconData() {
        // Sixteen icons for the hot category, in the order they are added.
        mHotIconList.add(R.drawable.r1);
        mHotIconList.add(R.drawable.r2);
        mHotIconList.add(R.drawable.r3);
        mHotIconList.add(R.drawable.r4);
        mHotIconList.add(R.drawable.r5);
        mHotIconList.add(R.drawable.r6);
        mHotIconList.add(R.drawable.r7);
        mHotIconList.add(R.drawable.r8);
        mHotIconList.add(R.drawable.r9);
        mHotIconList.add(R.drawable.r10);
        mHotIconList.add(R.drawable.r11);
        mHotIconList.add(R.drawable.r12);
        mHotIconList.add(R.drawable.r13);
        mHotIconList.add(R.drawable.r14);
        mHotIconList.add(R.drawable.r15);
        mHotIconList.add(R.drawable.r16);
    }

    private void getChildrenSongIconData() {
        // Sixteen icons for the children's-song category, used when title 1 is selected.
        mChildrenSongIconList.add(R.drawable.e1);
        mChildrenSongIconList.add(R.drawable.e2);
        mChildrenSongIconList.add(R.drawable.e3);
        mChildrenSongIconList.add(R.drawable.e4);
        mChildrenSongIconList.add(R.drawable.e5);
        mChildrenSongIconList.add(R.drawable.e6);
        mChildrenSongIconList.add(R.drawable.e7);
        mChildrenSongIconList.add(R.drawable.e8);
        mChildrenSongIconList.add(R.drawable.e9);
        mChildrenSongIconList.add(R.drawable.e10);
        mChildrenSongIconList.add(R.drawable.e11);
        mChildrenSongIconList.add(R.drawable.e12);
        mChildrenSongIconList.add(R.drawable.e13);
        mChildrenSongIconList.add(R.drawable.e14);
        mChildrenSongIconList.add(R.drawable.e15);
        mChildrenSongIconList.add(R.drawable.e16);
    }

    private void getClassicIconData() {
        // Sixteen icons for the classic category, used when title 2 is selected.
        mClassicIconList.add(R.drawable.j1);
        mClassicIconList.add(R.drawable.j2);
        mClassicIconList.add(R.drawable.j3);
        mClassicIconList.add(R.drawable.j4);
        mClassicIconList.add(R.drawable.j5);
        mClassicIconList.add(R.drawable.j6);
        mClassicIconList.add(R.drawable.j7);
        mClassicIconList.add(R.drawable.j8);
        mClassicIconList.add(R.drawable.j9);
        mClassicIconList.add(R.drawable.j10);
        mClassicIconList.add(R.drawable.j11);
        mClassicIconList.add(R.drawable.j12);
        mClassicIconList.add(R.drawable.j13);
        mClassicIconList.add(R.drawable.j14);
        mClassicIconList.add(R.drawable.j15);
        mClassicIconList.add(R.drawable.j16);
    }

    private void getDanceData() {
        // Sixteen icons for the dance category, used when title 3 is selected.
        mDanceIconList.add(R.drawable.d1);
        mDanceIconList.add(R.drawable.d2);
        mDanceIconList.add(R.drawable.d3);
        mDanceIconList.add(R.drawable.d4);
        mDanceIconList.add(R.drawable.d5);
        mDanceIconList.add(R.drawable.d6);
        mDanceIconList.add(R.drawable.d7);
        mDanceIconList.add(R.drawable.d8);
        mDanceIconList.add(R.drawable.d9);
        mDanceIconList.add(R.drawable.d10);
        mDanceIconList.add(R.drawable.d11);
        mDanceIconList.add(R.drawable.d12);
        mDanceIconList.add(R.drawable.d13);
        mDanceIconList.add(R.drawable.d14);
        mDanceIconList.add(R.drawable.d15);
        mDanceIconList.add(R.drawable.d16);
    }

    private void getMoreData() {
        // Sixteen icons for the "more" category, used when title 4 is selected.
        mMoreIconList.add(R.drawable.f1);
        mMoreIconList.add(R.drawable.f2);
        mMoreIconList.add(R.drawable.f3);
        mMoreIconList.add(R.drawable.f4);
        mMoreIconList.add(R.drawable.f5);
        mMoreIconList.add(R.drawable.f6);
        mMoreIconList.add(R.drawable.f7);
        mMoreIconList.add(R.drawable.f8);
        mMoreIconList.add(R.drawable.f9);
        mMoreIconList.add(R.drawable.f10);
        mMoreIconList.add(R.drawable.f11);
        mMoreIconList.add(R.drawable.f12);
        mMoreIconList.add(R.drawable.f13);
        mMoreIconList.add(R.drawable.f14);
        mMoreIconList.add(R.drawable.f15);
        mMoreIconList.add(R.drawable.f16);
    }
}
