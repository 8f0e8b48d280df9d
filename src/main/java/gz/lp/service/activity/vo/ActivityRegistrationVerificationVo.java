package gz.lp.service.activity.vo;

import lombok.Data;

/**
 * 活动报名核销
 */
@Data
public class ActivityRegistrationVerificationVo {

    /** 报名ID */
    private Integer id;

    /** 核销码 */
    private String verificationNumber;
}
