/*
 * Returns the constants of an enum as a code-to-value map, with the enum chosen by name in the
 * request body. The body is stripped of quotes and whitespace, underscores are removed, and the
 * result names a class in a fixed package; reflection then reads getCode and a getValue- or
 * getDescription-style method from each constant.
 */
package gz.lp.service.enumeration.controller;

import gz.lp.common.core.api.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/enum")
public class EnumController {

    @PostMapping("/getEnum")
    public R getEnum(@RequestBody String enumType) {
        if (enumType != null) {
            // 去掉请求体中的引号和首尾空白
            enumType = enumType.replace("\"", "").trim();
        }
        try {
            // Only underscores are removed and case is kept, so "Order_Status" resolves to
            // OrderStatusEnum in this package.
            String className = "gz.lp.common.core.enums.enumeration." + enumType.replace("_","") + "Enum";
            Class<?> enumClass = Class.forName(className);

            if (!enumClass.isEnum()) {
                return R.failed("非枚举类型");
            }

            Method getCode = enumClass.getMethod("getCode");
            // Takes the first public method whose name starts with getValue or getDescription, as
            // listed by getMethods.
            Method getValue = Arrays.stream(enumClass.getMethods())
                    .filter(m -> m.getName().startsWith("getValue") || m.getName().startsWith("getDescription"))
                    .findFirst()
                    .orElseThrow();

            // Constants sharing a code overwrite each other, so the last one iterated keeps the
            // entry.
            Map<Object, Object> statusMap = new HashMap<>();
            for (Object enumConstant : enumClass.getEnumConstants()) {
                statusMap.put(
                        getCode.invoke(enumConstant),
                        getValue.invoke(enumConstant)
                );
            }

            return R.success(statusMap);
        } catch (ClassNotFoundException e) {
            return R.failed("枚举类型不存在");
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return R.failed("枚举结构不符合规范");
        }
    }
}
