/*
 * Member reference; SecurityUtils fills only its id, from the member-id header.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 会员
 */
@Data
public class Member {
    private Integer id;
}
