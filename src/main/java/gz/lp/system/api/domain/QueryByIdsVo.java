/*
 * Request body carrying an id array, such as {"ids":[1,2]}, for batch operations.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 按id批量操作
 */
@Data
public class QueryByIdsVo {
    private Integer[] ids;
}
