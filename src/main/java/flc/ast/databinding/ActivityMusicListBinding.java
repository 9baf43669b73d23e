/*
 * Holds the back button and the two lists of the song list screen as final fields. The constructor
 * that ActivityMusicListBindingImpl calls, with views it found by id, sets each field once.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the song list (MusicListActivity).
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView musicContentList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView musicTitleList;

    /**
     * Arguments arrive in slot order, and both lists are RecyclerViews, so swapping
     * musicContentList and musicTitleList would still compile and would exchange the two lists.
     */
    protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView musicContentList, androidx.recyclerview.widget.RecyclerView musicTitleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.musicContentList = musicContentList;
        this.musicTitleList = musicTitleList;
    }
}
