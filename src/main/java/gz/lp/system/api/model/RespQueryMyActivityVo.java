/*
 * One of a member's own registrations, joined with its activity's name and start time; the start
 * time keeps seconds in JSON, while the registration time shows only the date.
 */
package gz.lp.system.api.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

/**
 * 我的活动报名
 */
@Data
public class RespQueryMyActivityVo {
    private Integer id;

    private Integer activityId;

    private String activityName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date registrationTime;

    private String verificationNumber;

    private String verificationStatus;
}
