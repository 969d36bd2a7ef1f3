// Stand-in for the app's API server: an in-memory HTTP server on 127.0.0.1 for tests and local runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ApiStubServer {

    private static final String AES_KEY = "dkLoansMaketKey1";
    private static final int APK_SIZE = 300 * 1024;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();

    private HttpServer server;

    private String versionNo = "1.0";
    private boolean coerce = false;
    private String remark = "修复已知问题，优化使用体验";

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> wrongCounts = new HashMap<>();
    private final Map<String, User> usersByTel = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private int nextUserId = 1000;
    private int nextAddrId = 1;

    public ApiStubServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void latestVersion(String versionNo, boolean coerce, String remark) {
        this.versionNo = versionNo;
        this.coerce = coerce;
        this.remark = remark;
    }

    public synchronized String sentCode(String telphone) {
        return codes.get(telphone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            boolean get = "GET".equals(exchange.getRequestMethod());
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (get && path.startsWith("img/") && path.endsWith(".png")) {
                sendImage(exchange, path.substring(4, path.length() - 4));
                return;
            }
            if (get && path.equals("apk/app-" + versionNo + ".apk")) {
                sendApk(exchange);
                return;
            }
            if (get && path.matches("page/[a-z-]+\\.html")) {
                sendPage(exchange, path.substring(5));
                return;
            }
            if (!get && !post) {
                sendNotFound(exchange);
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject reply;
            switch (path) {
                case "app/sendCheckCode":
                    reply = post ? sendCheckCode(params) : null;
                    break;
                case "app/login":
                    reply = post ? login(params) : null;
                    break;
                case "address/list":
                case "address/add":
                case "address/update":
                case "address/setDefault":
                case "address/remove":
                    reply = post ? address(path.substring(8), params) : null;
                    break;
                case "product/getProductList":
                    reply = productList();
                    break;
                case "app/getNewversion":
                    reply = newVersion();
                    break;
                default:
                    reply = null;
            }
            if (reply == null) {
                sendNotFound(exchange);
            } else {
                sendJson(exchange, reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(exchange, reply("SYSTEM_ERROR", "系统错误", null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject sendCheckCode(Map<String, String> params) {
        JsonObject request;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(params.get("param")));
            request = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return reply("ERROR_PARAMS", "参数错误", null);
        }
        JsonElement tel = request.get("telphone");
        String telphone = tel == null || tel.isJsonNull() ? "" : tel.getAsString();
        if (!telphone.matches("1[3-9]\\d{9}")) {
            return reply("ERROR_TELPHONE", "手机号格式不正确", null);
        }
        // No SMS goes out from here: the six-digit code is only printed to standard output and
        // kept in codes, where sentCode lets a test read it back.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(telphone, code);
        System.out.println("[stub SMS] " + telphone + ": " + code);
        return reply("SUCCESS", "验证码已发送", null);
    }

    private JsonObject login(Map<String, String> params) {
        String telphone = params.get("telphone");
        if (isEmpty(telphone)) {
            return reply("ERROR_MISSING_TELPHONE", "手机号不能为空", null);
        }
        String code = codes.get(telphone);
        JsonObject t = new JsonObject();
        if (code == null || !code.equals(params.get("checkCode"))) {
            int count = wrongCounts.getOrDefault(telphone, 0) + 1;
            wrongCounts.put(telphone, count);
            t.addProperty("count", count);
            return reply("ERROR_PASSWORD", "验证码错误，已输错" + count + "次", t);
        }
        wrongCounts.remove(telphone);
        User user = usersByTel.get(telphone);
        if (user == null) {
            user = new User(nextUserId++, telphone);
            usersByTel.put(telphone, user);
            usersById.put(user.userId, user);
        }
        user.token = UUID.randomUUID().toString();
        t.addProperty("count", 0);
        t.add("user", gson.toJsonTree(user));
        return reply("SUCCESS", "登录成功", t);
    }

    private JsonObject address(String action, Map<String, String> params) {
        String userId = params.get("userId");
        String token = params.get("token");
        if (isEmpty(userId)) {
            return reply("ERROR_KEYPARAMS_MISSING_USER_ID", "用户ID不能为空", null);
        }
        if (isEmpty(token)) {
            return reply("ERROR_KEYPARAMS_MISSING_TOKEN", "token不能为空", null);
        }
        User user = userId.matches("\\d{1,9}") ? usersById.get(Integer.parseInt(userId)) : null;
        if (user == null || !token.equals(user.token)) {
            return reply("REFRESH_TOKEN_EXPIRY", "登录已失效，请重新登录", null);
        }
        if (action.equals("list")) {
            JsonObject t = new JsonObject();
            t.add("list", gson.toJsonTree(user.addresses));
            return reply("SUCCESS", "查询成功", t);
        }
        if (action.equals("add")) {
            Address address = new Address();
            if (!fill(address, params)) {
                return reply("ERROR_PARAMS", "参数缺失", null);
            }
            address.addrId = nextAddrId++;
            address.flag = user.addresses.isEmpty() ? 1 : 0;
            user.addresses.add(address);
            return reply("SUCCESS", "添加成功", null);
        }
        Address address = null;
        String addrId = params.get("addrId");
        for (Address a : user.addresses) {
            if (String.valueOf(a.addrId).equals(addrId)) {
                address = a;
            }
        }
        if (address == null) {
            return reply("ERROR_PARAMS", "地址不存在", null);
        }
        switch (action) {
            case "update":
                if (!fill(address, params)) {
                    return reply("ERROR_PARAMS", "参数缺失", null);
                }
                return reply("SUCCESS", "修改成功", null);
            case "setDefault":
                for (Address a : user.addresses) {
                    a.flag = a == address ? 1 : 0;
                }
                return reply("SUCCESS", "设置成功", null);
            default:
                user.addresses.remove(address);
                if (address.flag == 1 && !user.addresses.isEmpty()) {
                    user.addresses.get(0).flag = 1;
                }
                return reply("SUCCESS", "删除成功", null);
        }
    }

    private boolean fill(Address address, Map<String, String> params) {
        String[] values = {params.get("consignee"), params.get("tel"), params.get("province"),
                params.get("city"), params.get("district"), params.get("address")};
        for (String value : values) {
            if (isEmpty(value)) {
                return false;
            }
        }
        address.consignee = values[0];
        address.tel = values[1];
        address.province = values[2];
        address.city = values[3];
        address.district = values[4];
        address.address = values[5];
        return true;
    }

    private JsonObject productList() throws IOException {
        JsonArray products;
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/products.json")) {
            products = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonArray();
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            JsonArray heards = new JsonArray();
            for (JsonElement image : product.getAsJsonArray("images")) {
                heards.add(baseUrl() + "img/" + image.getAsString() + ".png");
            }
            JsonObject item = new JsonObject();
            item.add("heards", heards);
            item.add("productName", product.get("productName"));
            item.add("moneySale", product.get("moneySale"));
            list.add(item);
        }
        JsonObject t = new JsonObject();
        t.add("list", list);
        return reply("SUCCESS", "查询成功", t);
    }

    private JsonObject newVersion() {
        JsonObject t = new JsonObject();
        t.addProperty("versionNo", versionNo);
        t.addProperty("url", baseUrl() + "apk/app-" + versionNo + ".apk");
        t.addProperty("remark", remark);
        t.addProperty("isCoerce", coerce ? 1 : 0);
        return reply("SUCCESS", "查询成功", t);
    }

    private void sendImage(HttpExchange exchange, String name) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        // Each picture is a plain 120 by 120 fill whose hue comes from the name's hash, so one
        // name always gets the same colour and no real image is served.
        graphics.setColor(Color.getHSBColor(((name.hashCode() * 0x9E3779B1) >>> 8) / 16777216f, 0.6f, 0.9f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(exchange, 200, "image/png", out.toByteArray());
    }

    private void sendApk(HttpExchange exchange) throws IOException {
        // The download is random bytes seeded from the version string, not an installable package;
        // the same versionNo always yields the same bytes.
        byte[] bytes = new byte[APK_SIZE];
        new Random(versionNo.hashCode()).nextBytes(bytes);
        send(exchange, 200, "application/vnd.android.package-archive", bytes);
    }

    private void sendPage(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                sendNotFound(exchange);
            } else {
                send(exchange, 200, "text/html; charset=utf-8", in.readAllBytes());
            }
        }
    }

    private void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8",
                gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void sendNotFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
    }

    private void send(HttpExchange exchange, int code, String contentType, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject reply(String status, String text, JsonObject t) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("text", text);
        reply.add("t", t);
        return reply;
    }

    private Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private void parseForm(String form, Map<String, String> params) {
        if (isEmpty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static class User {
        int userId;
        String token;
        String telphone;
        transient List<Address> addresses = new ArrayList<>();

        User(int userId, String telphone) {
            this.userId = userId;
            this.telphone = telphone;
        }
    }

    private static class Address {
        int addrId;
        String consignee;
        String tel;
        String province;
        String city;
        String district;
        String address;
        int flag;
    }
}
