/*
 * Static wrappers over Hutool DateUtil for the current time, today's date, parsing and MMdd
 * formatting.
 */
package gz.lp.common.core.utils;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils {

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * 当前日期, 格式 yyyy-MM-dd
     */
    public static String getDate() {
        return DateUtil.today();
    }

    /**
     * 日期或日期时间字符串转为 Date
     */
    public static Date parseDate(String str) {
        return DateUtil.parse(str);
    }

    /**
     * 日期的月日, 格式 MMdd
     */
    public static String dateMmdd(Date date) {
        // Month then day, each two digits, so month 12 day 5 gives "1205"; the year is dropped.
        return DateUtil.format(date, "MMdd");
    }
}
