package gz.lp.service.order.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 订单主表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/storeOrder")
public class StoreOrderController {

}
