/*
 * Database access for MenuConfig rows: the inherited base CRUD plus an edit and a multi-id delete
 * that return counts.
 */
package gz.lp.service.menuConfig.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import gz.lp.service.menuConfig.entity.MenuConfig;
import gz.lp.service.menuConfig.vo.MenuConfigEditVo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 基础数据配置表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MenuConfigMapper extends BaseMapper<MenuConfig> {

    /**
     * The SQL reads the edit fields through the name vo.
     */
    Integer editById(@Param("vo")MenuConfigEditVo vo);

    Integer delByIds(@Param("ids") Integer[] ids);
}
