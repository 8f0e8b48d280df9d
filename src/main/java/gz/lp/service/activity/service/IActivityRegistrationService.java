/*
 * Contract for activity registration: plain CRUD by id or id array, paged lists for admins and for
 * the current member, and two actions, signing up and verifying. Those two actions report outcomes
 * as an R result carrying a message instead of throwing.
 */
package gz.lp.service.activity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.common.core.api.R;
import gz.lp.service.activity.domain.ActivityRegistration;
import gz.lp.service.activity.vo.ActivityRegistrationListVo;
import gz.lp.service.activity.vo.ActivityRegistrationVerificationVo;
import gz.lp.service.activity.vo.GetActivityRegistrationListVo;
import gz.lp.system.api.domain.ActivityRegistrationVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryMyActivityVo;
import gz.lp.system.api.model.RespQueryMyActivityVo;

/**
 * <p>
 * 活动报名表 服务类
 * </p>
 */
public interface IActivityRegistrationService extends IService<ActivityRegistration> {
    public ActivityRegistration selectActivityRegistrationById(Long id);

    public Page<ActivityRegistrationListVo> selectActivityRegistrationList(GetActivityRegistrationListVo getActivityRegistrationListVo);

    R listActivityRegistration(QueryByIdVo vo);

    public int insertActivityRegistration(ActivityRegistration activityRegistration);

    public int updateActivityRegistration(ActivityRegistration activityRegistration);

    public int deleteActivityRegistrationByIds(Long[] ids);

    public int deleteActivityRegistrationById(Long id);

    /**
     * Returns R.success with the new verification number, or R.failed with a reason when the
     * activity is missing, is full, was already joined, no code can be drawn, or the counter
     * update loses a race.
     */
    R activityRegistration(ActivityRegistrationVo activityRegistration);

    public IPage<RespQueryMyActivityVo> queryMyActivity(QueryMyActivityVo vo);

    /**
     * Succeeds only when the submitted code equals the stored one for the given registration id.
     */
    R activityRegistrationVerification(ActivityRegistrationVerificationVo vo);
}
