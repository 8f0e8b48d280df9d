/*
 * Exposes activity endpoints under /activity, and each one hands its input straight to
 * IActivityService. Most results are wrapped in R.success, while edit returns the service's own R
 * and remove passes its result through BaseController's toAjax. Only the insert, update, delete
 * and export handlers carry @Log, so the list and query handlers are not recorded as business
 * operations.
 */
package gz.lp.service.activity.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.poi.ExcelUtil;
import gz.lp.common.core.web.controller.BaseController;
import gz.lp.common.core.web.domain.AjaxResult;
import gz.lp.common.log.annotation.Log;
import gz.lp.common.log.enums.BusinessType;
import gz.lp.service.activity.domain.Activity;
import gz.lp.service.activity.service.IActivityService;
import gz.lp.service.activity.vo.ActivityListVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryListVo;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 活动Controller
 */
@RestController
@RequestMapping("/activity")
public class ActivityController extends BaseController
{
    /**
     * Every handler shares this one dependency, and the controller holds no request state of its
     * own.
     */
    @Autowired
    private IActivityService activityService;

    /**
     * 查询活动列表
     */
    @PostMapping("/list")
    public R list(@RequestBody ActivityListVo vo)
    {
        // The JSON body carries filter and paging values, and the MyBatis-Plus page that comes
        // back is serialized with its records and total.
        Page<Activity> list = activityService.selectActivityList(vo);
        return R.success(list);
    }


    /**
     * 导出活动列表
     */
    @Log(title = "活动", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, ActivityListVo activity)
    {
        // There is no @RequestBody here, so the filter binds from request parameters and runs the
        // same paged query as list. Only the records of the returned page reach the spreadsheet,
        // not every matching row.
        IPage<Activity> list = activityService.selectActivityList(activity);
        ExcelUtil<Activity> util = new ExcelUtil<Activity>(Activity.class);
        util.exportExcel(response, list.getRecords(), "活动数据");
    }

    /**
     * 获取活动详细信息
     */
    @GetMapping(value = "/{id}")
    public R getInfo(@PathVariable("id") Integer id)
    {
        return R.success(activityService.selectActivityById(id));
    }

    /**
     * 新增活动
     */
    @Log(title = "活动", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    public R add(@RequestBody Activity activity)
    {
        return R.success(activityService.insertActivity(activity));
    }

    /**
     * 修改活动
     */
    @Log(title = "活动", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    public R edit(@RequestBody Activity activity)
    {
        // The service builds the R itself, so it decides whether an edit counts as a success.
        return activityService.updateActivity(activity);
    }

    /**
     * 删除活动
     */
    @Log(title = "活动", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids)
    {
        // Spring splits a comma-separated path segment such as /activity/3,5 into the ids array.
        return toAjax(activityService.deleteActivityByIds(ids));
    }


    /**
     * These two query endpoints take QueryListVo and QueryByIdVo from gz.lp.system.api.domain
     * instead of this module's list VO.
     */
    @PostMapping("/queryActivity")
    public R queryActivity(@RequestBody QueryListVo vo) {

        return R.success(activityService.queryActivity(vo));
    }

    @PostMapping("/queryActivityById")
    public R queryActivityById(@RequestBody QueryByIdVo vo) {

        return R.success(activityService.queryActivityById(vo));
    }

}
