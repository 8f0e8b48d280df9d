/*
 * Validates an uploaded picture and forwards it to the remote file service. An empty file, a name
 * containing a sensitive word or a disallowed extension each end with a failure message before any
 * upload; otherwise the remote result's local URL is returned.
 */
package gz.lp.service.file.service;

import gz.lp.common.core.api.R;
import gz.lp.common.core.utils.StringUtil;
import gz.lp.common.core.utils.file.FileTypeUtils;
import gz.lp.common.core.utils.file.MimeTypeUtils;
import gz.lp.common.core.utils.keyword.SensitiveWordFilter;
import gz.lp.system.api.RemoteFileService;
import gz.lp.system.api.domain.FileUrl;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileService {

    @Autowired
    private RemoteFileService remoteFileService;

    /**
     * 上传图片
     */
    public R uploadPicture(MultipartFile file){

        if(!file.isEmpty()){
            SensitiveWordFilter sensitiveWordFilter = SensitiveWordFilter.getSensitiveWordFilter();
            String originalFilename = file.getOriginalFilename();
            // The first dot splits the name, so "a.b.png" is checked as "a", and a name without a
            // dot is checked whole.
            int dotIndex = originalFilename.indexOf(".");
            // 文件名无扩展名时使用完整名称
            String fileName = dotIndex >= 0 ? originalFilename.substring(0, dotIndex) : originalFilename;
            boolean containtSensitiveWord = sensitiveWordFilter.isContaintSensitiveWord(fileName, 1);
            if(!containtSensitiveWord){
                // The extension is matched case-insensitively, so "PNG" and "png" are treated
                // alike.
                String extension = FileTypeUtils.getExtension(file);
                if(!StringUtil.equalsAnyIgnoreCase(extension, MimeTypeUtils.DEFAULT_ALLOWED_PICTURE)){
                    return R.failed("文件格式不正确，请上传" + Arrays.toString(MimeTypeUtils.DEFAULT_ALLOWED_PICTURE) +"格式");
                }else{
                    R<FileUrl> fileResult = remoteFileService.upload(file);
                    // A missing response or missing data both map to the same service error
                    // message.
                    if(StringUtil.isNull(fileResult) || StringUtil.isNull(fileResult.getData())){
                        return R.failed("文件服务异常，请联系管理员");
                    }
                    // Only the local URL of the stored file is returned to the caller.
                    return R.success(fileResult.getData().getLocalURL());
                }
            }else{
                return R.failed("图片名称包含敏感词，请修改后上传");
            }

        }else{
            return R.failed("上传异常，请联系管理员");
        }
    }
}
