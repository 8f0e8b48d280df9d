/*
 * List filter body with paging defaults of 1 and 10; the start-time range bounds arrive as date
 * strings.
 */
package gz.lp.service.activity.vo;

import lombok.Data;

/**
 * 活动列表查询条件
 */
@Data
public class ActivityListVo {

    private Integer pageNum = 1;

    private Integer pageSize = 10;

    private String activityName;

    private String activityType;

    private String status;

    private String startStartTime;

    private String endStartTime;
}
