package gz.lp.service.advertisement.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.common.core.api.R;
import gz.lp.service.advertisement.domain.Advertisement;
import gz.lp.service.advertisement.vo.AdvertisementListVo;
import gz.lp.system.api.domain.QueryAdvertisementVo;

/**
 * 广告Service接口
 */
public interface IAdvertisementService extends IService<Advertisement>
{
    /**
     * 查询广告
     */
    public Advertisement selectAdvertisementByAdvertisementId(Integer advertisementId);

    /**
     * 查询广告列表
     */
    public Page<Advertisement> selectAdvertisementList(AdvertisementListVo vo);

    /**
     * 新增广告
     */
    public R insertAdvertisement(Advertisement advertisement);

    /**
     * 修改广告
     */
    public boolean updateAdvertisement(Advertisement advertisement);

    /**
     * 批量删除广告
     */
    public int deleteAdvertisementByAdvertisementIds(Long[] advertisementIds);

    /**
     * 删除广告信息
     */
    public int deleteAdvertisementByAdvertisementId(Long advertisementId);

    /**
     * 查询广告列表
     */
    IPage<Advertisement> queryAdvertisement(QueryAdvertisementVo vo);
}
