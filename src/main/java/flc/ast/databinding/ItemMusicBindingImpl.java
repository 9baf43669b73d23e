/*
 * Resolves the music item layout's four child views through a static id-to-slot table and hands
 * them to ItemMusicBinding. The layout has no variables, so binding reduces to dirty-flag
 * bookkeeping: invalidateAll sets bit 0x1 and requests a rebind, executeBindings resets the flags
 * to 0, and hasPendingBindings reports any nonzero value.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ItemMusicBindingImpl extends ItemMusicBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        // Slot 0 is kept for the root FrameLayout, so four child ids need the five-slot array
        // asked for below.
        idViewMap.put(R.id.ivImage, 1);
        idViewMap.put(R.id.ivImageBottom, 2);
        idViewMap.put(R.id.tvText, 3);
        idViewMap.put(R.id.tvTime, 4);
    }
    public long mDirtyFlags = -1L;

    public ItemMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, idViewMap));
    }
    private ItemMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so this single bit is enough to drive one
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
