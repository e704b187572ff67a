package server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the passport's account store and the game server's database: a small in-memory
 * state, seeded at start, that the stand-in servers answer from and that their actions change.
 */
class State {
	/** shiftTo/shiftEnd: the server key the role is being transferred to and when that ends (passport /addCharacter); none when null. */
	static class Account { String name, password, session, shiftTo; long uid, shiftEnd; Role role;
		/** fcm: the anti-addiction rules apply; realName/idCard: the real-name record, none when null (StandIns.realName). */
		boolean fcm; String realName, idCard; }
	static class Country { long id; String name, flag, king; City capital; }
	static class City { long id; String name; short x, y; Country country; }
	static class Fief { long id; String name; City city; }
	static class General { long id, army; String name; byte sex, prof, soldierType; int soldiers; }
	static class Role {
		long id, coin = 5000, food = 5000, gold = 100, silver = 1000, lastLogin;
		String name; byte sex, level = 1; short head;
		Country country; Fief fief;
		List<General> generals = new ArrayList<>();
		short[] itemIds = {1}, itemNums = {5};
	}

	static final Map<String, Account> accounts = new LinkedHashMap<>();
	static final Map<Long, Account> gameSessions = new HashMap<>();
	static final List<Country> countries = new ArrayList<>();
	static long nextId = 1000;

	/** The client's settings file and sentence table, which the replies must match. */
	static final String ASSETS = "src/main/assets/";
	static String clientVersion = "0";

	static synchronized void seed() {
		clientVersion = setting("version.num");
		String[][] cs = {{"汉", "国汉", "刘协", "洛阳"}, {"魏", "国魏", "曹操", "许昌"}, {"蜀", "国蜀", "刘备", "成都"}, {"吴", "国吴", "孙权", "建业"}};
		for (int i = 0; i < cs.length; i++) {
			Country c = new Country();
			c.id = i + 1;
			c.name = cs[i][0];
			// the flag is what the client's country tabs compare with: the sentence text of di_<flag>
			c.flag = sentence("di_" + cs[i][1]);
			c.king = cs[i][2];
			c.capital = new City();
			c.capital.id = 100 + i;
			c.capital.name = cs[i][3];
			c.capital.x = (short) (20 + i * 20);
			c.capital.y = (short) (20 + i * 10);
			c.capital.country = c;
			countries.add(c);
		}
		Account a = register("standin1", "123456");
		createRole(a, "守关人", (byte) 1, (short) 0, countries.get(0)).lastLogin = System.currentTimeMillis();
		// a lord whose country fell (灭国): the fief stays in 许昌, the role has no country
		Role lost = createRole(register("standin2", "123456"), "失国人", (byte) 1, (short) 0, countries.get(1));
		lost.country = null;
		lost.lastLogin = System.currentTimeMillis();
		// an account under the anti-addiction rules (防沉迷) with no real-name record: its heartbeat carries the tip until verified
		Account fcm = register("standin3", "123456");
		fcm.fcm = true;
		createRole(fcm, "未实名", (byte) 1, (short) 0, countries.get(0)).lastLogin = System.currentTimeMillis();
	}

	static synchronized Account register(String name, String password) {
		Account a = new Account();
		a.name = name;
		a.password = password;
		a.uid = ++nextId;
		accounts.put(name, a);
		return a;
	}

	static synchronized Role createRole(Account a, String name, byte sex, short head, Country country) {
		Role r = new Role();
		r.id = ++nextId;
		r.name = name;
		r.sex = sex;
		r.head = head;
		r.country = country;
		r.fief = new Fief();
		r.fief.id = ++nextId;
		r.fief.name = name + "的领地";
		r.fief.city = country == null ? null : country.capital; // a level-0 role gets its country (4107) after creation
		String[] gs = {"周仓", "廖化", "王平"};
		for (int i = 0; i < gs.length; i++) {
			General g = new General();
			g.id = ++nextId;
			g.name = gs[i];
			g.prof = (byte) (i + 1);
			g.army = ++nextId; // each general leads an army of 100 soldiers of type 1-3
			g.soldierType = (byte) (i + 1);
			g.soldiers = 100;
			r.generals.add(g);
		}
		a.role = r;
		return r;
	}

	static Role roleByName(String name) {
		for (Account a : accounts.values())
			if (a.role != null && a.role.name.equals(name)) return a.role;
		return null;
	}

	static Country country(long id) {
		for (Country c : countries)
			if (c.id == id) return c;
		return null;
	}

	static String setting(String key) {
		for (String l : read("script/defautConfig.properties").split("\n"))
			if (l.startsWith(key + "=")) return l.substring(key.length() + 1).trim();
		return "";
	}

	/** The text of the sentence entry "idx TAB title TAB text" with the given title. */
	static String sentence(String title) {
		for (String e : read("script/sentence.txt").split("\r\n#")) {
			String[] p = e.split("\t", 3);
			if (p.length == 3 && p[1].equals(title)) return p[2];
		}
		return title.substring(3);
	}

	static String read(String file) {
		try {
			return new String(Files.readAllBytes(Paths.get(ASSETS + file)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			System.out.println("stand-in: cannot read " + ASSETS + file + ": " + e);
			return "";
		}
	}
}
