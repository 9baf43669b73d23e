// Stand-in for stark's content server: a JDK HTTP server on loopback answering
// GET /api/tag/getTagResourceList/<hashid>?page=&pageSize= from stubs/res/raw/stk_res_tags.properties
// (or the file named by -Dstk.res.data), with placeholder thumbnails (/thumb/...) and item pages (/page/...).
package stark.common.api.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Properties;

import javax.imageio.ImageIO;

public class StkResServer {

    private static HttpServer server;
    private static Properties tags;

    /** Starts on loopback (port 0: any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stk.res.data",
                "stubs/res/raw/stk_res_tags.properties")), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        tags = p;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StkResServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String[] path = ex.getRequestURI().getPath().split("/");
        int status = 200;
        String type = "application/json; charset=utf-8";
        String text = null;
        byte[] body = null;
        try {
            if (path.length == 5 && ex.getRequestURI().getPath().startsWith("/api/tag/getTagResourceList/")) {
                int page = param(ex, "page", 1), size = param(ex, "pageSize", 10);
                if (page < 1 || size < 1) {
                    throw new IllegalArgumentException();
                }
                StringBuilder sb = new StringBuilder("{\"code\":0,\"message\":\"success\",\"data\":[");
                for (int i = (page - 1) * size; i < Math.min(page * size, count(path[4])); i++) {
                    String[] it = item(path[4], i, base);
                    sb.append(i > (page - 1) * size ? "," : "").append("{\"name\":").append(quote(it[0]))
                            .append(",\"desc\":").append(quote(it[1])).append(",\"thumbUrl\":").append(quote(it[2]))
                            .append(",\"url\":").append(quote(it[3])).append(",\"createAt\":").append(quote(it[4])).append('}');
                }
                text = sb.append("]}").toString();
            } else if (path.length == 4 && path[1].equals("thumb")) {
                type = "image/png";
                body = png(Arrays.hashCode(path) | 0xFF000000);
            } else if (path.length == 4 && path[1].equals("page") && count(path[2]) >= 0) {
                String[] it = item(path[2], Integer.parseInt(path[3]) - 1, base);
                type = "text/html; charset=utf-8";
                text = "<html><body><h1>" + it[0] + "</h1><p>" + it[1] + "</p></body></html>";
            } else {
                status = 404;
                text = "{\"code\":404,\"message\":\"not found\"}";
            }
        } catch (UnknownTagException e) {
            status = 404;
            text = "{\"code\":1001,\"message\":" + quote("未知的标签: " + e.getMessage()) + "}";
        } catch (RuntimeException e) {
            status = 400;
            text = "{\"code\":400,\"message\":\"参数错误\"}";
        }
        if (body == null) {
            body = text.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static int param(HttpExchange ex, String name, int def) {
        String query = ex.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith(name + "=")) {
                return Integer.parseInt(kv.substring(name.length() + 1));
            }
        }
        return def;
    }

    private static String[] spec(String hashid) {
        String spec = tags.getProperty(hashid);
        if (spec == null) {
            throw new UnknownTagException(hashid);
        }
        return spec.split("\\|");
    }

    private static int count(String hashid) {
        return Integer.parseInt(spec(hashid)[4]);
    }

    /** Item i (0-based) of the tag: name, desc, thumbUrl, url, createAt. */
    private static String[] item(String hashid, int i, String base) {
        String[] s = spec(hashid);
        String[] authors = s[1].split(",");
        if (i < 0 || i >= count(hashid)) {
            throw new IllegalArgumentException();
        }
        return new String[]{String.format(s[0], i + 1), authors[i % authors.length] + "/" + s[2],
                base + "/thumb/" + hashid + "/" + (i + 1) + ".png", base + "/page/" + hashid + "/" + (i + 1),
                LocalDate.parse(s[3]).plusDays(i).atTime(10, 0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))};
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int argb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, argb);
        img.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static class UnknownTagException extends RuntimeException {
        UnknownTagException(String hashid) {
            super(hashid);
        }
    }
}
