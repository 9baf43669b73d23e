// Stand-in for stark's StkResApi: fetches a tag's resource list from the content server over HTTP.
// The system property stk.res.host (e.g. "http://127.0.0.1:8080") replaces the scheme and host of the urls.
package stark.common.api;

import android.app.Activity;
import android.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;
import stark.common.bean.StkResBean;

public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    /** GETs url with params off the main thread; cb gets (true, msg, List<StkResBean>) or (false, error, null)
     * on the main thread, unless owner (an Activity or Fragment) is gone by then. */
    public static void getTagResourceList(Object owner, String url, Map<String, String> params, ResultCallback cb) {
        RxUtil.create(new RxUtil.Callback<Object[]>() {
            @Override
            public void doBackground(ObservableEmitter<Object[]> emitter) {
                try {
                    emitter.onNext(fetch(url, params));
                } catch (Exception e) {
                    emitter.onNext(new Object[]{false, String.valueOf(e.getMessage()), null});
                }
            }

            @Override
            public void accept(Object[] r) {
                if (owner instanceof Activity && ((Activity) owner).isDestroyed()
                        || owner instanceof Fragment && ((Fragment) owner).getActivity() == null) {
                    return;
                }
                cb.onResult((Boolean) r[0], (String) r[1], r[2]);
            }
        });
    }

    private static Object[] fetch(String url, Map<String, String> params) throws Exception {
        // The code's hosts can't be had here: the setting points them at this machine's server.
        String host = System.getProperty("stk.res.host");
        if (host == null) {
            throw new java.io.IOException("no content server set (stk.res.host)");
        }
        url = url.replaceFirst("^https?://[^/]+", host);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
            String msg = json.optString("message");
            if (json.optInt("code", -1) != 0) {
                return new Object[]{false, msg, null};
            }
            JSONArray data = json.getJSONArray("data");
            List<StkResBean> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                list.add(new StkResBean(o.optString("name"), o.optString("desc"), o.optString("thumbUrl"),
                        o.optString("url"), o.optString("createAt")));
            }
            return new Object[]{true, msg, list};
        } finally {
            conn.disconnect();
        }
    }
}
