/*
 * Lowercase picture extensions, comparable with FileTypeUtils.getExtension results.
 */
package gz.lp.common.core.utils.file;

/**
 * 媒体类型工具类
 */
public class MimeTypeUtils {

    public static final String[] DEFAULT_ALLOWED_PICTURE = {"bmp", "gif", "jpg", "jpeg", "png"};
}
