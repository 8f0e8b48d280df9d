/*
 * Base class for the integration tests. It gives each subclass an autowired MockMvc and
 * JdbcTemplate from the full Spring context under the "test" profile. Before every test it
 * truncates five tables so that no rows carry over between tests. It also offers two helpers: one
 * posts JSON bodies, the other opens an exported workbook.
 */
package gz.lp.service;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The whole service against MariaDB (database lp_service_test) and Redis, called through MockMvc.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class IntegrationTest {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        // Only these five tables are emptied, so rows in any other table persist across tests. On
        // MariaDB, TRUNCATE also resets AUTO_INCREMENT, so the first row inserted in each test
        // gets id 1 again.
        for (String table : new String[]{"activity", "activity_registration", "eb_shop_advertisement", "menu_config", "member"}) {
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    protected ResultActions postJson(String url, String json) throws Exception {
        // The JSON content type is set on every post, so callers pass only the URL and the raw
        // body text.
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /** The first sheet of an exported workbook. */
    protected static Sheet sheet(ResultActions exported) throws IOException {
        // The whole response body is read as bytes and parsed as an XLSX workbook, and only its
        // first sheet is returned.
        byte[] bytes = exported.andReturn().getResponse().getContentAsByteArray();
        return new XSSFWorkbook(new ByteArrayInputStream(bytes)).getSheetAt(0);
    }
}
