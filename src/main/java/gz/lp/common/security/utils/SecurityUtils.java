/*
 * Derives the current member from the member-id request header, building a LoginUser that holds
 * only a Member with that id.
 */
package gz.lp.common.security.utils;

import cn.hutool.core.util.StrUtil;

import gz.lp.system.api.domain.Member;
import gz.lp.system.api.model.LoginUser;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 权限获取工具类: 网关登录后在请求头 member-id 中传入会员id
 */
public class SecurityUtils {

    public static final String MEMBER_ID_HEADER = "member-id";

    /**
     * 当前登录会员, 请求头没有会员id时为 null
     */
    public static LoginUser getLoginUser() {
        // Returns null when no servlet request is bound to the current thread.
        if (!(RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes)) {
            return null;
        }
        String memberId = attributes.getRequest().getHeader(MEMBER_ID_HEADER);
        if (StrUtil.isBlank(memberId)) {
            return null;
        }
        Member member = new Member();
        // Surrounding spaces are trimmed, so " 7 " becomes 7; non-numeric text throws
        // NumberFormatException.
        member.setId(Integer.valueOf(memberId.trim()));
        LoginUser loginUser = new LoginUser();
        loginUser.setMember(member);
        return loginUser;
    }
}
