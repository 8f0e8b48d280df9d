package gz.lp.common.core.api;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 接口统一返回结果: code 200 成功, 500 失败
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class R<T> {

    private int code;

    private String msg;

    private T data;

    public static <T> R<T> success(T data) {
        return new R<>(200, "操作成功", data);
    }

    public static <T> R<T> failed(String msg) {
        return new R<>(500, msg, null);
    }
}
