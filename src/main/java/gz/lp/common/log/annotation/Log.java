package gz.lp.common.log.annotation;

import gz.lp.common.log.enums.BusinessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志记录, 由 LogAspect 记录
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Log {

    /** 模块 */
    String title() default "";

    /** 功能 */
    BusinessType businessType();
}
