/*
 * Boots the service, scanning every gz.lp package for beans and gz.lp.system.api for Feign
 * clients, and registers the MyBatis-Plus pagination interceptor.
 */
package gz.lp.service;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;

/**
 * 活动、广告、菜单配置等服务
 */
@SpringBootApplication(scanBasePackages = "gz.lp")
@EnableFeignClients(basePackages = "gz.lp.system.api")
public class LpServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(LpServiceApplication.class, args);
    }

    /**
     * 分页插件: Page/IPage 查询的 LIMIT 与总数
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Uses the MariaDB dialect, so each page query gets a LIMIT plus a separate count; a
        // pageSize of 2 over 3 rows returns total 3 with 2 records.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }
}
