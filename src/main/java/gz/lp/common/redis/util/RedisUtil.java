/*
 * Static Redis string access backed by a template that Spring injects once through the constructor
 * into a static field, so the bean must exist before any static call.
 */
package gz.lp.common.redis.util;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis 工具类, 静态方法使用 Spring 注入的 StringRedisTemplate
 */
@Component
public class RedisUtil {

    private static StringRedisTemplate redisTemplate;

    public RedisUtil(StringRedisTemplate stringRedisTemplate) {
        redisTemplate = stringRedisTemplate;
    }

    public static Object get(String key) {
        return redisTemplate.opsForValue().get(key);
    }

    /**
     * 写入缓存, seconds 秒后过期
     */
    public static void set(String key, Object value, long seconds) {
        // Values are stored as String.valueOf text, so get returns a String; the number 5 comes
        // back as "5".
        redisTemplate.opsForValue().set(key, String.valueOf(value), seconds, TimeUnit.SECONDS);
    }

    public static void del(String... keys) {
        redisTemplate.delete(Arrays.asList(keys));
    }
}
