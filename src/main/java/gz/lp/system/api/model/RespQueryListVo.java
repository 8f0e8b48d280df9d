/*
 * Activity list item for the member app, a subset of Activity's fields; startTime serializes as
 * yyyy-MM-dd HH:mm:ss.
 */
package gz.lp.system.api.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

/**
 * 活动列表
 */
@Data
public class RespQueryListVo {
    private Integer id;

    private String activityName;

    private Integer activityType;

    private Integer status;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    private Integer participants;

    private Integer maxParticipants;
}
