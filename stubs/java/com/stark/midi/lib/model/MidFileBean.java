// Stand-in for the MIDI library's MidFileBean: a song's name and the uri of its file.
package com.stark.midi.lib.model;

import stark.common.basic.utils.AssetUtil;

public class MidFileBean {

    private final String fileName;
    private final String fileUriStr;

    public MidFileBean(String fileName, String fileUriStr) {
        this.fileName = fileName;
        this.fileUriStr = fileUriStr;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public boolean isAssetFile() {
        return fileUriStr.startsWith(AssetUtil.ASSET_URI_PREFIX);
    }
}
