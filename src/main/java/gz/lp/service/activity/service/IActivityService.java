/*
 * Contract for activities: id lookups, a filtered paged admin list, a paged public query, and
 * create, update and delete, where update reports its outcome through R and insert through a
 * Boolean.
 */
package gz.lp.service.activity.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.common.core.api.R;
import gz.lp.service.activity.domain.Activity;
import gz.lp.service.activity.vo.ActivityListVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryListVo;
import gz.lp.system.api.model.RespQueryListVo;

/**
 * <p>
 * 活动表 服务类
 * </p>
 */
public interface IActivityService extends IService<Activity> {
    public Activity selectActivityById(Integer id);

    public Page<Activity> selectActivityList(ActivityListVo vo);

    public Boolean insertActivity(Activity activity);

    public R updateActivity(Activity activity);

    public int deleteActivityByIds(Long[] ids);

    public int deleteActivityById(Long id);

    /**
     * Pages with the request's pageNo and pageSize, unlike the admin list, which reads pageNum.
     */
    public IPage<RespQueryListVo> queryActivity(QueryListVo vo);

    Activity queryActivityById(QueryByIdVo vo);
}
