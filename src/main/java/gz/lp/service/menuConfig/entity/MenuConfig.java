/*
 * MyBatis-Plus row of menu_config: an auto-increment id plus name, icon, url and sort.
 */
package gz.lp.service.menuConfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * <p>
 * 基础数据配置表
 * </p>
 */
@Data
@TableName("menu_config")
public class MenuConfig {

    /**
     * With IdType.AUTO the database assigns id on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /** 名称 */
    private String name;

    /** 图标 */
    private String icon;

    /** 链接 */
    private String url;

    /** 排序 */
    private Integer sort;
}
