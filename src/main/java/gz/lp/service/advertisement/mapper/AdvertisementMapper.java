package gz.lp.service.advertisement.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import gz.lp.service.advertisement.domain.Advertisement;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * Custom statements sit beside the generic BaseMapper methods; lookup takes an Integer id while
 * deletes take Long ids.
 */
@Mapper
public interface AdvertisementMapper extends BaseMapper<Advertisement>
{
    /**
     * 查询广告
     *
     * @param advertisementId 广告主键
     * @return 广告
     */
    public Advertisement selectAdvertisementByAdvertisementId(Integer advertisementId);

    /**
     * 查询广告列表
     *
     * @param advertisement 广告
     * @return 广告集合
     */

    public List<Advertisement> selectAdvertisementList(Advertisement advertisement);

    /**
     * 新增广告
     *
     * @param advertisement 广告
     * @return 结果
     */
    public int insertAdvertisement(Advertisement advertisement);

    /**
     * 修改广告
     *
     * @param advertisement 广告
     * @return 结果
     */
    public int updateAdvertisement(Advertisement advertisement);

    /**
     * 删除广告
     *
     * @param advertisementId 广告主键
     * @return 结果
     */
    public int deleteAdvertisementByAdvertisementId(Long advertisementId);

    /**
     * 批量删除广告
     *
     * @param advertisementIds 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteAdvertisementByAdvertisementIds(Long[] advertisementIds);
}
