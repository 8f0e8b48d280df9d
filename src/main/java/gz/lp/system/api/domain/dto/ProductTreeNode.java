/*
 * Recursive tree node; children holds nested nodes of the same type, with leaves at the bottom.
 */
package gz.lp.system.api.domain.dto;

import java.util.List;

import lombok.Data;

/**
 * 商品树节点: 分类及其商品
 */
@Data
public class ProductTreeNode {
    private Integer id;

    private String name;

    private List<ProductTreeNode> children;
}
