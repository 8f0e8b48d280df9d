/*
 * Takes an upload's extension from its original file name.
 */
package gz.lp.common.core.utils.file;

import cn.hutool.core.util.StrUtil;

import org.springframework.web.multipart.MultipartFile;

/**
 * 文件类型工具类
 */
public class FileTypeUtils {

    /**
     * 文件名最后一个点之后的扩展名, 没有时为空串
     */
    public static String getExtension(MultipartFile file) {
        // Splits at the last dot, so "a.b.png" gives "png".
        return StrUtil.subAfter(file.getOriginalFilename(), '.', true);
    }
}
