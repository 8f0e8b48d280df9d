/*
 * Drives the advertisement endpoints end to end. Each test seeds rows by posting through
 * addAdvertisement, then checks list filtering and ordering, reading, editing, soft deletion,
 * workbook export, the member-facing query and the operation log line. The base class empties
 * eb_shop_advertisement before every test, so counts start from zero and ids start afresh.
 */
package gz.lp.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class AdvertisementControllerTest extends IntegrationTest {

    /**
     * Every seeded row gets the same endDate, 2027-01-31, and the call itself asserts "新增成功", so a
     * rejected insert fails the test at this line and not at a later check.
     */
    private void addAdvertisement(String title, int position, int status, String startDate, int sortOrder) throws Exception {
        postJson("/advertisement", """
                {"adTitle":"%s","adPosition":%d,"status":%d,"startDate":"%s","endDate":"2027-01-31","sortOrder":%d}"""
                .formatted(title, position, status, startDate, sortOrder)).andExpect(jsonPath("$.data").value("新增成功"));
    }

    @Test
    void managesAdvertisements() throws Exception {
        addAdvertisement("Banner B", 1, 1, "2026-12-01", 2);
        addAdvertisement("Banner A", 1, 1, "2026-12-05", 1);
        addAdvertisement("Popup", 2, 0, "2026-11-01", 3);

        // Only the two banners match: title contains "Banner", start date between 2026-11-30 and
        // 2026-12-31, status 1 and position 1. Banner A was inserted second but has sortOrder 1
        // and the later start date, and it must come first.
        postJson("/advertisement/list", "{\"adTitle\":\"Banner\",\"startTime\":\"2026-11-30\",\"endTime\":\"2026-12-31\",\"status\":1,\"adPosition\":1}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].adTitle").value("Banner A"));
        // The window 2026-10-01 to 2026-11-15 holds only Popup's start of 2026-11-01. No status is
        // sent, so Popup's status 0 does not hide it.
        postJson("/advertisement/list", "{\"startTime\":\"2026-10-01\",\"endTime\":\"2026-11-15\"}")
                .andExpect(jsonPath("$.data.records[0].adTitle").value("Popup"))
                .andExpect(jsonPath("$.data.total").value(1));

        // The add endpoint answers only with a message, so the new id is read from the table.
        Integer id = jdbc.queryForObject("SELECT id FROM eb_shop_advertisement WHERE ad_title = 'Popup'", Integer.class);
        mvc.perform(get("/advertisement/" + id))
                .andExpect(jsonPath("$.data.isDel").value(0))
                .andExpect(jsonPath("$.data.createTime").isNotEmpty());

        // Only the title and the start date are sent. The check below expects endDate to be gone
        // afterwards, although the row was added with 2027-01-31.
        postJson("/advertisement/edit", "{\"id\":" + id + ",\"adTitle\":\"Popup 2\",\"startDate\":\"2026-12-24\"}")
                .andExpect(jsonPath("$.data").value("修改成功"));
        // No row has id 999, so the edit reports failure in msg, not in data.
        postJson("/advertisement/edit", "{\"id\":999,\"adTitle\":\"x\"}").andExpect(jsonPath("$.msg").value("修改失败"));
        mvc.perform(get("/advertisement/" + id))
                .andExpect(jsonPath("$.data.adTitle").value("Popup 2"))
                .andExpect(jsonPath("$.data.startDate").value("2026-12-24"))
                .andExpect(jsonPath("$.data.endDate").doesNotExist());

        // Ids go comma-separated in the path. Row 999 does not exist, so the count of affected
        // rows is 1.
        mvc.perform(delete("/advertisement/" + id + ",999")).andExpect(jsonPath("$.data").value(1));
        // Deletion is soft: the row stays and only is_del turns to 1.
        assertEquals(1, jdbc.queryForObject("SELECT is_del FROM eb_shop_advertisement WHERE id = ?", Integer.class, id));
    }

    @Test
    void exportsAdvertisementsAsWorkbook() throws Exception {
        addAdvertisement("Banner", 1, 1, "2026-12-01", 1);

        // Export takes its filter as a form parameter, not as a JSON body.
        Sheet sheet = sheet(mvc.perform(post("/advertisement/export").param("adPosition", "1")));

        // Row 0 is the header row and column 1 holds the title, so data starts at row 1.
        assertEquals("广告标题", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals("Banner", sheet.getRow(1).getCell(1).getStringCellValue());
        // getLastRowNum is zero-based, so 1 means one header row plus exactly one data row.
        assertEquals(1, sheet.getLastRowNum());
    }

    @Test
    void memberAppShowsOnlyLiveAdvertisements() throws Exception {
        addAdvertisement("Live", 1, 1, "2026-12-01", 1);
        addAdvertisement("Off", 1, 0, "2026-12-01", 2);
        addAdvertisement("Elsewhere", 2, 1, "2026-12-01", 3);
        addAdvertisement("Deleted", 1, 1, "2026-12-01", 4);
        // The Deleted row is marked through SQL because the test needs a deleted row that is still
        // live in every other field.
        jdbc.update("UPDATE eb_shop_advertisement SET is_del = 1 WHERE ad_title = 'Deleted'");

        // Of the four rows only Live passes: Off has status 0, Elsewhere has position 2 and
        // Deleted has is_del 1.
        postJson("/advertisement/queryAdvertisement", "{\"pageNo\":1,\"pageSize\":10,\"adPosition\":1}")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].adTitle").value("Live"));
    }

    @Test
    void logsEachLoggedOperation(CapturedOutput output) throws Exception {
        addAdvertisement("Banner", 1, 1, "2026-12-01", 1);

        // The insert made by addAdvertisement must leave this log line on standard output, with
        // title, business type, request URI and outcome in this order.
        assertThat(output).contains("操作日志 title=广告 businessType=INSERT uri=/advertisement outcome=成功");
    }
}
