/*
 * Operation kinds a @Log annotation names, which LogAspect prints by name.
 */
package gz.lp.common.log.enums;

/**
 * 业务操作类型
 */
public enum BusinessType {
    INSERT,
    UPDATE,
    DELETE,
    EXPORT,
    IMPORT
}
