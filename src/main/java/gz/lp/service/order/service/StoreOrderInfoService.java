package gz.lp.service.order.service;

import com.baomidou.mybatisplus.extension.service.IService;

import gz.lp.service.order.entity.StoreOrderInfo;

/**
 * <p>
 * 订单详情表 服务类
 * </p>
 *
 */
public interface StoreOrderInfoService extends IService<StoreOrderInfo> {

}
