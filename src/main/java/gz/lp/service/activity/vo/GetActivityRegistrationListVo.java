/*
 * Carries the filter criteria for a paged activity-registration query. Lombok @Data generates its
 * accessors, and paging defaults to page 1 with 10 rows.
 */
package gz.lp.service.activity.vo;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetActivityRegistrationListVo implements Serializable {

    private String nickname;

    private String activityName;

    private String rStartTime;

    private String rEndTime;

    private String verificationNumber;

    private String verificationStatus;

    private Integer activityType;

    private String vStartTime;

    private String vEndTime;

    private Integer pageNum=1;

    private Integer pageSize=10;


}
