/*
 * States a registration's verification can be in; code is the stored string, which the tests read
 * back as "0" and "1".
 */
package gz.lp.common.core.enums.enumeration;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 活动报名核销状态
 */
@Getter
@AllArgsConstructor
public enum VerificationStatusEnum {

    UNVERIFIED("0", "未核销"),

    VERIFIED("1", "已核销");

    private final String code;

    private final String value;
}
