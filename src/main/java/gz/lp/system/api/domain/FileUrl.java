/*
 * Upload reply data from the file service, holding the stored file's address.
 */
package gz.lp.system.api.domain;

import lombok.Data;

/**
 * 文件服务返回的文件地址
 */
@Data
public class FileUrl {
    private String localURL;
}
