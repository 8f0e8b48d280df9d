/*
 * Exposes the advertisement HTTP endpoints under /advertisement, and each one delegates to
 * IAdvertisementService. Every endpoint except export wraps the outcome in an R response. List and
 * export both go through the service's paged query, and export turns that page's records into an
 * Excel download. Endpoints that change or export data are tagged with @Log and a business type.
 */
package gz.lp.service.advertisement.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.poi.ExcelUtil;
import gz.lp.common.core.web.controller.BaseController;
import gz.lp.common.log.annotation.Log;
import gz.lp.common.log.enums.BusinessType;
import gz.lp.service.advertisement.domain.Advertisement;
import gz.lp.service.advertisement.service.IAdvertisementService;
import gz.lp.service.advertisement.vo.AdvertisementListVo;
import gz.lp.system.api.domain.QueryAdvertisementVo;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/advertisement")
public class AdvertisementController extends BaseController
{
    @Autowired
    private IAdvertisementService advertisementService;
    /**
     * 查询广告列表
     */
    @PostMapping("/list")
    public R list(@RequestBody AdvertisementListVo vo) {
        // The whole MyBatis-Plus Page is returned, so the client gets the paging fields along with
        // the records.
        Page<Advertisement> list = advertisementService.selectAdvertisementList(vo);
        return R.success(list);
    }

    /**
     * 导出广告列表
     */
    @Log(title = "广告", businessType = BusinessType.EXPORT)
    @PostMapping("/export")
    public void export(HttpServletResponse response, AdvertisementListVo advertisement) {
        // Without @RequestBody, the criteria are bound from request parameters, whereas list reads
        // a JSON body.
        Page<Advertisement> list = advertisementService.selectAdvertisementList(advertisement);
        ExcelUtil<Advertisement> util = new ExcelUtil<Advertisement>(Advertisement.class);
        // Only the records held by the returned page are written, so the file holds one page of
        // rows.
        util.exportExcel(response, list.getRecords(), "广告数据");
    }

    /**
     * 获取广告详细信息
     */
    @GetMapping(value = "/{advertisementId}")
    public R getInfo(@PathVariable("advertisementId") Integer advertisementId) {
        // The result is wrapped as success even when no advertisement has this id.
        return R.success(advertisementService.selectAdvertisementByAdvertisementId(advertisementId));
    }

    /**
     * 新增广告
     */
    @Log(title = "广告", businessType = BusinessType.INSERT)
    @PostMapping
    public R add(@RequestBody Advertisement advertisement) {
        // Returned unchanged, so the service decides success or failure and the message.
        return advertisementService.insertAdvertisement(advertisement);
    }

    /**
     * 修改广告
     */
    @Log(title = "广告", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    public R edit(@RequestBody Advertisement advertisement) {
        // The service's boolean picks one of two fixed messages, so the client never learns why an
        // update failed.
        if (advertisementService.updateAdvertisement(advertisement)){
            return R.success("修改成功");
        }
        return R.failed("修改失败");
    }

    /**
     * 删除广告
     */
    @Log(title = "广告", businessType = BusinessType.DELETE)
    @DeleteMapping("/{advertisementIds}")
    public R remove(@PathVariable Long[] advertisementIds) {
        // Spring splits a path segment such as 3,7 into the array. The deleted count is returned
        // as success even when it is zero.
        return R.success(advertisementService.deleteAdvertisementByAdvertisementIds(advertisementIds));
    }

    /**
     * 查询广告列表
     */
    @PostMapping("/queryAdvertisement")
    public R queryAdvertisement(@RequestBody QueryAdvertisementVo vo) throws IOException {
        return R.success(advertisementService.queryAdvertisement(vo));
    }
}
