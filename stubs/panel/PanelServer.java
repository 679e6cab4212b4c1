/*
 * Stand-in for the subscription panel server the app talks to, which can't be had here: a JDK
 * HttpServer on loopback serving every route of IRetrofit from in-memory state seeded from
 * panel.json beside it. Answers are JSON with ret 1, or ret 0 and a message when a call is refused.
 * A payment service is not rebuilt: every payment stays unpaid.
 */
package panel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PanelServer {
    private final HttpServer server;
    private final JSONObject seed;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JSONArray> orders = new HashMap<>();
    private final Map<String, JSONObject> payments = new HashMap<>();
    private final List<JSONObject> tickets = new ArrayList<>();
    private final Set<String> checkedIn = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();

    /** One route: answers from the request's parameters and the signed-in user (null if none). */
    private interface Route {
        JSONObject answer(Map<String, String> params, JSONObject user);
    }

    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public PanelServer(int port) throws IOException {
        try (InputStream in = PanelServer.class.getResourceAsStream("panel.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (Object user : seed.getJSONArray("users")) {
            users.put(((JSONObject) user).getString("email"), (JSONObject) user);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JSONObject obj(Object... pairs) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            object.put((String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /** An answer with ret 1 and the given fields. */
    private static JSONObject ok(Object... pairs) {
        JSONObject answer = obj("ret", 1);
        answer.putAll(obj(pairs));
        return answer;
    }

    private static JSONObject signedIn(JSONObject user) {
        if (user == null) {
            throw new Refused("Please sign in first");
        }
        return user;
    }

    private JSONObject session(JSONObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.getString("email"));
        return ok("msg", "Welcome back, " + user.getString("userName"), "_session", token);
    }

    private JSONObject checkPassword(Map<String, String> params) {
        JSONObject user = users.get(params.get("email"));
        if (user == null || !user.getString("password").equals(params.get("passwd"))) {
            throw new Refused("Wrong email or password");
        }
        return user;
    }

    private JSONObject plan(String id) {
        for (Object plan : seed.getJSONArray("plans")) {
            if (((JSONObject) plan).getString("id").equals(id)) {
                return (JSONObject) plan;
            }
        }
        throw new Refused("Unknown plan");
    }

    private JSONObject promo(String code) {
        for (Object promo : seed.getJSONArray("promos")) {
            if (((JSONObject) promo).getString("code").equals(code)) {
                return (JSONObject) promo;
            }
        }
        throw new Refused("Unknown promo code");
    }

    private JSONObject ticket(String id) {
        for (JSONObject ticket : tickets) {
            if (ticket.getString("id").equals(id)) {
                return ticket;
            }
        }
        throw new Refused("Unknown ticket");
    }

    private JSONObject pay(Map<String, String> params, JSONObject user) {
        String pid = UUID.randomUUID().toString().replace("-", "");
        JSONObject payment = obj("pid", pid, "url", getUrl() + "pay/" + pid, "type", params.get("method"),
                "plan_id", params.get("plan_id"), "email", signedIn(user).getString("email"));
        payments.put(pid, payment);
        return payment;
    }

    private void routes() {
        routes.put("auth/login", (p, u) -> {
            JSONObject user = checkPassword(p);
            if (user.containsKey("twoFactor") && !user.getString("twoFactor").equals(p.get("code"))) {
                throw new Refused("Two-factor code required");
            }
            return session(user);
        });
        routes.put("auth/token", (p, u) -> session(checkPassword(p)));
        routes.put("auth/register", (p, u) -> {
            if (users.containsKey(p.get("email"))) {
                throw new Refused("Email already registered");
            }
            if (p.get("passwd") == null || !p.get("passwd").equals(p.get("repasswd"))) {
                throw new Refused("Passwords do not match");
            }
            JSONObject user = obj("id", String.valueOf(users.size() + 1), "email", p.get("email"), "password", p.get("passwd"),
                    "userName", p.get("name"), "money", "0.00", "subToken", UUID.randomUUID().toString().substring(0, 8),
                    "inviteNum", "0", "paybacks", new JSONArray());
            users.put(p.get("email"), user);
            return session(user);
        });
        routes.put("auth/reset", (p, u) -> {
            if (!users.containsKey(p.get("email"))) {
                throw new Refused("Unknown email");
            }
            return ok("msg", "A reset link was sent to " + p.get("email"));
        });
        routes.put("auth/send", (p, u) -> ok("msg", "A code was sent to " + p.get("email")));
        routes.put("user/info", (p, u) -> {
            String token = signedIn(u).getString("subToken");
            JSONObject subLink = obj("clash", getUrl() + "sub/" + token + "/clash", "ss", getUrl() + "sub/" + token + "/ss",
                    "ssr", getUrl() + "sub/" + token + "/ssr", "v2ray", getUrl() + "sub/" + token + "/v2ray",
                    "trojan", getUrl() + "sub/" + token + "/trojan");
            JSONObject notice = seed.getJSONObject("notice");
            return ok("user", obj("id", u.get("id"), "email", u.get("email"), "userName", u.get("userName")),
                    "gravatar", "https://gravatar.example/" + u.getString("id"),
                    "info", obj("subUrl", getUrl() + "link/", "ssrSubToken", token, "notification", notice), "subLink", subLink);
        });
        routes.put("user/money", (p, u) -> ok("money", signedIn(u).getString("money")));
        routes.put("user/checkin", (p, u) -> {
            if (!checkedIn.add(signedIn(u).getString("email"))) {
                throw new Refused("Already checked in today");
            }
            return ok("msg", "Checked in: 100MB added");
        });
        routes.put("user/invite", (p, u) -> {
            JSONArray paybacks = signedIn(u).getJSONArray("paybacks");
            double sum = 0;
            for (Object back : paybacks) {
                sum += ((JSONObject) back).getDoubleValue("ref_get");
            }
            return ok("code", obj("code", "INV" + u.getString("id")), "invite_num", u.getString("inviteNum"),
                    "code_payback", seed.getString("codePayback"),
                    "paybacks_sum", String.format("%.2f", sum), "paybacks", obj("total", paybacks.size(),
                            "data", paybacks.subList(0, Math.min(paybacks.size(), seed.getIntValue("paybacksPerPage")))),
                    "host", getUrl());
        });
        routes.put("user/password", (p, u) -> {
            if (!signedIn(u).getString("password").equals(p.get("oldpwd"))) {
                throw new Refused("Wrong current password");
            }
            if (p.get("pwd") == null || !p.get("pwd").equals(p.get("repwd"))) {
                throw new Refused("Passwords do not match");
            }
            u.put("password", p.get("pwd"));
            return ok("msg", "Password changed");
        });
        routes.put("user/share", (p, u) -> ok("shareUrl", getUrl() + "auth/register?code=INV" + signedIn(u).getString("id")));
        routes.put("notice", (p, u) -> ok("data", seed.getJSONObject("notice")));
        routes.put("user/notification", (p, u) -> ok("user", signedIn(u).getString("id")));
        routes.put("user/plans", (p, u) -> ok("list", seed.getJSONArray("plans"), "user", signedIn(u).getString("id")));
        routes.put("plans", (p, u) -> ok("list", seed.getJSONArray("plans")));
        routes.put("user/promo", (p, u) -> {
            signedIn(u);
            plan(p.get("plan_id"));
            return promo(p.get("code"));
        });
        routes.put("user/purchase", (p, u) -> {
            JSONObject plan = plan(p.get("plan_id"));
            double price = plan.getDoubleValue("price");
            if (p.get("coupon") != null && !p.get("coupon").isEmpty()) {
                price -= price * promo(p.get("coupon")).getDoubleValue("value") / 100;
            }
            double balance = Double.parseDouble(signedIn(u).getString("money"));
            if (balance < price) {
                throw new Refused("Your balance is not enough");
            }
            u.put("money", String.format("%.2f", balance - price));
            orders.computeIfAbsent(u.getString("email"), email -> new JSONArray())
                    .add(obj("plan", plan, "price", String.format("%.2f", price), "createTime", System.currentTimeMillis()));
            return ok("msg", "Purchased " + plan.getString("name"));
        });
        routes.put("user/orders", (p, u) -> ok("data", obj("data", orders.getOrDefault(signedIn(u).getString("email"), new JSONArray()))));
        routes.put("user/checkout", (p, u) -> {
            JSONObject payment = pay(p, u);
            return ok("msg", "Payment created", "data", obj("url", payment.get("url"), "pid", payment.get("pid"), "type", "checkout"));
        });
        routes.put("user/pay/staff", (p, u) -> {
            JSONObject payment = pay(p, u);
            return ok("pid", payment.get("pid"), "url", payment.get("url"), "type", payment.get("type"));
        });
        routes.put("user/pay/query", (p, u) -> {
            signedIn(u);
            if (!payments.containsKey(p.get("pid"))) {
                throw new Refused("Unknown payment");
            }
            return ok("result", "0");
        });
        routes.put("user/tickets", (p, u) -> {
            JSONArray mine = new JSONArray();
            for (JSONObject ticket : tickets) {
                if (ticket.getString("email").equals(signedIn(u).getString("email"))) {
                    mine.add(ticket);
                }
            }
            return ok("data", mine);
        });
        routes.put("user/ticket/create", (p, u) -> {
            JSONObject ticket = obj("id", String.valueOf(tickets.size() + 1), "title", p.get("title"), "content", p.get("content"),
                    "status", 1, "datetime", System.currentTimeMillis() / 1000, "email", signedIn(u).getString("email"),
                    "replies", new JSONArray());
            tickets.add(ticket);
            return ok("msg", "Ticket " + ticket.getString("id") + " created");
        });
        routes.put("user/ticket/update", (p, u) -> {
            signedIn(u);
            JSONObject ticket = ticket(p.get("id"));
            ticket.getJSONArray("replies").add(obj("id", ticket.getString("id"), "content", p.get("content"),
                    "status", Integer.parseInt(p.get("status")), "datetime", System.currentTimeMillis() / 1000));
            ticket.put("status", Integer.parseInt(p.get("status")));
            return ok("msg", "Ticket " + ticket.getString("id") + " updated");
        });
        routes.put("user/ticket/replies", (p, u) -> {
            signedIn(u);
            JSONObject ticket = ticket(p.get("id"));
            JSONArray entries = new JSONArray();
            entries.add(ticket);
            entries.addAll(ticket.getJSONArray("replies"));
            return ok("data", obj("data", entries));
        });
        routes.put("version", (p, u) -> ok("version", seed.getJSONObject("version")));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.contains("=")) {
                String[] parts = pair.split("=", 2);
                params.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        JSONObject user = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("session=") && sessions.containsKey(cookie.substring(8))) {
                user = users.get(sessions.get(cookie.substring(8)));
            }
        }
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        JSONObject answer;
        int status = 200;
        synchronized (this) {
            try {
                answer = route == null ? null : route.answer(params, user);
            } catch (Refused refused) {
                answer = obj("ret", 0, "msg", refused.getMessage());
            }
        }
        if (answer == null) {
            status = 404;
            answer = obj("ret", 0, "msg", "No such route");
        }
        Object session = answer.remove("_session");
        if (session != null) {
            exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/; HttpOnly");
        }
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
