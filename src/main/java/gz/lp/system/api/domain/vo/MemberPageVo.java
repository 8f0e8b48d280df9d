/*
 * Member page query with an optional nickname filter; paging defaults to 1 and 10.
 */
package gz.lp.system.api.domain.vo;

import lombok.Data;

/**
 * 会员分页查询
 */
@Data
public class MemberPageVo {
    private Integer pageNum = 1;

    private Integer pageSize = 10;

    private String nickname;
}
