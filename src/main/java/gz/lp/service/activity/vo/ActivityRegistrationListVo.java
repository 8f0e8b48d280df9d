/*
 * Registration list and export row. Its eight @Excel fields form the export columns in declared
 * order, so nickname is column 1 and verificationNumber column 5.
 */
package gz.lp.service.activity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import gz.lp.common.core.annotation.Excel;

import lombok.Data;

import java.util.Date;

/**
 * 活动报名列表
 */
@Data
public class ActivityRegistrationListVo {

    @Excel(name = "报名ID")
    private Integer id;

    @Excel(name = "会员昵称")
    private String nickname;

    @Excel(name = "活动名称")
    private String activityName;

    @Excel(name = "活动类型")
    private Integer activityType;

    /**
     * JSON shows only the date here, but the export cell still gets full date-time text.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "报名时间")
    private Date registrationTime;

    @Excel(name = "核销码")
    private String verificationNumber;

    @Excel(name = "核销状态")
    private String verificationStatus;

    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "核销时间")
    private Date verificationTime;
}
