/*
 * One registrant of a single activity, pairing member id and nickname with the code and status;
 * registrationTime serializes as a date only.
 */
package gz.lp.service.activity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

import java.util.Date;

/**
 * 某个活动的报名列表
 */
@Data
public class ListActivityRegistrationListVo {

    private Integer id;

    private Integer memberId;

    private String nickname;

    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date registrationTime;

    private String verificationNumber;

    private String verificationStatus;
}
