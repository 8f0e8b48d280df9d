/*
 * Drives the activity endpoints through MockMvc against the IntegrationTest context, using jdbc to
 * seed rows the API would not create and to check stored state. Each test builds its own
 * activities with addActivity. The tests cover admin filtering and paging, detail, edit and
 * delete, the xlsx export, and the member-app list and detail calls. Every listing checked here
 * leaves out rows whose is_del is 0.
 */
package gz.lp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

class ActivityControllerTest extends IntegrationTest {

    /**
     * Start times use yyyy-MM-dd HH:mm:ss text and maxParticipants is fixed at 5; if data is
     * anything but true, the calling test fails at once.
     */
    private void addActivity(String name, int type, String startTime) throws Exception {
        postJson("/activity/add", """
                {"activityName":"%s","activityType":%d,"status":1,"startTime":"%s","maxParticipants":5}"""
                .formatted(name, type, startTime)).andExpect(jsonPath("$.data").value(true));
    }

    @Test
    void managesActivities() throws Exception {
        addActivity("Winter run", 1, "2026-12-20 09:00:00");
        addActivity("Winter sale", 2, "2026-12-21 09:00:00");
        addActivity("Spring run", 1, "2027-03-01 09:00:00");
        // Seeded directly with is_del 0, so every listing below must leave it out.
        jdbc.update("INSERT INTO activity (activity_name, activity_type, status, is_del) VALUES ('Old run', 1, 1, 0)");

        // All five filters must hold together. Of the live rows, only one has type 1, a name
        // containing run and a December start, so total is 1.
        postJson("/activity/list", """
                {"activityName":"run","activityType":"1","status":"1","startStartTime":"2026-12-01","endStartTime":"2026-12-31"}""")
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].activityName").value("Winter run"));
        // With no filters the three live rows count toward total, while pageSize 2 caps the
        // returned records at 2.
        postJson("/activity/list", "{\"pageSize\":2}")
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records.length()").value(2));

        Integer id = jdbc.queryForObject("SELECT id FROM activity WHERE activity_name = 'Winter run'", Integer.class);
        // Detail returns the whole entity: is_del 1 for a live row, a createTime filled on insert,
        // and startTime echoed in the posted text pattern.
        mvc.perform(get("/activity/" + id))
                .andExpect(jsonPath("$.data.isDel").value(1))
                .andExpect(jsonPath("$.data.createTime").isNotEmpty())
                .andExpect(jsonPath("$.data.startTime").value("2026-12-20 09:00:00"));

        // Edit changes only the name that was sent; an unknown id yields the failure message in
        // msg rather than an error status.
        postJson("/activity/edit", "{\"id\":" + id + ",\"activityName\":\"Winter walk\"}").andExpect(jsonPath("$.data").value("修改成功"));
        postJson("/activity/edit", "{\"id\":999,\"activityName\":\"x\"}").andExpect(jsonPath("$.msg").value("修改失败"));
        mvc.perform(get("/activity/" + id)).andExpect(jsonPath("$.data.activityName").value("Winter walk"));

        // The second delete of the same id matches no row and yields code 500. The count falling
        // from four rows to 3 shows the row is removed, not just flagged.
        mvc.perform(delete("/activity/" + id)).andExpect(jsonPath("$.code").value(200));
        mvc.perform(delete("/activity/" + id)).andExpect(jsonPath("$.code").value(500));
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM activity", Integer.class));
    }

    @Test
    void exportsActivitiesAsWorkbook() throws Exception {
        addActivity("Winter run", 1, "2026-12-20 09:00:00");
        addActivity("Winter sale", 2, "2026-12-21 09:00:00");

        // Only activityType 2 is sent, as a form parameter, so the sheet holds the header plus the
        // single sale row, and getLastRowNum of 1 confirms this.
        Sheet sheet = sheet(mvc.perform(post("/activity/export").param("activityType", "2"))
                .andExpect(content().contentTypeCompatibleWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")));

        assertEquals("活动数据", sheet.getSheetName());
        // Column 1 is activityName and column 4 the start time as date-time text, following
        // Activity's @Excel field order.
        assertEquals("活动名称", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals("Winter sale", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("2026-12-21 09:00:00", sheet.getRow(1).getCell(4).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
    }

    @Test
    void memberAppPagesActiveActivitiesNewestFirst() throws Exception {
        addActivity("Winter run", 1, "2026-12-20 09:00:00");
        addActivity("Spring run", 1, "2027-03-01 09:00:00");
        // Deleted, yet given the latest start, so it would sort first if deleted rows leaked into
        // the member listing.
        jdbc.update("INSERT INTO activity (activity_name, start_time, is_del) VALUES ('Gone', '2028-01-01', 0)");

        // pageSize 1 returns only the newest start, while total still counts both live rows; a new
        // activity starts with 0 participants.
        postJson("/activity/queryActivity", "{\"pageNo\":1,\"pageSize\":1}")
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records[0].activityName").value("Spring run"))
                .andExpect(jsonPath("$.data.records[0].participants").value(0));
    }

    @Test
    void memberAppShowsOneActivityWithOrWithoutLogin() throws Exception {
        addActivity("Winter run", 1, "2026-12-20 09:00:00");
        Integer id = jdbc.queryForObject("SELECT id FROM activity", Integer.class);

        // Detail works both anonymously and with a member-id header, so a missing login must not
        // fail this call.
        postJson("/activity/queryActivityById", "{\"id\":" + id + "}").andExpect(jsonPath("$.data.activityName").value("Winter run"));
        mvc.perform(post("/activity/queryActivityById").header("member-id", "7")
                        .contentType("application/json").content("{\"id\":" + id + "}"))
                .andExpect(jsonPath("$.data.activityName").value("Winter run"));
    }
}
