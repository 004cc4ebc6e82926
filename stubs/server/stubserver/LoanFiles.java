// Part of the stand-in for the app's loan API server (see LoanApi).
package stubserver;

import com.google.gson.JsonElement;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Part of the loan API stand-in (see LoanApi): picture uploads (uploadimg) kept in memory and served
 * back under files/, the published versions' packages under the names their android_path gives,
 * the seed's web pages (m_about, agree, ...) and the seed's pictures under img/, each a plain square
 * of one colour picked from its name.
 */
class LoanFiles {
    private final LoanApi api;
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    LoanFiles(LoanApi api) {
        this.api = api;
    }

    void register() {
        api.withToken.put("uploadimg", (r, user) -> {
            if (!r.files.containsKey("file") || r.files.get("file").length == 0) {
                return api.fail(422, "请选择图片");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("path", store(r.files.get("file"), r.fileNames.get("file")));
            return api.ok("上传成功", data);
        });
    }

    /** Keeps the bytes and returns the URL ("{base}files/...") that serves them. */
    String store(byte[] bytes, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String name = api.newId("f") + ext.toLowerCase();
        stored.put(name, bytes);
        types.put(name, ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg");
        return "{base}files/" + name;
    }

    /** files/NAME, img/NAME.png and the seed's pages; null (404) for anything else. */
    StubServer.Reply serve(StubServer.Request r) throws IOException {
        if (r.path.startsWith("files/")) {
            String name = r.path.substring(6);
            for (JsonElement e : api.seedArray("versions")) {
                if (("{base}" + r.path).equals(LoanApi.str(e.getAsJsonObject(), "android_path"))) {
                    return new StubServer.Reply(200, "application/vnd.android.package-archive", apk(LoanApi.str(e.getAsJsonObject(), "version_no")));
                }
            }
            return stored.containsKey(name) ? new StubServer.Reply(200, types.get(name), stored.get(name)) : null;
        }
        if (r.path.startsWith("img/") && r.path.endsWith(".png")) {
            return new StubServer.Reply(200, "image/png", square(r.path.substring(4)));
        }
        if (api.seed.getAsJsonObject("pages").has(r.path)) {
            return StubServer.Reply.html(api.expand(api.seed.getAsJsonObject("pages").get(r.path).getAsString()));
        }
        return null;
    }

    /** A package of its own making for a published version: a zip, as an APK is, naming the version. */
    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] square(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
