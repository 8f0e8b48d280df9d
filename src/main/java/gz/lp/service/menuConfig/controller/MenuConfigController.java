/*
 * Serves menu configuration over POST: listing every entry, editing one entry, and deleting a set
 * of entries by id. Editing and deleting return the service's R unchanged, while the list is
 * wrapped in a success result here.
 */
package gz.lp.service.menuConfig.controller;

import gz.lp.common.core.api.R;
import gz.lp.service.menuConfig.service.MenuConfigService;
import gz.lp.service.menuConfig.vo.MenuConfigEditVo;
import gz.lp.system.api.domain.QueryByIdsVo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/menuConfig")
public class MenuConfigController {

    @Autowired
    private MenuConfigService service;

    @PostMapping("/list")
    public R list() {
        // No request body is read, so nothing from the caller narrows the list.
        return R.success(service.list());
    }

    @PostMapping("/edit")
    public R edit(@RequestBody MenuConfigEditVo vo) {
        // The service decides success or failure and builds the message.
        return service.editById(vo);
    }

    @PostMapping("/delete")
    public R delete(@RequestBody QueryByIdsVo vo) {
        // The delete takes a list of ids; what happens to those rows is decided inside deleteByIds.
        return service.deleteByIds(vo.getIds());
    }
}
