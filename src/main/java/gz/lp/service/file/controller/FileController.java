/*
 * Exposes POST /file/uploadPicture, which takes the multipart part named PictureFile, hands it to
 * FileService and returns its R as is; the @Log annotation records each call under the image title
 * as an import.
 */
package gz.lp.service.file.controller;

import gz.lp.common.core.api.R;
import gz.lp.common.core.web.controller.BaseController;
import gz.lp.common.log.annotation.Log;
import gz.lp.common.log.enums.BusinessType;
import gz.lp.service.file.service.FileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/file")
public class FileController extends BaseController {

    @Autowired
    private FileService fileService;

    /**
     * 上传图片接口
     */
    @PostMapping("/uploadPicture")
    @Log(title = "图片", businessType = BusinessType.IMPORT)
    public R uploadPicture(@RequestParam("PictureFile") MultipartFile file){
        // All checks on name, type and upload result are made in the service.
        return fileService.uploadPicture(file);
    }
}
