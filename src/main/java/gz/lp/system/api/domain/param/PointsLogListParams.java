/*
 * Points-log query for one member, paged from page 1 with size 10 by default.
 */
package gz.lp.system.api.domain.param;

import lombok.Data;

/**
 * 会员积分记录查询
 */
@Data
public class PointsLogListParams {
    private Integer memberId;

    private Integer pageNum = 1;

    private Integer pageSize = 10;
}
