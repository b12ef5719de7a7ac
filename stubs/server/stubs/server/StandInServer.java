/*
 * Stand-in for every server the app calls: the main backend http://api.example/zzjweb/, the
 * equipment-data server 203.0.113.10:9033, the video platform user.hddvs.net:8080 (and the HLS host
 * it names), and the file hosts files.example, media.example, downloads.example. One HTTP server on
 * 127.0.0.1:18080 that the app reaches as its http proxy (http.proxyHost/http.proxyPort), routing
 * on the absolute URL of each request. State is kept in memory, seeded from stubs/server/seed.json.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    public static final int PORT = Integer.getInteger("http.proxyPort", 18080);
    /** The live state: the seed, changed by every write. */
    public static JsonObject state;
    /** The code of the last SMS sent, as the phone would receive it. */
    public static String lastCode;
    /** Paths (as the request names them) that answer with this HTTP error status and no body, as a failing server would. */
    public static final Map<String, Integer> errors = new java.util.concurrent.ConcurrentHashMap<>();

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Gson gson = new Gson();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static HttpServer server;
    private static int seq = 100;

    public static synchronized void start() throws IOException {
        if (server != null)
            return;
        state = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8)).getAsJsonObject();
        for (JsonElement f : arr("files"))
            files.put(f.getAsString(), placeholder(f.getAsString()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = uri.getPath();
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        Map<String, List<String>> up = new HashMap<>();
        decode(uri.getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/"))
            multipart(body, type.substring(type.indexOf("boundary=") + 9), p, up);
        else
            decode(new String(body, UTF_8), p);
        Object reply;
        if (errors.containsKey(path)) {
            ex.sendResponseHeaders(errors.get(path), -1);
            ex.close();
            return;
        }
        synchronized (StandInServer.class) {
            reply = route(host, path, p, up);
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : reply == null ? new byte[0] : reply.toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof JsonElement ? "application/json;charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Object route(String host, String path, Map<String, String> p, Map<String, List<String>> up) {
        if (host.equals("api.example") && path.startsWith("/zzjweb/"))
            return backend(path.substring(8), p, up);
        if (path.startsWith("/web-project/userEquip/app/"))
            return equipment(path.substring(27), p);
        if (path.startsWith("/apiv2/"))
            return video(path.substring(7), p);
        if (path.startsWith("/hls/") && path.endsWith(".m3u8")) {
            JsonObject d = one("devices", "eqNo", path.substring(5, path.length() - 5));
            // The playlist lists no media segments, so a player gets an empty, ended stream
            // instead of video.
            return d != null && d.has("streaming") ? "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n".getBytes(UTF_8) : null;
        }
        // files.example, media.example, downloads.example, /ftp/camera/ and /btFile-zzj/: one store
        return files.get(path.substring(path.lastIndexOf('/') + 1));
    }

    private static Object backend(String path, Map<String, String> p, Map<String, List<String>> up) {
        switch (path) {
            case "app/getIndexList.do":
                return index(p);
            case "hyGardenTask/app/getTaskTypes":
                return ok(arr("taskTypes"));
            case "warningModel/app/getWeatherInfosByGardenId": {
                JsonObject g = one("gardens", "gardenId", p.get("gardenId"));
                return g == null ? fail("果园不存在") : ok(g.get("weather"));
            }
            case "updateVersion/app/update_info":
                return arr("appVersions");
            case "app/updatePassWord": {
                JsonObject u = user(p.get("account").isEmpty() ? p.get("tel") : p.get("account"));
                if (u == null)
                    return fail("用户不存在");
                u.addProperty("password", p.get("password"));
                return obj("status", "1", "msg", "修改成功");
            }
            case "app/getMessageList.do": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : newest(all("messages", "userId", p.get("userId")), "createTime"))
                    if (p.get("batch").isEmpty() || p.get("batch").equals(s(m, "batch")))
                        rows.add(pick(m, "id", "source", "createTime", "content", "state", "sourceId"));
                return ok(page(rows, p));
            }
            case "app/updateMessage.do": {
                List<JsonObject> ms = all("messages", "id", p.get("id"));
                for (JsonObject m : ms.isEmpty() ? all("messages", "sourceId", p.get("id")) : ms)
                    m.addProperty("state", Integer.parseInt(p.get("status")));
                return ok(null);
            }
            case "app/getImage": {
                JsonArray imgs = new JsonArray();
                for (JsonObject i : all("images", "equip_no", p.get("equipNo"), "cycle_id", p.get("peroidId")))
                    imgs.add(obj("imgName", s(i, "file_name")));
                return ok(obj("data", obj("imgList", imgs)));
            }
            case "app/getCropGrowthCycleList.do":
                return growth(p);
            case "app/saveHeadImg.do": {
                JsonObject u = user(p.get("account"));
                if (u == null || !up.containsKey("picFiles"))
                    return fail("上传失败");
                u.addProperty("headJpg", up.get("picFiles").get(0));
                return ok(pick(u, "account", "headJpg"));
            }
            case "hyGardenRecord/app/addRecord": {
                JsonObject t = one("tasks", "id", p.get("taskId"));
                if (t == null)
                    return fail("任务不存在");
                arr("records").add(obj("id", "r" + ++seq, "task_id", s(t, "id"), "gardenId", s(t, "gardenId"), "batch", s(t, "batch"),
                        "type", s(t, "typeCode"), "record_type", p.get("recordType"), "content", p.get("content"), "role", p.get("role"),
                        "create_user_id", p.get("createUserId"), "user_name", s(user(p.get("createUserId")), "userName"),
                        "create_date", now(), "jpg_path", String.join(",", up.getOrDefault("picFiles", new ArrayList<>())),
                        "video", upload(up, "videoFile"), "voice", upload(up, "voiceFile"), "likes", new JsonArray(), "comments", new JsonArray()));
                return ok(null);
            }
            case "app/sendBindNCSMS": {
                boolean known = user(p.get("mobile")) != null;
                if ("registe".equals(p.get("flag")) == known)
                    return fail(known ? "该手机号已注册" : "该手机号未注册");
                lastCode = String.format("%06d", new Random().nextInt(1000000));
                codes.put(p.get("mobile") + "/" + p.get("flag"), lastCode);
                // No text message is sent: the code is only printed and kept in lastCode and
                // codes, where the real service texts it to the phone.
                System.out.println("[SMS to " + p.get("mobile") + "] 您的验证码是 " + lastCode);
                return ok(null);
            }
            case "app/verifyBindCode": {
                String key = p.get("phone") + "/" + p.get("flag");
                if (!p.get("code").equals(codes.get(key)))
                    return fail("验证码错误");
                codes.remove(key);
                if ("registe".equals(p.get("flag")))
                    arr("users").add(obj("userId", "u" + ++seq, "account", p.get("phone"), "password", "", "tel", p.get("phone"),
                            "role", "1", "userName", p.get("phone"), "headJpg", ""));
                JsonObject u = user(p.get("phone"));
                return ok("login".equals(p.get("flag")) ? obj("userInfo", userInfo(u)) : new JsonObject());
            }
            case "hyGardenTask/app/addTask":
                return addTask(p, up);
            case "app/validateLogin": {
                JsonObject u = user(p.get("account"));
                if (u == null || !s(u, "password").equals(p.get("passWord")))
                    return fail("账号或密码错误");
                return ok(obj("userInfo", userInfo(u)));
            }
            case "app/getIndexData":
                return indexData(p);
            case "app/updateByTel.do": {
                JsonObject u = user(p.get("tel"));
                if (u == null)
                    return fail("用户不存在");
                for (String id : p.get("gardenId").split(","))
                    if (one("gardens", "gardenId", id) != null && one("members", "userId", s(u, "userId"), "gardenId", id) == null)
                        arr("members").add(obj("userId", s(u, "userId"), "gardenId", id, "status", "0"));
                return ok(null);
            }
            case "app/gardenPlanList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : all("plans", "cropId", p.get("cropId"), "periodId", p.get("peroidId")))
                    if (s(o, "gardenId").isEmpty() || s(o, "gardenId").equals(p.get("gardenId")))
                        rows.add(pick(o, "type", "problem", "measure", "cropName"));
                return ok(page(rows, p));
            }
            case "hyProblem/app/listJson":
            case "varietyRepository/app/listJson": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : all(path.startsWith("hy") ? "problems" : "varieties"))
                    if ((p.get("cropId").isEmpty() || p.get("cropId").equals(s(o, "cropId")))
                            && (p.get("periodId").isEmpty() || p.get("periodId").equals(s(o, "periodId"))))
                        rows.add(pick(o, "id", "title", "content", "coverJpg", "cropName"));
                return ok(page(rows, p));
            }
            case "hyGardenTask/app/listJson": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : newest(all("tasks", "source", p.get("source"), "batch", p.get("batch"), "peroidId", p.get("peroidId")), "createDate"))
                    rows.add(taskRow(t));
                return ok(page(rows, p));
            }
            case "hyGardenRecord/app/listJson": {
                JsonObject t = one("tasks", "id", p.get("taskId"));
                if (t == null)
                    return fail("任务不存在");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : newest(all("records", "task_id", p.get("taskId")), "create_date"))
                    if (p.get("recordType").isEmpty() || p.get("recordType").equals(s(r, "record_type")))
                        rows.add(recordRow(r, p.get("userId")));
                JsonObject data = page(rows, p);
                data.add("task", pick(t, "userName", "createUserId", "createDate", "datafrom", "datato", "video", "voice", "essentials", "content", "typeCode", "batch"));
                return ok(data);
            }
            case "app/getGardenList.do": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : all("gardens"))
                    if (s(g, "gardenName").contains(p.get("gardenName")))
                        rows.add(obj("id", s(g, "gardenId"), "gardenName", s(g, "gardenName"), "address", s(g, "address")));
                return ok(page(rows, p));
            }
            case "hyGardenRecord/app/deleteRecord": {
                JsonObject r = one("records", "id", p.get("id"));
                if (r == null)
                    return fail("记录不存在");
                arr("records").remove(r);
                return ok(null);
            }
            case "hyGardenRecord/app/pointRecord": {
                JsonObject r = one("records", "id", p.get("recordId"));
                if (r == null)
                    return fail("记录不存在");
                if (!r.getAsJsonArray("likes").contains(new JsonPrimitive(p.get("userId"))))
                    r.getAsJsonArray("likes").add(p.get("userId"));
                return ok(null);
            }
            case "app/getMakeRecordList.do": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject r : newest(all("records", "gardenId", p.get("gardenId"), "batch", p.get("batch"), "type", p.get("type")), "create_date"))
                    rows.add(recordRow(r, ""));
                return ok(page(rows, p));
            }
            case "app/getHistoryList.do": {
                JsonObject g = one("gardens", "gardenId", p.get("gardenId"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : newest(all("seasons", "gardenId", p.get("gardenId")), "batch"))
                    rows.add(obj("batch", s(o, "batch"), "gardenName", s(g, "gardenName"), "cropName", s(one("crops", "cropId", s(o, "cropId")), "cropName"),
                            "output", s(o, "output"), "createTime", s(o, "createTime"), "gardenId", s(o, "gardenId"), "cropId", s(o, "cropId")));
                return ok(page(rows, p));
            }
            case "hyGardenTask/app/getPeriodTaskList": {
                List<JsonObject> tasks = newest(all("tasks", "source", p.get("source"), "batch", p.get("batch")), "createDate");
                JsonObject data = counts(tasks, p.get("date"));
                JsonArray list = new JsonArray();
                JsonObject crop = one("crops", "cropId", p.get("cropId"));
                for (JsonElement e : crop == null ? new JsonArray() : crop.getAsJsonArray("periods")) {
                    String pid = s(e.getAsJsonObject(), "periodId");
                    JsonArray rows = new JsonArray();
                    int finished = 0;
                    for (JsonObject t : tasks)
                        if (pid.equals(s(t, "peroidId"))) {
                            rows.add(taskRow(t));
                            finished += taskState(t);
                        }
                    list.add(obj("auditStatus", 0, "batch", p.get("batch"), "periodId", pid, "peroidName", s(e.getAsJsonObject(), "peroidName"),
                            "taskCount", rows.size(), "finishedTaskCount", finished, "cropId", p.get("cropId"), "checkId", "", "user_name", "", "list", rows));
                }
                data.add("list", list);
                return ok(data);
            }
            case "hyGardenComment/app/addComment": {
                JsonObject r = one("records", "id", p.get("recordId"));
                if (r == null)
                    return fail("记录不存在");
                r.getAsJsonArray("comments").add(obj("content", p.get("content"), "create_time", now(), "create_date", now().substring(0, 10),
                        "user_name", s(user(p.get("createUserId")), "userName"), "create_user_id", p.get("createUserId")));
                message(s(r, "create_user_id"), p.get("batch"), "记录评论", p.get("content"), s(r, "task_id"));
                return ok(null);
            }
            default:
                return null;
        }
    }

    private static JsonObject index(Map<String, String> p) {
        JsonObject g = one("gardens", "gardenId", p.get("gardenId"));
        if (g == null)
            return fail("果园不存在");
        String batch = p.get("batch").isEmpty() ? s(g, "batch") : p.get("batch");
        JsonObject season = one("seasons", "gardenId", s(g, "gardenId"), "batch", batch);
        JsonObject info = g.deepCopy();
        for (String k : new String[]{"weather", "fruitQuality", "authentication"})
            info.remove(k);
        info.addProperty("batch", batch);
        if (season != null)
            info.addProperty("cropId", s(season, "cropId"));
        JsonObject crop = one("crops", "cropId", s(info, "cropId"));
        info.addProperty("cropName", s(crop, "cropName"));
        info.addProperty("peroidName", s(period(crop, s(info, "peroidId")), "peroidName"));
        List<JsonObject> tasks = all("tasks", "gardenId", s(g, "gardenId"), "batch", batch, "source", "1");
        JsonArray equips = new JsonArray();
        JsonArray imgs = new JsonArray();
        for (JsonObject d : all("devices", "gardenId", s(g, "gardenId"))) {
            JsonObject e = pick(d, "eqNo", "eqName", "eqId", "isvideo", "state", "createTime", "gardenId");
            e.addProperty("gardenName", s(g, "gardenName"));
            equips.add(e);
            List<JsonObject> own = newest(all("images", "equip_no", s(d, "eqNo")), "create_time");
            if (!own.isEmpty())
                imgs.add(obj(s(d, "eqNo"), own));
        }
        JsonArray quality = new JsonArray();
        for (JsonElement q : g.getAsJsonArray("fruitQuality"))
            if (batch.equals(s(q.getAsJsonObject(), "batch")))
                quality.add(q);
        JsonArray members = new JsonArray();
        for (JsonObject m : all("members", "gardenId", s(g, "gardenId"), "status", "1")) {
            JsonObject u = user(s(m, "userId"));
            members.add(obj("userId", s(u, "userId"), "roleId", s(u, "role"), "userName", s(u, "userName"), "headJpg", s(u, "headJpg"),
                    "gardenId", s(g, "gardenId"), "account", s(u, "account"), "gardenName", s(g, "gardenName")));
        }
        List<JsonObject> msgs = all("messages", "userId", p.get("userId"));
        int unread = all("messages", "userId", p.get("userId"), "state", "0").size();
        List<JsonObject> latest = newest(tasks, "createDate");
        JsonArray periodTasks = new JsonArray();
        periodTasks.add(counts(tasks, new SimpleDateFormat("yyyyMMdd").format(new Date())));
        return ok(obj("gardenInfo", info, "equipList", equips, "imgList", imgs, "periodTaskList", periodTasks,
                "newestRecord", latest.isEmpty() ? null : taskRow(latest.get(0)), "fruitQuality", quality,
                "authentication", g.get("authentication"), "userInfo", members, "msgCount", obj("weidu", unread, "yidu", msgs.size() - unread)));
    }

    private static JsonObject growth(Map<String, String> p) {
        JsonObject g = one("gardens", "gardenId", p.get("gardenId"));
        JsonObject crop = one("crops", "cropId", p.get("cropId"));
        if (g == null || crop == null)
            return fail("果园不存在");
        JsonArray cards = new JsonArray();
        for (JsonElement e : crop.getAsJsonArray("periods")) {
            String pid = s(e.getAsJsonObject(), "periodId");
            JsonObject gr = one("growth", "gardenId", s(g, "gardenId"), "batch", p.get("batch"), "peroidId", pid);
            cards.add(obj("peroidId", pid, "periodName", s(e.getAsJsonObject(), "peroidName"), "cropId", s(crop, "cropId"),
                    "inspect", s(gr, "inspect"), "observa", s(gr, "observa"), "inspectJpg", s(gr, "inspectJpg"), "observaJpg", s(gr, "observaJpg")));
            // the current season stops at the garden's current period; past seasons show every one
            if (p.get("batch").equals(s(g, "batch")) && pid.equals(s(g, "peroidId")))
                break;
        }
        return ok(obj("data", cards));
    }

    private static JsonObject addTask(Map<String, String> p, Map<String, List<String>> up) {
        JsonObject g = one("gardens", "batch", p.get("batch"));
        JsonObject season = one("seasons", "batch", p.get("batch"));
        String gardenId = g != null ? s(g, "gardenId") : s(season, "gardenId");
        if (gardenId.isEmpty())
            return fail("批次不存在");
        String id = "t" + ++seq;
        arr("tasks").add(obj("id", id, "gardenId", gardenId, "batch", p.get("batch"), "peroidId", p.get("peroidId"), "peroidName", p.get("peroidName"),
                "typeCode", p.get("type"), "type", s(one("taskTypes", "id", p.get("type")), "text"), "content", p.get("content"),
                "essentials", p.get("essentials"), "datafrom", p.get("datafrom"), "datato", p.get("datato"), "createUserId", p.get("createUserId"),
                "userName", s(user(p.get("createUserId")), "userName"), "createDate", now(), "video", upload(up, "videoFile"),
                "voice", upload(up, "voiceFile"), "source", p.get("source"), "auditStatus", 0));
        for (JsonObject m : all("members", "gardenId", gardenId, "status", "1"))
            message(s(m, "userId"), p.get("batch"), "新派任务", p.get("content"), id);
        return ok(null);
    }

    private static JsonObject indexData(Map<String, String> p) {
        JsonObject u = user(p.get("account"));
        if (u == null)
            return fail("用户不存在");
        JsonArray list = new JsonArray();
        for (JsonObject m : all("members", "userId", s(u, "userId")))
            if (!"3".equals(p.get("role")) || "1".equals(s(m, "status"))) {
                JsonObject g = one("gardens", "gardenId", s(m, "gardenId"));
                list.add(obj("id", s(g, "gardenId"), "garden_name", s(g, "gardenName"), "province", s(g, "province"), "city", s(g, "city"),
                        "county", s(g, "county"), "region", s(g, "region"), "tree_jpg", s(g, "treeJpg"), "status", s(m, "status"),
                        "crop_name", s(one("crops", "cropId", s(g, "cropId")), "cropName"), "batch", s(g, "batch"), "crop_id", s(g, "cropId")));
            }
        List<JsonObject> msgs = newest(all("messages", "userId", s(u, "userId")), "createTime");
        JsonObject sys = null;
        if (!msgs.isEmpty()) {
            JsonObject m = msgs.get(0);
            sys = obj("sourceId", s(m, "sourceId"), "information", s(m, "content"), "createDate", String.valueOf(parse(s(m, "createTime"))));
        }
        return ok(obj("list", list, "systemMsg", sys));
    }

    private static Object equipment(String path, Map<String, String> p) {
        if (path.equals("getGardenEquipDatas.do")) {
            List<JsonObject> devices = all("devices", "gardenId", p.get("gardenId"));
            if (devices.isEmpty() || all("devices", "gardenId", p.get("gardenId"), "state", "1").isEmpty())
                return obj("status", devices.isEmpty() ? "2" : "3", "list", new JsonArray());
            JsonArray list = new JsonArray();
            for (JsonObject d : devices) {
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("history").entrySet()) {
                    JsonObject h = e.getValue().getAsJsonObject();
                    JsonArray rows = h.getAsJsonArray("rows");
                    String value = rows.size() == 0 ? "" : rows.get(rows.size() - 1).getAsJsonArray().get(1).getAsString() + s(h, "unit");
                    data.add(obj("name", e.getKey(), "value", value, "image", "http://files.example/images/" + s(h, "icon")));
                }
                list.add(obj("equipName", s(d, "eqName"), "paramter", obj("equipNo", s(d, "eqNo")), "data", data));
            }
            return obj("status", "1", "list", list);
        }
        if (path.equals("getHistoryRow.do")) {
            JsonObject d = one("devices", "eqNo", p.get("equipNo"));
            JsonObject day = new JsonObject();
            for (Map.Entry<String, JsonElement> e : d == null ? new JsonObject().entrySet() : d.getAsJsonObject("history").entrySet()) {
                JsonArray times = new JsonArray();
                JsonArray values = new JsonArray();
                for (JsonElement row : e.getValue().getAsJsonObject().getAsJsonArray("rows"))
                    if (row.getAsJsonArray().get(0).getAsString().replace("-", "").startsWith(p.get("startDate"))) {
                        times.add(row.getAsJsonArray().get(0));
                        values.add(row.getAsJsonArray().get(1));
                    }
                if (times.size() > 0)
                    day.add(e.getKey(), obj("name", e.getKey(), "unit", s(e.getValue().getAsJsonObject(), "unit"), "time", times, "value", values));
            }
            return obj("status", "1", "msg", "ok", "list", day.size() == 0 ? "" : day.toString());
        }
        return null;
    }

    private static Object video(String path, Map<String, String> p) {
        JsonObject d = one("devices", "eqNo", p.get("deviceid"));
        switch (path) {
            case "PushDeviceRtmpActionNoAuth.php":
                if (d == null)
                    return obj("status", "404", "msg", "设备不存在");
                d.addProperty("streaming", true);
                return obj("status", "200", "msg", "ok", "playip", "video.example");
            case "CheckRtmpActionNoAuth.php":
                return obj("status", d != null && "1".equals(s(d, "state")) ? "200" : "201");
            case "ControlActionNoAuth.php":
                if (d == null)
                    return obj("status", "404", "msg", "设备不存在");
                // The action code is only stored on the device entry; no camera moves, as it would
                // on the real platform.
                d.addProperty("lastAction", p.get("actioncode"));
                return obj("status", "200", "msg", "ok");
            default:
                return null;
        }
    }

    private static JsonObject taskRow(JsonObject t) {
        JsonObject o = pick(t, "id", "type", "content", "datafrom", "datato", "voice", "video", "peroidName", "createDate");
        o.addProperty("recordCount", all("records", "task_id", s(t, "id"), "record_type", "1").size());
        o.addProperty("effectCount", all("records", "task_id", s(t, "id"), "record_type", "2").size());
        o.addProperty("state", taskState(t));
        return o;
    }

    /** A task is finished (1) once it has an effect record. */
    private static int taskState(JsonObject t) {
        return all("records", "task_id", s(t, "id"), "record_type", "2").isEmpty() ? 0 : 1;
    }

    private static JsonObject counts(List<JsonObject> tasks, String date) {
        int doing = 0, delayed = 0, finished = 0;
        for (JsonObject t : tasks) {
            if (taskState(t) == 1)
                finished++;
            else if (s(t, "datato").replace("-", "").compareTo(date) >= 0)
                doing++;
            else
                delayed++;
        }
        return obj("doingTask", doing, "delayedTask", delayed, "finishedTask", finished);
    }

    private static JsonObject recordRow(JsonObject r, String viewer) {
        JsonObject o = pick(r, "id", "task_id", "batch", "record_type", "create_user_id", "user_name", "content", "create_date", "jpg_path", "video", "voice");
        o.addProperty("point", r.getAsJsonArray("likes").size());
        o.addProperty("pointStatus", r.getAsJsonArray("likes").contains(new JsonPrimitive(viewer)) ? 1 : 0);
        List<JsonElement> comments = new ArrayList<>();
        r.getAsJsonArray("comments").forEach(comments::add);
        Collections.reverse(comments);
        o.add("plList", gson.toJsonTree(comments));
        return o;
    }

    private static void message(String userId, String batch, String source, String content, String taskId) {
        arr("messages").add(obj("id", "m" + ++seq, "userId", userId, "batch", batch, "source", source, "content", content,
                "createTime", now(), "state", 0, "sourceId", taskId));
    }

    private static JsonObject userInfo(JsonObject u) {
        return pick(u, "userId", "account", "role", "tel", "userName", "password", "headJpg");
    }

    /** A user by id, account or phone. */
    private static JsonObject user(String key) {
        for (JsonObject u : all("users"))
            if (s(u, "userId").equals(key) || s(u, "account").equals(key) || s(u, "tel").equals(key))
                return u;
        return null;
    }

    private static JsonObject period(JsonObject crop, String periodId) {
        for (JsonElement e : crop == null ? new JsonArray() : crop.getAsJsonArray("periods"))
            if (periodId.equals(s(e.getAsJsonObject(), "periodId")))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonArray arr(String key) {
        return state.getAsJsonArray(key);
    }

    /** The objects of a state list whose fields equal the given key/value pairs. */
    private static List<JsonObject> all(String key, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonElement e : arr(key)) {
            for (int i = 0; i < kv.length; i += 2)
                if (!kv[i + 1].equals(s(e.getAsJsonObject(), kv[i])))
                    continue next;
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject one(String key, String... kv) {
        List<JsonObject> l = all(key, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Newest first by a date field; of equal dates the later added comes first. */
    private static List<JsonObject> newest(List<JsonObject> l, String field) {
        Collections.reverse(l);
        l.sort(Comparator.comparing((JsonObject o) -> s(o, field)).reversed());
        return l;
    }

    private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
        int size = p.get("rows").isEmpty() ? rows.size() : Integer.parseInt(p.get("rows"));
        int from = p.get("page").isEmpty() ? 0 : (Integer.parseInt(p.get("page")) - 1) * size;
        return obj("list", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys)
            if (o.has(k))
                out.add(k, o.get(k));
        return out;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok(Object data) {
        return obj("status", "1", "msg", "ok", "data", data);
    }

    private static JsonObject fail(String msg) {
        return obj("status", "0", "msg", msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String upload(Map<String, List<String>> up, String part) {
        return up.containsKey(part) ? up.get(part).get(0) : "";
    }

    private static void decode(String query, Map<String, String> p) throws IOException {
        if (query == null || query.isEmpty())
            return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to p; non-empty file parts are stored under a new name, listed in up by part name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, List<String>> up) {
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher n = NAME.matcher(part);
            if (h < 0 || !n.find() || n.start() > h)
                continue;
            String data = part.substring(h + 4, part.length() - 2);
            Matcher f = FILE.matcher(part.substring(0, h));
            if (!f.find()) {
                p.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            } else if (!data.isEmpty()) {
                String file = f.group(1);
                String name = "up" + ++seq + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
                files.put(name, data.getBytes(ISO_8859_1));
                up.computeIfAbsent(n.group(1), k -> new ArrayList<>()).add(name);
            }
        }
    }

    /** A seeded file: one solid colour for an image, a line of text for anything else. */
    private static byte[] placeholder(String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (!ext.equals("png") && !ext.equals("jpg"))
            return ("placeholder " + name + "\n").getBytes(UTF_8);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext, out);
        return out.toByteArray();
    }
}
