/* Stand-in for the app's server (not available), part of stubserver: the stored files (uploads
 * and seed images) behind GET /files/<key>, kept under a temp dir. */
package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Files by key. Contents are saved once per hash (the Qiniu etag of the bytes) in the temp dir,
 * so a key never becomes a path on disk.
 */
public class FileStore {

    /** One stored file. */
    public static class Entry {
        public final String key;
        public final String hash;
        public final long size;
        public final String mimeType;
        final File path;

        Entry(String key, String hash, long size, String mimeType, File path) {
            this.key = key;
            this.hash = hash;
            this.size = size;
            this.mimeType = mimeType;
            this.path = path;
        }
    }

    private final File dir;
    private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();

    public FileStore(File dir) {
        this.dir = dir;
    }

    public File dir() {
        return dir;
    }

    /** The file of key; a size suffix the app appends ("-small200", "-normal300") serves the original. */
    public synchronized Entry get(String key) {
        Entry e = entries.get(key);
        return e != null ? e : entries.get(key.replaceFirst("-(small|normal)\\d+$", ""));
    }

    /** Saves the bytes under key, replacing what the key held. */
    public synchronized Entry put(String key, byte[] bytes, String mimeType) throws IOException {
        String hash = etag(bytes);
        File file = new File(dir, hash);
        if (!file.exists()) {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
        }
        if (mimeType == null || mimeType.length() == 0 || "application/octet-stream".equals(mimeType)) {
            mimeType = guessType(key, bytes);
        }
        Entry e = new Entry(key, hash, bytes.length, mimeType, file);
        entries.put(key, e);
        return e;
    }

    public byte[] read(Entry e) throws IOException {
        InputStream in = new FileInputStream(e.path);
        try {
            return Store.readAll(in);
        } finally {
            in.close();
        }
    }

    /** The public url of a key on this server: base + "/files/" + the key, each segment escaped. */
    public static String url(String baseUrl, String key) {
        StringBuilder sb = new StringBuilder(baseUrl).append("/files/");
        String[] parts = key.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('/');
            }
            try {
                sb.append(URLEncoder.encode(parts[i], "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }

    /**
     * Makes the seed images: each entry of the store's "files" collection,
     * {"key", "color":"#RRGGBB", "width", "height"}, becomes a PNG of that colour with a lighter
     * frame.
     */
    public void addSeedImages(Store store) throws IOException {
        for (JsonObject f : store.list("files")) {
            String key = Store.stringOf(f.get("key"), null);
            if (key == null) {
                continue;
            }
            int rgb = Integer.parseInt(Store.stringOf(f.get("color"), "#888888").substring(1), 16);
            int w = Store.intOf(f.get("width"), 64);
            int h = Store.intOf(f.get("height"), 64);
            put(key, png(w, h, rgb), "image/png");
        }
    }

    /** An RGB PNG, w x h, filled with rgb inside a frame of the colour mixed halfway to white. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int border = Math.max(1, Math.min(w, h) / 12);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < w; x++) {
                boolean frame = x < border || y < border || x >= w - border || y >= h - border;
                raw.write(frame ? (r + 255) / 2 : r);
                raw.write(frame ? (g + 255) / 2 : g);
                raw.write(frame ? (b + 255) / 2 : b);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream dz = new DeflaterOutputStream(z, new Deflater(9));
        raw.writeTo(dz);
        dz.close();

        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.writeByte(8); // bit depth
        d.writeByte(2); // colour type: RGB
        d.writeByte(0);
        d.writeByte(0);
        d.writeByte(0);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /**
     * The Qiniu etag of the bytes: for up to 4 MB, 0x16 + SHA-1 of the bytes; above, 0x96 + SHA-1
     * of the blocks' SHA-1s; url-safe Base64.
     */
    public static String etag(byte[] bytes) {
        try {
            final int block = 4 * 1024 * 1024;
            byte[] out;
            if (bytes.length <= block) {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest(bytes);
                out = new byte[21];
                out[0] = 0x16;
                System.arraycopy(sha, 0, out, 1, 20);
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int off = 0; off < bytes.length; off += block) {
                    MessageDigest one = MessageDigest.getInstance("SHA-1");
                    one.update(bytes, off, Math.min(block, bytes.length - off));
                    all.update(one.digest());
                }
                byte[] sha = all.digest();
                out = new byte[21];
                out[0] = (byte) 0x96;
                System.arraycopy(sha, 0, out, 1, 20);
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The type by the key's extension, else by the first bytes (PNG, JPEG, GIF, AMR). */
    static String guessType(String key, byte[] bytes) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        } else if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (k.endsWith(".gif")) {
            return "image/gif";
        } else if (k.endsWith(".amr")) {
            return "audio/amr";
        } else if (k.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (k.endsWith(".aac") || k.endsWith(".m4a")) {
            return "audio/mp4";
        }
        if (startsWith(bytes, new byte[]{(byte) 0x89, 'P', 'N', 'G'})) {
            return "image/png";
        } else if (startsWith(bytes, new byte[]{(byte) 0xFF, (byte) 0xD8})) {
            return "image/jpeg";
        } else if (startsWith(bytes, new byte[]{'G', 'I', 'F', '8'})) {
            return "image/gif";
        } else if (startsWith(bytes, new byte[]{'#', '!', 'A', 'M', 'R'})) {
            return "audio/amr";
        }
        return "application/octet-stream";
    }

    private static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** Deletes the saved contents and the temp dir. */
    public synchronized void delete() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
        entries.clear();
    }
}
