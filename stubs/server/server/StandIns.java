package server;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's passport server (accounts, server list, notices) and its resource
 * server (resource/list.action, resource/get.action), with the game server (GameServer) on the
 * same port: plain JDK HttpServer on the loopback address, on the port of the settings'
 * channel.passport (18080), state in State.
 */
public class StandIns {
	static final int PORT = java.net.URI.create(State.setting("channel.passport").split(",")[0]).getPort();
	static HttpServer server;

	public static synchronized void start() {
		if (server != null) return;
		try {
			State.seed();
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
			server.createContext("/", StandIns::handle);
			server.createContext("/kingWapServer/HttpClient", GameServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stand-in server");
				t.setDaemon(true);
				return t;
			}));
			server.start();
			System.out.println("stand-in servers on port " + PORT);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = query(ex.getRequestURI().getRawQuery());
		// the server list names this server by the address the client reached it at
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		System.out.println("stand-in passport: " + ex.getRequestURI());
		if (path.endsWith("/resource/get.action")) {
			reply(ex, 200, resourcePart(q));
			return;
		}
		String text;
		synchronized (State.class) {
			if (path.endsWith("/common/area/list.action")) text = login(q, base);
			else if (path.endsWith("/common/area/type.action")) text = serverLine(base);
			else if (path.endsWith("/system/user/register.action")) text = register(q);
			else if (path.endsWith("/common/bulletin/list.action")) text = "1`1`2024-01-01`2099-12-31`开服公告`0\n1`1`1`1";
			else if (path.endsWith("/common/bulletin/read.action")) text = "1`欢迎各位主公来到本服。";
			else if (path.endsWith("/resource/list.action")) text = resourceSize(q);
			// Login.respPearlUrl keeps the text as the pearl base URL; Login.sendActiveMsgResult takes any text not starting with "-" as done
			else if (path.endsWith("/common/pearl/url.action")) text = base + "/";
			else if (path.endsWith("/common/device/active.action")) text = "1";
			// 密码管理: password change answers "1" when done (LoginNew.reqPasswordModifyResult); phone binding needs an SMS service not run here
			else if (path.endsWith("/system/user/password.action")) text = password(q);
			else if (path.endsWith("/system/user/bind.action")) text = "手机绑定需要短信验证服务，本服（渠道" + q.getOrDefault("channelId", "") + "）未开通，账号暂不能绑定手机。";
			// recharge (Recharge): one card channel, then the line "resource address`route"; payment answers unpaid
			else if (path.endsWith("/asset/type/list.action")) text = "100`1`充值卡`100`以充值卡充值黄金`\n" + base + "/`recharge/";
			else if (path.endsWith("/asset/charge/order.action")) text = "-1`充值服务未开通，未扣款";
			else if (path.endsWith("/asset/charge/order-serial.action")) text = "-1";
			else if (path.endsWith("/system/gateway/access-url.action")) text = "-1`充值暂未开放";
			// server transfer (LoginNew STATUS 9): a merged server's role list, the rules text, the transfer itself
			else if (path.endsWith("/getCharacterInfo")) text = characterInfo(q);
			else if (path.endsWith("/getIllusion")) text = "转服说明：\n1. 本服已与其他区服合并，本服角色可转入任一运行中的区服。\n2. 每个角色只能转入一个区服，转服约需30分钟，期间不能登录该角色。\n3. 转服后角色的等级、武将、物品和资源保持不变。";
			else if (path.endsWith("/addCharacter")) text = addCharacter(q);
			// 实名认证 (Login.reqIsRealNameResult): "1`text" done, "-1`text" not
			else if (path.endsWith("/system/user/realname.action")) {
				String err = realName(bySession(q.get("session")), q.getOrDefault("realName", ""), q.getOrDefault("idCard", ""));
				text = err == null ? "1`" + REALNAME_DONE : "-1`" + err;
			}
			else text = null;
		}
		if (text == null) {
			System.out.println("stand-in passport: not served: " + path);
			reply(ex, 404, new byte[0]);
			return;
		}
		reply(ex, 200, text.getBytes(StandardCharsets.UTF_8));
	}

	/** Reply: "session`uid`phone`email`notice`unread", the server types, the server lines, the unread notice count. */
	static String login(Map<String, String> q, String base) {
		State.Account a = State.accounts.get(q.getOrDefault("username", ""));
		if (a == null || !a.password.equals(q.get("password"))) return "-1`账号或密码错误";
		a.session = "S" + (++State.nextId);
		return a.session + "`" + a.uid + "````0\n\n" + serverLine(base) + "\n1";
	}

	/** The servers: id (also the key), name, status (3 running; 0 merged: its roles transfer to a running one). */
	static final String[][] SERVERS = {{"1", "本地一区", "3"}, {"2", "本地二区", "0"}};

	/**
	 * typeId`id`name`game URL`resource URL`server version`min client version`client type`update URL`status`latest client version`key;
	 * every server under 推荐 (type 2), then again under 全部 (type 3), the tab the transfer screens take their target servers from.
	 * The resource URL is "address Y res path Y other path Y script path" (LoginNew splits it on "Y"; the third path + "HDScript/"
	 * is where the dungeon's carton scripts are listed and fetched).
	 */
	static String serverLine(String base) {
		String v = State.clientVersion, s = "", g = "/game/" + State.setting("channel.num") + "/";
		String res = base + "/Y" + g + "res/Y" + g + "other/Y" + g;
		for (String type : new String[]{"2", "3"})
			for (String[] sv : SERVERS)
				s += (s.isEmpty() ? "" : "\n") + type + "`" + sv[0] + "`" + sv[1] + "`" + base + "`" + res + "`" + v + "`" + v + "`0`" + base + "/`" + sv[2] + "`" + v + "`" + sv[0];
		return s;
	}

	static boolean running(String key) {
		for (String[] sv : SERVERS) if (sv[0].equals(key)) return sv[2].equals("3") || sv[2].equals("4");
		return false;
	}

	static State.Account bySession(String session) {
		for (State.Account a : State.accounts.values()) if (session != null && session.equals(a.session)) return a;
		return null;
	}

	/** Reply "1`n`{id`name`level`head}*n`m`{target key}*m`title": the session's role on the origin server, the running servers it may move to. */
	static String characterInfo(Map<String, String> q) {
		State.Account a = bySession(q.get("session"));
		if (a == null) return "-1`未登录，请重新登录";
		State.Role r = a.role;
		String s = "1`" + (r == null ? "0" : "1`" + r.id + "`" + r.name + "`" + r.level + "`" + r.head), keys = "";
		int n = 0;
		for (String[] sv : SERVERS)
			if (running(sv[0])) { keys += "`" + sv[0]; n++; }
		return s + "`" + n + keys + "`请选择要转入的区服";
	}

	/** Reply "1`text" when the session's account owns the role and the target server runs; the transfer is recorded on the account. */
	static String addCharacter(Map<String, String> q) {
		State.Account a = bySession(q.get("session"));
		if (a == null) return "-1`未登录，请重新登录";
		if (a.role == null || !String.valueOf(a.role.id).equals(q.get("characterId"))) return "-1`该角色不属于本账号";
		if (!running(q.get("targetKey"))) return "-1`目标区服未开放";
		a.shiftTo = q.get("targetKey");
		a.shiftEnd = System.currentTimeMillis() + 30 * 60 * 1000L;
		return "1`转服申请已提交，角色将在30分钟内转入目标区服。是否现在登录目标区服？";
	}

	static final String FCM_TIP = "您的账号尚未实名认证，已纳入防沉迷系统。请完成实名认证，否则游戏收益将受到限制。";
	static final String REALNAME_DONE = "实名认证成功，祝您游戏愉快！";

	/** The anti-addiction tip of the role's account while the rules apply to it and it has no real-name record, else "". */
	static String fcmTip(State.Role r) {
		for (State.Account a : State.accounts.values())
			if (a.role == r && a.fcm && a.idCard == null) return FCM_TIP;
		return "";
	}

	/** Real-name verification (passport realname.action, game server 4132): a name and an 18-character ID number go on the account; null when done, else why not. */
	static String realName(State.Account a, String name, String idCard) {
		if (a == null) return "未登录，请重新登录";
		if (name.isEmpty() || idCard.length() != 18) return "请输入正确的身份信息！";
		a.realName = name;
		a.idCard = idCard;
		return null;
	}

	/** Reply: "session`account`password"; -1 the name is taken, -9`text another error. Quick (guest) registration makes a new account. */
	static String register(Map<String, String> q) {
		String name = q.getOrDefault("username", ""), pwd = q.getOrDefault("password", "");
		if ("1".equals(q.get("quick"))) {
			do name = "guest" + (++State.nextId); while (State.accounts.containsKey(name));
			pwd = String.valueOf(100000 + State.nextId % 900000);
		} else if (name.isEmpty() || pwd.isEmpty()) {
			return "-9`账号和密码不能为空";
		} else if (!pwd.equals(q.get("repeatPassword"))) {
			return "-9`两次输入的密码不一致";
		} else if (State.accounts.containsKey(name)) {
			return "-1";
		}
		State.Account a = State.register(name, pwd);
		a.session = "S" + (++State.nextId);
		return a.session + "`" + name + "`" + pwd;
	}

	/** Reply "1" when the account's old password matches and the new one is given twice, else "-1". */
	static String password(Map<String, String> q) {
		State.Account a = State.accounts.get(q.getOrDefault("username", ""));
		String pwd = q.getOrDefault("newPassword", "");
		if (a == null || !a.password.equals(q.get("oldPassword")) || pwd.isEmpty() || !pwd.equals(q.get("repeatPassword"))) return "-1";
		a.password = pwd;
		return "1";
	}

	/** The data/<id>.dat the resource channel names, from the client's assets. */
	static File resource(String name) {
		return new File(State.ASSETS + "data/" + name.substring(name.lastIndexOf('/') + 1));
	}

	/**
	 * Reply "size:name" for a named file (target 1). The update list (target 2,3,4,5; GameManager.reqResourceUpdateListResult):
	 * "count`pageSize`page`pages" then the path of each named file (name: a comma list) that is newer than the request's date
	 * (yyyymmdd, -1 none held), or "-1" for none.
	 */
	static String resourceSize(Map<String, String> q) {
		String name = q.get("name");
		if (name != null && !"1".equals(q.get("target"))) {
			String files = "";
			int n = 0;
			long date = Long.parseLong(q.getOrDefault("date", "-1"));
			for (String f : name.split(","))
				if (!f.isEmpty() && resource(f).isFile() && Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(resource(f).lastModified())) > date) {
					files += "`" + q.get("path") + f;
					n++;
				}
			return n == 0 ? "-1" : n + "`" + q.getOrDefault("pageSize", "30") + "`1`1" + files;
		}
		if (name == null || !resource(name).isFile()) return "-1";
		return resource(name).length() + ":" + name;
	}

	static byte[] resourcePart(Map<String, String> q) throws IOException {
		File f = resource(q.getOrDefault("name", ""));
		if (!f.isFile()) return new byte[0];
		byte[] all = Files.readAllBytes(f.toPath());
		int start = Math.min(Integer.parseInt(q.getOrDefault("start", "0")), all.length);
		int end = Math.min(start + Integer.parseInt(q.getOrDefault("length", "0")), all.length);
		return Arrays.copyOfRange(all, start, end);
	}

	static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) m.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return m;
	}

	static void reply(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}
}
