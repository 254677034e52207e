/*
 * StubBackend: a local stand-in for the app's backend server, which can't be had. It is not the real
 * service. Plain Java 17 (com.sun.net.httpserver) + Gson. Data: /backend/offers.json,
 * /backend/addresses.json, /backend/occupations.json on the classpath. Binds 127.0.0.1 only;
 * everything lives under /api/v1/ except the IP lookup GET / (plain-text caller address).
 *
 * Rules (every answer is computed from the requests so far; nothing is canned):
 *  - Sessions: GET auth/{iccid} (SIM) and GET billing/getEsim (eSIM) create a session with a random
 *    32-hex hash. A session idle > 30 min, or ended by auth/{S}/resetSession, is gone: any call naming
 *    an unknown session answers 403 {"error":"session_closed",...}. Bad input: 400 + JSON body.
 *  - auth/{iccid} answers 200 with a failureMessage (no session) when the code is not 6-18 digits,
 *    starts like an ICCID (8931-8936, 8938, 8939, 121, 481), already belongs to a session that is
 *    IN_PROGRESS/SUCCESS, or (mnp=true) operatorCurrent is not 01/02 or msisdnCurrent was not
 *    confirmed by SMS code on this server.
 *  - Offer = offers[(sum of the ICCID digits) mod count]; RUS/BLR get the Russian text, ENG English.
 *  - Number pool: 300 numbers 37525XXXXXXX from a fixed-seed generator (240 plain, 60 patterned).
 *    Price by the last 7 digits: last four equal -> 50.00; last three equal or palindrome -> 25.00;
 *    last four ascending (1234) or ABAB -> 12.50; otherwise free ("0"). A number held by another
 *    session is hidden from lists; reserving it answers 500. Reserving again releases the old one.
 *    Search mask = 37525 + 7 of [0-9_], '_' = any digit.
 *  - SMS: auth/msisdnCurrent makes a 6-digit code for a tempHash and only logs it to System.out.
 *    msisdnVerification: right code within 5 min -> 200 empty; otherwise 403 with an EMPTY body
 *    (5 wrong tries burn the code). Numbers 37525... are refused (already ours).
 *  - Passport recognition (recognise/{S}/passport, part "document"): not a readable image or the
 *    shorter side < 100 px -> FAIL; image width ending in 1 -> FAIL_YOUNGUSER; width ending in 2 ->
 *    FAIL_EXPIREDDOCUMENT; else SUCCESS. documentPage echoes the sent type. A type that pairs with
 *    the accepted first page is the second page; any other type starts over as a first page.
 *  - Face compare (vision/{S}/compareFaces): needs a FACE_PHOTO upload and an accepted first
 *    passport page (else 400). identical = byte-equal uploads. Both images reduced to a 64-bit
 *    average hash (8x8 mean luminance vs overall mean); Hamming distance <= 12 (or identical) ->
 *    SUCCESS, <= 20 -> VERIFY, else FAIL (64 when either is not an image).
 *  - Address book: fullCityName matches localities whose name or shown text starts with the query
 *    (case-insensitive, ё = е); fullAddressName lists houses of the chosen locality whose street
 *    name contains every word of the query, house starting with its first number (max 20).
 *  - checks / activate: the dossier needs both passport pages, PASSPORT_VIDEO, for passport and old
 *    residence permit also PASSPORT_REGISTRATION + REGISTRATION_VIDEO, an address, a face compare
 *    SUCCESS/VERIFY, AD_ALLOWED + SHARE_3PARTIES + FOREIGN_AGENT answers, occupationType, SIGNATURE,
 *    and for eSIM an updateTariff. Something missing -> FAIL (errorCode LFH00001, list of what is
 *    missing); FOREIGN_AGENT=true -> FAIL (ERR40037); else IN_PROGRESS and a number is assigned
 *    (reserved one, or the next free one); for a transfer (MNP) it is the temporary number used
 *    until the transfer is done, kept apart from msisdnCurrent, and waits for no payment. The next
 *    status read (checks, activate or GET users/{S}) after IN_PROGRESS was reported answers the
 *    activation's outcome: FAIL ERR40105 with the debt list "<|number:-amount|>" when the first
 *    passport page is an image whose width ends in 3 (the person owes on an earlier contract), else
 *    SUCCESS. Before any check: EMPTY.
 *  - Paid number: a check that would start activating a reserved paid number (not MNP) waits for
 *    its payment instead (stays IN_PROGRESS) and records a CONFIRM_ACTIVATION push with a new
 *    order; activateRandomMsisdn then swaps in a free number and activation goes on. Nothing here
 *    takes payments (the Assist SDK stand-in answers unpaid).
 *  - Pushes (FCM can't be had): what the real server would send to a session's firebaseToken is
 *    kept until GET pushes?token=T fetches it (then it is gone), as FCM data messages (JSON objects
 *    of strings): the payment confirmation above, and the activation result (ACTIVATION_RESULT,
 *    activationData = the status report) once a check has started activation; fetching it is the
 *    status read that ends the activation.
 *  - checkDevice: SUCCESS when Build.MODEL contains one of offers.json "esimDevices", else FAIL.
 *  - HEAD status: 200; setMaintenance(true) -> 503 without body; setStatusDelayMillis(n) delays it.
 *  - Links handed out (doc, pre-agreement, agreement, eSIM instruction, tariff serviceRules) point at
 *    this server (Host header): GET documents/{S}/view?kind=... and GET info/rules?code=..., small
 *    HTML pages built from the session / tariff data.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.zip.CRC32;

/**
 * Each request enters handle, which answers the root address lookup and the status probe itself
 * and passes every other path to route while holding this object's monitor, so the session,
 * number, SMS and order state is changed by one request at a time, while a status delay does not
 * hold that lock. route turns the second path segment into "*" unless it is a fixed endpoint name,
 * and hands that segment to the handler as the session hash or code. Handlers stop early by
 * throwing Answer with a finished Reply, and any other exception becomes a 500 JSON error. Most
 * session handlers go through session(), which drops an idle session before use and renews the
 * idle timer of a live one.
 */
