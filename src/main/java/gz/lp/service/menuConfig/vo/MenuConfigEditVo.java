/*
 * Edit payload in which id picks the menu_config row and the other four fields carry new values.
 */
package gz.lp.service.menuConfig.vo;

import lombok.Data;

/**
 * 编辑菜单配置, 只修改非空字段
 */
@Data
public class MenuConfigEditVo {

    private Integer id;

    private String name;

    private String icon;

    private String url;

    private Integer sort;
}
