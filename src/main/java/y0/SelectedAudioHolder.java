package y0;

import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * The tracks chosen for the merge screen; SynthesisActivity makes a new list each time it opens.
 */
public class SelectedAudioHolder {

    public static List<AudioBean> audioList;
}
