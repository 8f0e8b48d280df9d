/*
 * Feign client for the lp-file service, addressed directly through the remote.file-url property
 * rather than by name lookup.
 */
package gz.lp.system.api;

import gz.lp.common.core.api.R;
import gz.lp.system.api.domain.FileUrl;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件服务
 */
@FeignClient(contextId = "remoteFileService", value = "lp-file", url = "${remote.file-url}")
public interface RemoteFileService {

    /**
     * Sends the upload as a multipart part named file and gets back an R wrapping the stored
     * file's address.
     */
    @PostMapping(value = "/file/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    R<FileUrl> upload(@RequestPart("file") MultipartFile file);
}
