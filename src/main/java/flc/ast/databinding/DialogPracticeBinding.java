/*
 * Keeps final references to three text views of the practice finish dialog, including the score
 * view tvPracticeScore. A subclass locates them in the inflated layout and hands them in once.
 * Nothing here binds data or updates the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the practice finish dialog.
 */
public abstract class DialogPracticeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView ivPracticeAgain;
    @NonNull
    public final android.widget.TextView ivPracticeNext;
    @NonNull
    public final android.widget.TextView tvPracticeScore;

    /**
     * Views arrive in the same order as the fields. All three share one type, so a swapped
     * argument still compiles and puts the wrong view in a field.
     */
    protected DialogPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView ivPracticeAgain, android.widget.TextView ivPracticeNext,
            android.widget.TextView tvPracticeScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPracticeAgain = ivPracticeAgain;
        this.ivPracticeNext = ivPracticeNext;
        this.tvPracticeScore = tvPracticeScore;
    }
}
