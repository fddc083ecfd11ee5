// Stand-in for the app's backend API: a small HTTP server on loopback whose in-memory store is seeded from stubs/backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class BackendServer {

    public static final File DATA = new File("stubs/backend/data.json");

    /** A request that the backend refuses, answered with this code and message. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final JsonObject store;
    public final List<String> requests = new ArrayList<>();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public BackendServer() throws IOException {
        store = new JsonParser().parse(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.put("user/sendVerifyCode", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new Refusal(1, "手机号格式不正确");
            }
            // The code is only stored in the store for checkCode to compare later; no SMS is sent
            // to the phone, as a real verification service would send one.
            store.getAsJsonObject("verifyCodes").addProperty(phone, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        routes.put("user/login", p -> {
            checkCode(p);
            JsonObject login = new JsonObject();
            login.add("token", store.get("token"));
            login.add("csrf_code_name", store.getAsJsonObject("csrf").get("name"));
            login.add("csrf_code_value", store.getAsJsonObject("csrf").get("value"));
            return login;
        });
        routes.put("course/videoDetail", p -> {
            JsonObject course = course(p.get("cid")), detail = course.deepCopy();
            int questions = 0, completeVideos = 0, completeQuestions = 0;
            for (JsonElement v : course.getAsJsonArray("videos")) {
                // A video may come without its exercise count: it has none.
                questions += v.getAsJsonObject().has("question_num") ? v.getAsJsonObject().get("question_num").getAsInt() : 0;
                completeVideos += v.getAsJsonObject().get("is_complete").getAsInt();
                completeQuestions += v.getAsJsonObject().get("complete_question").getAsInt();
            }
            detail.addProperty("video_num", String.valueOf(course.getAsJsonArray("videos").size()));
            detail.addProperty("question_num", String.valueOf(questions));
            detail.addProperty("complete_video", completeVideos);
            detail.addProperty("complete_question", completeQuestions);
            detail.addProperty("in_cart", inCart(p.get("cid")) ? 1 : 0);
            return detail;
        });
        routes.put("video/comments", p -> {
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement c : store.getAsJsonArray("comments")) {
                if (c.getAsJsonObject().get("vid").getAsString().equals(p.get("vid")) && c.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) {
                    found.add(0, c);
                }
            }
            int size = Integer.parseInt(p.get("pageSize")), from = (Integer.parseInt(p.get("page")) - 1) * size;
            JsonObject page = new JsonObject();
            // A page with no comments has no list.
            if (from < found.size()) {
                page.add("data", gson.toJsonTree(found.subList(from, Math.min(from + size, found.size()))));
            }
            page.add("page", new JsonObject());
            page.getAsJsonObject("page").addProperty("total", found.size());
            return page;
        });
        routes.put("video/like", p -> {
            JsonObject video = video(p.get("vid"));
            if (video.get("liked").getAsInt() == 1) {
                throw new Refusal(1, "您已经为本视频点过赞了");
            }
            video.addProperty("liked", 1);
            video.addProperty("like", String.valueOf(video.get("like").getAsInt() + 1));
            return null;
        });
        routes.put("cart/add", p -> {
            course(p.get("ids"));
            if (inCart(p.get("ids"))) {
                throw new Refusal(1, "该课程已在购物车中");
            }
            store.getAsJsonArray("cart").add(gson.toJsonTree(p));
            return null;
        });
        routes.put("order/submit", p -> {
            if (p.getOrDefault("package_ids", "").isEmpty()) {
                course(p.get("ids"));
            } else {
                pack(p.get("package_ids"));
            }
            JsonObject order = gson.toJsonTree(p).getAsJsonObject();
            order.addProperty("id", store.getAsJsonArray("orders").size() + 1);
            store.getAsJsonArray("orders").add(order);
            return order;
        });
        routes.put("video/comment", p -> {
            video(p.get("vid"));
            if (p.getOrDefault("content", "").trim().isEmpty() && p.getOrDefault("img", "").isEmpty()) {
                throw new Refusal(1, "评论内容不能为空");
            }
            JsonObject comment = store.getAsJsonObject("user").deepCopy();
            comment.addProperty("vid", p.get("vid"));
            comment.addProperty("type", 0);
            comment.addProperty("content", p.get("content"));
            comment.addProperty("img", p.getOrDefault("img", ""));
            comment.addProperty("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            store.getAsJsonArray("comments").add(comment);
            return null;
        });
        routes.put("video/playEnd", p -> {
            JsonObject course = courseOf(p.get("vid")), video = video(p.get("vid"));
            store.getAsJsonArray("playReports").add(gson.toJsonTree(p));
            course.addProperty("last_study", indexOf(course, p.get("vid")));
            // As the screen counts it: watched to within a minute of the end.
            if (Integer.parseInt(p.get("position")) >= video.get("length").getAsInt() - 60) {
                video.addProperty("is_complete", "1");
            }
            return null;
        });
        routes.put("cart/list", p -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : store.getAsJsonArray("cart")) {
                JsonObject course = course(item.getAsJsonObject().get("ids").getAsString()), row = new JsonObject();
                row.add("id", item.getAsJsonObject().get("ids"));
                row.add("title", course.get("title"));
                row.add("price", course.get("mprice"));
                rows.add(row);
            }
            return rows;
        });
        routes.put("cart/delete", p -> {
            List<String> ids = Arrays.asList(p.get("ids").split(","));
            for (Iterator<JsonElement> it = store.getAsJsonArray("cart").iterator(); it.hasNext(); ) {
                if (ids.contains(it.next().getAsJsonObject().get("ids").getAsString())) {
                    it.remove();
                }
            }
            return null;
        });
        routes.put("order/alipay", p -> {
            for (JsonElement order : store.getAsJsonArray("orders")) {
                if (order.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                    JsonObject pay = new JsonObject();
                    // The pay string is built unsigned from the order's own fields, while Alipay's
                    // app payment takes an order string signed by the server, so this string
                    // cannot start a real payment.
                    pay.addProperty("orderInfo", "out_trade_no=" + p.get("id") + "&body=" + order);
                    return pay;
                }
            }
            throw new Refusal(1, "订单不存在");
        });
        routes.put("package/detail", p -> pack(p.get("id")));
        routes.put("package/customizedCondition", p -> store.get("customizedCondition"));
        routes.put("refund/bind", p -> {
            store.addProperty("refundWay", p.get("platform"));
            return null;
        });
        routes.put("message/teacher", p -> store.get("teacherMessages"));
        routes.put("user/orderMessage", p -> {
            if (p.containsKey("status")) {
                store.addProperty("orderMessage", Integer.parseInt(p.get("status")));
            }
            return store.get("orderMessage");
        });
        routes.put("class/join", p -> {
            for (JsonElement c : store.getAsJsonArray("classes")) {
                JsonObject joined = c.getAsJsonObject();
                if (joined.get("code").getAsString().equals(p.get("code"))
                        && ("0".equals(p.get("class_id")) || joined.get("id").getAsString().equals(p.get("class_id")))) {
                    joined.getAsJsonArray("members").add(p.get("name"));
                    return joined.get("name");
                }
            }
            throw new Refusal(1, "班级码不正确");
        });
        routes.put("news/list", p -> {
            if (!store.get("token").getAsString().equals(p.get("token"))) {
                throw new Refusal(40011, "登录已失效");
            }
            JsonArray news = store.getAsJsonArray("news"), page = new JsonArray();
            for (int i = (Integer.parseInt(p.get("page")) - 1) * 10; i >= 0 && i < news.size() && page.size() < 10; i++) {
                page.add(news.get(i));
            }
            // An empty page has no data.
            return page.size() == 0 ? null : page;
        });
        routes.put("course/evaluate", p -> {
            course(p.get("cid")).addProperty("user_star", Integer.parseInt(p.get("star")));
            return null;
        });
        routes.put("course/search", p -> {
            List<JsonObject> found = new ArrayList<>();
            String keyword = p.getOrDefault("keyword", "");
            for (Map.Entry<String, JsonElement> course : store.getAsJsonObject("courses").entrySet()) {
                String title = course.getValue().getAsJsonObject().get("title").getAsString();
                if (!keyword.isEmpty() && title.contains(keyword)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cid", Integer.parseInt(course.getKey()));
                    item.addProperty("title", title);
                    found.add(item);
                }
            }
            return found;
        });
        routes.put("course/center", p -> {
            JsonObject data = new JsonObject();
            data.add("versions", store.get("textbooks"));
            data.add("courses", new JsonArray());
            for (JsonElement c : store.getAsJsonArray("centerCourses")) {
                if ((p.get("version_id").equals("-1") || c.getAsJsonObject().get("version_id").getAsString().equals(p.get("version_id")))
                        && (p.get("grade_id").equals("-1") || c.getAsJsonObject().get("grade_id").getAsString().equals(p.get("grade_id")))) {
                    data.getAsJsonArray("courses").add(c);
                }
            }
            return data;
        });
        routes.put("course/bought", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonElement> c : store.getAsJsonObject("courses").entrySet()) {
                JsonObject row = c.getValue().getAsJsonObject().deepCopy();
                row.addProperty("cid", c.getKey());
                rows.add(row.get("is_buy").getAsInt() == 1 ? 0 : rows.size(), row);
            }
            return rows;
        });
        routes.put("exercise/questions", p -> {
            if (!store.getAsJsonObject("questions").has(p.get("subject"))) {
                throw new Refusal(1, "该题库暂无题目");
            }
            return store.getAsJsonObject("questions").get(p.get("subject"));
        });
        routes.put("question/banks", p -> store.get("questionBanks"));
        routes.put("user/identity", p -> {
            if (p.getOrDefault("identity", "").isEmpty()) {
                throw new Refusal(1, "请选择您的身份");
            }
            store.getAsJsonObject("user").addProperty("identity", p.get("identity"));
            return null;
        });
        routes.put("user/registerInfo", p -> {
            p.forEach(store.getAsJsonObject("user")::addProperty);
            return null;
        });
        routes.put("user/subjectAndModule", p -> store.get("subjectAndModule"));
        routes.put("homework/feedback", p -> {
            if (p.getOrDefault("qid", "").isEmpty()) {
                throw new Refusal(1, "题目不存在");
            }
            store.getAsJsonArray("questionFeedbacks").add(p.get("qid"));
            return null;
        });
        routes.put("user/vipInfo", p -> store.get("vip"));
        routes.put("live/courses", p -> store.get("liveCourses"));
        // Ten a page, newest first.
        routes.put("video/history", p -> {
            JsonArray history = store.getAsJsonArray("history"), page = new JsonArray();
            for (int i = (Integer.parseInt(p.get("page")) - 1) * 10; i < Math.min(history.size(), Integer.parseInt(p.get("page")) * 10); i++) {
                page.add(video(history.get(i).getAsString()));
            }
            return page;
        });
        // The user, with the credits and free draws that the lottery keeps.
        routes.put("user/info", p -> {
            JsonObject user = store.getAsJsonObject("user").deepCopy();
            user.add("credits", store.get("credits"));
            user.add("lotteryTimes", store.get("lotteryTimes"));
            return user;
        });
        routes.put("user/setPlace", p -> setUser("place", p.get("place"), "请输入地区"));
        routes.put("user/setSchool", p -> setUser("school", p.get("school"), "请输入学校名称"));
        routes.put("user/setSubjects", p -> setUser("subjects", p.get("subjects"), "请至少选择一门学科"));
        routes.put("feedback/submit", p -> {
            if (p.getOrDefault("content", "").isEmpty()) {
                throw new Refusal(1, "反馈内容不能为空");
            }
            store.getAsJsonArray("feedbacks").add(p.get("content"));
            return null;
        });
        routes.put("user/bindPhone", p -> {
            JsonObject csrf = store.getAsJsonObject("csrf");
            if (!csrf.get("value").getAsString().equals(p.get(csrf.get("name").getAsString()))) {
                throw new Refusal(1, "页面已过期，请重新进入");
            }
            csrf.addProperty("value", Long.toHexString(random.nextLong()));
            checkCode(p);
            store.getAsJsonObject("user").addProperty("phone", p.get("phone"));
            return null;
        });
        routes.put("credits/rules", p -> store.get("creditRules"));
        routes.put("credits/exchangeHistory", p -> store.get("exchanges"));
        routes.put("credits/goods", p -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement item : store.getAsJsonArray("goods")) {
                JsonObject goods = item.getAsJsonObject().deepCopy();
                int credits = goods.get("credits").getAsInt();
                if (goods.get("name").getAsString().contains(p.get("keyword")) && p.get("category").matches("0|" + goods.get("category"))
                        && (p.get("low").isEmpty() || credits >= Integer.parseInt(p.get("low")))
                        && (p.get("high").isEmpty() || credits <= Integer.parseInt(p.get("high")))) {
                    goods.addProperty("collected", store.getAsJsonArray("collects").contains(goods.get("id")) ? 1 : 0);
                    found.add(goods);
                }
            }
            int sign = p.get("sort").equals("2") ? -1 : p.get("sort").equals("1") ? 1 : 0;
            found.sort((a, b) -> sign * Integer.compare(a.get("credits").getAsInt(), b.get("credits").getAsInt()));
            return found;
        });
        routes.put("credits/collect", p -> {
            JsonElement id = new com.google.gson.JsonPrimitive(Integer.parseInt(p.get("id")));
            if (store.getAsJsonArray("collects").contains(id)) {
                throw new Refusal(1, "您已收藏过该商品");
            }
            store.getAsJsonArray("collects").add(id);
            return null;
        });
        routes.put("lottery/list", p -> {
            JsonObject list = new JsonObject();
            List<JsonElement> latest = new ArrayList<>();
            store.getAsJsonArray("draws").forEach(draw -> latest.add(0, draw));
            list.add("lotlist", gson.toJsonTree(latest));
            list.add("groups", store.get("prizes"));
            return list;
        });
        // free while lotteryTimes lasts, then paid (type 1)
        routes.put("lottery/draw", p -> {
            int times = store.get("lotteryTimes").getAsInt(), credits = store.get("credits").getAsInt();
            int cost = times > 0 ? 0 : store.get("lotteryCost").getAsInt();
            if (credits < cost) {
                throw new Refusal(1, "积分不足，无法抽奖");
            }
            JsonArray prizes = store.getAsJsonArray("prizes");
            JsonObject draw = new JsonObject();
            draw.add("name", prizes.get(random.nextInt(prizes.size())));
            draw.addProperty("times", Math.max(times - 1, 0));
            draw.addProperty("credits", credits);
            draw.addProperty("type", cost > 0 ? 1 : 0);
            draw.addProperty("amount", cost);
            store.add("lotteryTimes", draw.get("times"));
            store.addProperty("credits", credits - cost);
            store.getAsJsonArray("draws").add("我 抽中 " + draw.get("name").getAsString());
            return draw;
        });
        // Port 0 lets the system pick a free loopback port on each start, unlike the real
        // backend's fixed remote address, so clients must be pointed at baseUrl() after
        // construction.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(path);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonObject reply = new JsonObject();
        Function<Map<String, String>, Object> route = routes.get(path);
        try {
            if (route == null) {
                throw new Refusal(404, "no such path: " + path);
            }
            reply.add("data", gson.toJsonTree(route.apply(params)));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
        }
        // Every reply carries the current csrf token.
        reply.add(store.getAsJsonObject("csrf").get("name").getAsString(), store.getAsJsonObject("csrf").get("value"));
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject course(String cid) {
        JsonElement course = store.getAsJsonObject("courses").get(String.valueOf(cid));
        if (course == null) {
            throw new Refusal(1, "课程不存在");
        }
        return course.getAsJsonObject();
    }

    private boolean inCart(String cid) {
        for (JsonElement item : store.getAsJsonArray("cart")) {
            if (item.getAsJsonObject().get("ids").getAsString().equals(cid)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject courseOf(String vid) {
        for (Map.Entry<String, JsonElement> course : store.getAsJsonObject("courses").entrySet()) {
            if (indexOf(course.getValue().getAsJsonObject(), vid) >= 0) {
                return course.getValue().getAsJsonObject();
            }
        }
        throw new Refusal(1, "视频不存在");
    }

    private static int indexOf(JsonObject course, String vid) {
        JsonArray videos = course.getAsJsonArray("videos");
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getAsJsonObject().get("vid").getAsString().equals(vid)) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject video(String vid) {
        JsonObject course = courseOf(vid);
        return course.getAsJsonArray("videos").get(indexOf(course, vid)).getAsJsonObject();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Refuses a code other than the one last sent to the phone. */
    private void checkCode(Map<String, String> p) {
        JsonElement code = store.getAsJsonObject("verifyCodes").get(p.getOrDefault("phone", ""));
        if (code == null || !code.getAsString().equals(p.get("code"))) {
            throw new Refusal(1, "验证码错误");
        }
    }

    private JsonObject pack(String id) {
        JsonElement pack = store.getAsJsonObject("packages").get(String.valueOf(id));
        if (pack == null) {
            throw new Refusal(1, "套餐不存在");
        }
        return pack.getAsJsonObject();
    }

    private Object setUser(String key, String value, String refusal) {
        if (value == null || value.isEmpty()) {
            throw new Refusal(1, refusal);
        }
        store.getAsJsonObject("user").addProperty(key, value);
        return null;
    }
}
