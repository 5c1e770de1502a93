/*
 * Builds URLs for an image service that fetches a source image and can resize it, using the image
 * base URL and client id held by SessionManager. Each public method fills in width and height and
 * delegates to defineUrl; 0, 0 means no resize.
 */
package pt.zon.remote.base.utils.manager;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ImageManager {

    private static final String FORMAT_UTF_8 = "UTF-8";
    private static String JPG_IMAGE_COVER_RESIZE = "/Images?sourceUri=%s&client_id=%s&format=image/jpeg&json=";
    private static String PNG_IMAGE_COVER_RESIZE = "/Images?sourceUri=%s&client_id=%s&format=image/png&json=";
    private static String RESIZE_IMAGE = "{\"Effects\":[{\"Parameters\":{\"size\":\"%sx%s\",\"keep-ratio\":true,\"quality\":\"crisp\"},\"TransformIndex\":10,\"MacroId\":\"Mage.Macros.ResizeMacro\"}]}";
    private static final String IMAGE_EMPTY_URL = "empty";

    private SessionManager sessionManager;

    public ImageManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * A resize happens only when both sides are non-zero, and then the JPEG template is used
     * whatever format was asked for. For example, a uri with 300 and 200 yields base +
     * /Images?sourceUri=<encoded uri>&client_id=<id>&format=image/jpeg&json=, followed by the
     * encoded effects JSON with size 300x200. Without a size, the json value is an encoded empty
     * object. Returns null if UTF-8 encoding is reported as unsupported.
     */
    private String defineUrl(@NonNull String pictureFormat, @NonNull String uri, int width, int height) {

        String size = "{}";
        if (width != 0 && height != 0) {
            pictureFormat = JPG_IMAGE_COVER_RESIZE;
            size = String.format(RESIZE_IMAGE, width, height);
        }

        try {
            return sessionManager.getImageUrl().concat(
                    String.format(pictureFormat, URLEncoder.encode(uri, FORMAT_UTF_8), sessionManager.getClientId())
                            .concat(URLEncoder.encode(size, FORMAT_UTF_8)));
        } catch (UnsupportedEncodingException ignore) {
            return null;
        }
    }

    public String defineJpgUrl(@NonNull String uri,int width, int height) {
        return defineUrl(JPG_IMAGE_COVER_RESIZE, uri, width, height);
    }

    public String defineJpgUrl(@NonNull String uri) {
        return defineJpgUrl(uri, 0, 0);
    }

    public String definePngUrl(@NonNull String uri, int width, int height) {
        return defineUrl(PNG_IMAGE_COVER_RESIZE, uri, width, height);
    }

    public String definePngUrl(@NonNull String uri) {
        return definePngUrl(uri, 0, 0);
    }

    public String getEmptyImage() {
        return IMAGE_EMPTY_URL;
    }
}
