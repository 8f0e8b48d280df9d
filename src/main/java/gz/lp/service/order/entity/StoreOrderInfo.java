/*
 * Maps the store_order_info table to a MyBatis-Plus entity that exposes only its auto-increment id
 * key.
 */
package gz.lp.service.order.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * <p>
 * 订单详情表
 * </p>
 */
@Data
@TableName("store_order_info")
public class StoreOrderInfo {

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
}
