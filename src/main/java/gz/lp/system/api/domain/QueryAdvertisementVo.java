/*
 * Ad query body; pageNo and pageSize default to 1 and 10.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 查询广告
 */
@Data
public class QueryAdvertisementVo {
    private Integer pageNo = 1;

    private Integer pageSize = 10;

    private Integer adPosition;
}
