package gz.lp.service.menuConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.common.core.api.R;
import gz.lp.service.menuConfig.entity.MenuConfig;
import gz.lp.service.menuConfig.vo.MenuConfigEditVo;

/**
 * <p>
 * 基础数据配置表 服务类
 * </p>
 *
 */
public interface MenuConfigService extends IService<MenuConfig> {

    /** 编辑 */
    R editById(MenuConfigEditVo vo);

    /** 删除 */
    R deleteByIds(Integer[] ids);
}
