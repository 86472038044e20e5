/*
 * Stand-in for the company web service (.asmx endpoints answering JSON) and its FTP server,
 * for runs and tests on this machine: written from the app's own calls, not from the real service.
 *
 * Clients reach the HTTP side as a proxy; the endpoint is the last segment of the request path.
 * Every reply is computed from an in-memory store that starts from drs-seed.json and then holds
 * what clients send (daily reports, enquiry reports, expenses).
 */
package com.fenbevex.mazakdrs.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public class DrsServiceStub {
    private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("M/d/yyyy");
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String[] AMOUNTS =
            {"TotalKm", "RsperKm", "AirTicket", "Tolparking", "DA", "HotelOwnArrangement", "Entertainment", "others"};

    /** A stored daily report (enquiry == false) or enquiry report; ids come from one shared counter. */
    static class Report {
        int id, owner, ref, activity, status; // ref: ProjectId or EnquiryId; owner: EngineerId or UserId
        boolean enquiry;
        LocalDate date;
        JsonObject cust;
        double hours;
        Map<String, String> p; // the texts as sent
    }

    /** A stored expense, keyed by (report id, Flag); amounts in the order of AMOUNTS. */
    record Expense(int reportId, int mode, String flag, double[] a) {}

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject ftp;
    private final List<JsonObject> users, customers, projects, machines, activities, statuses, enquiries, modes;
    private final int ftpPort;
    private final List<Report> reports = new ArrayList<>();
    private final Map<String, Expense> expenses = new LinkedHashMap<>();
    private int nextId = 1;
    private HttpServer http;
    private ExecutorService pool;
    private FtpServer ftpServer;

    private DrsServiceStub(JsonObject seed, int ftpPort) {
        this.ftpPort = ftpPort;
        ftp = seed.getAsJsonObject("ftp");
        users = list(seed, "users");
        customers = list(seed, "customers");
        projects = list(seed, "projects");
        machines = list(seed, "machines");
        activities = list(seed, "activities");
        statuses = list(seed, "enquiryStatuses");
        enquiries = list(seed, "enquiries");
        modes = list(seed, "modesOfTravel");
    }

    public static synchronized DrsServiceStub start(int httpPort, int ftpPort, File ftpRoot) throws Exception {
        DrsServiceStub s = new DrsServiceStub(loadSeed(), ftpPort);
        try {
            s.startFtp(ftpRoot);
            s.pool = Executors.newFixedThreadPool(4);
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(s.pool);
            s.http.start();
        } catch (Exception e) {
            s.stop();
            throw e;
        }
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        if (ftpServer != null) ftpServer.stop();
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int ftpPort = args.length > 1 ? Integer.parseInt(args[1]) : 2121;
        File root = new File(args.length > 2 ? args[2] : "target/stub-ftp");
        start(httpPort, ftpPort, root);
        System.out.println("DRS stub: HTTP on 127.0.0.1:" + httpPort + ", FTP on 127.0.0.1:" + ftpPort
                + " (root " + root.getAbsolutePath() + ")");
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = DrsServiceStub.class.getResourceAsStream("/drs-seed.json");
        if (in == null) in = new FileInputStream("stubs/server/data/drs-seed.json"); // run from the project folder
        try (Reader r = new InputStreamReader(in, UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    private void startFtp(File ftpRoot) throws Exception {
        File upload = new File(ftpRoot, ftp.get("FtpUploadFolderPath").getAsString());
        if (!upload.isDirectory() && !upload.mkdirs()) throw new IOException("cannot create " + upload);
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        lf.setPort(ftpPort);
        DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
        dc.setPassiveAddress("127.0.0.1");
        dc.setPassiveExternalAddress("127.0.0.1");
        lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
        FtpServerFactory sf = new FtpServerFactory();
        sf.addListener("default", lf.createListener());
        UserManager um = new PropertiesUserManagerFactory().createUserManager();
        BaseUser u = new BaseUser();
        u.setName(ftp.get("FtpUserName").getAsString());
        u.setPassword(ftp.get("FtpPwd").getAsString());
        u.setHomeDirectory(ftpRoot.getAbsolutePath());
        u.setAuthorities(List.of(new WritePermission()));
        um.save(u);
        sf.setUserManager(um);
        ftpServer = sf.createServer();
        ftpServer.start();
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            if (type == null || !type.toLowerCase().contains("json")) parseForm(body, p);
            Object reply;
            synchronized (this) {
                reply = route(name, p);
            }
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] b = gson.toJson(reply).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isBlank()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    private Object route(String name, Map<String, String> p) {
        return switch (name) {
            case "GetUserLogIn" -> login(p);
            case "GetProjectAndAvtivity" -> tables(pick(activities, "ActivityId", "ActivityName"),
                    pick(customers, "CustId>CustID", "CustName"));
            case "GetProjectByCustomer" -> projectsByCustomer(p);
            case "GetSearchMachineSrNoName" -> searchMachines(p);
            case "SetDailyReport" -> setDailyReport(p);
            case "GetCustAndProjectAlias" -> tables(pick(projects, "ProjectId", "CustProtAlias"));
            case "GetFilteredDailyReportDetails" -> dailyReports(p);
            case "GetDailyReportScheduleDetails" -> schedules(p);
            case "GetModelOfTravel" -> pick(modes, "ModeOfTravelId", "ModeOfTravel");
            case "GetExpenseReportDetailsById" -> expenseById(p);
            case "SetExpenseDetails" -> setExpense(p);
            case "GetExpenseReportDetailsByDate" -> expensesByDate(p);
            case "DeleteExpenseReportByID" -> deleteExpenses(p);
            case "GetEnquiryCustomerList" -> tables(pick(filter(customers,
                    c -> !filter(enquiries, e -> i(e, "CustId") == i(c, "CustId")).isEmpty()), "CustId", "CustName"));
            case "GetActivitysList" -> tables(pick(activities, "ActivityId", "ActivityName", "CustomerOffice"));
            case "GetEnquiryStatusList" -> tables(pick(statuses, "EnquiryStatusId", "EnquiryStatus"));
            case "GetEnquiryNoByCustomer" -> enquiryNos(p);
            case "GetEnquiryByNoAndYearList" -> enquiriesByNo(p);
            case "SetEnquiryDailyReport" -> setEnquiryReport(p);
            case "GetCustomersEnquiryList" -> customerEnquiries(p);
            case "GetEnquiryDailyReportHistory" -> enquiryHistory(p);
            default -> null;
        };
    }

    // ---- endpoints

    private Object login(Map<String, String> p) {
        List<Object> t = new ArrayList<>();
        for (JsonObject u : users) {
            if (!s(u, "UserName").equals(p.get("UserName")) || !s(u, "Password").equals(p.get("Password"))) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : List.of("userid", "UserName", "UserType", "RoleId", "IsAdmin", "IsActive", "FinYear",
                    "YearId", "UpTo25Days")) r.put(k, u.get(k));
            r.put("Server", "127.0.0.1");
            r.put("Port", String.valueOf(ftpPort));
            for (String k : List.of("FtpUserName", "FtpPwd", "FtpUploadFolderPath")) r.put(k, ftp.get(k));
            t.add(r);
            break;
        }
        return tables(t);
    }

    private Object projectsByCustomer(Map<String, String> p) {
        Integer c = id(p, "CustId");
        List<JsonObject> ps = filter(projects, pr -> c != null && i(pr, "CustId") == c);
        Set<Integer> ids = ps.stream().map(pr -> i(pr, "ProjectId")).collect(Collectors.toSet());
        return tables(pick(ps, "ProjectId", "ProjectName"),
                pick(filter(machines, m -> ids.contains(i(m, "ProjectId"))), "ProjectMachineDtlId", "MachineSrNo"));
    }

    private Object searchMachines(Map<String, String> p) {
        String q = p.getOrDefault("CustsearchMSrNo", "").trim().toLowerCase();
        List<JsonObject> ms = filter(machines, m -> !q.isEmpty() && s(m, "MachineSrNo").toLowerCase().contains(q));
        Set<JsonObject> ps = new LinkedHashSet<>(), cs = new LinkedHashSet<>();
        for (JsonObject m : ms) {
            JsonObject pr = find(projects, "ProjectId", i(m, "ProjectId"));
            if (pr == null) continue;
            ps.add(pr);
            JsonObject c = find(customers, "CustId", i(pr, "CustId"));
            if (c != null) cs.add(c);
        }
        return tables(pick(ms, "ProjectMachineDtlId", "MachineSrNo"),
                pick(new ArrayList<>(cs), "CustId>CustID", "CustName"),
                pick(new ArrayList<>(ps), "ProjectId", "ProjectName"));
    }

    private Object setDailyReport(Map<String, String> p) {
        LocalDate d = date(p, "ReportDate");
        Integer eng = id(p, "EngineerId");
        JsonObject pr = find(projects, "ProjectId", id(p, "ProjectId"));
        if (d == null || find(users, "userid", eng) == null || pr == null) return 0;
        Report r = report(false, d, eng, i(pr, "ProjectId"), find(customers, "CustId", i(pr, "CustId")), p);
        return save(r, p.get("DailyReportId")) > 0 ? 1 : 0;
    }

    private Object dailyReports(Map<String, String> p) {
        Integer u = id(p, "UserId"), pid = id(p, "ProjectId");
        LocalDate from = date(p, "FromDate"), to = date(p, "ToDate");
        List<Object> t = new ArrayList<>();
        if (u == null || pid == null || from == null || to == null) return tables(t);
        for (Report r : sorted(r -> !r.enquiry && r.owner == u && in(r.date, from, to) && (pid == 0 || r.ref == pid))) {
            JsonObject pr = find(projects, "ProjectId", r.ref);
            JsonObject m = find(machines, "ProjectMachineDtlId", num(r.p.get("ProjectMachineDtlId")));
            JsonObject a = find(activities, "ActivityId", num(r.p.get("ActivityId")));
            String hours = r.p.get("ActivityHours");
            t.add(row("DailyReportId", r.id, "ReportDate", OUT.format(r.date), "EngineerId", r.owner,
                    "EngineerName", f(find(users, "userid", r.owner), "UserName"),
                    "ProjectId", r.ref, "ProjectName", f(pr, "ProjectName"),
                    "CustID", f(r.cust, "CustId"), "CustName", f(r.cust, "CustName"),
                    "ProjectMachineDtlId", num(r.p.get("ProjectMachineDtlId")), "MachineSrNo", f(m, "MachineSrNo"),
                    "ActivityId", num(r.p.get("ActivityId")), "ActivityName", f(a, "ActivityName"),
                    "ActivityHours", hours, "TravelHours", r.p.get("TravelHours"),
                    "WaitingHours", r.p.get("WaitingHours"),
                    "TrainingHours", a != null && "Training".equals(s(a, "ActivityName")) ? hours : "0",
                    "EstimatedEndDate", r.p.get("EstimatedEndDate"), "Notes", r.p.get("Notes"),
                    "Fixture", r.p.get("Fixture"), "Tooling", r.p.get("Tooling"), "OtherRef", r.p.get("OtherRef"),
                    "Type", f(pr, "Type")));
        }
        return tables(t);
    }

    private Object schedules(Map<String, String> p) {
        Integer u = id(p, "UserId");
        LocalDate from = date(p, "FromDate"), to = date(p, "ToDate");
        List<Object> t = new ArrayList<>();
        if (u == null || from == null || to == null) return tables(t);
        for (JsonObject pr : projects) {
            for (JsonObject sc : list(pr, "Schedules")) {
                LocalDate start = LocalDate.parse(s(sc, "Startdate")), end = LocalDate.parse(s(sc, "Enddate"));
                if (i(sc, "UserId") == u && !start.isAfter(to) && !end.isBefore(from))
                    t.add(row("ProjectName", f(pr, "ProjectName"),
                            "Startdate", start + "T00:00:00", "Enddate", end + "T00:00:00"));
            }
        }
        return tables(t);
    }

    private Object expenseById(Map<String, String> p) {
        Integer rid = id(p, "DailyReportId");
        Expense e = rid == null ? null : expenses.get(rid + "|" + p.getOrDefault("Flag", "").trim());
        if (e == null) return List.of();
        double[] a = e.a();
        return List.of(row("CustName", f(reportById(e.reportId()).cust, "CustName"), "DailyReportId", e.reportId(),
                "ModeOfTravelId", e.mode(), "TotalKm", amount(a[0]), "RsPerKm", amount(a[1]),
                "AirTicket", amount(a[2]), "TollParking", amount(a[3]), "DA", amount(a[4]),
                "HotelOwnArrangement", amount(a[5]), "Entertainment", amount(a[6]), "Others", amount(a[7]),
                "TravelAmt", amount(a[0] * a[1])));
    }

    private Object setExpense(Map<String, String> p) {
        String daily = p.getOrDefault("DailyReportId", "").trim();
        Integer rid = daily.isEmpty() || daily.equals("0") ? id(p, "EnquryDRSId") : num(daily);
        Report r = rid == null ? null : reportById(rid);
        JsonObject mode = find(modes, "ModeOfTravelId", id(p, "ModeOfTravelid"));
        if (r == null || mode == null) return 0;
        double[] a = new double[AMOUNTS.length];
        for (int k = 0; k < a.length; k++) {
            Double v = dbl(p.get(AMOUNTS[k]));
            if (v == null) return 0;
            a[k] = v;
        }
        Expense e = new Expense(r.id, i(mode, "ModeOfTravelId"), p.getOrDefault("Flag", "").trim(), a);
        expenses.put(e.reportId() + "|" + e.flag(), e);
        return 1;
    }

    private Object expensesByDate(Map<String, String> p) {
        Integer u = id(p, "UserId");
        LocalDate from = date(p, "FromDate"), to = date(p, "ToDate");
        List<Object> t = new ArrayList<>();
        if (u == null || from == null || to == null) return tables(t);
        List<Expense> es = expenses.values().stream().filter(e -> {
            Report r = reportById(e.reportId());
            return r.owner == u && in(r.date, from, to);
        }).sorted(Comparator.comparing((Expense e) -> reportById(e.reportId()).date).thenComparingInt(e -> e.reportId()))
                .collect(Collectors.toList());
        for (Expense e : es) {
            Report r = reportById(e.reportId());
            double[] a = e.a();
            double travel = a[0] * a[1], total = travel + a[2] + a[3] + a[4] + a[5] + a[6] + a[7];
            t.add(row("DailyReportId", r.id, "ReportDate", OUT.format(r.date), "CustName", f(r.cust, "CustName"),
                    "ModeOfTravel", f(find(modes, "ModeOfTravelId", e.mode()), "ModeOfTravel"),
                    "TotalKm", Math.round(a[0]), "RsPerKm", Math.round(a[1]), "TravelAmount", Math.round(travel),
                    "AirTicket", Math.round(a[2]), "TollParking", Math.round(a[3]), "DA", Math.round(a[4]),
                    "HotelOwnArrangement", Math.round(a[5]), "Entertainment", Math.round(a[6]),
                    "Others", Math.round(a[7]), "TotalExp", Math.round(total),
                    "UserName", f(find(users, "userid", r.owner), "UserName"), "Type", e.flag()));
        }
        return tables(t);
    }

    private Object deleteExpenses(Map<String, String> p) {
        Integer rid = id(p, "DailyReportId");
        return rid != null && expenses.values().removeIf(e -> e.reportId() == rid) ? 1 : 0;
    }

    private Object enquiryNos(Map<String, String> p) {
        Integer c = id(p, "CustId"), y = id(p, "YearId");
        return tables(pick(filter(enquiries, e -> c != null && y != null && i(e, "CustId") == c && i(e, "YearId") == y),
                "EnquiryId", "EnquiryNo"));
    }

    private Object enquiriesByNo(Map<String, String> p) {
        String no = p.getOrDefault("EnqNo", "").trim();
        Integer y = id(p, "YearId");
        List<Object> t = new ArrayList<>();
        for (JsonObject e : filter(enquiries, e -> y != null && s(e, "EnquiryNo").equals(no) && i(e, "YearId") == y))
            t.add(row("EnquiryId", e.get("EnquiryId"), "EnquiryNo", e.get("EnquiryNo"), "CustId", e.get("CustId"),
                    "CustName", f(find(customers, "CustId", i(e, "CustId")), "CustName")));
        return tables(t);
    }

    private Object setEnquiryReport(Map<String, String> p) {
        JsonObject enq = find(enquiries, "EnquiryId", id(p, "EnquiryId"));
        JsonObject a = find(activities, "ActivityId", id(p, "ActivityId"));
        JsonObject st = find(statuses, "EnquiryStatusId", id(p, "EnquiryStatusId"));
        Integer user = id(p, "UserId");
        LocalDate d = date(p, "ReportDate");
        Double hours = dbl(p.get("ActivityHours"));
        int res = 0;
        if (enq != null && a != null && st != null && find(users, "userid", user) != null && d != null && hours != null) {
            Report r = report(true, d, user, i(enq, "EnquiryId"), find(customers, "CustId", i(enq, "CustId")), p);
            r.activity = i(a, "ActivityId");
            r.status = i(st, "EnquiryStatusId");
            r.hours = hours;
            res = save(r, p.get("EnquryDRSId"));
        }
        String msg = res == 1 ? "Record Successfully Inserted.!" : res == 2 ? "Record Successfully Updated.!"
                : "Record Not Saved.!";
        return tables(List.of(row("MsgResulte", msg)));
    }

    private Object customerEnquiries(Map<String, String> p) {
        Integer c = id(p, "CustId");
        LocalDate from = date(p, "FromDate"), to = date(p, "ToDate");
        List<Object> t = new ArrayList<>();
        if (c == null || from == null || to == null) return tables(t);
        for (Report r : sorted(r -> r.enquiry && in(r.date, from, to) && i(r.cust, "CustId") == c)) {
            JsonObject e = find(enquiries, "EnquiryId", r.ref);
            t.add(row("EnquiryId", r.ref, "RegDate", OUT.format(LocalDate.parse(s(e, "RegDate"))),
                    "EnquiryNo", f(e, "EnquiryNo"), "CustId", f(r.cust, "CustId"), "CustName", f(r.cust, "CustName"),
                    "EnquiryStatusId", r.status,
                    "EnquiryStatus", f(find(statuses, "EnquiryStatusId", r.status), "EnquiryStatus"),
                    "CityId", f(r.cust, "CityId"), "CityName", f(r.cust, "CityName"),
                    "EnquiryTypeId", f(e, "EnquiryTypeId"), "EnquiryType", f(e, "EnquiryType"),
                    "TypeId", f(e, "TypeId"), "Type", f(e, "Type"), "WorkStartedOn", OUT.format(r.date)));
        }
        return tables(t);
    }

    private Object enquiryHistory(Map<String, String> p) {
        Integer u = id(p, "UserId");
        LocalDate from = date(p, "FromDate"), to = date(p, "ToDate");
        List<Object> t = new ArrayList<>();
        if (u == null || from == null || to == null) return tables(t);
        for (Report r : sorted(r -> r.enquiry && r.owner == u && in(r.date, from, to))) {
            Integer eng = num(r.p.get("EngineerId"));
            t.add(row("EnquryDRSId", r.id, "ReportDate", OUT.format(r.date), "EngineerId", eng,
                    "EngineerName", f(find(users, "userid", eng), "UserName"),
                    "EnquiryNo", f(find(enquiries, "EnquiryId", r.ref), "EnquiryNo"),
                    "ActivityId", r.activity, "ActivityName", f(find(activities, "ActivityId", r.activity), "ActivityName"),
                    "ActivityHours", amount(r.hours), "EnquiryStatusId", r.status,
                    "EnquiryStatus", f(find(statuses, "EnquiryStatusId", r.status), "EnquiryStatus"),
                    "EnquiryId", r.ref, "Component", r.p.get("Component"), "DrawingNo", r.p.get("DrawingNo"),
                    "Machine", r.p.get("Machine"), "CustId", f(r.cust, "CustId"), "CustName", f(r.cust, "CustName"),
                    "CityId", f(r.cust, "CityId"), "CityName", f(r.cust, "CityName"),
                    "RegionId", f(r.cust, "RegionId"), "RegionName", f(r.cust, "RegionName")));
        }
        return tables(t);
    }

    // ---- store helpers

    private Report report(boolean enquiry, LocalDate d, int owner, int ref, JsonObject cust, Map<String, String> p) {
        Report r = new Report();
        r.enquiry = enquiry;
        r.date = d;
        r.owner = owner;
        r.ref = ref;
        r.cust = cust;
        r.p = new LinkedHashMap<>(p);
        return r;
    }

    /** Stores r as new (id text 0/empty: 1) or over the stored report of its kind with that id (2); else 0. */
    private int save(Report r, String idText) {
        String t = idText == null ? "" : idText.trim();
        if (t.isEmpty() || t.equals("0")) {
            r.id = nextId++;
            reports.add(r);
            return 1;
        }
        Report old = reportById(num(t) == null ? -1 : num(t));
        if (old == null || old.enquiry != r.enquiry) return 0;
        r.id = old.id;
        reports.set(reports.indexOf(old), r);
        return 2;
    }

    private Report reportById(int id) {
        for (Report r : reports) if (r.id == id) return r;
        return null;
    }

    private List<Report> sorted(Predicate<Report> keep) {
        return reports.stream().filter(keep)
                .sorted(Comparator.comparing((Report r) -> r.date).thenComparingInt(r -> r.id))
                .collect(Collectors.toList());
    }

    // ---- small helpers

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> keep) {
        return l.stream().filter(keep).collect(Collectors.toList());
    }

    /** Rows of the given seed fields; "CustId>CustID" renames a field in the reply. */
    private static List<Object> pick(List<JsonObject> l, String... keys) {
        List<Object> t = new ArrayList<>();
        for (JsonObject o : l) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : keys) r.put(k.substring(k.indexOf('>') + 1), o.get(k.split(">")[0]));
            t.add(r);
        }
        return t;
    }

    private static JsonObject find(List<JsonObject> l, String key, Integer id) {
        if (id == null) return null;
        for (JsonObject o : l) if (i(o, key) == id) return o;
        return null;
    }

    private static Map<String, Object> tables(List<?>... t) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < t.length; k++) m.put(k == 0 ? "Table" : "Table" + k, t[k]);
        return m;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A seed field as it is, or null. */
    private static Object f(JsonObject o, String k) {
        return o == null ? null : o.get(k);
    }

    /** A seed id as an int (-1 when absent or not a number). */
    private static int i(JsonObject o, String k) {
        Integer n = num(s(o, k));
        return n == null ? -1 : n;
    }

    private static Integer id(Map<String, String> p, String k) {
        return num(p.get(k));
    }

    private static Integer num(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Missing or empty = 0; not a number = null. */
    private static Double dbl(String s) {
        if (s == null || s.isBlank()) return 0.0;
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isFinite(d) ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An amount as a JSON number: an integer when whole. */
    private static Number amount(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) (long) d : (Number) d;
    }

    private static LocalDate date(Map<String, String> p, String k) {
        try {
            String s = p.get(k);
            return s == null ? null : LocalDate.parse(s.trim(), IN);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean in(LocalDate d, LocalDate from, LocalDate to) {
        return !d.isBefore(from) && !d.isAfter(to);
    }
}
