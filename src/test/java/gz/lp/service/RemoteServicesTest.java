/*
 * Starts one fake HTTP server when the class loads. @DynamicPropertySource points both the mall
 * URL and the file URL at it before the Spring context is built. For every request, the server's
 * handler stores the method and path, the from-source header, the content type and the body in
 * static fields, then replies with whatever answer holds. Each test sets answer if it needs a
 * special reply, calls a local endpoint, then asserts on what the fake server recorded.
 * clearRequest resets path and answer before each test.
 */
package gz.lp.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The mall and file services are other programs: here a fake HTTP server on a free port stands in
 * for them, records what the Feign clients send and answers as it is told.
 */
class RemoteServicesTest extends IntegrationTest {

    /**
     * A static initializer starts the server on class load, so its port is known by the time
     * remoteUrls is called for the context.
     */
    private static final HttpServer REMOTE = start();

    /**
     * The server thread writes these fields and the test thread reads them. Only the most recent
     * request is kept, so the tests assert after each single call.
     */
    private static String path;
    private static String source;
    private static String contentType;
    private static String body;
    private static String answer;

    private static HttpServer start() {
        try {
            // Port 0 lets the system choose a free port. A backlog of 0 means the system default.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            // The context "/" catches every path, so any remote call the service makes is recorded
            // here.
            server.createContext("/", exchange -> {
                path = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
                source = exchange.getRequestHeaders().getFirst("from-source");
                contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // answer must be set before the first request arrives, which clearRequest does
                // before each test.
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The length is given in bytes, not characters, because the Chinese messages take
                // several bytes each in UTF-8.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            return server;
        } catch (IOException e) {
            // A static initializer cannot throw the checked IOException, so it is wrapped.
            throw new IllegalStateException(e);
        }
    }

    @DynamicPropertySource
    static void remoteUrls(DynamicPropertyRegistry registry) {
        // The mall and the file service share this one server; tests tell them apart by the
        // recorded path.
        String url = "http://localhost:" + REMOTE.getAddress().getPort();
        registry.add("remote.mall-url", () -> url);
        registry.add("remote.file-url", () -> url);
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        REMOTE.stop(0);
    }

    @BeforeEach
    void clearRequest() {
        // Resetting path lets a test prove with assertNull that no request reached the remote
        // side.
        path = null;
        // The default reply follows the shop's code/msg/data shape with a one-record page.
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"records\":[{\"id\":3,\"nickname\":\"Alice\"}],\"total\":1}}";
    }

    @Test
    void forwardsMemberPagesToTheMall() throws Exception {
        // Each row holds the local URL, the remote path it must reach, and the body to send.
        String[][] calls = {
                {"/member", "/member/list", "{\"pageNum\":2,\"pageSize\":5,\"nickname\":\"Al\"}"},
                {"/member/editMember", "/member/edit", "{\"id\":3,\"nickname\":\"Alice\",\"phone\":\"13800000000\"}"},
                {"/member/pointsLog", "/member/pointsLog", "{\"memberId\":3,\"pageNum\":1,\"pageSize\":10}"},
                {"/member/juniorMember", "/member/juniorList", "{\"memberId\":3,\"pageNum\":1,\"pageSize\":10}"},
                {"/member/juniorMemberChildren", "/member/juniorChildren", "{\"id\":3}"}};
        for (String[] call : calls) {
            // The strict JSON match means the service hands the mall's reply back unchanged.
            postJson(call[0], call[2]).andExpect(content().json(answer, true));
            assertEquals("POST " + call[1], path);
            assertEquals("inner", source);
            // Exact string equality means the forwarded body must match the posted text character
            // for character, including key order and spacing.
            assertThat(body).isEqualTo(call[2]);
        }
    }

    @Test
    void returnsTheMallsProductTree() throws Exception {
        // The product tree comes back as a bare array, not in the code/msg/data shape.
        answer = "[{\"id\":1,\"name\":\"Fruit\",\"children\":[{\"id\":7,\"name\":\"Apple\",\"children\":null}]}]";

        mvc.perform(get("/product/get")).andExpect(content().json(answer, true));
        assertEquals("GET /product/tree", path);
        assertEquals("inner", source);
    }

    @Test
    void uploadsPicturesToTheFileService() throws Exception {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"localURL\":\"http://files/a.png\"}}";

        // Locally the part is named PictureFile, and the uppercase .PNG extension is accepted.
        mvc.perform(multipart("/file/uploadPicture").file(new MockMultipartFile("PictureFile", "cat.PNG", "image/png", "PNGDATA".getBytes())))
                .andExpect(jsonPath("$.data").value("http://files/a.png"));
        assertEquals("POST /file/upload", path);
        assertThat(contentType).startsWith("multipart/form-data");
        // The file is forwarded as a part named "file" and keeps its original file name and bytes.
        assertThat(body).contains("name=\"file\"", "filename=\"cat.PNG\"", "PNGDATA");
    }

    @Test
    void refusesBadPicturesAndReportsAFailingFileService() throws Exception {
        // The three refusals cover a wrong extension, a sensitive word in the name and an empty
        // file.
        upload("notes.txt", "text").andExpect(jsonPath("$.msg").value("文件格式不正确，请上传[bmp, gif, jpg, jpeg, png]格式"));
        upload("我的赌博图.png", "PNG").andExpect(jsonPath("$.msg").value("图片名称包含敏感词，请修改后上传"));
        upload("empty.png", "").andExpect(jsonPath("$.msg").value("上传异常，请联系管理员"));
        // path is still null, so none of the refused uploads reached the file service.
        assertNull(path);

        // With a remote code of 500, the service shows its own message, not the remote "disk
        // full".
        answer = "{\"code\":500,\"msg\":\"disk full\",\"data\":null}";
        upload("cat.png", "PNG").andExpect(jsonPath("$.msg").value("文件服务异常，请联系管理员"));
    }

    private ResultActions upload(String name, String content) throws Exception {
        // The content type is left null, so acceptance depends on the file name and the bytes
        // alone.
        return mvc.perform(multipart("/file/uploadPicture").file(new MockMultipartFile("PictureFile", name, null, content.getBytes())));
    }
}
