/*
 * Feign client for the lp-mall service at remote.mall-url, covering member listing and editing,
 * points log, junior members and the product tree. Every call forwards the caller's source value
 * as the from-source header. Member calls return a raw R, so their data comes back as untyped JSON
 * structures, while productTree returns the node list directly with no R wrapper.
 */
package gz.lp.system.api;

import gz.lp.common.core.api.R;
import gz.lp.system.api.domain.dto.ProductTreeNode;
import gz.lp.system.api.domain.param.GetMemberJuniorParams;
import gz.lp.system.api.domain.param.IdPrams;
import gz.lp.system.api.domain.param.PointsLogListParams;
import gz.lp.system.api.domain.vo.EditMemberVo;
import gz.lp.system.api.domain.vo.MemberPageVo;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;

/**
 * 商城服务, source 作为请求头 from-source 传递
 */
@FeignClient(contextId = "remoteMallService", value = "lp-mall", url = "${remote.mall-url}")
public interface RemoteMallService {

    @PostMapping("/member/list")
    R memberList(@RequestBody MemberPageVo vo, @RequestHeader("from-source") String source);

    @PostMapping("/member/edit")
    R editAdminMember(@RequestBody EditMemberVo vo, @RequestHeader("from-source") String source);

    @PostMapping("/member/pointsLog")
    R pointsLog(@RequestBody PointsLogListParams vo, @RequestHeader("from-source") String source);

    @PostMapping("/member/juniorList")
    R memberJuniorList(@RequestBody GetMemberJuniorParams vo, @RequestHeader("from-source") String source);

    @PostMapping("/member/juniorChildren")
    R juniorMemberChildren(@RequestBody IdPrams vo, @RequestHeader("from-source") String source);

    /**
     * The only GET call, and the only one that sends no body.
     */
    @GetMapping("/product/tree")
    List<ProductTreeNode> productTree(@RequestHeader("from-source") String source);
}
