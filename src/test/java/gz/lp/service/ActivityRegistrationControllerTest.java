/*
 * Exercises the registration endpoints and CodeUtil through MockMvc, seeding activities and
 * registrations with jdbc and reading Redis directly. A code is the day's prefix plus a
 * three-digit sequence. CodeUtil keeps the latest issued code in Redis under the prefix itself, so
 * each test first deletes that key to restart numbering at 001. The tests cover member sign-up
 * with duplicate and capacity checks, the cap at sequence 999, code uniqueness under concurrency,
 * a member's own list, admin filters, one activity's registrant list, admin create, update and
 * delete, export, and code verification.
 */
package gz.lp.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.hutool.core.date.DateUtil;

import gz.lp.service.thisServiceUtil.CodeUtil;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

class ActivityRegistrationControllerTest extends IntegrationTest {

    /** The day's code prefix, the key under which CodeUtil keeps the latest code. */
    private static final String PREFIX = "HB-DA" + DateUtil.format(DateUtil.date(), "MMdd");

    /**
     * Used directly so tests can reset or preset the sequence key that CodeUtil reads.
     */
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void resetDailySequence() {
        // Without this reset, codes left by an earlier test would shift the expected 001 and 002.
        redis.delete(PREFIX);
    }

    /**
     * Inserts a live activity (status 1, is_del 1) with the given counts and returns MAX(id),
     * which is the row just added.
     */
    private int activity(String name, int type, int participants, int maxParticipants) {
        jdbc.update("INSERT INTO activity (activity_name, activity_type, status, start_time, participants, max_participants, is_del) "
                + "VALUES (?, ?, 1, '2026-12-20 09:00:00', ?, ?, 1)", name, type, participants, maxParticipants);
        return jdbc.queryForObject("SELECT MAX(id) FROM activity", Integer.class);
    }

