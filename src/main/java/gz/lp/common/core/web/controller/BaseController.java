/*
 * Builds AjaxResult replies for controllers; toAjax maps an affected-row count, so zero rows, such
 * as for an unknown id, gives code 500.
 */
package gz.lp.common.core.web.controller;

import gz.lp.common.core.web.domain.AjaxResult;

/**
 * web层通用数据处理
 */
public class BaseController {

    /**
     * 响应返回结果: rows > 0 为成功
     */
    protected AjaxResult toAjax(int rows) {
        return rows > 0 ? new AjaxResult(200, "操作成功", null) : new AjaxResult(500, "操作失败", null);
    }

    protected AjaxResult success(Object data) {
        return new AjaxResult(200, "操作成功", data);
    }
}
