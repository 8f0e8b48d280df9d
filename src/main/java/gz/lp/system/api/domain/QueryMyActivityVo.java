/*
 * Query for one member's registrations, with paging defaults of 1 and 10 plus a memberId.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 查询我的活动报名
 */
@Data
public class QueryMyActivityVo {
    private Integer pageNum = 1;

    private Integer pageSize = 10;

    private Integer memberId;
}
