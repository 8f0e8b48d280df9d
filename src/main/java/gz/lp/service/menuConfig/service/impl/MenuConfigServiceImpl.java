/*
 * Validates and runs MenuConfig edits and deletes through the mapper, turning each returned count
 * into a success or failure result with a user-facing message.
 */
package gz.lp.service.menuConfig.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.common.core.api.R;
import gz.lp.service.menuConfig.entity.MenuConfig;
import gz.lp.service.menuConfig.mapper.MenuConfigMapper;
import gz.lp.service.menuConfig.service.MenuConfigService;
import gz.lp.service.menuConfig.vo.MenuConfigEditVo;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 基础数据配置表 服务实现类
 * </p>
 *
 */
@Service
public class MenuConfigServiceImpl extends ServiceImpl<MenuConfigMapper, MenuConfig> implements MenuConfigService {

    @Override
    public R editById(MenuConfigEditVo vo) {
        // A null, zero or negative id is rejected before any database call.
        if(vo.getId()==null || vo.getId()<=0) return  R.failed("缺少参数，刷新后重试！");
        if(baseMapper.editById(vo) > 0)return R.success("修改成功！");
        return R.failed("修改失败！");
    }

    @Override
    public R deleteByIds(Integer[] ids) {
        // One removed row is enough for success, so deleting 1 of 3 ids still reports success.
        if(baseMapper.delByIds(ids) > 0) return R.success("删除成功！");
        return R.failed("删除失败！");
    }
}
