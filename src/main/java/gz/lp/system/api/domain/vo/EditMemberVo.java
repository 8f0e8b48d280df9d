/*
 * Member edit body sent to the mall service: the id plus a new nickname and phone.
 */
package gz.lp.system.api.domain.vo;

import lombok.Data;

/**
 * 修改会员
 */
@Data
public class EditMemberVo {
    private Integer id;

    private String nickname;

    private String phone;
}
