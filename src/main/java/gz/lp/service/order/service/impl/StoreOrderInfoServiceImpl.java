package gz.lp.service.order.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import gz.lp.service.order.entity.StoreOrderInfo;
import gz.lp.service.order.mapper.StoreOrderInfoMapper;
import gz.lp.service.order.service.StoreOrderInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 订单详情表 服务实现类
 * </p>
 *
 */
@Service
public class StoreOrderInfoServiceImpl extends ServiceImpl<StoreOrderInfoMapper, StoreOrderInfo> implements StoreOrderInfoService {

}
