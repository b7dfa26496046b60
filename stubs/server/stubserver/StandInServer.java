// Stand-in for the app's server (it can't be had here): in memory, on a loopback port, it answers every
// address the app's requests call, from what it is sent. Tests and the start example start it; the app
// does not ship it. Every answer has statue (0 = ok), message and data.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class StandInServer {
    private static StandInServer instance;
    /** Every request, oldest first: its parameters and, under "path", its address after /gsqapps. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());
    /** device id: {userid, token} */
    private final Map<String, String[]> users = new HashMap<>();
    private final List<Map<String, Object>> tasks = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private long nextId = 1;

    /** Starts the server once and points the app's setting "fpcx.url_base" at it. */
    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            instance = new StandInServer();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/gsqapps/", instance::handle);
            http.start();
            System.setProperty("fpcx.url_base", "http://127.0.0.1:" + http.getAddress().getPort() + "/gsqapps");
        }
        return instance;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if ("POST".equals(ex.getRequestMethod())) {
            query = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : String.valueOf(query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) p.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        String path = ex.getRequestURI().getPath().substring("/gsqapps".length());
        Map<String, String> record = new HashMap<>(p);
        record.put("path", path);
        received.add(record);
        byte[] out = new Gson().toJson(answer(path, p)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> answer(String path, Map<String, String> p) {
        int type = p.containsKey("type") ? Integer.parseInt(p.get("type")) : -1;
        switch (path) {
            case "/user/login":
                String[] user = users.computeIfAbsent(p.get("deviceid"), d -> new String[]{"u" + (users.size() + 1), UUID.randomUUID().toString()});
                return answer(0, "ok", map("userid", user[0], "token", user[1]));
            case "/version/getversion":
                return answer(0, "ok", map("versionName", "1.0"));
            case "/app/getQQqun":
                return answer(0, "ok", map("qqqun", "100001"));
            case "/price/pricelist":
            case "/price/taskprice":
                List<Object> prices = new ArrayList<>();
                for (int count : new int[]{10, 50, 100}) prices.add(map("id", type + "-" + count, "price", count * 0.2));
                return answer(0, "ok", prices);
            case "/error/addError":
                return answer(0, "ok", null);
            case "/app/newUser":
            case "/app/upApp":
            case "/app/liveUser":
                return answer(0, "ok", counters.merge(path, 1, Integer::sum));
        }
        String userid = null;
        for (String[] u : users.values()) {
            if (u[0].equals(p.get("userid")) && u[1].equals(p.get("token"))) userid = u[0];
        }
        if (userid == null) return answer(2, "用户未登录或登录已失效", null);
        switch (path) {
            case "/user/getShop":
                return answer(0, "ok", 0);
            case "/user/getSts":
                return answer(0, "ok", map("accessKeyId", "STS." + UUID.randomUUID(), "accessKeySecret", UUID.randomUUID().toString(),
                        "securityToken", UUID.randomUUID().toString()));
            case "/callback/addCallback":
                return answer(0, "ok", null);
            case "/order/createorder":
                return answer(0, "ok", map("orderid", "o" + nextId++, "priceid", p.get("priceid"), "state", 0));
            case "/ocrtask/getTasks":
            case "/ocrtask/getExportTasks":
                return answer(0, "ok", tasksOf(userid, type));
            case "/ocrtask/deleteTasks":
                tasks.removeAll(tasksOf(userid, type));
                return answer(0, "ok", null);
            case "/ocrtask/addCheckTask":
            case "/ocrtask/addOcrTask":
            case "/ocrtask/addDutyPaidProofTask":
            case "/ocrtask/addImageCheckTask":
            case "/ocrtask/checkRepeatTask":
                Map<String, Object> task = map("id", nextId++, "userid", userid, "type", type, "state", 0);
                if (p.containsKey("imagestr")) {
                    task.put("images", p.get("imagestr").split(",").length);
                } else {
                    for (String key : new String[]{"invoiceCode", "invoiceNo", "invoiceDate", "additional"}) task.put(key, p.get(key));
                }
                tasks.add(task);
                return answer(0, "ok", Collections.singletonList(task));
        }
        return answer(404, "没有这个地址: " + path, null);
    }

    private List<Map<String, Object>> tasksOf(String userid, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : tasks) {
            if (t.get("userid").equals(userid) && (type == -1 || t.get("type").equals(type))) list.add(t);
        }
        return list;
    }

    private static Map<String, Object> answer(int statue, String message, Object data) {
        return map("statue", statue, "message", message, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
