/*
 * Maps one row of activity_registration, linking a member to an activity with its signup time,
 * status and verification fields. Lombok supplies accessors, a builder and both constructors. The
 * no-argument one lets frameworks create instances, and the builder relies on the all-argument
 * one. Both dates serialize to JSON as yyyy-MM-dd, so time of day is lost in that form.
 */
package gz.lp.service.activity.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serial;
import java.io.Serializable;
import java.util.Date;

/**
 * 活动报名对象 activity_registration
 *
 */
@Data
@TableName("activity_registration")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ActivityRegistration implements Serializable {
    /**
     * Pinned so Java serialization does not derive a version from the class shape, which means
     * adding or removing fields leaves it unchanged.
     */
    @Serial
    private static final long serialVersionUID = 1L;

    /** 报名ID */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /** 活动ID */
    @TableField("activity_id")
    private Integer activityId;

    /** 活动名称*/
    @TableField("activity_name")
    private String activityName;

    /** 会员ID */
    @TableField("member_id")
    private Integer memberId;

    /** 报名时间 */
    @TableField("registration_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date registrationTime;

    /** 报名状态 */
    @TableField("status")
    private Integer status;

    /** 核销码 */
    @TableField("verification_number")
    private String verificationNumber;

    /** 核销状态 */
    @TableField("verification_status")
    private String verificationStatus;

    /** 核销时间 */
    @TableField("verification_time")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date verificationTime;

    /** 逻辑删除标志 */
    @TableField("is_del")
    private Integer isDel;

}
