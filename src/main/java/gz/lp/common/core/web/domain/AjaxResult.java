/*
 * Map-based reply whose keys serialize as JSON code, msg and data; data stays present even when
 * null.
 */
package gz.lp.common.core.web.domain;

import java.util.HashMap;

/**
 * 操作消息提醒: code, msg, data
 */
public class AjaxResult extends HashMap<String, Object> {

    public AjaxResult(int code, String msg, Object data) {
        put("code", code);
        put("msg", msg);
        put("data", data);
    }
}