public final class StubBackend {
    private static final String PREFIX = "/api/v1/";
    private static final long IDLE_MS = 30 * 60_000L, SMS_MS = 5 * 60_000L;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> PASSPORT_TYPES = List.of("PASSPORT_BY_33", "PASSPORT_BY_31",
            "IDCARD_BY_FRONT", "IDCARD_BY_BACK", "RESIDENT_BY_33", "RESIDENT_BY_31",
            "BIO_RESIDENT_BY_FRONT", "BIO_RESIDENT_BY_BACK");
    private static final List<String> ATTACH_TYPES = List.of("PASSPORT_REGISTRATION", "SIGNATURE",
            "FACE_PHOTO", "PASSPORT_VIDEO", "REGISTRATION_VIDEO");
    private static final List<String> PROPERTIES = List.of("AD_ALLOWED", "SHARE_3PARTIES", "FOREIGN_AGENT");
    private static final Set<String> LITERALS = Set.of("msisdnCurrent", "msisdnVerification", "getEsim",
            "getTariffs", "checkDevice", "fullCityName", "fullAddressName", "rules");
    private static final Set<String> STREET_WORDS = Set.of("ул", "улица", "пр-т", "проспект", "пер",
            "переулок", "б-р", "бульвар", "пл", "площадь", "д", "дом", "корп", "корпус");

    private final HttpServer server;
    private final ExecutorService workers;
    private final SecureRandom random = new SecureRandom();
    private final JsonArray offers, tariffs, esimDevices, localities, occupations;
    private final List<String> pool = new ArrayList<>();          // all numbers, generation order
    private final Map<String, String> holder = new HashMap<>();   // number -> session hash
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Set<String> confirmedMsisdn = new HashSet<>();
    private volatile boolean maintenance;
    private volatile long statusDelayMillis;
    private long orderCounter = 100_000;

    /** Per-session state. */
    private static final class Session {
        final String hash, kind;                 // kind: SIM | ESIM
        String iccid, token, market, language, operator, msisdnCurrent, tariffCode, midCode, tariffName;
        boolean mnp, reported, awaitingPayment, resultDue;
        String number, page1Type, page2Type, matching, address, position, errorCode, error, errorEn, msisdn;
        String status = "EMPTY";                 // EMPTY -> FAIL | IN_PROGRESS -> SUCCESS
        byte[] page1, page2;                     // accepted passport pages
        int compares;
        JsonObject location, device;
        final Map<String, byte[]> docs = new LinkedHashMap<>();   // attach uploads by documentType
        final JsonObject user = new JsonObject();                 // PUT users/{S}/frontend answers
        final List<Map<String, Object>> outbox = new ArrayList<>(); // recorded pushes not yet fetched
        final Map<String, Boolean> props = new LinkedHashMap<>(); // setProperty answers
        long touched = System.currentTimeMillis();
        Session(String hash, String kind) { this.hash = hash; this.kind = kind; }
    }

    private record Sms(String msisdn, String code, long created, int[] wrong) {}

    private record Reply(int code, String type, byte[] body) {}

    /** Thrown inside handlers to answer at once. */
    @SuppressWarnings("serial")
    private static final class Answer extends RuntimeException {
        final Reply reply;
        Answer(Reply reply) { super(null, null, false, false); this.reply = reply; }
    }

