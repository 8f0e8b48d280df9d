package gz.lp.service.order.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.service.order.entity.StoreOrder;
import gz.lp.service.order.mapper.StoreOrderMapper;
import gz.lp.service.order.service.StoreOrderService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单主表 服务实现类
 * </p>
 *
 */
@Service
public class StoreOrderServiceImpl extends ServiceImpl<StoreOrderMapper, StoreOrder> implements StoreOrderService {

}
