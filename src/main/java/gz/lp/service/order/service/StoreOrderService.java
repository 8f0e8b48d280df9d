package gz.lp.service.order.service;

import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.service.order.entity.StoreOrder;

/**
 * <p>
 * 订单主表 服务类
 * </p>
 *
 */
public interface StoreOrderService extends IService<StoreOrder> {

}
