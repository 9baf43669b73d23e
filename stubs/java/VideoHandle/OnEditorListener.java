// Stand-in for the EpMedia library's OnEditorListener: the result of an EpEditor job.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** Share of the job done, 0 to 1. */
    void onProgress(float progress);
}
