/*
 * Marks a field for export; ExcelUtil finds it by reflection at runtime and writes name() as that
 * column's header.
 */
package gz.lp.common.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出Excel的列, name 为表头
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Excel {

    String name() default "";
}
