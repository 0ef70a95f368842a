// Stands in for the app's servers (mobile API, login resources, face API): one HTTP server on
// 127.0.0.1 with in-memory state seeded from stubs/devserver/seed.json. Point the app at it with
// the system property samaya.server=<baseUrl()>; start it from tests with DevServer.start(), or
// stand-alone with main (optional argument: port).
package devserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class DevServer {
    private static final String API = "/api/mobile/";
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final JsonObject seed;
    private final List<JsonObject> punches = new ArrayList<>();
    private final List<JsonObject> askHr = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Addresses that a password-reset mail was sent to, in order. */
    public final List<String> sentMails = new ArrayList<>();

    private DevServer(int port, File seedFile) throws IOException {
        seed = gson.fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "devserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port with the seed file named by samaya.seed, or stubs/devserver/seed.json. */
    public static DevServer start() throws IOException {
        return new DevServer(0, new File(System.getProperty("samaya.seed", "stubs/devserver/seed.json")));
    }

    /** Starts again on a given port (a test that stopped the server to see the app's offline fall-back). */
    public static DevServer start(int port) throws IOException {
        return new DevServer(port, new File(System.getProperty("samaya.seed", "stubs/devserver/seed.json")));
    }

    public static void main(String[] args) throws Exception {
        DevServer server = new DevServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                new File(System.getProperty("samaya.seed", "stubs/devserver/seed.json")));
        System.out.println("samaya.server=" + server.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Part {
        String name, filename;
        byte[] data;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json";
        try {
            Object result;
            synchronized (this) {
                result = route(ex, ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestBody().readAllBytes());
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else {
                out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            out = gson.toJson(obj("message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = gson.toJson(obj("message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, String path, Map<String, String> q, byte[] body) {
        if (path.equals("/api/login/resources")) return domain(q.get("subDomain"));
        if (path.equals("/recognizeImage")) return recognize(parts(ex, body));
        if (path.equals("/admin/hrReply")) return hrReply(q.get("id"), q.get("message"));
        // Ask-HR attachments are kept on a store whose URLs name amazonaws, as the app tells them from local paths by that word
        if (path.startsWith("/s3.amazonaws.com/")) path = "/files/" + path.substring(18);
        if (path.equals("/admin/remoteLogout")) {   // the next user-details fetch of this account answers "LOGIN"
            userByAccount(account(q)).addProperty("remoteLogout", true);
            return obj("status", 200);
        }
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring(7));
            if (file == null) throw new HttpError(404, "No such file: " + path.substring(7));
            return file;
        }
        String endpoint = path.startsWith(API) ? path.substring(API.length()) : path;
        switch (endpoint) {
            case "login/authenticate": return authenticate(json(body));
            case "login/getfakegpslist": return fakeGps(Integer.parseInt(q.get("userId")));
            case "login/getMobilePasswordRules": return obj("pwdRuleDetails", rules(orgOf(ex)), "totalCount", rules(orgOf(ex)).size());
            case "login/changeMobilePassword": return changePassword(user(ex), gson.fromJson(new String(body, StandardCharsets.UTF_8), String.class));
            case "login/forgotpassword": return forgotPassword(json(body));
            case "login/registerFace": return registerFace(user(ex), parts(ex, body));
            case "login/updateFirebaseUserId":
            case "employee/fetchEmployeeDetails": {
                JsonObject user = user(ex);
                if (endpoint.startsWith("employee") && user.has("remoteLogout")) return obj("errorMsg", "LOGIN", "status", false);
                user.addProperty("fireBaseUserId", gson.fromJson(new String(body, StandardCharsets.UTF_8), String.class));
                return endpoint.startsWith("login") ? obj("status", 200, "message", "Token updated") : userDetails(user);
            }
            case "employee/getManagersReportees": return reportees(user(ex), null);
            case "employee/getReporteesStatusLogin": return reportees(user(ex), LocalDate.parse(q.get("date")));
            case "punch/saveMobilePunch": return savePunches(json(body).getAsJsonArray("punchRequestList"));
            case "punch/getGeofencesForEmployee": return obj("geofenceDetailsList", geofences(orgOf(ex)), "totalCount", geofences(orgOf(ex)).size());
            case "punch/savePhotoPunch": return savePhotoPunch(user(ex), parts(ex, body), q.get("status"));
            case "communication/getCommunicationTrainingData": user(ex); return obj("communicationResponseModelList", withUrls(seed.getAsJsonArray("communications")), "response", 200);
            case "communication/getAskToHrData": return obj("status", 200, "message", "OK", "askHrDetail", askHrOf(user(ex)));
            case "communication/saveAskHrDetails":
            case "communication/saveAskHrDetailsFields": return saveAskHr(user(ex), parts(ex, body));
            case "dashboard/getHourlyWorked": {
                List<JsonObject> days = days(account(q), LocalDate.parse(q.get("fromDate")), LocalDate.parse(q.get("toDate")));
                return obj("processDetails", days, "totalCount", days.size());
            }
            case "dashboard/getProcessDetails": {
                List<JsonObject> days = days(account(q), LocalDate.parse(q.get("fromDate")), LocalDate.parse(q.get("toDate")));
                return obj("processDetails", days, "totalCount", days.size());
            }
            case "dashboard/getProcessDetail": return processDetail(account(q), LocalDate.parse(q.get("date")));
            case "dashboard/getDailyPunches": return obj("punchRequestList", rawPunches(account(q), LocalDate.parse(q.get("date"))));
            default: throw new HttpError(404, "No such endpoint: " + path);
        }
    }

    // ---- organisations, users, passwords ----

    private JsonObject domain(String subDomain) {
        for (JsonElement e : seed.getAsJsonArray("organisations")) {
            JsonObject org = e.getAsJsonObject();
            if (org.get("subDomain").getAsString().equalsIgnoreCase(subDomain)) {
                return obj("name", org.get("name").getAsString(), "logo", url(org.get("logo").getAsString()),
                        "background", null, "organizationId", org.get("organizationId").getAsLong());
            }
        }
        // an unknown sub-domain is answered with organisation id 0
        return obj("name", "", "logo", null, "background", null, "organizationId", 0);
    }

    private JsonObject authenticate(JsonObject request) {
        JsonObject user = null;
        for (JsonObject u : users()) {
            if (u.get("username").getAsString().equalsIgnoreCase(request.get("username").getAsString())
                    && u.get("organizationId").getAsLong() == request.get("organizationId").getAsLong()) user = u;
        }
        if (user == null || !user.get("password").getAsString().equals(request.get("password").getAsString())) {
            return obj("status", false, "errorMsg", "Invalid username or password");
        }
        String imei = request.has("imei") ? request.get("imei").getAsString() : "";
        if (!user.has("imei") || user.get("imei").isJsonNull()) {
            user.addProperty("imei", imei);
        } else if (!user.get("imei").getAsString().equals(imei)) {
            return obj("status", false, "errorMsg", seed.get("imeiError").getAsString());
        }
        if (request.has("fireBaseUserId")) user.add("fireBaseUserId", request.get("fireBaseUserId"));
        return userDetails(user);
    }

    private JsonObject userDetails(JsonObject u) {
        long acc = u.get("accountNo").getAsLong();
        JsonObject details = obj("accountNo", acc, "affiliateId", 1, "affiliateName", "Head office", "branchId", 1,
                "branchName", "Main", "departmentId", 1, "departmentName", u.get("department").getAsString(),
                "email", u.get("email").getAsString(), "employeeId", u.get("employeeId").getAsString(),
                "enrollmentId", u.get("employeeId").getAsString(), "deviceImei", u.get("imei"),
                "mobileUser", true, "name", u.get("name").getAsString(), "organizationId", u.get("organizationId").getAsLong(),
                "employee", !u.get("manager").getAsBoolean(), "profilePic", null,
                "registeredFaceUrl", files.containsKey("face-" + acc + ".jpg") ? url("/files/face-" + acc + ".jpg") : null,
                "cysaDex", true);
        return obj("bulkCheckIn", false, "changePassword", u.get("changePassword").getAsBoolean(),
                "employeeDetails", details, "errorMsg", null, "faceCapture", u.get("faceCapture").getAsBoolean(),
                "mobilePunch", u.get("mobilePunch").getAsBoolean(), "status", true, "nearByPlaces", false);
    }

    private JsonObject fakeGps(int appVersion) {
        JsonArray list = seed.getAsJsonArray("fakeGps");
        return obj("fakeGpsDetails", list, "forceUpdate", appVersion < seed.get("minAppVersion").getAsInt(),
                "totalCount", list.size());
    }

    private List<JsonObject> rules(long org) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("passwordRules")) {
            if (org == 0 || e.getAsJsonObject().get("organizationId").getAsLong() == org) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject changePassword(JsonObject user, String password) {
        for (JsonObject rule : rules(user.get("organizationId").getAsLong())) {
            if (rule.get("applicable").getAsBoolean()
                    && !Pattern.compile(rule.get("expression").getAsString()).matcher(password).find()) {
                return obj("errorMessage", rule.get("description").getAsString());
            }
        }
        user.addProperty("password", password);
        user.addProperty("changePassword", false);
        return obj("errorMessage", null);
    }

    private JsonObject forgotPassword(JsonObject request) {
        String name = request.get("username").getAsString();
        for (JsonObject u : users()) {
            if ((u.get("username").getAsString().equalsIgnoreCase(name) || u.get("email").getAsString().equalsIgnoreCase(name))
                    && u.get("organizationId").getAsLong() == request.get("organizationId").getAsLong()) {
                sentMails.add(u.get("email").getAsString());
                return obj("errorMessage", null);
            }
        }
        return obj("errorMessage", "No account found for " + name);
    }

    // ---- faces ----

    private JsonObject registerFace(JsonObject user, List<Part> parts) {
        if (parts.isEmpty()) throw new HttpError(400, "No photo sent");
        files.put("face-" + user.get("accountNo").getAsLong() + ".jpg", parts.get(0).data);
        return obj("status", 200, "message", url("/files/face-" + user.get("accountNo").getAsLong() + ".jpg"));
    }

    private JsonObject recognize(List<Part> parts) {
        if (parts.size() < 2) throw new HttpError(400, "Two photos are needed");
        if (!isImage(parts.get(0).data) || !isImage(parts.get(1).data)) return obj("status", 404, "message", "No face found in the photo");
        double similarity = similarity(parts.get(0).data, parts.get(1).data);
        return similarity >= 0.9 ? obj("status", 200, "message", "Face matched")
                : obj("status", 402, "message", "Face did not match");
    }

    private static boolean isImage(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** 1 for the same picture: grey levels of a 16x16 grid compared, or bytes when not images. */
    static double similarity(byte[] a, byte[] b) {
        try {
            BufferedImage x = ImageIO.read(new ByteArrayInputStream(a)), y = ImageIO.read(new ByteArrayInputStream(b));
            if (x != null && y != null) {
                double diff = 0;
                for (int i = 0; i < 16; i++) {
                    for (int j = 0; j < 16; j++) {
                        diff += Math.abs(grey(x, i, j) - grey(y, i, j));
                    }
                }
                return 1 - diff / (256 * 255.0);
            }
        } catch (IOException ignored) {
            // not images: compared byte by byte below
        }
        int same = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) if (a[i] == b[i]) same++;
        return Math.max(a.length, b.length) == 0 ? 1 : same / (double) Math.max(a.length, b.length);
    }

    private static int grey(BufferedImage image, int i, int j) {
        int rgb = image.getRGB(i * image.getWidth() / 16, j * image.getHeight() / 16);
        return (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 3;
    }

    // ---- punches and attendance ----

    private JsonObject savePunches(JsonArray requests) {
        JsonArray errors = new JsonArray(), ids = new JsonArray();
        for (JsonElement e : requests) {
            JsonObject p = e.getAsJsonObject();
            if (userByAccount(p.get("employeeAccountNo").getAsLong()) == null) {
                errors.add("Unknown employee account " + p.get("employeeAccountNo").getAsLong());
            } else {
                punches.add(punch(p, null, "MOBILE"));
                ids.add(p.get("mobileId"));
            }
        }
        return obj("errorMessage", errors, "httpStatus", errors.size() == 0 ? "CREATED" : "BAD_REQUEST", "responseId", ids);
    }

    /** The punch time is now less the seconds the punch waited on the phone (elapsedTime). */
    private JsonObject punch(JsonObject p, String photo, String verification) {
        JsonObject location = p.getAsJsonObject("location");
        long elapsed = p.has("elapsedTime") ? Long.parseLong(p.get("elapsedTime").getAsString()) : 0;
        return obj("accountNo", p.get("employeeAccountNo").getAsLong(), "time", System.currentTimeMillis() - elapsed * 1000,
                "direction", p.get("deviceDirections").getAsString(), "latitude", location.get("latitude").getAsString(),
                "longitude", location.get("longitude").getAsString(), "place", location.get("name").getAsString(),
                "source", p.has("sourceOfPunch") ? p.get("sourceOfPunch").getAsString() : "MOBILE",
                "serialNo", p.has("serialNo") ? p.get("serialNo").getAsString() : "", "photo", photo, "verification", verification);
    }

    private JsonObject savePhotoPunch(JsonObject user, List<Part> parts, String status) {
        Part photo = part(parts, "file");
        JsonObject p = gson.fromJson(new String(part(parts, "punchDetails").data, StandardCharsets.UTF_8), JsonObject.class);
        if (!p.has("employeeAccountNo")) p.add("employeeAccountNo", user.get("accountNo"));
        JsonObject location = p.getAsJsonObject("location");
        List<JsonObject> fences = geofences(user.get("organizationId").getAsLong());
        boolean inside = fences.isEmpty();
        for (JsonObject f : fences) {
            inside |= metres(location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble(),
                    f.get("latitude").getAsDouble(), f.get("longitude").getAsDouble()) <= f.get("radius").getAsDouble();
        }
        if (!inside) return obj("status", 401, "message", "Punch is outside of geofence", "photoId", null);
        String name = "punch-" + (punches.size() + 1) + ".jpg";
        files.put(name, photo.data);
        punches.add(punch(p, url("/files/" + name), status));
        return obj("status", 201, "message", "Punch saved", "photoId", name);
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private List<JsonObject> geofences(long org) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("geofences")) {
            if (e.getAsJsonObject().get("organizationId").getAsLong() == org) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> punchesOn(long acc, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : punches) {
            if (p.get("accountNo").getAsLong() == acc && localDate(p.get("time").getAsLong()).equals(date)) out.add(p);
        }
        out.sort((a, b) -> Long.compare(a.get("time").getAsLong(), b.get("time").getAsLong()));
        return out;
    }

    /** Present (P) with two punches or more, missing swipe (MS) with one; else week off (WO) or absent (A). */
    private JsonObject processDetail(long acc, LocalDate date) {
        JsonObject user = userByAccount(acc);
        if (user == null) throw new HttpError(404, "Unknown employee account " + acc);
        List<JsonObject> ps = punchesOn(acc, date);
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        String status = ps.size() > 1 ? "P" : ps.size() == 1 ? "MS" : weekend ? "WO" : "A";
        JsonObject d = obj("accountNo", acc, "employeeId", user.get("employeeId").getAsString(),
                "organizationId", user.get("organizationId").getAsLong(), "processingDate", date.toString(),
                "attendanceStatusCode", status, "initialAttendanceStatusCode", status);
        if (!ps.isEmpty()) {
            long in = ps.get(0).get("time").getAsLong(), out = ps.get(ps.size() - 1).get("time").getAsLong();
            String worked = (out - in) / 3600000 + ":" + String.format("%02d", (out - in) / 60000 % 60);
            d.addProperty("inPunchTime", local(in));
            d.addProperty("localInPunchTime", local(in));
            d.addProperty("workLocation", ps.get(0).get("place").getAsString());
            if (ps.size() > 1) {
                d.addProperty("outPunchTime", local(out));
                d.addProperty("localOutPunchTime", local(out));
            }
            d.addProperty("actualWorkHours", worked);
            d.addProperty("whBasedOnWHPolicy", worked);
        }
        return d;
    }

    /** The days from..to, today at the latest. */
    private List<JsonObject> days(long acc, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            out.add(processDetail(acc, d));
        }
        return out;
    }

    private List<JsonObject> rawPunches(long acc, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject user = userByAccount(acc);
        for (JsonObject p : punchesOn(acc, date)) {
            long t = p.get("time").getAsLong();
            out.add(obj("employeeAccountNo", acc, "employeeName", user.get("name").getAsString(),
                    "organizationId", user.get("organizationId").getAsLong(), "deviceDirections", p.get("direction").getAsString(),
                    "punchTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(t)),
                    "localPunchTime", local(t), "branchLocalDate", date.toString(), "serialNo", p.get("serialNo").getAsString(),
                    "sourceOfPunch", p.get("source").getAsString(), "empPhotoUrl", p.get("photo"),
                    "verificationType", p.get("verification"),
                    "location", obj("latitude", p.get("latitude").getAsDouble(), "longitude", p.get("longitude").getAsDouble(),
                            "name", p.get("place").getAsString())));
        }
        return out;
    }

    /** A manager's reportees; with a date, each with that day's first and last punch and status. */
    private JsonObject reportees(JsonObject manager, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement acc : manager.getAsJsonArray("reportees")) {
            JsonObject u = userByAccount(acc.getAsLong());
            JsonObject r = obj("accountNo", acc.getAsLong(), "branchId", 1, "departmentId", 1,
                    "departmentName", u.get("department").getAsString(), "email", u.get("email").getAsString(),
                    "employeeId", u.get("employeeId").getAsString(), "mobileUser", true, "name", u.get("name").getAsString());
            if (date != null) {
                JsonObject day = processDetail(acc.getAsLong(), date);
                r.addProperty("date", date.toString());
                r.addProperty("status", day.get("attendanceStatusCode").getAsString());
                r.add("punchInTime", day.get("localInPunchTime"));
                r.add("punchOutTime", day.get("localOutPunchTime"));
                r.add("workLocation", day.get("workLocation"));
            }
            out.add(r);
        }
        return obj("reportingEmployeesList", out, "totalCount", out.size());
    }

    // ---- Ask HR ----

    private JsonObject saveAskHr(JsonObject user, List<Part> parts) {
        JsonObject m = gson.fromJson(new String(part(parts, "askToHrDetails").data, StandardCharsets.UTF_8), JsonObject.class);
        String id = m.get("id").getAsString();
        Part file = null;
        for (Part p : parts) if (p.filename != null) file = p;
        String attached = null;
        if (file != null) {
            files.put("askhr-" + id + "-" + file.filename, file.data);
            attached = url("/s3.amazonaws.com/askhr-" + id + "-" + file.filename);
        }
        askHr.removeIf(e -> e.get("mobileId").getAsString().equals(id));
        askHr.add(obj("account", user.get("accountNo").getAsLong(), "mobileId", id, "type", m.get("type").getAsString(),
                "isAnonymous", m.get("isAnonymous").getAsBoolean(), "message", m.get("message").getAsString(),
                "attachedFile", attached, "createdDate", m.get("createdDate").getAsString(), "status", "SUBMITTED",
                "hrAttachedFile", null, "hrAttachedMessage", null));
        return obj("status", 200, "message", "Saved", "responseId", id);
    }

    private List<JsonObject> askHrOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : askHr) if (e.get("account").getAsLong() == user.get("accountNo").getAsLong()) out.add(e);
        return out;
    }

    /** HR answers a message: POST /admin/hrReply?id=...&message=... */
    private JsonObject hrReply(String id, String message) {
        for (JsonObject e : askHr) {
            if (e.get("mobileId").getAsString().equals(id)) {
                e.addProperty("hrAttachedMessage", message);
                e.addProperty("status", "ANSWERED");
                return obj("status", 200, "message", "Replied");
            }
        }
        throw new HttpError(404, "No message " + id);
    }

    // ---- helpers ----

    private List<JsonObject> users() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("users")) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject userByAccount(long acc) {
        for (JsonObject u : users()) if (u.get("accountNo").getAsLong() == acc) return u;
        return null;
    }

    /** The signed-in user, named by the user-account header that the app's interceptor adds. */
    private JsonObject user(HttpExchange ex) {
        String acc = ex.getRequestHeaders().getFirst("user-account");
        JsonObject user = acc == null ? null : userByAccount(Long.parseLong(acc));
        if (user == null) throw new HttpError(401, "Please sign in again");
        return user;
    }

    private long orgOf(HttpExchange ex) {
        String org = ex.getRequestHeaders().getFirst("organization-id");
        return org == null ? 0 : Long.parseLong(org);
    }

    private static long account(Map<String, String> q) {
        return Long.parseLong(q.get("accountNo"));
    }

    private static LocalDate localDate(long millis) {
        return new Date(millis).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String local(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Server-relative file paths (/files/...) become absolute URLs of this server. */
    private String url(String path) {
        return path.startsWith("/") ? baseUrl() + path : path;
    }

    private JsonArray withUrls(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("attachment") && !o.get("attachment").isJsonNull()) o.addProperty("attachment", url(o.get("attachment").getAsString()));
            out.add(o);
        }
        return out;
    }

    private JsonObject json(byte[] body) {
        return gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
    }

    private JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Part part(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        throw new HttpError(400, "Missing part " + name);
    }

    /** The parts of a multipart/form-data body, in order. */
    private static List<Part> parts(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) throw new HttpError(400, "Multipart body expected");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        for (String chunk : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Part p = new Part();
            p.name = attribute(chunk.substring(0, head), "name");
            p.filename = attribute(chunk.substring(0, head), "filename");
            p.data = chunk.substring(head + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            out.add(p);
        }
        return out;
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
