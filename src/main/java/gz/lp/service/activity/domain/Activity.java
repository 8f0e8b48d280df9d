/*
 * MyBatis-Plus row of the activity table, also serving as the JSON and export shape. Columns
 * follow MyBatis-Plus underscore naming, so activityName maps to activity_name as the tests' SQL
 * shows, and id is assigned by database auto-increment. The seven @Excel fields become export
 * columns in declared order, so activityName is column 1 and startTime column 4. startTime
 * serializes with seconds, while createTime and updateTime stay raw strings.
 */
package gz.lp.service.activity.domain;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import gz.lp.common.core.annotation.Excel;

import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.Date;

/**
 * 活动对象 activity
 */
@Data
@TableName("activity")
public class Activity implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    /** 活动ID */
    @TableId(value = "id", type = IdType.AUTO)
    @Excel(name = "活动ID")
    private Integer id;

    /** 活动名称 */
    @Excel(name = "活动名称")
    private String activityName;

    /** 活动类型 */
    @Excel(name = "活动类型")
    private Integer activityType;

    /** 活动状态 */
    @Excel(name = "活动状态")
    private Integer status;

    /** 开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "开始时间")
    private Date startTime;

    /** 已报名人数 */
    @Excel(name = "已报名人数")
    private Integer participants;

    /** 最大报名人数 */
    @Excel(name = "最大报名人数")
    private Integer maxParticipants;

    /** 乐观锁版本号 */
    private Integer version;

    /** 创建时间 */
    private String createTime;

    /** 更新时间 */
    private String updateTime;

    /** 删除标志, 1 为有效 */
    private Integer isDel;
}
