/*
 * Spring AOP advice that logs one info line after each @Log method finishes, marking either
 * success or the thrown message. Both advices bind the method's annotation and pass it to record.
 * record adds the current request URI when a servlet request is bound to the thread, and null
 * otherwise, such as for calls made outside web requests.
 */
package gz.lp.common.log.aspect;

import gz.lp.common.log.annotation.Log;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 操作日志记录处理: 每个 @Log 方法返回或抛出异常后记一行日志
 */
@Slf4j
@Aspect
@Component
public class LogAspect {

    @AfterReturning(pointcut = "@annotation(controllerLog)")
    public void doAfterReturning(Log controllerLog) {
        record(controllerLog, "成功");
    }

    /**
     * Runs after the exception is thrown and does not stop it from propagating to the caller.
     */
    @AfterThrowing(value = "@annotation(controllerLog)", throwing = "e")
    public void doAfterThrowing(Log controllerLog, Exception e) {
        record(controllerLog, "异常: " + e.getMessage());
    }

    private void record(Log controllerLog, String outcome) {
        String uri = RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes
                ? attributes.getRequest().getRequestURI() : null;
        log.info("操作日志 title={} businessType={} uri={} outcome={}", controllerLog.title(), controllerLog.businessType(), uri, outcome);
    }
}
