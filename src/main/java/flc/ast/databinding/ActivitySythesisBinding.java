/*
 * Holds five views as final fields named a to e. The constructor sets each once, in the order that
 * ActivitySythesisBindingImpl supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySythesisBinding extends ViewDataBinding {

    @NonNull public final FrameLayout a;
    @NonNull public final ImageView b;
    @NonNull public final RecyclerView c;
    @NonNull public final TextView d;
    @NonNull public final TextView e;

    /**
     * Following the Impl's slots, a gets flAd, b ivBack, c rvAudio, d tvAdd and e tvSave, and d
     * and e share a type, so swapping them still compiles.
     */
    public ActivitySythesisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout a, ImageView b, RecyclerView c, TextView d, TextView e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
