/*
 * Forwards member administration requests to the remote mall service. Each endpoint passes its
 * request body unchanged, together with the fixed source value "inner", and returns the remote R
 * without inspecting it, so paging, editing, points logs and junior-member lookups are all decided
 * remotely.
 */
package gz.lp.service.member.controller;

import gz.lp.common.core.api.R;
import gz.lp.system.api.RemoteMallService;
import gz.lp.system.api.domain.param.GetMemberJuniorParams;
import gz.lp.system.api.domain.param.IdPrams;
import gz.lp.system.api.domain.param.PointsLogListParams;
import gz.lp.system.api.domain.vo.EditMemberVo;
import gz.lp.system.api.domain.vo.MemberPageVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/member")
public class MemberController {

    @Autowired
    private RemoteMallService remoteMallService;

    /**
     * With no path of its own, this handles POST on /member itself.
     */
    @PostMapping
    public R queryByPage(@RequestBody MemberPageVo vo) {
        return remoteMallService.memberList(vo, "inner");
    }

    @PostMapping("/editMember")
    public R editMember(@RequestBody EditMemberVo vo) {
        return remoteMallService.editAdminMember(vo, "inner");
    }

    @PostMapping("/pointsLog")
    public R pointsLog(@RequestBody PointsLogListParams vo) {
        return remoteMallService.pointsLog(vo, "inner");
    }

    @PostMapping("/juniorMember")
    public R memberJuniorList(@RequestBody GetMemberJuniorParams vo) {
        // The junior list and its children lookup are separate remote calls, the latter keyed by
        // the id object in the body.
        return remoteMallService.memberJuniorList(vo, "inner");
    }

    @PostMapping("/juniorMemberChildren")
    public R juniorMemberChildren(@RequestBody IdPrams vo) {
        return remoteMallService.juniorMemberChildren(vo, "inner");
    }
}