    private StubBackend(int port) throws IOException {
        JsonObject o = load("offers.json");
        offers = o.getAsJsonArray("offers");
        tariffs = o.getAsJsonArray("tariffs");
        esimDevices = o.getAsJsonArray("esimDevices");
        localities = load("addresses.json").getAsJsonArray("localities");
        occupations = load("occupations.json").getAsJsonArray("occupations");
        generatePool();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        workers = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        server.setExecutor(workers);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubBackend start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub backend on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() {
        server.stop(0);
        workers.shutdownNow();
    }

    /** Maintenance simulation: HEAD status answers 503 without a body while on. */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** Geo-block simulation: HEAD status waits this long before answering (the app gives up after 5 s). */
    public void setStatusDelayMillis(long millis) { statusDelayMillis = Math.max(0, millis); }

    public static void main(String[] args) throws InterruptedException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ plumbing

    private static JsonObject load(String name) {
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource /backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String line) {
        System.out.println("[stub-backend " + LocalDateTime.now().withNano(0) + "] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/")) {
                r = method.equals("GET") ? text(200, ex.getRemoteAddress().getAddress().getHostAddress())
                        : err(405, "method_not_allowed", method + " /");
            } else if (!path.startsWith(PREFIX)) {
                r = err(404, "not_found", "everything is under " + PREFIX);
            } else if (path.equals(PREFIX + "status")) {
                r = status(method);
            } else {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = host == null ? baseUrl() : "http://" + host + PREFIX;
                synchronized (this) {
                    r = route(method, path.substring(PREFIX.length()), q, body,
                            ex.getRequestHeaders().getFirst("Content-Type"), base);
                }
            }
        } catch (Answer a) {
            r = a.reply;
        } catch (Exception e) {
            log("internal error: " + e);
            r = err(500, "internal_error", String.valueOf(e));
        }
        log(method + " " + ex.getRequestURI() + " -> " + r.code);
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        boolean noBody = r.body.length == 0 || method.equals("HEAD");
        ex.sendResponseHeaders(r.code, noBody ? -1 : r.body.length);
        if (!noBody) ex.getResponseBody().write(r.body);
        ex.close();
    }

    private Reply status(String method) throws InterruptedException {
        if (!method.equals("HEAD") && !method.equals("GET")) return err(405, "method_not_allowed", method);
        if (statusDelayMillis > 0) Thread.sleep(statusDelayMillis);
        return new Reply(maintenance ? 503 : 200, null, new byte[0]);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Reply json(int code, Object o) {
        return new Reply(code, "application/json; charset=utf-8", utf8(GSON.toJson(o)));
    }

    private static Reply json(Object o) { return json(200, o); }

    private static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", utf8(s)); }

    private static byte[] utf8(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static Reply html(String title, List<String> lines) {
        StringBuilder b = new StringBuilder("<!doctype html><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title><h1>").append(esc(title)).append("</h1>");
        for (String l : lines) b.append("<p>").append(esc(l)).append("</p>");
        return new Reply(200, "text/html; charset=utf-8", utf8(b.toString()));
    }

    private static String esc(String s) { return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static Reply err(int code, String error, String description) {
        return json(code, obj("error", error, "error_description", description));
    }

    private static Answer bad(String error, String description) { return new Answer(err(400, error, description)); }

    /** Ordered JSON object from key/value pairs; null values are left out by Gson. */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String need(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isBlank()) throw bad("missing_parameter", "query parameter '" + name + "' is required");
        return v.trim();
    }

    private static JsonObject bodyObject(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw bad("bad_body", "a JSON object body is required");
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String language(String v) {
        if (v == null || v.isBlank()) return "RUS";
        if (!List.of("RUS", "BLR", "ENG").contains(v)) throw bad("bad_language", "language must be RUS, BLR or ENG");
        return v;
    }

    private static String say(String lang, String ru, String en) { return "ENG".equals(lang) ? en : ru; }

    private Session session(String hash) {
        Session s = hash == null ? null : sessions.get(hash);
        if (s != null && System.currentTimeMillis() - s.touched > IDLE_MS) end(s);
        if (s == null || !sessions.containsKey(hash)) throw new Answer(err(403, "session_closed", "session is unknown, expired or reset"));
        s.touched = System.currentTimeMillis();
        return s;
    }

    private void end(Session s) {
        sessions.remove(s.hash);
        holder.values().removeIf(s.hash::equals);
    }

    // ------------------------------------------------------------------ routing

    private Reply route(String m, String rest, Map<String, String> q, byte[] body, String ctype, String base) {
        String[] seg = rest.split("/", -1);
        String id = seg.length > 1 && !LITERALS.contains(seg[1]) ? seg[1] : null;
        if (id != null) seg[1] = "*";
        switch (m + " " + String.join("/", seg)) {
            case "GET auth/msisdnCurrent": return msisdnCurrent(q);
            case "GET auth/msisdnVerification": return msisdnVerification(q);
            case "GET auth/*": return auth(id, q);
            case "POST auth/*/resetSession": end(session(id)); return text(200, "OK");
            case "GET billing/getEsim": return getEsim(q);
            case "GET billing/getTariffs": return json(tariffList(base));
            case "GET billing/*/offer": return offer(session(id));
            case "GET billing/*/checks":
            case "GET billing/*/activate": return json(report(session(id), true, true, base));
            case "POST billing/*/updateTariff": return updateTariff(session(id), q);
            case "GET users/checkDevice": return checkDevice(q);
            case "GET users/*": return json(report(session(id), false, true, base));
            case "PUT users/*/deviceInfo": session(id).device = bodyObject(body); return text(200, "OK");
            case "PUT users/*/frontend": return userFields(session(id), bodyObject(body), base);
            case "POST users/*/setProperty": return setProperty(session(id), q);
            case "POST users/*/setPosition": session(id).position = need(q, "position"); return text(200, "OK");
            case "GET users/*/getOccupation": session(id); return json(occupationList());
            case "GET number-selection/*/numbers": return json(freeNumbers(session(id)));
            case "GET number-selection/*/prices": session(id); return json(prices(id));
            case "GET number-selection/*/search": return search(session(id), q);
            case "GET number-selection/*/doc": session(id); return text(200, base + "documents/" + id + "/view?kind=numberTerms");
            case "POST number-selection/*/reserve": return reserve(session(id), need(q, "number"));
            case "POST number-selection/*/getAssistOrder": return assistOrder(session(id));
            case "POST number-selection/*/activateRandomMsisdn": return randomNumber(session(id));
            case "POST recognise/*/passport": return recognise(session(id), q, document(ctype, body));
            case "POST documents/*/attach": return attach(session(id), q, document(ctype, body));
            case "POST documents/*/generatePreAgreement": return preAgreement(session(id), base);
            case "GET documents/*/view": return view(session(id), need(q, "kind"), base);
            case "GET vision/*/compareFaces": return compareFaces(session(id));
            case "GET addressBook/fullCityName": return json(obj("informationList", findLocalities(need(q, "shortName"))));
            case "POST addressBook/fullAddressName": return json(obj("streetInformation",
                    findAddresses(bodyObject(body), need(q, "addressName"))));
            case "PUT addressBook/*/frontend": return location(session(id), bodyObject(body), base);
            case "GET info/rules": return tariffRules(need(q, "code"));
            case "GET pushes": return json(pushes(need(q, "token"), base));
            default: return err(404, "not_found", "no endpoint " + m + " " + PREFIX + rest);
        }
    }

    // ------------------------------------------------------------------ auth, SMS, sessions

    private Reply auth(String iccid, Map<String, String> q) {
        String lang = language(q.get("language"));
        String token = need(q, "firebaseToken");
        boolean mnp = "true".equals(q.get("mnp"));
        String failure = null;
        if (!iccid.matches("\\d{6,18}")) {
            failure = say(lang, "Штрихкод не распознан, отсканируйте его ещё раз", "Barcode not recognised, scan it again");
        } else if (iccid.matches("(893[1-68-9]|121|481).*")) {
            failure = say(lang, "Это код SIM-карты, отсканируйте штрихкод с упаковки", "This is the SIM card code, scan the barcode on the pack");
        } else if (sessions.values().stream().anyMatch(o -> iccid.equals(o.iccid)
                && (o.status.equals("IN_PROGRESS") || o.status.equals("SUCCESS")))) {
            failure = say(lang, "Эта SIM-карта уже активирована", "This SIM card is already activated");
        } else if (mnp && !List.of("01", "02").contains(String.valueOf(q.get("operatorCurrent")))) {
            failure = say(lang, "Не указан текущий оператор", "Current operator is missing");
        } else if (mnp && !confirmedMsisdn.contains(String.valueOf(q.get("msisdnCurrent")))) {
            failure = say(lang, "Номер для переноса не подтверждён кодом из SMS", "The number to transfer was not confirmed by SMS code");
        }
        if (failure != null) return json(obj("failureMessage", failure));
        Session s = newSession("SIM", token, q.get("marketName"), lang);
        s.iccid = iccid;
        s.mnp = mnp;
        if (mnp) { s.operator = q.get("operatorCurrent"); s.msisdnCurrent = q.get("msisdnCurrent"); }
        return json(obj("sessionHash", s.hash));
    }

    private Reply getEsim(Map<String, String> q) {
        String lang = language(q.get("language"));
        Session s = newSession("ESIM", need(q, "firebaseToken"), q.get("marketName"), lang);
        if (q.get("tariffCode") != null) chooseTariff(s, q);
        return json(obj("sessionHash", s.hash));
    }

    private Session newSession(String kind, String token, String market, String lang) {
        long now = System.currentTimeMillis();    // drop idle sessions (and their uploads, numbers) first
        new ArrayList<>(sessions.values()).stream().filter(o -> now - o.touched > IDLE_MS).forEach(this::end);
        Session s = new Session(hex(16), kind);
        s.token = token;
        s.market = market == null ? "GOOGLE_PLAY" : market;
        s.language = lang;
        sessions.put(s.hash, s);
        log("session " + s.hash + " created (" + kind + ")");
        return s;
    }

    private Reply msisdnCurrent(Map<String, String> q) {
        String msisdn = need(q, "msisdn"), lang = language(q.get("language"));
        if (!msisdn.matches("375(29|44|25|33)\\d{7}")) return json(obj("status", "FAIL", "errorCode", "ERR_MSISDN",
                "errorMessage", say(lang, "Неверный номер телефона", "Invalid phone number")));
        if (msisdn.startsWith("37525")) return json(obj("status", "FAIL", "errorCode", "ERR_OWN_NETWORK",
                "errorMessage", say(lang, "Этот номер уже обслуживается нашей сетью", "This number is already on our network")));
        String tempHash = hex(16), code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(tempHash, new Sms(msisdn, code, System.currentTimeMillis(), new int[1]));
        log("SMS to +" + msisdn + " (tempHash " + tempHash + "): code " + code);
        return json(obj("status", "SUCCESS", "tempHash", tempHash));
    }

    private Reply msisdnVerification(Map<String, String> q) {
        Sms sms = smsCodes.get(String.valueOf(q.get("tempHash")));
        Reply wrong = new Reply(403, null, new byte[0]);
        if (sms == null || System.currentTimeMillis() - sms.created > SMS_MS) return wrong;
        if (!sms.code.equals(q.get("code"))) {
            if (++sms.wrong[0] >= 5) smsCodes.remove(q.get("tempHash"));
            return wrong;
        }
        smsCodes.remove(q.get("tempHash"));
        confirmedMsisdn.add(sms.msisdn);
        return new Reply(200, null, new byte[0]);
    }

    // ------------------------------------------------------------------ offer, tariffs, device

    private Reply offer(Session s) {
        if (s.iccid == null) throw bad("no_offer", "offers exist for SIM sessions only; eSIM uses billing/getTariffs");
        JsonObject o = offers.get(s.iccid.chars().map(c -> c - '0').sum() % offers.size()).getAsJsonObject();
        boolean en = "ENG".equals(s.language);
        return json(obj("description", str(o, en ? "descriptionEn" : "descriptionRu"),
                "name", str(o, en ? "nameEn" : "nameRu"), "price", str(o, "price")));
    }

    private JsonArray tariffList(String base) {
        JsonArray out = tariffs.deepCopy();
        for (JsonElement e : out) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("serviceRules", base + "info/rules?code=" + str(t, "tariffCode"));
        }
        return out;
    }

    private JsonObject tariff(String code) {
        for (JsonElement e : tariffs) if (str(e.getAsJsonObject(), "tariffCode").equals(code)) return e.getAsJsonObject();
        return null;
    }

    private void chooseTariff(Session s, Map<String, String> q) {
        JsonObject t = tariff(need(q, "tariffCode"));
        if (t == null) throw bad("unknown_tariff", "no tariff " + q.get("tariffCode"));
        if (q.get("midCode") != null && !q.get("midCode").equals(str(t, "midCode")))
            throw bad("bad_mid_code", "midCode does not belong to tariff " + str(t, "tariffCode"));
        s.tariffCode = str(t, "tariffCode");
        s.midCode = str(t, "midCode");
        s.tariffName = q.getOrDefault("tariffName", str(t, "tariffNameRu"));
    }

    private Reply updateTariff(Session s, Map<String, String> q) {
        if (!s.kind.equals("ESIM")) throw bad("not_esim", "updateTariff is for eSIM sessions");
        chooseTariff(s, q);
        return json(obj("tariffCode", s.tariffCode, "midCode", s.midCode, "tariffName", s.tariffName));
    }

    private Reply tariffRules(String code) {
        JsonObject t = tariff(code);
        if (t == null) return err(404, "unknown_tariff", "no tariff " + code);
        return html("Правила услуги «" + str(t, "tariffNameRu") + "»", List.of(str(t, "descriptionRu"),
                "Стоимость: " + str(t, "priceBasicRu") + ", со скидкой " + str(t, "priceDiscountRu")
                        + " в течение " + str(t, "discountCounterRu") + "."));
    }

    private Reply checkDevice(Map<String, String> q) {
        String model = need(q, "deviceModel");
        boolean ok = false;
        for (JsonElement e : esimDevices) ok |= model.toLowerCase().contains(e.getAsString().toLowerCase());
        return json(obj("result", ok ? "SUCCESS" : "FAIL", "deviceModel", model));
    }

    private JsonArray occupationList() {
        List<JsonElement> l = new ArrayList<>();
        occupations.forEach(l::add);
        l.sort(Comparator.comparingInt((JsonElement e) -> e.getAsJsonObject().get("priority").getAsInt())
                .thenComparingInt(e -> e.getAsJsonObject().get("code").getAsInt()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    // ------------------------------------------------------------------ number pool

    private void generatePool() {
        long x = 0x5EED_375_25L;
        Set<String> seen = new LinkedHashSet<>();
        for (int i = 0; seen.size() < 300; i++) {
            x = x * 6364136223846793005L + 1442695040888963407L;
            int r = (int) ((x >>> 33) % 10_000_000L);
            String sub;
            if (i < 240) {
                sub = String.format("%07d", r);
            } else {
                int d = r % 10, e = (r / 10) % 10, head = 100 + (r / 100) % 900;
                sub = switch (i % 4) {
                    case 0 -> head + "" + d + d + d + d;                                      // xxx dddd
                    case 1 -> head + "" + e + d + d + d;                                      // xxxx ddd
                    case 2 -> head + "" + d + e + d + e;                                      // xxx abab
                    default -> head + "" + d % 7 + (d % 7 + 1) + (d % 7 + 2) + (d % 7 + 3);   // xxx 1234
                };
            }
            seen.add("37525" + sub);
        }
        pool.addAll(seen);
    }

    private boolean available(String number, Session s) {
        String h = holder.get(number);
        return h == null || h.equals(s.hash);
    }

    private List<Map<String, Object>> freeNumbers(Session s) {
        List<String> free = pool.stream().filter(n -> Rules.priceOf(n).equals("0") && available(n, s)).toList();
        List<Map<String, Object>> out = new ArrayList<>();
        int start = free.isEmpty() ? 0 : Math.floorMod(s.hash.hashCode(), free.size());
        for (int i = 0; i < Math.min(10, free.size()); i++)
            out.add(obj("number", free.get((start + i) % free.size()), "price", "0"));
        return out;
    }

    private List<String> prices(String hash) {
        Session s = sessions.get(hash);
        return pool.stream().filter(n -> available(n, s)).map(Rules::priceOf).filter(p -> !p.equals("0"))
                .distinct().sorted(Comparator.comparingDouble(Rules::money)).toList();
    }

    private Reply search(Session s, Map<String, String> q) {
        String mask = need(q, "mask"), price = q.get("price");
        if (!mask.matches("37525[0-9_]{7}")) throw bad("bad_mask", "mask must be 37525 followed by 7 digits or '_'");
        if (price != null && !price.replace(',', '.').matches("\\d+(\\.\\d+)?")) throw bad("bad_price", "price is not a number");
        String regex = mask.replace("_", "\\d");
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : pool) {
            String p = Rules.priceOf(n);
            if (p.equals("0") || !available(n, s) || !n.matches(regex)) continue;
            if (price != null && Rules.money(p) != Rules.money(price)) continue;
            if (out.size() < 50) out.add(obj("number", n, "price", p));
        }
        out.sort(Comparator.comparing(o -> (String) o.get("number")));
        return json(out);
    }

    private Reply reserve(Session s, String number) {
        if (!pool.contains(number)) throw bad("unknown_number", "number " + number + " is not in the pool");
        if (!available(number, s)) return err(500, "number_taken", "number " + number + " is already selected");
        if (s.number != null) holder.remove(s.number);
        holder.put(number, s.hash);
        s.number = number;
        return json(obj("number", number, "price", Rules.priceOf(number), "reserved", true));
    }

    private String takeFreeNumber(Session s) {
        for (Map<String, Object> n : freeNumbers(s)) {
            String num = (String) n.get("number");
            if (holder.get(num) == null) {
                holder.put(num, s.hash);
                return num;
            }
        }
        throw new Answer(err(500, "pool_empty", "no free numbers left"));
    }

    private Reply assistOrder(Session s) {
        if (s.number == null || Rules.priceOf(s.number).equals("0"))
            throw bad("no_paid_number", "the session holds no paid number");
        return json(order(s));
    }

    private Map<String, Object> order(Session s) {
        String amount = Rules.priceOf(s.number), order = String.valueOf(++orderCounter), merchant = "STUB-MERCHANT";
        return obj("amount", amount, "msisdn", s.number, "orderNumber", order,
                "signature", sha256(order + ";" + amount + ";" + s.number + ";" + merchant).substring(0, 32),
                "merchantId", merchant, "message", "", "status", "SUCCESS", "pushType", "CONFIRM_ACTIVATION");
    }

    private Reply randomNumber(Session s) {
        if (s.number != null) holder.remove(s.number);
        s.number = null;
        s.number = takeFreeNumber(s);
        if (s.msisdn != null) s.msisdn = s.number;
        if (s.awaitingPayment) { s.awaitingPayment = false; s.resultDue = true; }
        return text(200, s.number);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ documents, recognition, faces

    private static byte[] document(String ctype, byte[] body) {
        byte[] part = Rules.multipartPart(ctype, body, "document");
        if (part == null) throw bad("no_document", "multipart/form-data part 'document' is required");
        if (part.length == 0) throw bad("empty_document", "the uploaded 'document' is empty");
        return part;
    }

    private static List<String> pairOf(String type) {
        if (type == null) return List.of();
        return switch (type) {
            case "BIO_RESIDENT_BY_FRONT" -> List.of("BIO_RESIDENT_BY_BACK");
            case "BIO_RESIDENT_BY_BACK" -> List.of("BIO_RESIDENT_BY_FRONT");
            case "PASSPORT_BY_33" -> List.of("PASSPORT_BY_31");
            case "PASSPORT_BY_31" -> List.of("PASSPORT_BY_33");
            case "RESIDENT_BY_33" -> List.of("RESIDENT_BY_31");
            case "RESIDENT_BY_31" -> List.of("RESIDENT_BY_33");
            case "IDCARD_BY_BACK" -> List.of("IDCARD_BY_FRONT", "BIO_RESIDENT_BY_FRONT");
            case "IDCARD_BY_FRONT" -> List.of("IDCARD_BY_BACK", "BIO_RESIDENT_BY_BACK");
            default -> List.of();
        };
    }

    private Reply recognise(Session s, Map<String, String> q, byte[] image) {
        String type = need(q, "documentType");
        if (!PASSPORT_TYPES.contains(type)) throw bad("bad_document_type", "documentType must be one of " + PASSPORT_TYPES);
        String verdict = Rules.recognise(Rules.decode(image));
        boolean second = s.page1Type != null && pairOf(s.page1Type).contains(type);
        if (verdict.equals("SUCCESS") && second) { s.page2Type = type; s.page2 = image; }
        else if (verdict.equals("SUCCESS")) { s.page1Type = type; s.page1 = image; s.page2Type = null; s.page2 = null; s.matching = null; }
        CRC32 crc = new CRC32();
        crc.update(image);
        long c = crc.getValue();                 // payload numbers derived from the upload's CRC32
        String number = String.format("%07d", c % 10_000_000L);
        Map<String, Object> payload = obj("passport_type", type, "issue_country", "BLR", "nationality", "BLR",
                "passport_series", "MP", "passport_number", number, "passport_full_number", "MP" + number,
                "identification_code", String.format("%07dA%03dPB%d", c % 10_000_000L, c % 1000, c % 10),
                "passport_valid_to", verdict.equals("FAIL_EXPIREDDOCUMENT") ? "01.01.2020" : "01.01.2034");
        return json(obj("payload", payload, "neuroRecognitionResult", verdict, "documentPage", type));
    }

    private Reply attach(Session s, Map<String, String> q, byte[] doc) {
        String type = need(q, "documentType");
        if (!ATTACH_TYPES.contains(type)) throw bad("bad_document_type", "documentType must be one of " + ATTACH_TYPES);
        s.docs.put(type, doc);
        if (type.equals("FACE_PHOTO")) s.matching = null;
        return json(obj("documentType", type, "size", doc.length, "documents", new ArrayList<>(s.docs.keySet())));
    }

    private Reply compareFaces(Session s) {
        byte[] face = s.docs.get("FACE_PHOTO");
        if (face == null) throw bad("no_face_photo", "upload FACE_PHOTO first");
        if (s.page1 == null) throw bad("no_passport_photo", "no recognised passport page with a photo");
        boolean identical = Arrays.equals(face, s.page1);
        int distance = Rules.faceDistance(face, s.page1);
        s.matching = Rules.matching(identical, distance);
        s.compares++;
        return json(obj("identical", identical, "matchingStatus", s.matching, "distance", distance, "attempt", s.compares));
    }

    private Reply preAgreement(Session s, String base) {
        if (s.page1 == null || s.page2 == null) throw bad("passport_not_recognised", "both passport pages are needed");
        return json(obj("link", base + "documents/" + s.hash + "/view?kind=preAgreement"));
    }

    private Reply view(Session s, String kind, String base) {
        List<String> l = new ArrayList<>();
        switch (kind) {
            case "preAgreement", "agreement" -> {
                if (kind.equals("agreement") && !s.status.equals("SUCCESS"))
                    throw new Answer(err(409, "not_activated", "the agreement exists after activation"));
                l.add("Сессия: " + s.hash + " (" + s.kind + ")");
                if (s.iccid != null) l.add("Штрихкод SIM-карты: " + s.iccid);
                if (s.tariffName != null) l.add("Тариф: " + s.tariffName);
                l.add("Документ: " + s.page1Type + " / " + s.page2Type);
                l.add("Номер: " + (s.msisdn != null ? s.msisdn : s.number != null ? s.number : "будет выбран при активации"));
                if (s.address != null) l.add("Адрес: " + s.address);
            }
            case "esimInstruction" -> {
                l.add("Откройте Настройки, Подключения, Диспетчер SIM-карт, Добавить eSIM и введите вручную:");
                l.add(s.status.equals("SUCCESS") ? "Адрес SM-DP+: " + esimServer() + ", код: " + esimCode(s)
                        : "Данные появятся после активации (статус " + s.status + ").");
            }
            case "numberTerms" -> {
                l.add("Выбранный номер закрепляется за сессией до её окончания.");
                l.add("Номер, выбранный другим пользователем, повторно выбрать нельзя.");
                l.add("Цены красивых номеров: " + String.join(", ", prices(s.hash)) + " BYN.");
            }
            default -> throw bad("bad_kind", "kind must be preAgreement, agreement, esimInstruction or numberTerms");
        }
        return html(kind, l);
    }

    // ------------------------------------------------------------------ address book

    private static String norm(String s) { return s == null ? "" : s.trim().toLowerCase().replace('ё', 'е'); }

    private static boolean present(String s) { return s != null && !s.equals("-"); }

    /** Same text the app shows for an InnerLocalityInfo. */
    private static String localityText(JsonObject l) {
        String type = str(l, "abbreviationCityType") != null ? str(l, "abbreviationCityType") : str(l, "cityType");
        String dn = str(l, "districtName"), dt = str(l, "districtTail"), rn = str(l, "regionName"), rt = str(l, "regionTail");
        return (present(type) ? type + " " : "") + (present(str(l, "cityName")) ? str(l, "cityName") : "")
                + (present(dn) ? ", " + dn + " " : "") + (present(dn) && present(dt) ? dt : "")
                + (present(rn) ? ", " + rn + " " : "") + (present(rn) && present(rt) ? rt : "");
    }

    private JsonArray findLocalities(String shortName) {
        String q = norm(shortName);
        if (q.length() < 2) throw bad("query_too_short", "shortName needs at least 2 characters");
        JsonArray out = new JsonArray();
        for (JsonElement e : localities) {
            JsonObject l = e.getAsJsonObject();
            if (out.size() < 20 && (norm(str(l, "cityName")).startsWith(q) || norm(localityText(l)).startsWith(q))) {
                JsonObject c = l.deepCopy();
                c.remove("streets");
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject localityOf(JsonObject info) {
        for (JsonElement e : localities) {
            JsonObject l = e.getAsJsonObject();
            if (Objects.equals(str(l, "cityName"), str(info, "cityName"))
                    && Objects.equals(norm(str(l, "districtName")), norm(str(info, "districtName")))
                    && Objects.equals(norm(str(l, "regionName")), norm(str(info, "regionName")))) return l;
        }
        return null;
    }

    private List<Map<String, Object>> findAddresses(JsonObject localityInfo, String addressName) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonObject l = localityOf(localityInfo);
        if (l == null) return out;
        List<String> words = new ArrayList<>();
        String houseQ = null;
        for (String t : norm(addressName).split("[\\s,.]+")) {
            if (t.isEmpty()) continue;
            if (Character.isDigit(t.charAt(0))) { if (houseQ == null) houseQ = t; }
            else if (!STREET_WORDS.contains(t)) words.add(t);
        }
        if (words.isEmpty()) return out;
        for (JsonElement se : l.getAsJsonArray("streets")) {
            JsonObject st = se.getAsJsonObject();
            String name = norm(str(st, "streetName"));
            if (!words.stream().allMatch(name::contains)) continue;
            for (int h = 1; h <= st.get("houses").getAsInt() && out.size() < 20; h++) {
                if (houseQ != null && !String.valueOf(h).startsWith(houseQ)) continue;
                out.add(obj("code", st.get("code").getAsInt() * 1000 + h, "streetType", str(st, "streetType"),
                        "streetName", str(st, "streetName"), "house", String.valueOf(h), "corp", "-", "ind", "-"));
            }
        }
        return out;
    }

    private Reply location(Session s, JsonObject body, String base) {
        JsonElement street0 = body.get("streetInformation"), info = body.get("addressInformation");
        JsonObject street = street0 != null && street0.isJsonObject() ? street0.getAsJsonObject() : null;
        JsonObject l = info != null && info.isJsonObject() ? localityOf(info.getAsJsonObject()) : null;
        if (l == null) throw bad("unknown_locality", "addressInformation is not a locality from fullCityName");
        String code = str(street, "code");
        JsonObject found = null;
        if (code != null && code.matches("\\d+")) {
            int c = Integer.parseInt(code);
            for (JsonElement se : l.getAsJsonArray("streets")) {
                JsonObject st = se.getAsJsonObject();
                if (st.get("code").getAsInt() == c / 1000 && c % 1000 >= 1 && c % 1000 <= st.get("houses").getAsInt()
                        && String.valueOf(c % 1000).equals(str(street, "house"))) found = st;
            }
        }
        if (found == null) throw bad("unknown_address", "streetInformation is not an address from fullAddressName");
        String apartment = str(body, "apartment");
        if (apartment != null && !apartment.matches("[0-9а-яА-ЯЁё]*")) throw bad("bad_apartment", "apartment: digits and Cyrillic letters only");
        s.location = body;
        s.address = localityText(l) + ", " + str(found, "streetType") + " " + str(found, "streetName") + ", д. " + str(street, "house")
                + (apartment == null || apartment.isEmpty() ? "" : ", кв. " + apartment);
        return json(report(s, false, false, base));
    }

    // ------------------------------------------------------------------ user answers, dossier, status

    private Reply userFields(Session s, JsonObject body, String base) {
        String occupation = str(body, "occupationType");
        if (occupation != null) {
            boolean known = false;
            for (JsonElement e : occupations) known |= str(e.getAsJsonObject(), "code").equals(occupation);
            if (!known) throw bad("unknown_occupation", "no occupation with code " + occupation);
        }
        String email = str(body, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("bad_email", "email is not valid");
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getValue().isJsonNull()) s.user.add(e.getKey(), e.getValue());
        return json(report(s, false, false, base));
    }

    private Reply setProperty(Session s, Map<String, String> q) {
        String p = need(q, "property"), v = need(q, "value");
        if (!PROPERTIES.contains(p)) throw bad("unknown_property", "property must be one of " + PROPERTIES);
        if (!v.equals("true") && !v.equals("false")) throw bad("bad_value", "value must be true or false");
        s.props.put(p, Boolean.valueOf(v));
        return json(obj("property", p, "value", Boolean.valueOf(v)));
    }

    private List<String> missing(Session s) {
        List<String> m = new ArrayList<>();
        if (s.kind.equals("ESIM") && s.tariffCode == null) m.add("TARIFF");
        if (s.page1 == null || s.page2 == null) m.add("PASSPORT_PAGES");
        if (!s.docs.containsKey("PASSPORT_VIDEO")) m.add("PASSPORT_VIDEO");
        if (s.page1Type != null && s.page1Type.matches("(PASSPORT|RESIDENT)_BY_3[13]")) {
            if (!s.docs.containsKey("PASSPORT_REGISTRATION")) m.add("PASSPORT_REGISTRATION");
            if (!s.docs.containsKey("REGISTRATION_VIDEO")) m.add("REGISTRATION_VIDEO");
        }
        if (s.location == null) m.add("ADDRESS");
        if (!s.docs.containsKey("FACE_PHOTO")) m.add("FACE_PHOTO");
        else if (!"SUCCESS".equals(s.matching) && !"VERIFY".equals(s.matching)) m.add("FACE_MATCH");
        for (String p : PROPERTIES) if (!s.props.containsKey(p)) m.add(p);
        if (!s.user.has("occupationType")) m.add("OCCUPATION");
        if (!s.docs.containsKey("SIGNATURE")) m.add("SIGNATURE");
        return m;
    }

    /** Status report; check = run the dossier check, poll = a status read that advances IN_PROGRESS. */
    private Map<String, Object> report(Session s, boolean check, boolean poll, String base) {
        if (poll && s.status.equals("IN_PROGRESS") && s.reported && !s.awaitingPayment) {
            s.status = "SUCCESS";
            BufferedImage page = Rules.decode(s.page1);
            if (page != null && page.getWidth() % 10 == 3) {
                CRC32 crc = new CRC32();
                crc.update(s.page1);
                String debt = String.format("37529%07d:-%d.50", crc.getValue() % 10_000_000L, 5 + crc.getValue() % 40);
                s.status = "FAIL";
                s.errorCode = "ERR40105";
                s.error = "Есть задолженность по договору. Погасите её и повторите оформление <|" + debt + "|>";
                s.errorEn = "There is a debt on a contract. Pay it off and register again <|" + debt + "|>";
            }
        } else if (check && !s.status.equals("IN_PROGRESS") && !s.status.equals("SUCCESS")) {
            List<String> missing = missing(s);
            s.errorCode = s.error = s.errorEn = null;
            if (!missing.isEmpty()) {
                s.status = "FAIL";
                s.errorCode = "LFH00001";
                s.error = "Не хватает данных: " + String.join(", ", missing);
                s.errorEn = "Missing: " + String.join(", ", missing);
            } else if (Boolean.TRUE.equals(s.props.get("FOREIGN_AGENT"))) {
                s.status = "FAIL";
                s.errorCode = "ERR40037";
                s.error = "Оформление возможно только в салоне связи";
                s.errorEn = "Registration is only possible at a sales office";
            } else {
                s.status = "IN_PROGRESS";
                s.msisdn = s.number != null ? s.number : (s.number = takeFreeNumber(s));
                s.awaitingPayment = !s.mnp && !Rules.priceOf(s.msisdn).equals("0");
                s.resultDue = !s.awaitingPayment;
                if (s.awaitingPayment)
                    s.outbox.add(obj("pushType", "CONFIRM_ACTIVATION", "confirmActivationData", GSON.toJson(order(s))));
            }
        }
        if (poll && s.status.equals("IN_PROGRESS")) s.reported = true;
        boolean ok = s.status.equals("SUCCESS"), esim = s.kind.equals("ESIM");
        JsonObject t = s.tariffCode == null ? null : tariff(s.tariffCode);
        String price = esim ? (t == null ? null : str(t, "priceDiscountEn")) : s.iccid == null ? null
                : str(offers.get(s.iccid.chars().map(c -> c - '0').sum() % offers.size()).getAsJsonObject(), "price");
        return obj("activationStatus", s.status, "errorCode", s.errorCode, "activationError", s.error,
                "activationErrorEn", s.errorEn, "retryAvailable", s.status.equals("FAIL") ? Boolean.TRUE : null,
                "pushType", "ACTIVATION_RESULT",
                "title", ok ? "Номер активирован" : null, "body", ok ? "Номер +" + s.msisdn + " готов к работе" : null,
                "msisdn", s.msisdn, "msisdnCurrent", s.msisdnCurrent,
                "agreementLink", ok ? base + "documents/" + s.hash + "/view?kind=agreement" : null,
                "esimServer", ok && esim ? esimServer() : null, "esimCode", ok && esim ? esimCode(s) : null,
                // the app's user model holds this link as non-null, so every session gets it
                "esimInstructionLink", base + "documents/" + s.hash + "/view?kind=esimInstruction",
                "tariffPrice", price == null ? null : price.replaceAll("[^0-9,.]", "").replace(',', '.').replaceAll("\\.$", ""),
                "email", str(s.user, "email"), "registrationType", esim ? "ESIM" : "SIM",
                "reservedNumber", s.number, "documents", new ArrayList<>(s.docs.keySet()),
                "passportPages", s.page1Type == null ? null : s.page2Type == null ? List.of(s.page1Type) : List.of(s.page1Type, s.page2Type),
                "faceMatch", s.matching, "address", s.address, "properties", s.props,
                "occupationType", s.user.get("occupationType"), "position", s.position,
                "device", s.device, "missing", missing(s));
    }

    /** The data messages recorded for the sessions of this firebaseToken; fetched ones are gone. */
    private List<Map<String, Object>> pushes(String token, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Session s : new ArrayList<>(sessions.values())) {
            if (!token.equals(s.token)) continue;
            if (s.resultDue) {
                s.resultDue = false;
                s.outbox.add(obj("pushType", "ACTIVATION_RESULT", "activationData", GSON.toJson(report(s, false, true, base))));
            }
            out.addAll(s.outbox);
            s.outbox.clear();
        }
        return out;
    }

    private static String esimServer() { return "smdp.stub.local"; }

    private static String esimCode(Session s) {
        return sha256(s.hash + s.msisdn).substring(0, 24).toUpperCase();
    }
}
