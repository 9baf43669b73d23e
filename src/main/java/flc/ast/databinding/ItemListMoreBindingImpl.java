/*
 * Binds the list item layout's views to the typed fields of ItemListMoreBinding. The static id
 * table gives each view a slot in the array that mapBindings fills, and the private constructor
 * casts each slot to its field. The layout declares no variables, so setVariable returns true for
 * any id and executeBindings only clears the dirty flag. invalidateAll sets one flag bit and asks
 * for a rebind, and hasPendingBindings reports whether that bit is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hfty.gcsp.andy.R;

public class ItemListMoreBindingImpl extends ItemListMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();
    static {
        // Slots 1 to 7 hold the child views and slot 0 holds the root LinearLayout, which is why
        // the constructor asks mapBindings for 8 slots.
        idViewMap.put(R.id.ivImage, 1);
        idViewMap.put(R.id.tvTitle, 2);
        idViewMap.put(R.id.ivScore, 3);
        idViewMap.put(R.id.tvScore, 4);
        idViewMap.put(R.id.tvName, 5);
        idViewMap.put(R.id.tvTime, 6);
        idViewMap.put(R.id.ivShare, 7);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemListMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, idViewMap));
    }
    private ItemListMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root so this binding can later be found from the view.
        setRootTag(root);
        // Marks the binding dirty right away so the first rebind pass clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
        // executeBindings clears.
        synchronized(this) {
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
