package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import static stubserver.Store.l;
import static stubserver.Store.s;

/**
 * Stand-in for the UPYUN storage API (https://v0.api.upyun.com, mapped to 127.0.0.1 by
 * stubs/server/hosts), for the form uploads of com.upyun.library.common.UploadEngine (stubs/java):
 * POST /&lt;bucket&gt; with the fields and the file as multipart form data. The signature is that
 * stand-in's own scheme: MD5 of the fields other than "signature" and "file", sorted and joined as
 * "k=v&amp;k=v", then "&amp;" and the MD5 of the operator's password. Once an operator's password is
 * set, as on UPYUN's console, with {@link #setOperatorPassword} (only its MD5 is kept, on the bucket's
 * row), uploads signed otherwise are refused; before that the signature is not checked. Buckets come from the seed (table upyunBuckets: bucket, operator; data/upyun.json); stored
 * files go to table upyunFiles (bucket, path, mimetype, size, time, data as base64) and are served
 * back on GET /&lt;bucket&gt;&lt;path&gt;. Answers: 200 {"code":200,"message":"ok","url":path,
 * "time":..,"mimetype":..,"file_size":..} (the shape the app's JsonUtils.jsonUPVideo2Url reads),
 * else the HTTP code with {"code":..,"message":..}.
 * <p>
 * The app's own backend takes pictures too (Api.POST_UPLOAD_PIC: complaints, circle posts, bug
 * reports, listings; Api.POST_AVATAR_UPLOAD: avatars; Api.UPLOAD_INSURANCE_IMAGE: insurance claims): each file part is stored the same way, under bucket "uploadpic", and the
 * answer lists their addresses in the order of the index in each part's name (avatartemp0.png, avatartemp1.png, ...), the
 * order of the app's list, whatever order the parts came in.
 */
public final class UpyunEndpoints {

    private UpyunEndpoints() {
    }

    static void register(StubServer server) {
        for (JsonObject bucket : server.store().table("upyunBuckets")) {
            server.route("/" + s(bucket, "bucket"), c -> upload(server, c, s(bucket, "bucket")));
        }
        server.route("/Appv2/uploadPic/complainOrderPicNew", c -> uploadPic(server, c));
        server.route("/Appv2/UploadPic/headImgPicNew", c -> uploadPic(server, c));
        server.route("/Appv2/UploadPic/uploadActInsureClaimImg", c -> uploadPic(server, c));
    }

    /** The app sends no token with its pictures (the form that uses them does). */
    private static void uploadPic(StubServer server, Call c) {
        if (c.files().isEmpty()) {
            c.fail("请选择图片");
            return;
        }
        List<String> urls = new ArrayList<>();
        List<String> names = new ArrayList<>(c.files().keySet());
        names.sort(Comparator.comparingInt(UpyunEndpoints::index));
        for (String name : names) {
            byte[] file = c.files().get(name);
            String type = null;
            try {
                type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            } catch (IOException ignored) {
                // an in-memory stream does not fail
            }
            String path = "/" + date("yyyyMMdd") + "/" + Store.randomHex(16) + ("image/png".equals(type) ? ".png" : ".jpg");
            JsonObject row = new JsonObject();
            row.addProperty("bucket", "uploadpic");
            row.addProperty("path", path);
            row.addProperty("mimetype", type == null ? "image/jpeg" : type);
            row.addProperty("data", Base64.getEncoder().encodeToString(file));
            c.store().insert("upyunFiles", row);
            server.route("/uploadpic" + path, g -> serve(g, "uploadpic", path));
            urls.add("https://www.rentapp.example/uploadpic" + path);
        }
        c.ok("上传成功", urls);
    }

    /** The index in a part's name (avatartemp2.png gives 2), the picture's place in the app's list; none counts as 0. */
    private static int index(String name) {
        java.util.regex.Matcher digits = java.util.regex.Pattern.compile("\\d+").matcher(name);
        return digits.find() ? Integer.parseInt(digits.group()) : 0;
    }

    /** The operator's password, as set on the console; the store keeps only its MD5. */
    public static void setOperatorPassword(Store store, String operator, String password) {
        synchronized (store) {
            for (JsonObject bucket : store.where("upyunBuckets", "operator", operator)) {
                bucket.addProperty("password_md5", md5(password.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    private static void upload(StubServer server, Call c, String bucketName) {
        if (!"POST".equals(c.method())) {
            answer(c, 405, "method not allowed", null);
            return;
        }
        JsonObject bucket = c.store().find("upyunBuckets", "bucket", bucketName);
        Map<String, String> fields = new TreeMap<>(c.params());
        String signature = fields.remove("signature");
        byte[] file = c.files().get("file");
        String operator = fields.get("operator");
        if (file == null || signature == null || operator == null) {
            answer(c, 400, "need file, operator and signature", null);
            return;
        }
        if (!operator.equals(s(bucket, "operator"))) {
            answer(c, 401, "operator has no access to bucket " + bucketName, null);
            return;
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append(s(bucket, "password_md5"));
        if (s(bucket, "password_md5") != null
                && !signature.equals(md5(signed.toString().getBytes(StandardCharsets.UTF_8)))) {
            answer(c, 401, "signature error", null);
            return;
        }
        if (!md5(file).equals(fields.get("content-md5"))) {
            answer(c, 400, "content-md5 does not match the file", null);
            return;
        }
        if (!bucketName.equals(fields.get("bucket")) || fields.get("save-key") == null) {
            answer(c, 400, "need bucket " + bucketName + " and save-key", null);
            return;
        }
        String name = fields.getOrDefault("filename", "");
        String suffix = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        String path = fields.get("save-key")
                .replace("{year}", date("yyyy")).replace("{mon}", date("MM")).replace("{day}", date("dd"))
                .replace("{random32}", Store.randomHex(16)).replace("{.suffix}", suffix);
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        JsonObject row = new JsonObject();
        row.addProperty("bucket", bucketName);
        row.addProperty("path", path);
        row.addProperty("mimetype", type == null ? "application/octet-stream" : type);
        row.addProperty("size", file.length);
        row.addProperty("time", Store.now() / 1000);
        row.addProperty("data", Base64.getEncoder().encodeToString(file));
        c.store().insert("upyunFiles", row);
        String servedAt = "/" + bucketName + path;
        server.route(servedAt, g -> serve(g, bucketName, servedAt.substring(bucketName.length() + 1)));

        JsonObject result = new JsonObject();
        result.addProperty("url", path);
        result.addProperty("time", l(row, "time"));
        result.addProperty("mimetype", s(row, "mimetype"));
        result.addProperty("file_size", file.length);
        answer(c, 200, "ok", result);
    }

    /** GET of a stored file; gone after the store's reset. */
    private static void serve(Call c, String bucket, String path) {
        for (JsonObject row : c.store().where("upyunFiles", "bucket", bucket)) {
            if (path.equals(s(row, "path"))) {
                c.bytes(200, s(row, "mimetype"), Base64.getDecoder().decode(s(row, "data")));
                return;
            }
        }
        answer(c, 404, "file not found", null);
    }

    private static void answer(Call c, int code, String message, JsonObject more) {
        JsonObject body = more == null ? new JsonObject() : more;
        body.addProperty("code", code);
        body.addProperty("message", message);
        c.bytes(code, "application/json; charset=utf-8", Call.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static String date(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(Store.now()));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
