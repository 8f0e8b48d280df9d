package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 活动报名, id 为活动id
 */
@Data
public class ActivityRegistrationVo {
    /**
     * Requests send it as {"id": activityId} to /registration/activityRegistration.
     */
    private Integer id;
}