    /**
     * Calls sign-up as the given member through the member-id header, with the activity id as the
     * body.
     */
    private ResultActions register(int memberId, int activityId) throws Exception {
        return mvc.perform(post("/registration/activityRegistration").header("member-id", memberId)
                .contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + activityId + "}"));
    }

    /**
     * Writes a registration row directly, so no code is generated and no participant counter is
     * touched; the two date arguments are strings, and verified may be null.
     */
    private void registration(int activityId, int memberId, String code, String status, String registered, String verified) {
        jdbc.update("INSERT INTO activity_registration (activity_id, member_id, registration_time, status, verification_number, "
                + "verification_status, verification_time) VALUES (?, ?, ?, 1, ?, ?, ?)", activityId, memberId, registered, code, status, verified);
    }

    @Test
    void registersMemberWithDailyCode() throws Exception {
        int id = activity("Winter run", 1, 0, 5);

        // The first two sign-ups after the reset get consecutive codes, 001 then 002.
        register(1, id).andExpect(jsonPath("$.data").value(PREFIX + "001"));
        register(2, id).andExpect(jsonPath("$.data").value(PREFIX + "002"));
        // A repeat by member 1 is refused, and the message quotes the code already issued to that
        // member, 001.
        register(1, id).andExpect(jsonPath("$.msg").value("操作失败。您已报名该活动,活动码为:" + PREFIX + "001"));

        // participants grows once per accepted sign-up, so the refused repeat leaves it at 2.
        assertEquals(2, jdbc.queryForObject("SELECT participants FROM activity WHERE id = ?", Integer.class, id));
        // The stored row copies the activity name, starts with verification status "0" and status
        // 1, and stamps a registration time.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM activity_registration WHERE member_id = 2");
        assertEquals(PREFIX + "002", row.get("verification_number"));
        assertEquals("0", row.get("verification_status"));
        assertEquals(1, row.get("status"));
        assertEquals("Winter run", row.get("activity_name"));
        assertNotNull(row.get("registration_time"));
    }

    @Test
    void refusesFullActivitiesAndTheThousandthCode() throws Exception {
        // Both activities are already at capacity but differ in type, and each refusal carries its
        // own message.
        register(1, activity("Full", 1, 2, 2)).andExpect(jsonPath("$.msg").value("报名失败。报名人数已满。"));
        register(1, activity("Flash sale", 3, 1, 1)).andExpect(jsonPath("$.msg").value("操作失败。名额已抢光。"));

        int id = activity("Open", 1, 0, 5);
        // Presetting the stored code to sequence 009 makes the next one 010, so the sequence comes
        // from the stored code's tail and is padded to three digits.
        redis.opsForValue().set(PREFIX, PREFIX + "009");
        register(1, id).andExpect(jsonPath("$.data").value(PREFIX + "010"));
        // After 999 no code fits three digits, so sign-up is refused with the come-back-tomorrow
        // message.
        redis.opsForValue().set(PREFIX, PREFIX + "999");
        register(2, id).andExpect(jsonPath("$.msg").value("操作失败。活动名额已满,请明日重新报名!"));

        // Only the 010 sign-up left a trace: participants is 1 and one registration row exists, so
        // every refused call above wrote nothing.
        assertEquals(1, jdbc.queryForObject("SELECT participants FROM activity WHERE id = ?", Integer.class, id));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM activity_registration", Integer.class));
    }

    @Test
    void concurrentCallsGetDistinctCodes() throws Exception {
        // Sixteen calls run on eight threads, and a set size of 16 proves every caller got a
        // different code under contention.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        Set<String> codes = new HashSet<>();
        for (Future<String> code : pool.invokeAll(Collections.nCopies(16, (Callable<String>) () -> CodeUtil.generateEnrollmentNumber("A")))) {
            codes.add(code.get());
        }
        pool.shutdown();
        assertEquals(16, codes.size());
    }

    @Test
    void listsOnlyTheCallersOwnRegistrations() throws Exception {
        int id = activity("Winter run", 1, 0, 5);
        registration(id, 1, "A1", "0", "2026-12-01", null);
        registration(id, 2, "A2", "0", "2026-12-01", null);

        // Member 1 sends a body memberId of 2, yet only member 1's row comes back, so the header,
        // not the body, decides whose registrations are listed.
        mvc.perform(post("/registration/queryMyActivity").header("member-id", "1")
                        .contentType(MediaType.APPLICATION_JSON).content("{\"memberId\":2}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].verificationNumber").value("A1"))
                .andExpect(jsonPath("$.data.records[0].activityName").value("Winter run"));
    }

    @Test
    void listsRegistrationsByEachFilter() throws Exception {
        // Member rows supply the nicknames that the list joins in.
        jdbc.update("INSERT INTO member (id, nickname) VALUES (1, 'Alice'), (2, 'Bob')");
        int run = activity("Winter run", 1, 0, 5);
        int sale = activity("Flash sale", 3, 0, 5);
        registration(run, 1, "A1", "1", "2026-12-01", "2026-12-05");
        registration(sale, 2, "B1", "0", "2026-11-01", null);

        // Each filter set matches only Alice's Winter run row: a nickname fragment, a name
        // fragment, a registration date range, the exact code, verification status, activity type
        // and a verification date range. The fragment lic shows that nickname matching is by
        // substring.
        String[][] filters = {{"nickname", "lic"}, {"activityName", "run"}, {"rStartTime", "2026-11-30", "rEndTime", "2026-12-02"},
                {"verificationNumber", "A1"}, {"verificationStatus", "1"}, {"activityType", "1"},
                {"vStartTime", "2026-12-04", "vEndTime", "2026-12-06"}};
        for (String[] filter : filters) {
            var request = get("/registration/list");
            // Name and value pairs become query parameters, so each range filter sends two pairs.
            for (int i = 0; i < filter.length; i += 2) {
                request.param(filter[i], filter[i + 1]);
            }
            mvc.perform(request).andExpect(jsonPath("$.data.total").value(1))
                    .andExpect(jsonPath("$.data.records[0].nickname").value("Alice"))
                    .andExpect(jsonPath("$.data.records[0].activityName").value("Winter run"));
        }
        // With no parameters, both rows are listed.
        mvc.perform(get("/registration/list")).andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void listsOneActivitysRegistrations() throws Exception {
        jdbc.update("INSERT INTO member (id, nickname) VALUES (1, 'Alice')");
        int run = activity("Winter run", 1, 0, 5);
        registration(run, 1, "A1", "0", "2026-12-01", null);
        registration(activity("Other", 1, 0, 5), 1, "A2", "0", "2026-12-01", null);

        // Only the requested activity's row comes back, as a plain array rather than a page, with
        // the nickname joined from member.
        postJson("/registration/listActivityRegistration", "{\"id\":" + run + "}")
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].nickname").value("Alice"))
                .andExpect(jsonPath("$.data[0].verificationNumber").value("A1"));
        // A missing id yields the refresh-and-retry failure message instead of a list.
        postJson("/registration/listActivityRegistration", "{}").andExpect(jsonPath("$.msg").value("获取数据失败,请刷新后重试!"));
    }

    @Test
    void managesRegistrations() throws Exception {
        int run = activity("Winter run", 1, 0, 5);
        // Admin create takes a full registration body, including a code supplied by the caller
        // rather than generated.
        postJson("/registration", """
                {"activityId":%d,"memberId":1,"status":1,"verificationNumber":"A1","verificationStatus":"0","registrationTime":"2026-12-01"}"""
                .formatted(run)).andExpect(jsonPath("$.code").value(200));
        Integer id = jdbc.queryForObject("SELECT id FROM activity_registration", Integer.class);

        // PUT with only id and status changes the status and keeps the code and registration date,
        // as the following get shows.
        mvc.perform(put("/registration").contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + ",\"verificationStatus\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(200));
        mvc.perform(get("/registration/" + id))
                .andExpect(jsonPath("$.data.verificationNumber").value("A1"))
                .andExpect(jsonPath("$.data.verificationStatus").value("1"))
                .andExpect(jsonPath("$.data.registrationTime").value("2026-12-01"));

        // After delete, the row is absent from both the admin list and the activity's registrant
        // list.
        mvc.perform(delete("/registration/" + id)).andExpect(jsonPath("$.code").value(200));
        mvc.perform(get("/registration/list")).andExpect(jsonPath("$.data.total").value(0));
        postJson("/registration/listActivityRegistration", "{\"id\":" + run + "}").andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void exportsFilteredRegistrations() throws Exception {
        jdbc.update("INSERT INTO member (id, nickname) VALUES (1, 'Alice'), (2, 'Bob')");
        int run = activity("Winter run", 1, 0, 5);
        registration(run, 1, "A1", "0", "2026-12-01", null);
        registration(run, 2, "B1", "0", "2026-12-01", null);

        // Export filters by form parameter, so only Bob's row is written; column 1 is nickname and
        // column 5 the code, per ActivityRegistrationListVo's field order.
        Sheet sheet = sheet(mvc.perform(post("/registration/export").param("nickname", "Bob")));

        assertEquals("会员昵称", sheet.getRow(0).getCell(1).getStringCellValue());
        assertEquals("Bob", sheet.getRow(1).getCell(1).getStringCellValue());
        assertEquals("B1", sheet.getRow(1).getCell(5).getStringCellValue());
        assertEquals(1, sheet.getLastRowNum());
    }

    @Test
    void verifiesOnlyTheStoredCode() throws Exception {
        registration(activity("Winter run", 1, 0, 5), 1, "A1", "0", "2026-12-01", null);
        Integer id = jdbc.queryForObject("SELECT id FROM activity_registration", Integer.class);
        String url = "/registration/activityRegistrationVerification";

        // Checks run in order: a missing id fails first, then a blank code, then a mismatch.
        // Lower-case a1 is rejected, so codes match case-sensitively.
        postJson(url, "{\"verificationNumber\":\"A1\"}").andExpect(jsonPath("$.msg").value("核销失败,请刷新后重试!"));
        postJson(url, "{\"id\":" + id + ",\"verificationNumber\":\" \"}").andExpect(jsonPath("$.msg").value("请填写核销码!!"));
        postJson(url, "{\"id\":" + id + ",\"verificationNumber\":\"a1\"}").andExpect(jsonPath("$.msg").value("核销码不正确,请重新输入!"));
        // None of the three failed calls changed the stored status.
        assertEquals("0", jdbc.queryForObject("SELECT verification_status FROM activity_registration", String.class));

        // The exact code sets the status to "1" and stamps a verification time.
        postJson(url, "{\"id\":" + id + ",\"verificationNumber\":\"A1\"}").andExpect(jsonPath("$.data").value("核销成功!"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM activity_registration");
        assertEquals("1", row.get("verification_status"));
        assertNotNull(row.get("verification_time"));
    }
}
