/*
 * Request body carrying a single id, such as {"id":5}.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 按id查询
 */
@Data
public class QueryByIdVo {
    private Integer id;
}
