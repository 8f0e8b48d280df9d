/*
 * Hutool StrUtil plus a plain null check that callers inherit.
 */
package gz.lp.common.core.utils;

import cn.hutool.core.util.StrUtil;

/**
 * 字符串工具类
 */
public class StringUtil extends StrUtil {

    public static boolean isNull(Object object) {
        return object == null;
    }
}
