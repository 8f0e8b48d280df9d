/*
 * Manages advertisement rows through MyBatis-Plus: it fetches one row by id, lists rows for
 * administration with optional filters, inserts, updates the date range and deletes. Both paged
 * methods build a Page from the caller's page number and size, add conditions to a QueryWrapper
 * and pass both to selectPage. Inserted rows get is_del 0, which is one of the two conditions the
 * public query requires, along with status "1".
 */
package gz.lp.service.advertisement.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.DateUtils;
import gz.lp.service.advertisement.domain.Advertisement;
import gz.lp.service.advertisement.mapper.AdvertisementMapper;
import gz.lp.service.advertisement.service.IAdvertisementService;
import gz.lp.service.advertisement.vo.AdvertisementListVo;
import gz.lp.system.api.domain.QueryAdvertisementVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AdvertisementServiceImpl extends ServiceImpl<AdvertisementMapper, Advertisement> implements IAdvertisementService {
    @Autowired
    private AdvertisementMapper advertisementMapper;


    /**
     * 查询eb_shop_advertisement
     *
     * @param advertisementId eb_shop_advertisementID
     * @return eb_shop_advertisement
     */
    @Override
    public Advertisement selectAdvertisementByAdvertisementId(Integer advertisementId) {
        // Matches on the id column only; selectOne returns null when no row matches.
        return advertisementMapper.selectOne(new QueryWrapper<Advertisement>().eq("id", advertisementId));
    }

    /**
     * 查询eb_shop_advertisement列表
     *
     * @param vo eb_shop_advertisement
     * @return eb_shop_advertisement
     */
    @Override
    public Page<Advertisement> selectAdvertisementList(AdvertisementListVo vo) {
        Page<Advertisement> page = new Page<Advertisement>();
        // Page numbers are 1-based in MyBatis-Plus, so pageNum 1 with pageSize 10 yields the first
        // ten rows.
        page.setCurrent(vo.getPageNum());
        page.setSize(vo.getPageSize());

        QueryWrapper<Advertisement> query = new QueryWrapper<>();
        // like wraps the value in wildcards, so "sale" matches any title containing "sale"; a
        // blank title adds no condition.
        if(StrUtil.isNotBlank(vo.getAdTitle())){
            query.like("ad_title",vo.getAdTitle());
        }
        // The range is applied only when both bounds are non-blank; between is inclusive at both
        // ends, and a start time without an end time adds no date condition.
        if(StrUtil.isNotBlank(vo.getStartTime()) && StrUtil.isNotBlank(vo.getEndTime())){
            query.between("start_date",vo.getStartTime(),vo.getEndTime());
        }
        // Unlike queryAdvertisement, no is_del or fixed status condition is added, so every row
        // matching the given filters is listed.
        if(vo.getStatus() != null){
            query.eq("status",vo.getStatus());
        }
        if(vo.getAdPosition() != null){
            query.eq("ad_position",vo.getAdPosition());
        }
        // Sorting by sort_order ascending puts the lowest sort values first on each page.
        query.orderByAsc("sort_order");
        return advertisementMapper.selectPage(page,query);
    }

    /**
     * 新增eb_shop_advertisement
     *
     * @param advertisement eb_shop_advertisement
     * @return 结果
     */
    @Override
    public R insertAdvertisement(Advertisement advertisement) {
        // The creation time is set here from the server clock, overriding any value the caller
        // sent.
        advertisement.setCreateTime(DateUtils.getNowDate());
        // is_del 0 is what queryAdvertisement requires, so the new row can appear there once its
        // status is "1".
        advertisement.setIsDel(0);
        if(save(advertisement)){
            return R.success("新增成功");
        }
        return R.failed("新增失败");
    }

    /**
     * 修改eb_shop_advertisement
     *
     * @param advertisement eb_shop_advertisement
     * @return 结果
     */
    @Override
    public boolean updateAdvertisement(Advertisement advertisement) {
        // The explicit set clauses write both dates even when they are null, so a caller can clear
        // them; other columns come from the entity under the update strategy.
        LambdaUpdateWrapper<Advertisement> wrapper = new LambdaUpdateWrapper<>(Advertisement.class)
                .set(Advertisement::getStartDate,advertisement.getStartDate())
                .set(Advertisement::getEndDate, advertisement.getEndDate())
                .eq(Advertisement::getId,advertisement.getId());
        // True when at least one row with the given id was changed.
        return advertisementMapper.update(advertisement,wrapper) > 0;
    }

    /**
     * 批量删除eb_shop_advertisement
     *
     * @param advertisementIds 需要删除的eb_shop_advertisementID
     * @return 结果
     */
    @Override
    public int deleteAdvertisementByAdvertisementIds(Long[] advertisementIds) {
        // Deletion is done by a custom mapper method; the returned count is the number of rows it
        // affected.
        return advertisementMapper.deleteAdvertisementByAdvertisementIds(advertisementIds);
    }

    /**
     * 删除eb_shop_advertisement信息
     *
     * @param advertisementId eb_shop_advertisementID
     * @return 结果
     */
    @Override
    public int deleteAdvertisementByAdvertisementId(Long advertisementId) {
        return advertisementMapper.deleteAdvertisementByAdvertisementId(advertisementId);
    }

    @Override
    public IPage<Advertisement> queryAdvertisement(QueryAdvertisementVo vo) {
        IPage<Advertisement> page = new Page<Advertisement>();
        page.setCurrent(vo.getPageNo());
        page.setSize(vo.getPageSize());

        // Only rows with is_del 0 and status "1" (compared as a string) are returned to this
        // caller.
        QueryWrapper query = new QueryWrapper<>();
        query.eq("is_del",0);
        query.eq("status","1");
        if(vo.getAdPosition() != null){
            query.eq("ad_position",vo.getAdPosition());
        }
        return advertisementMapper.selectPage(page,query);
    }
}
