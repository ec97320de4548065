/* Stand-in for the app's server (not available), part of stubserver: the upload tokens it issues
 * (System.getQNUptoken) and the form upload of the Qiniu SDK (com.qiniu:qiniu-android-sdk 7.3.15),
 * which posts multipart/form-data (token, key, crc32, file) to the root of its up host. */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Tokens have the SDK's form, accessKey:sign:encodedPolicy (UpToken.parse needs three parts and
 * a policy with "scope" and "deadline"); sign is the HMAC-SHA1 of encodedPolicy with the
 * settings' upload.secretKey, so only tokens this server issued pass. Uploads answer as the
 * cloud does (200 with key and hash, an X-Reqid header, errors as {"error":...} with its
 * status codes), and add "url", the file's address on this server, which the app reads.
 */
public class Uploads {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** An upload's HTTP answer. */
    public static class Result {
        public final int status;
        public final JsonObject body;

        Result(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }

        static Result error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("error", message);
            return new Result(status, o);
        }
    }

    private final Store store;
    private final FileStore files;

    public Uploads(Store store, FileStore files) {
        this.store = store;
        this.files = files;
    }

    private String accessKey() {
        return store.setting("upload.accessKey", "stub-access-key");
    }

    private String secretKey() {
        return store.setting("upload.secretKey", "stub-secret-key");
    }

    private String bucket() {
        return store.setting("upload.bucket", "gf");
    }

    /** A new token for the bucket, valid for upload.tokenTtlSeconds from now. */
    public String issueToken(int userid, long nowSeconds) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket());
        policy.addProperty("deadline", nowSeconds + store.setting("upload.tokenTtlSeconds", 3600));
        policy.addProperty("endUser", String.valueOf(userid));
        String encoded = b64(policy.toString().getBytes(UTF8));
        return accessKey() + ":" + sign(encoded) + ":" + encoded;
    }

    /** Null when the token is one of ours, still valid and allows key; else the error text. */
    public String check(String token, String key, long nowSeconds) {
        if (token == null || token.length() == 0) {
            return "token not specified";
        }
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[0].equals(accessKey()) || !parts[1].equals(sign(parts[2]))) {
            return "bad token";
        }
        JsonObject policy;
        try {
            policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), UTF8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return "bad token";
        }
        long deadline;
        try {
            deadline = policy.get("deadline").getAsLong();
        } catch (RuntimeException e) {
            return "bad token";
        }
        if (deadline < nowSeconds) {
            return "expired token";
        }
        // Only "deadline" and "scope" of the policy are read here; Qiniu also enforces policy
        // fields such as insertOnly, fsizeLimit, mimeLimit and returnBody, which this stub
        // ignores, so its reply always has the fixed key, hash and url shape.
        String scope = Store.stringOf(policy.get("scope"), "");
        if (scope.contains(":") && !scope.equals(bucket() + ":" + key)) {
            return "key doesn't match with scope";
        }
        if (!scope.equals(bucket()) && !scope.startsWith(bucket() + ":")) {
            return "bad token";
        }
        return null;
    }

    /**
     * A form upload. The "key" field is the file's key; without it the key is the hash. A key
     * that already holds other contents is refused (614, file exists), as the cloud does.
     */
    public Result upload(byte[] body, String contentType, String baseUrl) throws IOException {
        String boundary = boundary(contentType);
        if (boundary == null) {
            return Result.error(400, "multipart/form-data expected");
        }
        Map<String, Part> parts = parseMultipart(body, boundary);
        Part filePart = parts.get("file");
        String token = parts.containsKey("token") ? parts.get("token").text() : null;
        String key = parts.containsKey("key") ? parts.get("key").text() : null;
        if (filePart == null) {
            return Result.error(400, "file not specified");
        }
        byte[] data = filePart.data;
        String hash = FileStore.etag(data);
        if (key == null) {
            key = hash;
        }
        String bad = check(token, key, System.currentTimeMillis() / 1000);
        if (bad != null) {
            return Result.error(401, bad);
        }
        if (parts.containsKey("crc32")) {
            CRC32 crc = new CRC32();
            crc.update(data);
            if (!String.valueOf(crc.getValue()).equals(parts.get("crc32").text().trim())) {
                return Result.error(406, "crc32 not match");
            }
        }
        FileStore.Entry old = files.get(key);
        // A key that already holds other contents is refused here whatever the token's scope;
        // Qiniu refuses it only under a bare bucket scope and lets a "bucket:key" scope overwrite
        // that one key, so this stub answers 614 where the cloud would store the new contents.
        if (old != null && !old.hash.equals(hash)) {
            return Result.error(614, "file exists");
        }
        FileStore.Entry e = files.put(key, data, filePart.contentType);
        JsonObject o = new JsonObject();
        o.addProperty("key", e.key);
        o.addProperty("hash", e.hash);
        o.addProperty("url", FileStore.url(baseUrl, e.key));
        return new Result(200, o);
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey().getBytes(UTF8), "HmacSHA1"));
            return b64(mac.doFinal(encodedPolicy.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** One part of a multipart body. */
    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, UTF8);
        }
    }

    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return null;
        }
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /** The parts by field name. */
    static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<String, Part>();
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(UTF8), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                Part part = new Part();
                String headers = new String(body, start, headerEnd - start, UTF8);
                for (String line : headers.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String hname = line.substring(0, colon).trim().toLowerCase();
                    String value = line.substring(colon + 1).trim();
                    if ("content-disposition".equals(hname)) {
                        part.name = param(value, "name");
                        part.filename = param(value, "filename");
                    } else if ("content-type".equals(hname)) {
                        part.contentType = value;
                    }
                }
                int dataStart = headerEnd + 4;
                part.data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, part.data, 0, part.data.length);
                if (part.name != null) {
                    parts.put(part.name, part);
                }
            }
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String name) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(name + "=")) {
                String v = p.substring(name.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
