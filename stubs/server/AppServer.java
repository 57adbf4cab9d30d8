/*
 * Stand-in for the app's server (the backend at the `server` address of
 * src/main/assets/server.properties), which cannot be had. It runs on this machine on the JDK's
 * HTTP server and answers from stubs/server/data.json, read at start (paths are taken from the
 * working directory, the project root under Maven):
 *   provinces[] {xtAreaNm, xtAreaName, xtAreaJd, xtAreaWd (its capital), cities[]}; a city {citycode, cityname, bdcode (Baidu city
 *   code), cityjd, citywd, districts[] (CityAverage fields), communities[] (Lpxx fields plus
 *   street, streetNumber, slidingScales; pricelist[] {month, lpjg}; ldxx[] buildings {ldnm, ldmc,
 *   ldcs floors, jzlx, rooms[] = the rooms of every floor {fwFwxxFhmc number on the floor,
 *   fwFwxxCx, fwFwxxCxmc orientation, fwFwxxJzmj area}}), pois[] {name, type, district, address,
 *   lng, lat}};
 *   news[] and messages[] {msgnm, title, summary, imgurl, date, content[] paragraphs};
 *   version (VersionInfo fields); points {register (points of a new user), levels[] (points
 *   each level needs), goods[] of the points mall {id, name, points}}; lenders[] (the loan's
 *   lender fields jrMyloanJrgs, jrMyloanJrgsmc, jrMyloanDkll monthly rate, jrMyloanKhjl manager).
 *   Paths such as "files/x.png" are answered as absolute addresses.
 * Paths: api/<code> (form-encoded POST or GET), news.html, news/<msgnm>.html,
 * messages/<msgnm>.html, files/<name>, logos/<name> (uploaded profile pictures), mall.html and
 * mall/exchange (the points mall), share.html?appPglsNm=<valuation number> (a valuation's report page),
 * lbs/geocode, lbs/reverse, lbs/suggest, lbs/nearby (plain JSON for the Baidu stand-ins).
 * Every api answer is one envelope (entity/JSONResult): {"code","state","isUse","message","data"}:
 * code "200", state 1, isUse "1" on success, data the payload; on failure code "400" (a parameter
 * missing or unreadable) or "404" (nothing known by that key), state 0, isUse "0", no data; an
 * unknown session token gives code "401" (JsonUtils: session ended). An unknown path gets HTTP 404.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {

	static final String DIR = "stubs/server/";
	private static final String UTF8 = "UTF-8";

	private static HttpServer server;
	private static ExecutorService executor;
	static JSONObject data;
	/** The load (10001) and online (10002) reports received while the server runs. */
	static final List<JSONObject> reports = new CopyOnWriteArrayList<JSONObject>();
	/** Session token -> user (mobile); login puts tokens here. */
	static final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
	/** While set, the versionCode that 10006 announces instead of data.json's (a test raises it); start() clears it. */
	public static volatile String versionCode;
	/**
	 * User (mobile) -> that user's favourites (10013), oldest first: each the AppMyscInfo fields
	 * (appMyscNm the favourite's id, appMyscPglsnm the valuation's) plus "citycode", its city.
	 */
	public static final Map<String, List<JSONObject>> favourites = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Valuations made (10012) by their number appPglsNm: the AccessHistory sent, with the results. */
	public static final Map<String, JSONObject> valuations = new ConcurrentHashMap<String, JSONObject>();
	/** Communities users asked to add (10046) and report requests (10052), in the order received. */
	public static final List<JSONObject> communityRequests = new CopyOnWriteArrayList<JSONObject>();
	public static final List<JSONObject> reportRequests = new CopyOnWriteArrayList<JSONObject>();
	/** Numbers the valuations and favourites. */
	private static final AtomicInteger serial = new AtomicInteger();
	/**
	 * Users by mobile, made at their first login (see user): UserInfo's fields (profile, loan
	 * counters applyloan, loansuccess, loanMoney) and "grades", the points rows.
	 */
	static final Map<String, JSONObject> users = new ConcurrentHashMap<String, JSONObject>();
	/** The SMS codes sent (10004), by type and mobile ("login:13800000000"), until used. */
	static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	/** Session token -> the device it logged in from (10005); logout (10051) names the device. */
	static final Map<String, String> devices = new ConcurrentHashMap<String, String>();
	/** Uploaded profile pictures (10031) by their path "logos/<name>". */
	static final Map<String, byte[]> logos = new ConcurrentHashMap<String, byte[]>();
	/** User (mobile) -> that user's loan applications (10035), newest first: MyLoanMessage fields. */
	public static final Map<String, List<JSONObject>> loans = new ConcurrentHashMap<String, List<JSONObject>>();
	private static final java.util.Random random = new java.util.Random();

	/** Opens a session for the user of this mobile number and gives its token (login answers with it). */
	public static String signIn(String mobile) {
		String token = java.util.UUID.randomUUID().toString().replace("-", "");
		user(mobile);
		sessions.put(token, mobile);
		return token;
	}

	/**
	 * The last SMS code sent to mobile for type ("login", "loan") and not yet used: what the SMS
	 * gateway would deliver (the server also logs it); null when none.
	 */
	public static String sentCode(String mobile, String type) {
		return smsCodes.get(type + ":" + mobile);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort();
		start(port);
		log("stand-in server on http://127.0.0.1:" + port + "/");
	}

	/** Port of the `server` setting of src/main/assets/server.properties. */
	static int settingPort() throws IOException {
		Properties settings = new Properties();
		InputStream in = new FileInputStream("src/main/assets/server.properties");
		try {
			settings.load(in);
		} finally {
			in.close();
		}
		return URI.create(settings.getProperty("server")).getPort();
	}

	public static synchronized void start(int port) throws IOException {
		data = JSON.parseObject(new String(Files.readAllBytes(new File(DIR + "data.json").toPath()), UTF8),
				Feature.OrderedField);
		reports.clear();
		sessions.clear();
		versionCode = null;
		favourites.clear();
		valuations.clear();
		loans.clear();
		communityRequests.clear();
		reportRequests.clear();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", AppServer::handle);
		executor = Executors.newCachedThreadPool();
		server.setExecutor(executor);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdownNow();
			server = null;
		}
	}

	static void log(String line) {
		System.out.println("[AppServer] " + line);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
			Map<String, String> params = params(exchange);
			String[] parts = path.split("/");
			if (parts.length == 2 && parts[0].equals("api") && parts[1].matches("\\d+")) {
				String answer = api(Integer.parseInt(parts[1]), params, base);
				if (answer != null) {
					send(exchange, 200, "application/json; charset=UTF-8", answer.getBytes(UTF8));
					return;
				}
			} else if (path.equals("share.html") && params.get("appPglsNm") != null
					&& valuations.containsKey(params.get("appPglsNm"))) {
				// The report page of a valuation (ApiUrls.SHARE_URL + "appPglsNm=" + its number).
				send(exchange, 200, "text/html; charset=UTF-8",
						valuationPage(valuations.get(params.get("appPglsNm"))).getBytes(UTF8));
				return;
			} else if (path.equals("news.html")) {
				send(exchange, 200, "text/html; charset=UTF-8", newsPage(base).getBytes(UTF8));
				return;
			} else if (parts.length == 2 && (parts[0].equals("news") || parts[0].equals("messages")) && parts[1].endsWith(".html")) {
				JSONObject item = find(data.getJSONArray(parts[0]), "msgnm", parts[1].substring(0, parts[1].length() - 5));
				if (item != null) {
					send(exchange, 200, "text/html; charset=UTF-8", detailPage(item, base).getBytes(UTF8));
					return;
				}
			} else if (parts.length == 2 && parts[0].equals("files") && parts[1].matches("[\\w.-]+")) {
				File file = new File(DIR + "files", parts[1]);
				if (file.isFile()) {
					String type = parts[1].endsWith(".png") ? "image/png" : parts[1].endsWith(".apk")
							? "application/vnd.android.package-archive" : "application/octet-stream";
					send(exchange, 200, type, Files.readAllBytes(file.toPath()));
					return;
				}
			} else if (parts.length == 2 && parts[0].equals("logos") && logos.containsKey(path)) {
				byte[] picture = logos.get(path);
				send(exchange, 200, (picture[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg", picture);
				return;
			} else if (path.equals("mall.html") || path.equals("mall/exchange")) {
				send(exchange, 200, "text/html; charset=UTF-8", mallPage(path, params, base).getBytes(UTF8));
				return;
			} else if (parts.length == 2 && parts[0].equals("lbs")) {
				Object answer = lbs(parts[1], params);
				if (answer != null) {
					send(exchange, 200, "application/json; charset=UTF-8", JSON.toJSONString(answer).getBytes(UTF8));
					return;
				}
			}
			send(exchange, 404, "text/plain; charset=UTF-8", ("no such path: " + path).getBytes(UTF8));
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF8));
		}
	}

	/** The answer to interface code, or null when the server has no such interface. */
	static String api(int code, Map<String, String> p, String base) {
		switch (code) {
		case 10001: { // app load report
			JSONObject report = report(p.get("loaddata"));
			if (report == null) {
				return fail("400", "缺少loaddata");
			}
			log("load report " + report);
			return ok(null, "已记录");
		}
		case 10002: { // online report; answered with the news list of the home banner
			JSONObject report = report(p.get("onlinedata"));
			if (report == null) {
				return fail("400", "缺少onlinedata");
			}
			String token = report.getString("urOnlineToken");
			if (token != null && token.length() > 0 && !sessions.containsKey(token)) {
				return sessionEnded();
			}
			log("online report " + report);
			JSONObject answer = new JSONObject(true);
			answer.put("messageList", newsList(base));
			return ok(answer, "成功");
		}
		case 10003: { // the city of a Baidu city code with its districts' average prices
			String bdcode = p.get("bdcode");
			if (bdcode == null || bdcode.length() == 0) {
				return fail("400", "缺少bdcode");
			}
			JSONObject city = null;
			for (JSONObject c : cities()) {
				if (bdcode.equals(c.getString("bdcode"))) {
					city = c;
				}
			}
			if (city == null) {
				return fail("404", "没有该城市的数据");
			}
			JSONObject info = new JSONObject(true);
			info.put("citycode", city.getString("citycode"));
			info.put("cityname", city.getString("cityname"));
			info.put("cityjd", city.getString("cityjd"));
			info.put("citywd", city.getString("citywd"));
			info.put("currentcitysfkt", list(city, "communities").isEmpty() ? "0" : "1");
			if (!list(city, "districts").isEmpty()) {
				info.put("citydata", city.getJSONArray("districts"));
			}
			return ok(info, "成功");
		}
		case 10006: { // the current app version; the app compares it with its own
			JSONObject version = (JSONObject) data.getJSONObject("version").clone();
			version.put("url", base + version.getString("url"));
			if (versionCode != null) {
				version.put("versionCode", versionCode);
			}
			return ok(version, "成功");
		}
		case 10016: { // community details (Lpxx) by lpnm; pricelist is the monthly prices as JSON text
			String lpnm = p.get("lpnm");
			if (lpnm == null || lpnm.length() == 0) {
				return fail("400", "缺少lpnm");
			}
			JSONObject c = communityByNm(lpnm);
			if (c == null) {
				return fail("404", "没有该小区");
			}
			JSONObject lpxx = lpxx(c, base);
			lpxx.put("pricelist", c.getJSONArray("pricelist").toJSONString());
			return ok(lpxx, "成功");
		}
		case 10023: { // a city (CurrentCityInfo) by citycode, with its districts' average prices as pricelist
			String citycode = p.get("citycode");
			if (citycode == null || citycode.length() == 0) {
				return fail("400", "缺少citycode");
			}
			for (JSONObject city : cities()) {
				if (citycode.equals(city.getString("citycode"))) {
					JSONObject info = new JSONObject(true);
					info.put("citycode", city.getString("citycode"));
					info.put("cityname", city.getString("cityname"));
					info.put("cityjd", city.getString("cityjd"));
					info.put("citywd", city.getString("citywd"));
					info.put("pricelist", city.getJSONArray("districts") == null ? new JSONArray() : city.getJSONArray("districts"));
					return ok(info, "成功");
				}
			}
			return fail("404", "没有该城市的数据");
		}
		case 10026: { // communities (BMRim) inside a box: lpjd1/lpwd1 its west and north edges, lpjd3/lpwd3
			// its east and south ones; at most lpcount of them, nearest the box's centre first (-1: all)
			double west, north, east, south;
			int count;
			try {
				west = Double.parseDouble(p.get("lpjd1"));
				north = Double.parseDouble(p.get("lpwd1"));
				east = Double.parseDouble(p.get("lpjd3"));
				south = Double.parseDouble(p.get("lpwd3"));
				count = Integer.parseInt(p.get("lpcount"));
			} catch (Exception e) {
				return fail("400", "缺少或不正确的lpjd1/lpwd1/lpjd3/lpwd3/lpcount");
			}
			final double midLat = (north + south) / 2, midLng = (west + east) / 2;
			List<JSONObject> inside = new ArrayList<JSONObject>();
			for (JSONObject city : cities()) {
				for (JSONObject c : list(city, "communities")) {
					double lng = c.getDoubleValue("fwLpxxJd"), lat = c.getDoubleValue("fwLpxxWd");
					if (lng >= west && lng <= east && lat >= south && lat <= north) {
						inside.add(c);
					}
				}
			}
			Collections.sort(inside, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return Double.compare(distance(midLat, midLng, a.getDoubleValue("fwLpxxWd"), a.getDoubleValue("fwLpxxJd")),
							distance(midLat, midLng, b.getDoubleValue("fwLpxxWd"), b.getDoubleValue("fwLpxxJd")));
				}
			});
			JSONArray rims = new JSONArray();
			for (JSONObject c : inside) {
				if (count < 0 || rims.size() < count) {
					JSONObject rim = new JSONObject(true);
					rim.put("lpNm", c.getString("fwLpxxNm"));
					rim.put("lpName", c.getString("fwLpxxName"));
					rim.put("lpjd", c.getDoubleValue("fwLpxxJd"));
					rim.put("lpwd", c.getDoubleValue("fwLpxxWd"));
					rims.add(rim);
				}
			}
			return ok(rims, "成功");
		}
		case 10027: { // a page (BrimMessageList) of a city's communities nearest lpjd/lpwd, with price and
			// change; searchword (may be empty) narrows them by name or address; nextpage "0" on the last page
			String citycode = p.get("citycode"), word = p.get("searchword");
			double lng, lat;
			int page;
			try {
				lng = Double.parseDouble(p.get("lpjd"));
				lat = Double.parseDouble(p.get("lpwd"));
				page = Integer.parseInt(p.get("page"));
			} catch (Exception e) {
				return fail("400", "缺少或不正确的lpjd/lpwd/page");
			}
			JSONObject city = null;
			for (JSONObject c : cities()) {
				if (c.getString("citycode").equals(citycode)) {
					city = c;
				}
			}
			if (city == null) {
				return fail("404", "没有该城市的数据");
			}
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject c : list(city, "communities")) {
				if (word == null || word.length() == 0 || has(c.getString("fwLpxxName"), word)
						|| has(c.getString("fwLpxxAddress"), word)) {
					found.add(c);
				}
			}
			final double fromLat = lat, fromLng = lng;
			Collections.sort(found, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return Double.compare(distance(fromLat, fromLng, a.getDoubleValue("fwLpxxWd"), a.getDoubleValue("fwLpxxJd")),
							distance(fromLat, fromLng, b.getDoubleValue("fwLpxxWd"), b.getDoubleValue("fwLpxxJd")));
				}
			});
			int pagecount = (found.size() + RIM_PAGE_SIZE - 1) / RIM_PAGE_SIZE;
			JSONArray lpdata = new JSONArray();
			for (int i = (page - 1) * RIM_PAGE_SIZE; i >= 0 && i < found.size() && i < page * RIM_PAGE_SIZE; i++) {
				JSONObject c = found.get(i);
				JSONObject row = new JSONObject(true);
				row.put("lpName", c.getString("fwLpxxName"));
				row.put("lpNm", c.getString("fwLpxxNm"));
				row.put("imageurl", base + c.getString("lpimageurl"));
				row.put("lpprice", c.getString("lpprice"));
				row.put("slidingScales", c.getString("slidingScales"));
				lpdata.add(row);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("pagecount", String.valueOf(pagecount));
			answer.put("nextpage", page < pagecount ? String.valueOf(page + 1) : "0");
			answer.put("lpdata", lpdata);
			return ok(answer, "成功");
		}
		case 10028: { // briefs of communities by lpnm: one code, or several joined as "##nm1##nm2"
			String lpnm = p.get("lpnm");
			if (lpnm == null || lpnm.length() == 0) {
				return fail("400", "缺少lpnm");
			}
			JSONArray briefs = new JSONArray();
			for (String nm : lpnm.split("##")) {
				JSONObject c = nm.length() == 0 ? null : communityByNm(nm);
				if (c != null) {
					JSONObject brief = new JSONObject(true);
					brief.put("lpNm", c.getString("fwLpxxNm"));
					brief.put("lpName", c.getString("fwLpxxName"));
					brief.put("address", c.getString("fwLpxxAddress"));
					brief.put("lpprice", c.getString("lpprice"));
					brief.put("slidingScales", c.getString("slidingScales"));
					brief.put("imageurl", base + c.getString("lpimageurl"));
					brief.put("lpjd", c.getDoubleValue("fwLpxxJd"));
					brief.put("lpwd", c.getDoubleValue("fwLpxxWd"));
					briefs.add(brief);
				}
			}
			if (briefs.isEmpty()) {
				return fail("404", "没有该小区");
			}
			return ok(briefs, "成功");
		}
		case 10044: { // price trend (HouseData) of favourite appMyscPglsnm of user appMyscUrnm: its valuation's
			// unit price moved month by month with its community's prices, newest first; jgfd the change (%)
			String user = userByNm(p.get("appMyscUrnm"));
			if (user == null) {
				return sessionEnded();
			}
			JSONObject pg = null;
			for (JSONObject f : favouritesOf(user)) {
				if (f.getString("appMyscPglsnm").equals(p.get("appMyscPglsnm"))) {
					pg = valuations.get(f.getString("appMyscPglsnm"));
				}
			}
			if (pg == null) {
				return fail("404", "没有该收藏");
			}
			JSONObject c = communityByNm(pg.getString("appPglsLpnm"));
			double unitPrice = pg.getDoubleValue("appPglsDj"), area = pg.getDoubleValue("appPglsMj");
			double lpprice = c.getDoubleValue("lpprice");
			JSONArray months = new JSONArray();
			double before = 0;
			for (JSONObject month : list(c, "pricelist")) {
				long dj = Math.round(unitPrice * month.getDoubleValue("lpjg") / lpprice);
				JSONObject house = new JSONObject(true);
				house.put("yf", month.getString("month"));
				house.put("pgsj", month.getString("month"));
				house.put("dj", String.valueOf(dj));
				house.put("zj", String.valueOf(Math.round(dj * area)));
				house.put("jgfd", before == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.2f", (dj - before) * 100 / before));
				months.add(0, house);
				before = dj;
			}
			JSONObject answer = new JSONObject(true);
			answer.put("listtop", months);
			answer.put("listbottom", months);
			return ok(answer, "成功");
		}
		case 10004: { // SMS code for the login ("login") or the loan form ("loan"); the log stands in for the SMS
			String phone = p.get("phoneno"), type = p.get("type");
			if (phone == null || !phone.matches("1[3-9]\\d{9}") || type == null || type.length() == 0) {
				return fail("400", "缺少手机号或类型");
			}
			String sms = String.format("%04d", random.nextInt(10000));
			smsCodes.put(type + ":" + phone, sms);
			log("SMS to " + phone + " (" + type + "): 验证码 " + sms);
			return ok(null, "发送成功");
		}
		case 10005: { // login with the SMS code: the session token and the user's id; isSuccess "0" for a wrong code
			String phone = p.get("phoneno"), vcode = p.get("vcode");
			if (phone == null || vcode == null) {
				return fail("400", "缺少phoneno或vcode");
			}
			JSONObject answer = new JSONObject(true);
			if (!useCode("login", phone, vcode)) {
				answer.put("isSuccess", "0");
				return ok(answer, "验证码有误");
			}
			String token = signIn(phone);
			String device = p.get("urOnlineDeviceId");
			if (device != null && device.length() > 0) {
				devices.put(token, device);
			}
			log("login " + phone + " from device " + device);
			answer.put("isSuccess", "1");
			answer.put("token", token);
			answer.put("urUserNm", user(phone).getString("urUserNm"));
			return ok(answer, "登录成功");
		}
		case 10007: { // the open cities (those with communities), for the city choice
			JSONArray open = new JSONArray();
			for (JSONObject c : cities()) {
				if (!list(c, "communities").isEmpty()) {
					JSONObject city = new JSONObject(true);
					city.put("xtAreaCode", c.getString("citycode"));
					city.put("xtAreaname", c.getString("cityname"));
					city.put("xtAreaBdcode", c.getString("bdcode"));
					open.add(city);
				}
			}
			return ok(open, "成功");
		}
		case 10029: { // the points mall's address for the session's user
			String token = p.get("token");
			if (sessionUser(token) == null) {
				return sessionEnded();
			}
			JSONObject answer = new JSONObject(true);
			answer.put("gradeMallUrl", base + "mall.html?token=" + token);
			return ok(answer, "成功");
		}
		case 10031: { // profile upload: "urdata", the form as JSON with the token; urUserLogo a Base64 picture or ""
			JSONObject form;
			try {
				form = JSON.parseObject(p.get("urdata"));
			} catch (Exception e) {
				form = null;
			}
			if (form == null) {
				return fail("400", "缺少urdata");
			}
			JSONObject user = sessionUser(form.getString("token"));
			if (user == null) {
				return sessionEnded();
			}
			for (String key : PROFILE) {
				if (form.containsKey(key)) {
					user.put(key, form.getString(key));
				}
			}
			String logo = form.getString("urUserLogo");
			if (logo != null && logo.length() > 0) {
				byte[] picture;
				try {
					picture = java.util.Base64.getDecoder().decode(logo);
				} catch (IllegalArgumentException e) {
					return fail("400", "urUserLogo不是Base64");
				}
				// A new path for each picture, so no image cache shows the old one.
				String path = "logos/" + user.getString("urUserNm") + "-" + (logos.size() + 1);
				logos.put(path, picture);
				user.put("urUserLogo", path);
			}
			log("profile of " + user.getString("urUserMobile") + " " + form.fluentRemove("urUserLogo").fluentRemove("token"));
			JSONObject answer = new JSONObject(true);
			answer.put("state", "1");
			answer.put("message", "修改成功");
			return ok(answer, "修改成功");
		}
		case 10032: { // the session's user: profile, loan counters, points (gradecount) and level
			JSONObject user = sessionUser(p.get("token"));
			if (user == null) {
				return sessionEnded();
			}
			JSONObject info = (JSONObject) user.clone();
			info.remove("grades");
			if (info.getString("urUserLogo").length() > 0) {
				info.put("urUserLogo", base + info.getString("urUserLogo"));
			}
			info.put("gradecount", String.valueOf(points(user)));
			info.put("level", String.valueOf(level(user)));
			return ok(info, "成功");
		}
		case 10033: { // the session's user's points rows, newest first (opttype 01 income, 02 spending), total, level
			JSONObject user = sessionUser(p.get("token"));
			if (user == null) {
				return sessionEnded();
			}
			JSONArray rows = new JSONArray();
			for (Object row : user.getJSONArray("grades")) {
				rows.add(0, row);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("myLevel", level(user));
			answer.put("mygradeCount", points(user));
			answer.put("detaillist", rows);
			return ok(answer, "成功");
		}
		case 10038: { // a page of the system messages, newest first; nextPage "0" after the last
			int page;
			try {
				page = Integer.parseInt(p.get("pageIndex"));
			} catch (NumberFormatException e) {
				return fail("400", "缺少pageIndex");
			}
			if (page < 1) {
				return fail("400", "pageIndex从1开始");
			}
			List<JSONObject> messages = list(data, "messages");
			Collections.sort(messages, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return b.getString("date").compareTo(a.getString("date"));
				}
			});
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * MESSAGE_PAGE; i < Math.min(page * MESSAGE_PAGE, messages.size()); i++) {
				JSONObject row = new JSONObject(true);
				row.put("msgnm", messages.get(i).getString("msgnm"));
				row.put("title", messages.get(i).getString("title"));
				row.put("summary", messages.get(i).getString("summary"));
				row.put("imgurl", base + messages.get(i).getString("imgurl"));
				rows.add(row);
			}
			JSONObject answer = new JSONObject(true);
			answer.put("listdata", rows);
			answer.put("nextPage", page * MESSAGE_PAGE < messages.size() ? String.valueOf(page + 1) : "0");
			return ok(answer, "成功");
		}
		case 10039: { // the address of a message's page
			String msgnm = p.get("msgnm");
			if (msgnm == null) {
				return fail("400", "缺少msgnm");
			}
			if (find(data.getJSONArray("messages"), "msgnm", msgnm) == null) {
				return fail("404", "没有该消息");
			}
			JSONObject answer = new JSONObject(true);
			answer.put("url", base + "messages/" + msgnm + ".html");
			return ok(answer, "成功");
		}
		case 10051: { // logout: the device goes offline, ending the sessions it logged in
			String device = p.get("urOnlineDeviceId");
			if (device == null || device.length() == 0) {
				return fail("400", "缺少urOnlineDeviceId");
			}
			for (Map.Entry<String, String> session : devices.entrySet()) {
				if (session.getValue().equals(device)) {
					sessions.remove(session.getKey());
					devices.remove(session.getKey());
				}
			}
			log("device " + device + " offline");
			return ok(null, "已下线");
		}
		case 10008: { // communities (SearchHistory) of citycode (none: all) whose name or address holds searchword
			String word = p.get("searchword") == null ? "" : p.get("searchword").trim();
			if (word.length() == 0) {
				return fail("400", "缺少searchword");
			}
			String citycode = p.get("citycode");
			JSONArray found = new JSONArray();
			for (JSONObject city : cities()) {
				if (citycode == null || citycode.length() == 0 || citycode.equals(city.getString("citycode"))) {
					for (JSONObject c : list(city, "communities")) {
						if (has(c.getString("fwLpxxName"), word) || has(c.getString("fwLpxxAddress"), word)) {
							found.add(searchHistory(c));
						}
					}
				}
			}
			return ok(found, "成功");
		}
		case 10009: { // a community's details (Lpxx) by Lpnm; ldxx is its buildings (Ldxx) as JSON text
			JSONObject c = p.get("Lpnm") == null ? null : communityByNm(p.get("Lpnm"));
			if (c == null) {
				return fail("404", "没有该小区");
			}
			JSONObject lpxx = lpxx(c, base);
			JSONArray buildings = new JSONArray();
			for (JSONObject b : list(c, "ldxx")) {
				JSONObject ldxx = new JSONObject(true);
				for (String key : new String[] { "ldnm", "ldmc", "ldcs", "jzlx" }) {
					ldxx.put(key, b.getString(key));
				}
				buildings.add(ldxx);
			}
			lpxx.put("ldxx", buildings.toJSONString());
			return ok(lpxx, "成功");
		}
		case 10011: { // the rooms (Fwxx) of floor szlc of building ldnm of community lpnm; none known: []
			int floor;
			try {
				floor = Integer.parseInt(p.get("szlc"));
			} catch (NumberFormatException e) {
				return fail("400", "缺少szlc");
			}
			JSONObject c = p.get("lpnm") == null ? null : communityByNm(p.get("lpnm"));
			JSONObject building = null;
			for (JSONObject b : c == null ? new ArrayList<JSONObject>() : list(c, "ldxx")) {
				if (b.getString("ldnm").equals(p.get("ldnm"))) {
					building = b;
				}
			}
			JSONArray rooms = new JSONArray();
			if (building != null && floor >= 1 && floor <= building.getIntValue("ldcs")) {
				for (JSONObject room : list(building, "rooms")) {
					// A room is named by its floor and its number on the floor: 5 and "01" make "501".
					String name = floor + room.getString("fwFwxxFhmc");
					JSONObject fwxx = new JSONObject(true);
					fwxx.put("fwFwxxNm", building.getString("ldnm") + "-" + name);
					fwxx.put("fwFwxxFhmc", name);
					fwxx.put("fwFwxxCx", room.getString("fwFwxxCx"));
					fwxx.put("fwFwxxCxmc", room.getString("fwFwxxCxmc"));
					fwxx.put("fwFwxxJzmj", room.getString("fwFwxxJzmj"));
					fwxx.put("fwFwxxSzlc", String.valueOf(floor));
					fwxx.put("fwFwxxLhbh", building.getString("ldnm"));
					rooms.add(fwxx);
				}
			}
			return ok(rooms, "成功");
		}
		case 10012: { // a valuation: pgdata (AccessHistory) priced from its community's price and the room
			JSONObject pg;
			try {
				pg = JSON.parseObject(p.get("pgdata"), Feature.OrderedField);
			} catch (Exception e) {
				pg = null;
			}
			if (pg == null) {
				return fail("400", "缺少pgdata");
			}
			JSONObject c = pg.getString("appPglsLpnm") == null ? null : communityByNm(pg.getString("appPglsLpnm"));
			if (c == null) {
				return fail("404", "没有该小区");
			}
			double area, floor, floors;
			try {
				area = pg.getDoubleValue("appPglsMj");
				floor = Double.parseDouble(pg.getString("appPglsLc"));
				floors = Double.parseDouble(pg.getString("appPglsZlc"));
			} catch (Exception e) {
				return fail("400", "面积或楼层有误");
			}
			if (area <= 0 || floor < 1 || floor > floors) {
				return fail("400", "面积或楼层有误");
			}
			long unitPrice = Math.round(c.getDoubleValue("lpprice") * floorFactor(floor, floors)
					* orientationFactor(pg.getString("appPglsCxmc")) * areaFactor(area));
			Date now = new Date();
			pg.put("appPglsDj", String.valueOf(unitPrice));
			pg.put("appPglsZj", String.valueOf(Math.round(unitPrice * area)));
			pg.put("appPglsPgsj", new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(now));
			pg.put("appPglsNm", String.format("PG%s%04d", new SimpleDateFormat("yyyyMMdd").format(now),
					serial.incrementAndGet()));
			pg.remove("appPglsScnm");
			valuations.put(pg.getString("appPglsNm"), pg);
			log("valuation " + pg.getString("appPglsNm") + ": " + pg.getString("appPglsZj"));
			return ok(pg, "评估成功");
		}
		case 10013: { // the user of token adds valuation pglsnm to favourites (AppMyscInfo); again: the one it has
			String user = p.get("token") == null ? null : sessions.get(p.get("token"));
			if (user == null) {
				return sessionEnded();
			}
			JSONObject pg = p.get("pglsnm") == null ? null : valuations.get(p.get("pglsnm"));
			if (pg == null) {
				return fail("404", "没有该评估记录");
			}
			if (!favourites.containsKey(user)) {
				favourites.put(user, new CopyOnWriteArrayList<JSONObject>());
			}
			for (JSONObject f : favourites.get(user)) {
				if (pg.getString("appPglsNm").equals(f.getString("appMyscPglsnm"))) {
					return ok(f, "已收藏");
				}
			}
			JSONObject f = new JSONObject(true);
			f.put("appMyscNm", "SC" + serial.incrementAndGet());
			f.put("appMyscPglsnm", pg.getString("appPglsNm"));
			f.put("appMyscLpnm", pg.getString("appPglsLpnm"));
			f.put("appMyscLpmc", pg.getString("appPglsLpmc"));
			f.put("appMyscLdnm", pg.getString("appPglsLdnm"));
			f.put("appMyscLdmc", pg.getString("appPglsLdmc"));
			f.put("appMyscLc", pg.getString("appPglsLc"));
			f.put("appMysczLc", pg.getString("appPglsZlc"));
			f.put("appMyscMj", pg.getDouble("appPglsMj"));
			f.put("appMyscDj", pg.getString("appPglsDj"));
			f.put("appMyscZj", pg.getDoubleValue("appPglsZj"));
			f.put("appMyscImgurl", pg.getString("appPglsImgurl"));
			f.put("appMyscScsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			f.put("citycode", cityOf(pg.getString("appPglsLpnm")).getString("citycode"));
			favourites.get(user).add(f);
			return ok(f, "收藏成功");
		}
		case 10020: { // removes favourite myscNm; answers the number of cities its user's favourites still cover
			for (List<JSONObject> list : favourites.values()) {
				for (JSONObject f : list) {
					if (f.getString("appMyscNm").equals(p.get("myscNm"))) {
						list.remove(f);
						JSONObject answer = new JSONObject(true);
						answer.put("cityCount", cityCount(list));
						return ok(answer, "删除成功");
					}
				}
			}
			return fail("404", "没有该收藏");
		}
		case 10040: { // communities (SearchHistory), nearest lpjd/lpwd (longitude/latitude) first; lpcount caps them
			final double lng, lat;
			try {
				lng = Double.parseDouble(p.get("lpjd"));
				lat = Double.parseDouble(p.get("lpwd"));
			} catch (Exception e) {
				return fail("400", "缺少lpjd或lpwd");
			}
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (JSONObject city : cities()) {
				near.addAll(list(city, "communities"));
			}
			Collections.sort(near, new Comparator<JSONObject>() {
				@Override
				public int compare(JSONObject a, JSONObject b) {
					return Double.compare(distance(lat, lng, a.getDoubleValue("fwLpxxWd"), a.getDoubleValue("fwLpxxJd")),
							distance(lat, lng, b.getDoubleValue("fwLpxxWd"), b.getDoubleValue("fwLpxxJd")));
				}
			});
			int count = near.size();
			if (p.get("lpcount") != null && p.get("lpcount").matches("\\d+")) {
				count = Math.min(count, Integer.parseInt(p.get("lpcount")));
			}
			JSONArray answer = new JSONArray();
			for (JSONObject c : near.subList(0, count)) {
				answer.add(searchHistory(c));
			}
			return ok(answer, "成功");
		}
		case 10045: { // regions (LevelInfo) of level leave: "province", or "city"/"area" under the region leaveNm
			String leave = p.get("leave"), parent = String.valueOf(p.get("leaveNm"));
			if (!"province".equals(leave) && !"city".equals(leave) && !"area".equals(leave)) {
				return fail("400", "leave应为province、city或area");
			}
			JSONArray levels = new JSONArray();
			for (JSONObject province : list(data, "provinces")) {
				if (leave.equals("province")) {
					levels.add(region(province.getString("xtAreaNm"), province.getString("xtAreaName")));
				}
				for (JSONObject city : list(province, "cities")) {
					if (leave.equals("city") && parent.equals(province.getString("xtAreaNm"))) {
						levels.add(region(city.getString("citycode"), city.getString("cityname")));
					}
					for (JSONObject d : list(city, "districts")) {
						if (leave.equals("area") && parent.equals(city.getString("citycode"))) {
							levels.add(region(d.getString("areacode"), d.getString("areacity")));
						}
					}
				}
			}
			return ok(levels, "成功");
		}
		case 10046: { // a request to add a community (name, address, province, city, district), kept for review
			JSONObject request = new JSONObject(true);
			for (String key : new String[] { "appLpxxMc", "appLpxxAddress", "appLpxxSfnm", "appLpxxSnm", "appLpxxQnm" }) {
				if (p.get(key) == null || p.get(key).trim().length() == 0) {
					return fail("400", "缺少" + key);
				}
				request.put(key, p.get(key).trim());
			}
			if (!hasRegion(p.get("appLpxxSfnm"), p.get("appLpxxSnm"), p.get("appLpxxQnm"))) {
				return fail("404", "没有该地区");
			}
			request.put("appLpxxAppid", p.get("appLpxxAppid"));
			request.put("appLpxxSbid", p.get("appLpxxSbid"));
			request.put("receivedAt", System.currentTimeMillis());
			communityRequests.add(request);
			log("community request " + request);
			return ok(null, "提交成功");
		}
		case 10049: { // the province and city (AreaLevelData) of the Baidu city code cityBm
			JSONArray answer = new JSONArray();
			for (JSONObject province : list(data, "provinces")) {
				for (JSONObject city : list(province, "cities")) {
					if (city.getString("bdcode").equals(p.get("cityBm"))) {
						JSONObject level = new JSONObject(true);
						level.put("provinceNm", province.getString("xtAreaNm"));
						level.put("provinceName", province.getString("xtAreaName"));
						level.put("cityNm", city.getString("citycode"));
						level.put("cityName", city.getString("cityname"));
						answer.add(level);
					}
				}
			}
			if (answer.isEmpty()) {
				return fail("404", "没有该城市的数据");
			}
			return ok(answer, "成功");
		}
		case 10052: { // a request for a valuation report: the asker's name and mobile, and the user's mobile
			String name = p.get("urPgbgSyname"), mobile = p.get("urPgbgSymobile");
			if (name == null || name.trim().length() == 0 || mobile == null || mobile.trim().length() == 0) {
				return fail("400", "缺少索要人姓名或手机号");
			}
			JSONObject request = new JSONObject(true);
			request.put("urPgbgWtrmobile", p.get("urPgbgWtrmobile"));
			request.put("urPgbgSyname", name.trim());
			request.put("urPgbgSymobile", mobile.trim());
			request.put("receivedAt", System.currentTimeMillis());
			reportRequests.add(request);
			log("report request " + request);
			return ok(null, "提交成功");
		}
		case 10021: { // a page of the user's favourites (MoneyNewsInfo), newest first, with their number (fwsl), cities and total value (zjz)
			String user = p.get("token") == null ? null : sessions.get(p.get("token"));
			if (user == null) {
				return sessionEnded();
			}
			int page = pageNumber(p.get("pageIndex"));
			if (page < 1) {
				return fail("400", "缺少pageIndex");
			}
			List<JSONObject> own = favouritesOf(user);
			double total = 0;
			for (JSONObject f : own) {
				total += f.getDoubleValue("appMyscZj");
			}
			JSONObject answer = new JSONObject(true);
			answer.put("nextPage", nextPage(own.size(), page));
			answer.put("list", moneyRows(page(own, page)));
			answer.put("fwsl", String.valueOf(own.size()));
			answer.put("cityCount", String.valueOf(cityCount(own)));
			answer.put("zjz", String.valueOf(total));
			return ok(answer, "成功");
		}
		case 10035: { // a loan application of the owner of phoneno with the SMS code sent for "loan"; isSuccess 0 and why when refused
			String phone = p.get("phoneno");
			double amount;
			try {
				amount = Double.parseDouble(p.get("applymoney"));
			} catch (Exception e) {
				amount = 0;
			}
			if (phone == null || amount <= 0) {
				return fail("400", "缺少phoneno或applymoney");
			}
			JSONObject answer = new JSONObject(true);
			if (!useCode("loan", phone, p.get("vCode"))) {
				answer.put("isSuccess", 0);
				answer.put("message", "验证码有误");
				return ok(answer, "验证码有误");
			}
			// The applicant is the owner of phoneno: the session sent if it is that user's, else a new one.
			String token = p.get("token");
			if (token == null || !phone.equals(sessions.get(token))) {
				token = signIn(phone);
			}
			if (!loans.containsKey(phone)) {
				loans.put(phone, new CopyOnWriteArrayList<JSONObject>());
			}
			List<JSONObject> own = loans.get(phone);
			// The user's loans go to the lenders in turn; a new application is at step 1 (申请).
			List<JSONObject> lenders = list(data, "lenders");
			JSONObject loan = (JSONObject) lenders.get(own.size() % lenders.size()).clone();
			loan.put("jrMyloanNm", "DK" + serial.incrementAndGet());
			loan.put("jrMyloanUrnm", user(phone).getString("urUserNm"));
			loan.put("jrMyloanUrmobile", phone);
			loan.put("jrMyloanPglsnms", p.get("pglsnm"));
			loan.put("jrMyloanSqje", amount);
			loan.put("jrMyloanSqsj", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			loan.put("jrMyloanDkjd", 1);
			own.add(0, loan);
			user(phone).put("applyloan", String.valueOf(own.size()));
			log("loan " + loan);
			answer.put("isSuccess", 1);
			answer.put("usernm", user(phone).getString("urUserNm"));
			answer.put("token", token);
			answer.put("message", "申请成功");
			return ok(answer, "申请成功");
		}
		case 10036: { // a page of the user's loans (MyLoanInfo), newest first; nextpage "0" after the last
			String user = p.get("token") == null ? null : sessions.get(p.get("token"));
			if (user == null) {
				return sessionEnded();
			}
			int page = pageNumber(p.get("page"));
			if (page < 1) {
				return fail("400", "缺少page");
			}
			List<JSONObject> own = loans.containsKey(user) ? loans.get(user) : new ArrayList<JSONObject>();
			JSONObject answer = new JSONObject(true);
			answer.put("pagecount", String.valueOf((own.size() + PAGE_SIZE - 1) / PAGE_SIZE));
			answer.put("nextpage", nextPage(own.size(), page));
			answer.put("applyloan", own.size());
			answer.put("loanData", new JSONArray(new ArrayList<Object>(page(own, page))));
			return ok(answer, "成功");
		}
		case 10042: { // a page of the favourites (MyMoneyMapData) of user appMyscUrnm in the region leaveNm of level leave
			String user = userByNm(p.get("appMyscUrnm"));
			if (user == null) {
				return sessionEnded();
			}
			int level = java.util.Arrays.asList(LEVELS).indexOf(p.get("leave"));
			int page = pageNumber(p.get("pageIndex"));
			if (level < 0 || page < 1) {
				return fail("400", "leave应为province、city或area，且要有pageIndex");
			}
			List<JSONObject> inRegion = new ArrayList<JSONObject>();
			for (JSONObject f : favouritesOf(user)) {
				JSONObject[] regions = regionsOf(f.getString("appMyscLpnm"));
				if (regions != null && regions[level].getString(CODE[level]).equals(p.get("leaveNm"))) {
					inRegion.add(f);
				}
			}
			JSONObject answer = new JSONObject(true);
			answer.put("nextPage", nextPage(inRegion.size(), page));
			answer.put("datamap", moneyRows(page(inRegion, page)));
			return ok(answer, "成功");
		}
		case 10043: { // user usernm's favourites counted (PrivinconInfo) by region of level leave: "province", or "city"/"area" in the region leaveNm
			String user = userByNm(p.get("usernm"));
			if (user == null) {
				return sessionEnded();
			}
			int level = java.util.Arrays.asList(LEVELS).indexOf(p.get("leave"));
			if (level < 0) {
				return fail("400", "leave应为province、city或area");
			}
			Map<String, JSONObject> markers = new java.util.LinkedHashMap<String, JSONObject>();
			for (JSONObject f : favouritesOf(user)) {
				JSONObject[] regions = regionsOf(f.getString("appMyscLpnm"));
				if (regions != null && (level == 0 || regions[level - 1].getString(CODE[level - 1]).equals(p.get("leaveNm")))) {
					String nm = regions[level].getString(CODE[level]);
					if (!markers.containsKey(nm)) {
						JSONObject marker = new JSONObject(true);
						marker.put("province", nm);
						marker.put("hoserCount", "0");
						marker.put("xtAreaJd", regions[level].getDoubleValue(JD[level]));
						marker.put("xtAreaWd", regions[level].getDoubleValue(WD[level]));
						markers.put(nm, marker);
					}
					markers.get(nm).put("hoserCount", String.valueOf(markers.get(nm).getIntValue("hoserCount") + 1));
				}
			}
			return ok(new JSONArray(new ArrayList<Object>(markers.values())), "成功");
		}
		default:
			return null;
		}
	}

	/** Communities per page of 10027. */
	static final int RIM_PAGE_SIZE = 5;

	/** The community (of any city) whose fwLpxxNm is lpnm, or null. */
	/** A community's own fields (Lpxx), with its image's full address. */
	static JSONObject lpxx(JSONObject c, String base) {
		JSONObject lpxx = new JSONObject(true);
		for (Map.Entry<String, Object> field : c.entrySet()) {
			if (field.getKey().startsWith("fwLpxx") || field.getKey().equals("lpprice")) {
				lpxx.put(field.getKey(), field.getValue());
			}
		}
		lpxx.put("lpimageurl", base + c.getString("lpimageurl"));
		return lpxx;
	}

	static JSONObject communityByNm(String lpnm) {
		for (JSONObject city : cities()) {
			for (JSONObject c : list(city, "communities")) {
				if (lpnm.equals(c.getString("fwLpxxNm"))) {
					return c;
				}
			}
		}
		return null;
	}

	// ---- valuations, favourites and regions (10008-10052)

	/** A community as a SearchHistory (search, nearest communities). */
	static JSONObject searchHistory(JSONObject c) {
		JSONObject history = new JSONObject(true);
		history.put("lpName", c.getString("fwLpxxName"));
		history.put("lpNm", c.getString("fwLpxxNm"));
		history.put("lpjd", c.getString("fwLpxxJd"));
		history.put("lpwd", c.getString("fwLpxxWd"));
		history.put("address", c.getString("fwLpxxAddress"));
		history.put("lpprice", c.getString("lpprice"));
		history.put("slidingScales", c.getString("slidingScales"));
		return history;
	}

	/** The city of the community lpnm, or null. */
	static JSONObject cityOf(String lpnm) {
		for (JSONObject city : cities()) {
			for (JSONObject c : list(city, "communities")) {
				if (c.getString("fwLpxxNm").equals(lpnm)) {
					return city;
				}
			}
		}
		return null;
	}

	/** How many cities these favourites lie in. */
	static int cityCount(List<JSONObject> favourites) {
		java.util.Set<String> cities = new java.util.HashSet<String>();
		for (JSONObject f : favourites) {
			cities.add(f.getString("citycode"));
		}
		return cities.size();
	}

	/**
	 * The price of a floor against the community's average: the ground floor 3% less, the top floor
	 * of a building of several floors 2% less, the floors between rising from par to 3% more.
	 */
	static double floorFactor(double floor, double floors) {
		if (floors <= 1) {
			return 1;
		}
		if (floor == 1) {
			return 0.97;
		}
		if (floor == floors) {
			return 0.98;
		}
		return 1 + 0.03 * (floor - 1) / (floors - 1);
	}

	/** Facing south and north 3% more, south 2% more, west 1% less, north 2% less, east par. */
	static double orientationFactor(String orientation) {
		String o = orientation == null ? "" : orientation;
		if (o.contains("南") && o.contains("北")) {
			return 1.03;
		}
		if (o.contains("南")) {
			return 1.02;
		}
		if (o.contains("北")) {
			return 0.98;
		}
		return o.contains("西") ? 0.99 : 1;
	}

	/** Small homes (under 60 m²) 2% more a metre, large ones (over 144 m²) 3% less. */
	static double areaFactor(double area) {
		return area < 60 ? 1.02 : area > 144 ? 0.97 : 1;
	}

	/** A region as a LevelInfo. */
	static JSONObject region(String nm, String name) {
		JSONObject level = new JSONObject(true);
		level.put("xtAreaNm", nm);
		level.put("xtAreaName", name);
		return level;
	}

	/** True when the city cityNm lies in the province provinceNm and the district areaNm in the city. */
	static boolean hasRegion(String provinceNm, String cityNm, String areaNm) {
		for (JSONObject province : list(data, "provinces")) {
			for (JSONObject city : list(province, "cities")) {
				for (JSONObject d : list(city, "districts")) {
					if (province.getString("xtAreaNm").equals(provinceNm) && city.getString("citycode").equals(cityNm)
							&& d.getString("areacode").equals(areaNm)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/** The report page of a valuation (10012): the house, its valuation and when it was made. */
	static String valuationPage(JSONObject pg) {
		StringBuilder page = head("评估报告");
		page.append("<h2>").append(html(String.valueOf(pg.getString("appPglsLpmc")))).append("</h2><p class=\"date\">评估编号 ")
				.append(html(pg.getString("appPglsNm"))).append(" · ").append(html(pg.getString("appPglsPgsj")))
				.append("</p>\n<table>\n");
		String[][] rows = { { "小区地址", communityByNm(pg.getString("appPglsLpnm")).getString("fwLpxxAddress") }, { "楼栋", pg.getString("appPglsLdmc") },
				{ "楼层", pg.getString("appPglsLc") + "/" + pg.getString("appPglsZlc") },
				{ "房号", pg.getString("appPglsMc") }, { "朝向", pg.getString("appPglsCxmc") },
				{ "面积", pg.getString("appPglsMj") + " 平方米" }, { "评估单价", pg.getString("appPglsDj") + " 元/平方米" },
				{ "评估总价", String.format("%.2f 万元", pg.getDoubleValue("appPglsZj") / 10000) } };
		for (String[] row : rows) {
			page.append("<tr><th>").append(row[0]).append("</th><td>").append(html(String.valueOf(row[1])))
					.append("</td></tr>\n");
		}
		return page.append("</table></body></html>").toString();
	}

	// ---- envelope

	static String ok(Object payload, String message) {
		return envelope("200", 1, message, payload);
	}

	static String fail(String code, String message) {
		return envelope(code, 0, message, null);
	}

	/** Unknown session token: the app's "session ended" branch (JsonUtils.isTokenValid false). */
	static String sessionEnded() {
		return fail("401", "登录已失效，请重新登录");
	}

	private static String envelope(String code, int state, String message, Object payload) {
		JSONObject result = new JSONObject(true);
		result.put("code", code);
		result.put("state", state);
		result.put("isUse", state == 1 ? "1" : "0");
		result.put("message", message);
		if (payload != null) {
			result.put("data", payload);
		}
		return result.toJSONString();
	}

	// ---- data

	/** Records a report (JSON text) with the time it came; null when it is missing or unreadable. */
	private static JSONObject report(String json) {
		try {
			JSONObject report = JSON.parseObject(json);
			if (report != null) {
				report.put("receivedAt", System.currentTimeMillis());
				reports.add(report);
			}
			return report;
		} catch (Exception e) {
			return null;
		}
	}

	static List<JSONObject> cities() {
		List<JSONObject> cities = new ArrayList<JSONObject>();
		for (JSONObject province : list(data, "provinces")) {
			cities.addAll(list(province, "cities"));
		}
		return cities;
	}

	static List<JSONObject> list(JSONObject object, String key) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		JSONArray array = object.getJSONArray(key);
		if (array != null) {
			for (int i = 0; i < array.size(); i++) {
				items.add(array.getJSONObject(i));
			}
		}
		return items;
	}

	static JSONObject find(JSONArray items, String key, String value) {
		for (int i = 0; i < items.size(); i++) {
			if (items.getJSONObject(i).getString(key).equals(value)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** The news, newest first, as News entities (absolute image and detail page addresses). */
	static JSONArray newsList(String base) {
		List<JSONObject> news = list(data, "news");
		Collections.sort(news, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				return b.getString("date").compareTo(a.getString("date"));
			}
		});
		JSONArray items = new JSONArray();
		for (JSONObject n : news) {
			JSONObject item = new JSONObject(true);
			item.put("msgnm", n.getString("msgnm"));
			item.put("title", n.getString("title"));
			item.put("summary", n.getString("summary"));
			item.put("imgurl", base + n.getString("imgurl"));
			item.put("newsDetailUrl", base + "news/" + n.getString("msgnm") + ".html");
			items.add(item);
		}
		return items;
	}

	// ---- favourites' pages, loans and the wealth map (10021, 10035, 10036, 10042, 10043)

	/** Rows a page of 10021, 10036 and 10042. */
	static final int PAGE_SIZE = 10;
	/** The region levels of 10042 and 10043, and each level's code and coordinate keys in data.json. */
	static final String[] LEVELS = { "province", "city", "area" };
	static final String[] CODE = { "xtAreaNm", "citycode", "areacode" };
	static final String[] JD = { "xtAreaJd", "cityjd", "areajd" };
	static final String[] WD = { "xtAreaWd", "citywd", "areawd" };

	/** A page number (from 1) as sent, or 0 when missing or unreadable. */
	static int pageNumber(String text) {
		return text != null && text.matches("\\d{1,6}") ? Integer.parseInt(text) : 0;
	}

	/** Page page (from 1) of items; empty past the last. */
	static <T> List<T> page(List<T> items, int page) {
		int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
		return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
	}

	/** The next page's number after page of size rows, "0" after the last. */
	static String nextPage(int size, int page) {
		return page * PAGE_SIZE < size ? String.valueOf(page + 1) : "0";
	}

	/** The user (mobile) of an open session whose id (urUserNm) is usernm, or null. */
	static String userByNm(String usernm) {
		for (String mobile : sessions.values()) {
			if (user(mobile).getString("urUserNm").equals(usernm)) {
				return mobile;
			}
		}
		return null;
	}

	/** The user's favourites, newest first. */
	static List<JSONObject> favouritesOf(String mobile) {
		List<JSONObject> own = new ArrayList<JSONObject>();
		if (favourites.containsKey(mobile)) {
			own.addAll(favourites.get(mobile));
		}
		Collections.reverse(own);
		return own;
	}

	/** Favourites as MoneyNewsInfo / MyMoneyMapInfo rows: appMyscView and jgfd, its community's price change (%). */
	static JSONArray moneyRows(List<JSONObject> favourites) {
		JSONArray rows = new JSONArray();
		for (JSONObject f : favourites) {
			JSONObject c = communityByNm(f.getString("appMyscLpnm"));
			JSONObject row = new JSONObject(true);
			row.put("appMyscView", f);
			row.put("jgfd", c == null ? null : c.getString("slidingScales"));
			rows.add(row);
		}
		return rows;
	}

	/** The province, city and district (data.json objects) of the community lpnm, or null. */
	static JSONObject[] regionsOf(String lpnm) {
		for (JSONObject province : list(data, "provinces")) {
			for (JSONObject city : list(province, "cities")) {
				for (JSONObject c : list(city, "communities")) {
					if (c.getString("fwLpxxNm").equals(lpnm)) {
						for (JSONObject d : list(city, "districts")) {
							if (d.getString("areacode").equals(c.getString("fwLpxxArea"))) {
								return new JSONObject[] { province, city, d };
							}
						}
					}
				}
			}
		}
		return null;
	}

	// ---- users (login, profile, points)

	/** The profile fields the profile upload (10031) may change. */
	private static final String[] PROFILE = { "urUserName", "urUserAddress", "urUserTjrmobile", "urUserSex",
			"urUserType", "urUserZW", "urUserGh", "urUserIdcard" };
	/** Messages a page of 10038. */
	static final int MESSAGE_PAGE = 2;

	/**
	 * The record of the user of this mobile, made at the first login: an empty profile, no loans, and
	 * the points of registration (data.json points.register).
	 */
	static JSONObject user(String mobile) {
		synchronized (users) {
			JSONObject user = users.get(mobile);
			if (user == null) {
				user = new JSONObject(true);
				user.put("urUserNm", "U" + mobile);
				user.put("urUserMobile", mobile);
				for (String key : PROFILE) {
					user.put(key, "");
				}
				user.put("urUserLogo", "");
				user.put("urUserRegtime", now());
				user.put("applyloan", "0");
				user.put("loansuccess", "0");
				user.put("loanMoney", "0");
				user.put("zts", "0");
				user.put("grades", new JSONArray());
				addGrade(user, "01", data.getJSONObject("points").getIntValue("register"), "注册");
				users.put(mobile, user);
			}
			return user;
		}
	}

	/** The user of a session token, or null for an unknown token. */
	static JSONObject sessionUser(String token) {
		String mobile = token == null ? null : sessions.get(token);
		return mobile == null ? null : user(mobile);
	}

	/** True when code is the SMS code sent to mobile for type; a code serves once. */
	static boolean useCode(String type, String mobile, String code) {
		return code != null && smsCodes.remove(type + ":" + mobile, code);
	}

	/** Adds a points row: opttype "01" income, "02" spending; type names what it was for. */
	static void addGrade(JSONObject user, String opttype, int grade, String type) {
		JSONObject row = new JSONObject(true);
		row.put("grade", String.valueOf(grade));
		row.put("opttype", opttype);
		row.put("addtime", now());
		row.put("type", type);
		user.getJSONArray("grades").add(row);
	}

	/** The user's points: income less spending. */
	static int points(JSONObject user) {
		int points = 0;
		for (Object o : user.getJSONArray("grades")) {
			JSONObject row = (JSONObject) o;
			points += ("02".equals(row.getString("opttype")) ? -1 : 1) * row.getIntValue("grade");
		}
		return points;
	}

	/** The user's level: how many of the thresholds of data.json points.levels the points reach. */
	static int level(JSONObject user) {
		int level = 0, points = points(user);
		for (Object threshold : data.getJSONObject("points").getJSONArray("levels")) {
			if (points >= ((Number) threshold).intValue()) {
				level++;
			}
		}
		return level;
	}

	private static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}

	/**
	 * The points mall of a session's user (mall.html?token=T): the points and the goods of data.json
	 * points.goods; an exchange (mall/exchange?token=T&goods=id) spends the goods' points. The page
	 * tells the app's bridge (window.credit) that it has loaded.
	 */
	private static String mallPage(String path, Map<String, String> p, String base) {
		StringBuilder page = head("积分商城");
		JSONObject user = sessionUser(p.get("token"));
		if (user == null) {
			return page.append("<p>登录已失效，请重新登录</p></body></html>").toString();
		}
		JSONArray goods = data.getJSONObject("points").getJSONArray("goods");
		if (path.equals("mall/exchange")) {
			JSONObject item = find(goods, "id", String.valueOf(p.get("goods")));
			String notice;
			synchronized (user) {
				if (item == null) {
					notice = "没有该商品";
				} else if (points(user) < item.getIntValue("points")) {
					notice = "积分不足";
				} else {
					addGrade(user, "02", item.getIntValue("points"), "兑换" + item.getString("name"));
					notice = "兑换成功：" + item.getString("name");
				}
			}
			page.append("<p class=\"date\">").append(html(notice)).append("</p>\n");
		}
		page.append("<h2>我的积分：").append(points(user)).append("</h2>\n");
		for (Object o : goods) {
			JSONObject item = (JSONObject) o;
			page.append("<div class=\"item\"><h3>").append(html(item.getString("name"))).append("</h3><p>")
					.append(item.getIntValue("points")).append("积分 <a href=\"").append(base)
					.append("mall/exchange?token=").append(p.get("token")).append("&amp;goods=")
					.append(item.getString("id")).append("\">兑换</a></p></div>\n");
		}
		return page.append("<script>if (window.credit) { credit.pageLoaded(); }</script></body></html>").toString();
	}

	// ---- pages

	private static String newsPage(String base) {
		StringBuilder page = head("资讯");
		for (Object o : newsList(base)) {
			JSONObject n = (JSONObject) o;
			page.append("<a href=\"").append(n.getString("newsDetailUrl")).append("\"><div class=\"item\"><img src=\"")
					.append(n.getString("imgurl")).append("\"><h3>").append(html(n.getString("title")))
					.append("</h3><p>").append(html(n.getString("summary"))).append("</p></div></a>\n");
		}
		return page.append("</body></html>").toString();
	}

	private static String detailPage(JSONObject item, String base) {
		StringBuilder page = head(item.getString("title"));
		page.append("<h2>").append(html(item.getString("title"))).append("</h2><p class=\"date\">")
				.append(item.getString("date")).append("</p><img src=\"").append(base)
				.append(item.getString("imgurl")).append("\">\n");
		for (Object paragraph : item.getJSONArray("content")) {
			page.append("<p>").append(html(String.valueOf(paragraph))).append("</p>\n");
		}
		return page.append("</body></html>").toString();
	}

	private static StringBuilder head(String title) {
		return new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(html(title))
				.append("</title><style>body{font-family:sans-serif;margin:8px}a{color:#333;text-decoration:none}"
						+ ".item{border-bottom:1px solid #ddd;padding:6px 0}img{max-width:100%}.date{color:#999}"
						+ "</style></head><body>\n");
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- map search (Baidu search and location stand-ins)

	/** A known place: a community or a point of interest of a city. */
	private static final class Place {
		String name, type, address, street, streetNumber, district;
		double lat, lng;
		JSONObject city;
	}

	private static List<Place> places() {
		List<Place> places = new ArrayList<Place>();
		for (JSONObject city : cities()) {
			for (JSONObject c : list(city, "communities")) {
				Place place = new Place();
				place.name = c.getString("fwLpxxName");
				place.type = "小区";
				place.address = c.getString("fwLpxxAddress");
				place.street = c.getString("street");
				place.streetNumber = c.getString("streetNumber");
				place.district = c.getString("fwLpxxAreamc");
				place.lat = c.getDoubleValue("fwLpxxWd");
				place.lng = c.getDoubleValue("fwLpxxJd");
				place.city = city;
				places.add(place);
			}
			for (JSONObject poi : list(city, "pois")) {
				Place place = new Place();
				place.name = poi.getString("name");
				place.type = poi.getString("type");
				place.address = poi.getString("address");
				place.district = poi.getString("district");
				place.lat = poi.getDoubleValue("lat");
				place.lng = poi.getDoubleValue("lng");
				place.city = city;
				places.add(place);
			}
		}
		return places;
	}

	/** Metres between two points (haversine). */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * 6378137 * Math.asin(Math.sqrt(a));
	}

	/** True when city (a name such as "郑州" or "郑州市"; empty = any) names c. */
	private static boolean inCity(JSONObject c, String city) {
		String name = c.getString("cityname");
		return city == null || city.length() == 0 || name.startsWith(city) || city.startsWith(name);
	}

	private static boolean has(String text, String keyword) {
		return text != null && keyword != null && keyword.length() > 0 && text.contains(keyword);
	}

	/** The answer of lbs/<what>, or null when there is no such lookup. */
	static Object lbs(String what, Map<String, String> p) {
		if (what.equals("geocode")) {
			String address = p.get("address");
			JSONObject point = new JSONObject(true);
			// Places first, then districts, then the city itself.
			for (Place place : places()) {
				if (inCity(place.city, p.get("city")) && point.isEmpty()
						&& (has(place.name, address) || has(place.address, address) || has(address, place.name))) {
					point.put("lat", place.lat);
					point.put("lng", place.lng);
				}
			}
			for (JSONObject city : cities()) {
				if (inCity(city, p.get("city"))) {
					for (JSONObject d : list(city, "districts")) {
						if (point.isEmpty() && (has(d.getString("areacity"), address) || has(address, d.getString("areacity")))) {
							point.put("lat", d.getDoubleValue("areawd"));
							point.put("lng", d.getDoubleValue("areajd"));
						}
					}
					if (point.isEmpty() && (has(city.getString("cityname"), address) || has(address, city.getString("cityname")))) {
						point.put("lat", city.getDoubleValue("citywd"));
						point.put("lng", city.getDoubleValue("cityjd"));
					}
				}
			}
			return point;
		}
		if (what.equals("reverse")) {
			double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
			Place nearest = null;
			for (Place place : places()) {
				if (place.street != null && (nearest == null
						|| distance(lat, lng, place.lat, place.lng) < distance(lat, lng, nearest.lat, nearest.lng))) {
					nearest = place;
				}
			}
			JSONObject answer = new JSONObject(true);
			// A place farther than 30 km is not "here": nothing is known there.
			if (nearest != null && distance(lat, lng, nearest.lat, nearest.lng) <= 30000) {
				answer.put("address", nearest.city.getString("cityname") + nearest.address);
				answer.put("street", nearest.street);
				answer.put("streetNumber", nearest.streetNumber);
				answer.put("city", nearest.city.getString("cityname"));
				answer.put("cityCode", nearest.city.getString("bdcode"));
				answer.put("district", nearest.district);
			}
			return answer;
		}
		if (what.equals("suggest")) {
			JSONArray answer = new JSONArray();
			for (Place place : places()) {
				if (inCity(place.city, p.get("city")) && (has(place.name, p.get("keyword")) || has(place.address, p.get("keyword")))) {
					JSONObject s = new JSONObject(true);
					s.put("key", place.name);
					s.put("city", place.city.getString("cityname"));
					s.put("district", place.district);
					s.put("lat", place.lat);
					s.put("lng", place.lng);
					answer.add(s);
				}
			}
			return answer;
		}
		if (what.equals("nearby")) {
			final double lat = Double.parseDouble(p.get("lat")), lng = Double.parseDouble(p.get("lng"));
			double radius = Double.parseDouble(p.get("radius"));
			String keyword = p.get("keyword");
			List<Place> found = new ArrayList<Place>();
			for (Place place : places()) {
				if (distance(lat, lng, place.lat, place.lng) <= radius && (keyword == null || keyword.length() == 0
						|| keyword.equals(place.type) || has(place.name, keyword))) {
					found.add(place);
				}
			}
			Collections.sort(found, new Comparator<Place>() {
				@Override
				public int compare(Place a, Place b) {
					return Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng));
				}
			});
			JSONArray answer = new JSONArray();
			for (Place place : found) {
				JSONObject poi = new JSONObject(true);
				poi.put("name", place.name);
				poi.put("address", place.address);
				poi.put("lat", place.lat);
				poi.put("lng", place.lng);
				answer.add(poi);
			}
			return answer;
		}
		return null;
	}

	// ---- HTTP

	/** The query's parameters and, for a form-encoded body, the body's. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			body.write(buffer, 0, n);
		}
		parse(body.toString(UTF8), params);
		return params;
	}

	private static void parse(String form, Map<String, String> params) throws IOException {
		if (form == null || form.length() == 0) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(name, UTF8), URLDecoder.decode(value, UTF8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
