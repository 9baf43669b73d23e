/*
 * Holds eight views as final fields named a to h. The constructor sets each field once from the
 * view that ActivitySelectAudioBindingImpl passes in that position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectAudioBinding extends ViewDataBinding {

    @NonNull public final EditText a;
    @NonNull public final LinearLayout b;
    @NonNull public final ImageView c;
    @NonNull public final ImageView d;
    @NonNull public final LinearLayout e;
    @NonNull public final LinearLayout f;
    @NonNull public final RecyclerView g;
    @NonNull public final TextView h;

    /**
     * Position decides which view each field holds: a receives etSearch, b llSearch, c ivBack, d
     * ivDel, e llNoPurview, f llList, g rvAudio and h tvPurview, following the Impl's slots 1 to
     * 8.
     */
    public ActivitySelectAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText a, LinearLayout b, ImageView c, ImageView d, LinearLayout e, LinearLayout f, RecyclerView g, TextView h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
