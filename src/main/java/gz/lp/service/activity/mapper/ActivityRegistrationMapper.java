/*
 * Database access for activity registration rows, used by the registration service: BaseMapper
 * gives generic CRUD, while the named methods return per-activity lists, a member's own
 * registrations and a paged admin list.
 */
package gz.lp.service.activity.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import gz.lp.service.activity.domain.ActivityRegistration;
import gz.lp.service.activity.vo.ActivityRegistrationListVo;
import gz.lp.service.activity.vo.GetActivityRegistrationListVo;
import gz.lp.service.activity.vo.ListActivityRegistrationListVo;
import gz.lp.system.api.domain.QueryMyActivityVo;
import gz.lp.system.api.model.RespQueryMyActivityVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 活动报名表 Mapper 接口
 * </p>
 */
@Mapper
public interface ActivityRegistrationMapper extends BaseMapper<ActivityRegistration> {
    public ActivityRegistration selectActivityRegistrationById(Long id);

    public List<ListActivityRegistrationListVo> listActivityRegistration(@Param("id") Integer id);

    public int updateActivityRegistration(ActivityRegistration activityRegistration);

    public int deleteActivityRegistrationById(Long id);

    public int deleteActivityRegistrationByIds(Long[] ids);

    /**
     * Paged query whose conditions are read from the parameter named vo; the service sets
     * vo.memberId from the logged-in member before calling.
     */
    public IPage<RespQueryMyActivityVo> queryMyActivity(IPage<RespQueryMyActivityVo> page, @Param("vo") QueryMyActivityVo vo);

    /**
     * Takes and returns a MyBatis-Plus Page that the service builds from pageNum and pageSize,
     * with filters referenced as vo fields.
     */
    Page<ActivityRegistrationListVo> selectActivityRegistrationList(Page<ActivityRegistrationListVo> page,@Param("vo") GetActivityRegistrationListVo getActivityRegistrationListVo);
}
