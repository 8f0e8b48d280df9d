package gz.lp.service.product.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商品图片 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/productImages")
public class ProductImagesController {

}
