/*
 * Serves activity registration endpoints under /registration and passes each request to
 * IActivityRegistrationService. List and export bind filters from query parameters into
 * GetActivityRegistrationListVo and share one paged query. getInfo, add, edit and remove return
 * AjaxResult through BaseController helpers, while the signup, verification and
 * registration-listing handlers return the service's own R unchanged. Only create, update, delete
 * and export are logged with @Log.
 */
package gz.lp.service.activity.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.poi.ExcelUtil;
import gz.lp.common.core.web.controller.BaseController;
import gz.lp.common.core.web.domain.AjaxResult;
import gz.lp.common.log.annotation.Log;
import gz.lp.common.log.enums.BusinessType;
import gz.lp.service.activity.domain.ActivityRegistration;
import gz.lp.service.activity.service.IActivityRegistrationService;
import gz.lp.service.activity.vo.ActivityRegistrationListVo;
import gz.lp.service.activity.vo.ActivityRegistrationVerificationVo;
import gz.lp.service.activity.vo.GetActivityRegistrationListVo;
import gz.lp.system.api.domain.ActivityRegistrationVo;
import gz.lp.system.api.domain.QueryByIdVo;
import gz.lp.system.api.domain.QueryMyActivityVo;

import jakarta.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 活动报名Controller
 */
@RestController
@RequestMapping("/registration")
public class ActivityRegistrationController extends BaseController {
    /**
     * Every handler delegates to this one service, and nothing is cached in the controller.
     */
    @Autowired
    private IActivityRegistrationService activityRegistrationService;

    /**
     * 查询活动报名列表
     */
    @GetMapping("/list")
    public R list(GetActivityRegistrationListVo activityRegistration) {
        // This is a GET with no @RequestBody, so filter and paging fields come from the query
        // string. The page holds ActivityRegistrationListVo rows, not raw entities.
        Page<ActivityRegistrationListVo> list = activityRegistrationService.selectActivityRegistrationList(activityRegistration);
        return R.success(list);
    }

    @PostMapping("/listActivityRegistration")
    public R listActivityRegistration(@RequestBody QueryByIdVo vo){
        // The service returns a complete R, so its success or error outcome reaches the client as
        // is.
        return activityRegistrationService.listActivityRegistration(vo);
    }

    /**
     * 导出活动报名列表
     */
    @Log(title = "活动报名", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, GetActivityRegistrationListVo activityRegistration) {
        // This runs the same paged query as list, so the sheet holds only the current page's
        // records, which ExcelUtil writes straight into the servlet response.
        Page<ActivityRegistrationListVo> list = activityRegistrationService.selectActivityRegistrationList(activityRegistration);
        ExcelUtil<ActivityRegistrationListVo> util = new ExcelUtil<>(ActivityRegistrationListVo.class);
        util.exportExcel(response, list.getRecords(), "活动报名数据");
    }

    /**
     * 获取活动报名详细信息
     */
    @GetMapping(value = "/{id}")
    public AjaxResult getInfo(@PathVariable("id") Long id) {
        return success(activityRegistrationService.selectActivityRegistrationById(id));
    }

    /**
     * 新增活动报名
     */
    @Log(title = "活动报名", businessType = BusinessType.INSERT)
    @PostMapping
    public AjaxResult add(@RequestBody ActivityRegistration activityRegistration) {
        // Create is a bare POST and edit a bare PUT on /registration, so the HTTP method alone
        // separates them.
        return toAjax(activityRegistrationService.insertActivityRegistration(activityRegistration));
    }

    /**
     * 修改活动报名
     */
    @Log(title = "活动报名", businessType = BusinessType.UPDATE)
    @PutMapping
    public AjaxResult edit(@RequestBody ActivityRegistration activityRegistration) {
        return toAjax(activityRegistrationService.updateActivityRegistration(activityRegistration));
    }

    /**
     * 删除活动报名
     */
    @Log(title = "活动报名", businessType = BusinessType.DELETE)
    @DeleteMapping("/{ids}")
    public AjaxResult remove(@PathVariable Long[] ids) {
        // A path such as /registration/4,9 binds to the ids array as the two values 4 and 9.
        return toAjax(activityRegistrationService.deleteActivityRegistrationByIds(ids));
    }

    @PostMapping("/activityRegistrationVerification")
    public R activityRegistrationVerification(@RequestBody ActivityRegistrationVerificationVo vo) {
        // The service builds the verification outcome as an R, including any rejection, and it is
        // returned untouched.
        return activityRegistrationService.activityRegistrationVerification(vo);
    }


    @PostMapping("/activityRegistration")
    public R activityRegistration(@RequestBody ActivityRegistrationVo activityRegistration) {
        // For a signup request the service decides acceptance and shapes the response, which this
        // handler does not wrap again.
        return activityRegistrationService.activityRegistration(activityRegistration);
    }



    /**
     * 查询我的活动报名
     */
    @PostMapping("/queryMyActivity")
    public R queryMyActivity(@RequestBody QueryMyActivityVo vo) {
        return R.success(activityRegistrationService.queryMyActivity(vo));
    }


}
