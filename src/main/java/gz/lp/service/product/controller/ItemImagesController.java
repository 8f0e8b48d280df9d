package gz.lp.service.product.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商品sku图片表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/itemImages")
public class ItemImagesController {

}
