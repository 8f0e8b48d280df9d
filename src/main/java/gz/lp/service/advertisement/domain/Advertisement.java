/*
 * MyBatis-Plus row of eb_shop_advertisement with an auto-increment id, also used for JSON and
 * export. Its seven @Excel fields, from id through sortOrder, become export columns in declared
 * order. startDate, endDate and createTime serialize as yyyy-MM-dd, so the JSON drops the time of
 * day. The isDel comment marks 0 as valid, while Activity's comment gives 1.
 */
package gz.lp.service.advertisement.domain;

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
 * 广告对象 eb_shop_advertisement
 */
@Data
@TableName("eb_shop_advertisement")
public class Advertisement implements Serializable {
    @Serial
    private static final long serialVersionUID = 1L;

    /** 广告ID */
    @TableId(value = "id", type = IdType.AUTO)
    @Excel(name = "广告ID")
    private Integer id;

    /** 广告标题 */
    @Excel(name = "广告标题")
    private String adTitle;

    /** 广告位置 */
    @Excel(name = "广告位置")
    private Integer adPosition;

    /** 状态 */
    @Excel(name = "状态")
    private Integer status;

    /** 开始日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "开始日期")
    private Date startDate;

    /** 结束日期 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "结束日期")
    private Date endDate;

    /** 排序 */
    @Excel(name = "排序")
    private Integer sortOrder;

    /** 创建时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date createTime;

    /** 删除标志, 0 为有效 */
    private Integer isDel;
}
