/*
 * Stand-in for the mall service and the file service of the shop system: other programs, not part of
 * this service. It answers the paths that lp-service calls through RemoteMallService and
 * RemoteFileService, over the shared member table and its own tables, and keeps uploads in a folder
 * that it serves under /files/.
 */
package stub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@SpringBootApplication
@RestController
public class MallFileStub {

    private final JdbcTemplate jdbc;

    private final Path uploadDir;

    private final String baseUrl;

    public MallFileStub(JdbcTemplate jdbc, @Value("${stub.upload-dir}") String uploadDir,
                        @Value("${stub.base-url}") String baseUrl) throws IOException {
        this.jdbc = jdbc;
        this.uploadDir = Files.createDirectories(Path.of(uploadDir));
        this.baseUrl = baseUrl;
    }

    public static void main(String[] args) {
        SpringApplication.run(MallFileStub.class, args);
    }

    /** The R shape of the shop system: code, msg, data. */
    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    /** One page ({records, total}) of "select * " + from, paged by the body's pageNum and pageSize. */
    private Map<String, Object> page(String from, Map<String, Object> body, Object arg) {
        int pageNum = body.get("pageNum") == null ? 1 : ((Number) body.get("pageNum")).intValue();
        int pageSize = body.get("pageSize") == null ? 10 : ((Number) body.get("pageSize")).intValue();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", jdbc.queryForList("select * " + from + " limit ? offset ?", arg, pageSize, (pageNum - 1) * pageSize));
        page.put("total", jdbc.queryForObject("select count(*) " + from, Long.class, arg));
        return result(200, "操作成功", page);
    }

    @PostMapping("/member/list")
    public Map<String, Object> memberList(@RequestBody Map<String, Object> body) {
        Object nickname = body.get("nickname") == null ? "" : body.get("nickname");
        return page("from member where coalesce(nickname, '') like concat('%', ?, '%') order by id", body, nickname);
    }

    @PostMapping("/member/edit")
    public Map<String, Object> editMember(@RequestBody Map<String, Object> body) {
        int rows = jdbc.update("update member set nickname = ?, phone = ? where id = ?",
                body.get("nickname"), body.get("phone"), body.get("id"));
        return rows > 0 ? result(200, "修改成功", rows) : result(500, "修改失败", null);
    }

    @PostMapping("/member/pointsLog")
    public Map<String, Object> pointsLog(@RequestBody Map<String, Object> body) {
        return page("from points_log where member_id = ? order by create_time desc, id desc", body, body.get("memberId"));
    }

    @PostMapping("/member/juniorList")
    public Map<String, Object> juniorList(@RequestBody Map<String, Object> body) {
        return page("from member where parent_id = ? order by id", body, body.get("memberId"));
    }

    @PostMapping("/member/juniorChildren")
    public Map<String, Object> juniorChildren(@RequestBody Map<String, Object> body) {
        return result(200, "操作成功", jdbc.queryForList("select * from member where parent_id = ? order by id", body.get("id")));
    }

    /** Categories, each with its products as children. */
    @GetMapping("/product/tree")
    public List<Map<String, Object>> productTree() {
        List<Map<String, Object>> categories = jdbc.queryForList("select id, name from product_category order by id");
        for (Map<String, Object> category : categories) {
            category.put("children", jdbc.queryForList("select id, name from product where category_id = ? order by id", category.get("id")));
        }
        return categories;
    }

    @PostMapping("/file/upload")
    public Map<String, Object> upload(@RequestPart("file") MultipartFile file) throws IOException {
        String extension = StringUtils.getFilenameExtension(file.getOriginalFilename());
        String name = UUID.randomUUID() + (extension == null ? "" : "." + extension);
        file.transferTo(uploadDir.resolve(name));
        return result(200, "操作成功", Map.of("localURL", baseUrl + "/files/" + name));
    }
}
