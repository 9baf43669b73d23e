/*
 * Keeps final references to the dialog's two text views. A subclass finds them in the inflated
 * layout and sets them once through the constructor; no data is bound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the appreciate finish dialog.
 */
public abstract class DialogAppreciateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ivAppreciateAgain;
    @NonNull
    public final android.widget.TextView ivAppreciateTry;

    /**
     * Being protected, this constructor is reached only from subclasses or this package.
     */
    protected DialogAppreciateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView ivAppreciateAgain, android.widget.TextView ivAppreciateTry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAppreciateAgain = ivAppreciateAgain;
        this.ivAppreciateTry = ivAppreciateTry;
    }
}
