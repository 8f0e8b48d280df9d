/*
 * Wrapper holding the current member, built per request by SecurityUtils.
 */
package gz.lp.system.api.model;

import gz.lp.system.api.domain.Member;

import lombok.Data;

/**
 * 登录会员信息
 */
@Data
public class LoginUser {
    private Member member;
}
