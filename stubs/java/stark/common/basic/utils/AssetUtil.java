// Stand-in for stark's AssetUtil: asset uris ("file:///android_asset/<path>") to asset paths.
package stark.common.basic.utils;

public class AssetUtil {

    public static final String ASSET_URI_PREFIX = "file:///android_asset/";

    public static String getAssetFilePathFromAssetUri(String uri) {
        return uri.startsWith(ASSET_URI_PREFIX) ? uri.substring(ASSET_URI_PREFIX.length()) : uri;
    }
}
