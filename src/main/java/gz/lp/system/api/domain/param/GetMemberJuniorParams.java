/*
 * Junior-member query for one memberId, paged from page 1 with size 10 by default.
 */
package gz.lp.system.api.domain.param;

import lombok.Data;

/**
 * 会员下级查询
 */
@Data
public class GetMemberJuniorParams {
    private Integer memberId;

    private Integer pageNum = 1;

    private Integer pageSize = 10;
}
