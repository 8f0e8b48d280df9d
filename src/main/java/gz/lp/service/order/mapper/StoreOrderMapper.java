package gz.lp.service.order.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import gz.lp.service.order.entity.StoreOrder;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 订单主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StoreOrderMapper extends BaseMapper<StoreOrder> {

}
