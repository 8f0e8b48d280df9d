/*
 * Activity CRUD and listing on top of MyBatis-Plus ServiceImpl. The admin list builds a
 * QueryWrapper from optional filters and pages it, while the public query hands paging and filters
 * to a mapper statement. Inserts stamp the create and update times and the is_del flag that the
 * admin list filters on. Lookups by id go through the inherited getById.
 */
package gz.lp.service.activity.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.DateUtils;
import gz.lp.common.security.utils.SecurityUtils;
import gz.lp.service.activity.domain.Activity;
import gz.lp.service.activity.mapper.ActivityMapper;
import gz.lp.service.activity.service.IActivityService;
import gz.lp.service.activity.vo.ActivityListVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryListVo;
import gz.lp.system.api.model.RespQueryListVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 活动表 服务实现类
 * </p>
 */
@Service
public class ActivityServiceImpl extends ServiceImpl<ActivityMapper, Activity> implements IActivityService {
    @Autowired
    private ActivityMapper activityMapper;

    private Activity activity;

    /**
     * 查询活动
     *
     * @param id 活动主键
     * @return 活动
     */

    @Override
    public Activity selectActivityById(Integer id) {
        return getById(id);
    }


    @Override
    public Page<Activity> selectActivityList(ActivityListVo activity) {
        Page<Activity> page = new Page<>();
        page.setCurrent(activity.getPageNum());
        page.setSize(activity.getPageSize());

        QueryWrapper<Activity> query = new QueryWrapper<>();
        // Only rows with is_del 1 are listed, which is the value insertActivity writes for new
        // activities.
        query.eq("is_del", 1);

        // Blank filters are skipped; the name filter is a substring match, while type and status
        // must match exactly.
        if (StrUtil.isNotBlank(activity.getActivityName())) {
            query.like("activity_name", activity.getActivityName());
        }

        if (StrUtil.isNotBlank(activity.getActivityType())) {
            query.eq("activity_type", activity.getActivityType());
        }
        if (StrUtil.isNotBlank(activity.getStatus())) {
            query.eq("status", activity.getStatus());
        }

        // The start-time range applies only when both bounds are given, and between includes both
        // ends, so an activity starting exactly on either bound is returned.
        if (StrUtil.isNotBlank(activity.getStartStartTime()) && StrUtil.isNotBlank(activity.getEndStartTime())) {
            query.between("start_time", DateUtils.parseDate(activity.getStartStartTime()), DateUtils.parseDate(activity.getEndStartTime()));
        }

        return activityMapper.selectPage(page, query);
    }

    @Override
    public Boolean insertActivity(Activity activity) {
        // One timestamp string is used for both fields, so a new row's create and update times are
        // identical.
        String nowDate = DateUtils.getDate();
        activity.setCreateTime(nowDate);
        activity.setUpdateTime(nowDate);
        activity.setIsDel(1);

        return save(activity);
    }

    @Override
    public R updateActivity(Activity activity) {
        this.activity = activity;
        // Only the update time is refreshed here; updateById returns false when no row has the
        // entity's id.
        activity.setUpdateTime(DateUtils.getDate());

        if (updateById(activity)) {
            return R.success("修改成功");
        } else {
            return R.failed("修改失败");
        }
    }

    /**
     * 批量删除活动
     *
     * @param ids 需要删除的活动主键
     * @return 结果
     */
    @Override
    public int deleteActivityByIds(Long[] ids) {
        return activityMapper.deleteActivityByIds(ids);
    }

    /**
     * 删除活动信息
     *
     * @param id 活动主键
     * @return 结果
     */
    @Override
    public int deleteActivityById(Long id) {
        return activityMapper.deleteActivityById(id);
    }


    @Override
    public IPage<RespQueryListVo> queryActivity(QueryListVo vo) {
        IPage<RespQueryListVo> page = new Page<>();
        // Uses pageNo from this request type, whereas the admin list reads pageNum.
        page.setCurrent(vo.getPageNo());
        page.setSize(vo.getPageSize());


        return activityMapper.queryActivity(page, vo);
    }

    @Override
    public Activity queryActivityById(QueryByIdVo vo) {
        Integer memberId = null;

        //需要判断用户是否登录
        if (SecurityUtils.getLoginUser() != null && SecurityUtils.getLoginUser().getMember() != null) {
            memberId = SecurityUtils.getLoginUser().getMember().getId();
        }

        return  getById(vo.getId());
    }
}
