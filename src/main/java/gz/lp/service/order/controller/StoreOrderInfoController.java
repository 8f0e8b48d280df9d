package gz.lp.service.order.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单详情表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/storeOrderInfo")
public class StoreOrderInfoController {

}
