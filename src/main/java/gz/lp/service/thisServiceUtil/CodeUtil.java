/*
 * Generates codes by joining a fixed prefix, a type, a date string and a three-digit counter,
 * keeping the last code for each type and date in Redis for one day.
 */
package gz.lp.service.thisServiceUtil;

import gz.lp.common.core.exception.ServiceException;
import gz.lp.common.core.utils.DateUtils;
import gz.lp.common.redis.util.RedisUtil;

import java.util.Date;

/**
 * 生成编号
 */
public class CodeUtil {

    /**
     * synchronized makes callers in this JVM take turns through the read, increment and write
     * steps.
     */
    public static synchronized String generateEnrollmentNumber(String type) {
        String PREFIXES="HB-D";
        String val=null;
        String strDate = DateUtils.dateMmdd(new Date());
        Object cached = RedisUtil.get(PREFIXES + type + strDate);
        if(cached == null) { //没有
            val=PREFIXES + type + strDate+"001";
            RedisUtil.set(PREFIXES + type + strDate,val,60 * 60 * 24l);
        }else { //已有
            RedisUtil.del(PREFIXES+strDate);
            String code = String.valueOf(cached);
            // The last three characters are the counter, e.g. a cached code ending 042 gives 42,
            // which becomes 43 and is padded back to 043.
            String substring = code.substring(code.length() - 3);
            Integer num = Integer.parseInt(substring);
            num++;
            if(num > 999)throw new ServiceException("名额已满");

            String strNum=null;
            if(num>=100){
               strNum =  String.valueOf(num);
            }else if(num >= 10){
                strNum = String.format("0%d", num);
            }else {
                strNum = String.format("00%d", num);
            }
            val=PREFIXES + type + strDate+strNum;
            RedisUtil.set(PREFIXES + type + strDate,val,60 * 60 * 24l);
        }
        return val;
    }
}
