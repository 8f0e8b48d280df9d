/*
 * Ad list filter body with paging defaults of 1 and 10; status and position are integers while the
 * time bounds are strings.
 */
package gz.lp.service.advertisement.vo;

import lombok.Data;

/**
 * 广告列表查询条件
 */
@Data
public class AdvertisementListVo {

    private Integer pageNum = 1;

    private Integer pageSize = 10;

    private String adTitle;

    private String startTime;

    private String endTime;

    private Integer status;

    private Integer adPosition;
}
