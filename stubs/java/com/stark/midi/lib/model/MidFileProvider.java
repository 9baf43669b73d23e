// Stand-in for the MIDI library's MidFileProvider: the songs of each category, read from the app's assets
// under midi/<category>/ (at most 16 a category, by name).
package com.stark.midi.lib.model;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

public class MidFileProvider {

    public static List<MidFileBean> getHot() {
        return list("hot");
    }

    public static List<MidFileBean> getChildrenSong() {
        return list("children");
    }

    public static List<MidFileBean> getClassic() {
        return list("classic");
    }

    public static List<MidFileBean> getDance() {
        return list("dance");
    }

    public static List<MidFileBean> getMore() {
        return list("more");
    }

    private static List<MidFileBean> list(String category) {
        List<MidFileBean> beans = new ArrayList<>();
        String dir = "midi/" + category;
        try {
            String[] names = Utils.getApp().getAssets().list(dir);
            Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith(".mid") && beans.size() < 16) {
                    beans.add(new MidFileBean(name.substring(0, name.length() - 4), AssetUtil.ASSET_URI_PREFIX + dir + "/" + name));
                }
            }
        } catch (IOException e) {
            LogUtils.d("midi assets", dir, e);
        }
        return beans;
    }
}
