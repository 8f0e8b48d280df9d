/*
 * Serves GET /product/get by forwarding to the remote mall service and returning its product tree
 * list unchanged.
 */
package gz.lp.service.product.controller;

import gz.lp.system.api.RemoteMallService;
import gz.lp.system.api.domain.dto.ProductTreeNode;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 商品主表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/product")
public class ProductController {

    @Autowired
    private RemoteMallService remoteMallService;

    @GetMapping("/get")
    public List<ProductTreeNode> query(){
        // The fixed argument "inner" is sent as is, and the result is returned without local
        // filtering.
        return remoteMallService.productTree("inner");
    }
}
