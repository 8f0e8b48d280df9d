/*
 * Paging body; an omitted pageNo or pageSize falls back to 1 or 10.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 分页查询
 */
@Data
public class QueryListVo {
    private Integer pageNo = 1;

    private Integer pageSize = 10;
}
