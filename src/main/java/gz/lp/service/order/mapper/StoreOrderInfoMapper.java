package gz.lp.service.order.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import gz.lp.service.order.entity.StoreOrderInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 订单详情表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface StoreOrderInfoMapper extends BaseMapper<StoreOrderInfo> {

}
