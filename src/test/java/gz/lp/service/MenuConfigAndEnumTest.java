/*
 * Covers the menu configuration endpoints (list, partial edit and bulk delete) and the enum lookup
 * endpoint. Menu rows are inserted with SQL because the test posts no add request. The enum test
 * checks that a name is matched with or without an underscore, and that an unknown name gives code
 * 500.
 */
package gz.lp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class MenuConfigAndEnumTest extends IntegrationTest {

    @Test
    void managesMenuConfig() throws Exception {
        // The ids are set explicitly so that the edits and deletes below can address rows 1 and 2.
        jdbc.update("INSERT INTO menu_config (id, name, icon, url, sort) VALUES (1, 'Home', 'home.png', '/home', 1), (2, 'Me', 'me.png', '/me', 2)");

        mvc.perform(post("/menuConfig/list")).andExpect(jsonPath("$.data.length()").value(2));

        // Only name is sent. The SQL check below shows that icon keeps home.png, so this edit
        // changes only the fields it is given.
        postJson("/menuConfig/edit", "{\"id\":1,\"name\":\"Start\"}").andExpect(jsonPath("$.data").value("修改成功！"));
        assertEquals("Start home.png", jdbc.queryForObject("SELECT CONCAT(name, ' ', icon) FROM menu_config WHERE id = 1", String.class));
        // A missing id and an id of 0 get the same message, so both count as "no id".
        postJson("/menuConfig/edit", "{\"name\":\"x\"}").andExpect(jsonPath("$.msg").value("缺少参数，刷新后重试！"));
        postJson("/menuConfig/edit", "{\"id\":0,\"name\":\"x\"}").andExpect(jsonPath("$.msg").value("缺少参数，刷新后重试！"));
        // Id 9 passes the parameter check but matches no row, so a different failure message comes
        // back.
        postJson("/menuConfig/edit", "{\"id\":9,\"name\":\"x\"}").andExpect(jsonPath("$.msg").value("修改失败！"));

        // Deleting [2,9] succeeds with only row 2 present, while [2] fails once row 2 is gone. The
        // outcome therefore follows whether any row was removed.
        postJson("/menuConfig/delete", "{\"ids\":[2,9]}").andExpect(jsonPath("$.data").value("删除成功！"));
        postJson("/menuConfig/delete", "{\"ids\":[2]}").andExpect(jsonPath("$.msg").value("删除失败！"));
        mvc.perform(post("/menuConfig/list")).andExpect(jsonPath("$.data[0].name").value("Start"))
                .andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    void labelsEnumByName() throws Exception {
        // The body is a bare JSON string. Both spellings must map to the same enum, whose labels
        // are keyed by code, 0 and 1.
        for (String name : new String[]{"\"VerificationStatus\"", "\"Verification_Status\""}) {
            postJson("/enum/getEnum", name)
                    .andExpect(jsonPath("$.data.0").value("未核销"))
                    .andExpect(jsonPath("$.data.1").value("已核销"));
        }
        postJson("/enum/getEnum", "\"Nope\"").andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("枚举类型不存在"));
    }
}
