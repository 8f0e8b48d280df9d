/*
 * Single-id body sent to the mall service's juniorChildren call.
 */
package gz.lp.system.api.domain.param;

import lombok.Data;

/**
 * id参数
 */
@Data
public class IdPrams {
    private Integer id;
}
