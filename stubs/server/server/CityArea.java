package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server, part: the city screen's tabs (CityManager) and the battles the battle viewer (Fight) shows, with their reports (mail, course, replay).
 * A march's time and a battle's course come from the client's soldier table (script/scriptSoldier.sc: speed, attack,
 * defence per soldier type) and the map positions; each reply in the layout the client's handler reads.
 */
class CityArea {
	/** per soldier type (index = id): speed in map units per minute, attack, defence; read once from the client's table */
	static short[] speed, att, def;

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		switch (type) {
		case 4891: { // REQ_CITY_CONNECT_CITY: byte 0 + long id | 1 + UTF name; CityManager.reqCityConnectCityResult: the other capitals
			State.City c = city(in);
			o.writeByte(c == null ? 1 : 0);
			if (c == null) return true;
			o.writeByte(State.countries.size() - 1);
			for (State.Country x : State.countries) {
				if (x.capital == c) continue;
				cityLine(x.capital, o);
			}
			return true;
		}
		case 4864: { // REQ_CITY_FIEFLIST: byte reader (0 CityManager, 1 Expedition), byte 0 + long id | 1 + UTF name, int page; reqCityFiefListResult: the city's fiefs, 10 a page
			byte reader = in.readByte();
			State.City c = city(in);
			int page = in.readInt();
			o.writeByte(reader);
			o.writeByte(c == null ? 1 : 0);
			if (c == null) return true;
			List<State.Role> fs = new ArrayList<>();
			for (State.Account a : State.accounts.values())
				if (a.role != null && a.role.fief.city == c) fs.add(a.role);
			int pages = Math.max(1, (fs.size() + 9) / 10), start = Math.min(Math.max(1, page), pages) * 10 - 10;
			o.writeUTF(c.name);
			o.writeShort(c.x);
			o.writeShort(c.y);
			o.writeUTF(c.country.name);
			o.writeInt(pages);
			o.writeInt(start / 10 + 1);
			o.writeByte(Math.min(10, fs.size() - start));
			for (State.Role x : fs.subList(start, Math.min(start + 10, fs.size()))) { // id, name, level, lord, lord level, state 0
				o.writeLong(x.fief.id);
				o.writeUTF(x.fief.name);
				o.writeByte(1);
				o.writeUTF(x.name);
				o.writeByte(x.level);
				o.writeByte(0);
			}
			return true;
		}
		case 5376: { // REQ_EXPEDITION_CITY_LIST: long fief, short page; Expedition.ReqExpeditionAttCityListResult: the other countries' cities, nearest first, 10 a page
			in.readLong();
			int page = in.readShort();
			List<State.City> cs = new ArrayList<>();
			for (State.Country x : State.countries)
				if (x != r.country) cs.add(x.capital);
			cs.sort((a, b) -> Double.compare(Math.hypot(a.x - r.fief.city.x, a.y - r.fief.city.y), Math.hypot(b.x - r.fief.city.x, b.y - r.fief.city.y)));
			int pages = Math.max(1, (cs.size() + 9) / 10), start = Math.min(Math.max(1, page), pages) * 10 - 10;
			o.writeByte(0); // cities, not fortresses
			o.writeShort(pages);
			o.writeShort(start / 10 + 1);
			o.writeByte(Math.min(10, cs.size() - start));
			for (State.City c : cs.subList(start, Math.min(start + 10, cs.size()))) { // cityLine, famous-reside rate and amounts, three awards, detect money and time
				cityLine(c, o);
				o.writeByte(0);
				o.writeByte(0);
				o.writeByte(0);
				for (int i = 0; i < 5; i++) o.writeLong(0);
			}
			return true;
		}
		case 0x1302: { // REQ_CITY_GARRISON_LIST: byte 0 + long id | 1 + UTF name, byte page; no lord garrisons a city here
			State.City c = city(in);
			in.readByte();
			o.writeByte(c == null ? 1 : 0);
			if (c == null) return true;
			o.writeLong(c.id);
			o.writeByte(0); // reside permission
			o.writeLong(c.id); // flushGarrisonList: city, garrisoned, max, soldiers, pages, page, none
			o.writeShort(0);
			o.writeShort(10);
			o.writeInt(0);
			o.writeByte(1);
			o.writeByte(1);
			o.writeByte(0);
			return true;
		}
		case 5890: // REQ_FIGHTINFO: byte style, long march (style 0) or battle id (later polls); Fight.loadBattleInfo
			byte style = in.readByte();
			return fight(r, style, in.readLong(), o);
		case 4381: { // REQ_CHECK_COURSEOFCOMBAT: long report, short page; MessageManage.reqCheckCourseOfCombatResult: the course's lines, 10 a page
			long id = in.readLong();
			int page = Math.max(1, in.readShort());
			Report p = reports.get(id);
			o.writeByte(p == null ? 1 : 0);
			if (p == null) return true;
			int pages = Math.max(1, (p.lines.size() + 9) / 10), start = Math.min(page, pages) * 10 - 10, count = Math.min(10, p.lines.size() - start);
			o.writeLong(id);
			o.writeShort(p.lines.size());
			o.writeShort(pages);
			o.writeShort(Math.min(page, pages));
			o.writeShort(start);
			o.writeByte(count);
			for (int i = 0; i < count; i++) o.writeUTF(p.lines.get(start + i));
			return true;
		}
		case 4383: { // REQ_CHECK_FIGHTRESULT: long report; MessageManage.reqFightResultResult: the result's text
			long id = in.readLong();
			Report p = reports.get(id);
			o.writeByte(p == null ? 1 : 0);
			if (p == null) return true;
			o.writeLong(id);
			o.writeUTF(p.lines.size() + "个回合，" + (p.won ? "我军胜利!" : "我军失败!"));
			return true;
		}
		case 5894: { // REQ_FIGHTINFO_BAT: byte style (4 replay, 5 a poll), long report; Fight.loadBatBattleInfo: a report's battle once more
			byte how = in.readByte();
			long rid = in.readLong();
			Report p = reports.get(rid);
			if (p == null || how != 4) { // 4: no such battle; a poll gets nothing new (the first reply holds every command)
				o.writeByte(p == null ? 4 : 0);
				if (p == null) return true;
				o.writeByte(0);
				o.writeShort(0);
				o.writeBoolean(false);
				o.writeShort(0);
				return true;
			}
			o.writeByte(0);
			o.writeByte(4); // loadBatPosInfo: battle layout, no aid, fight type 0, no control, field battle
			o.writeShort(0);
			o.writeBoolean(false);
			o.writeByte(0);
			o.writeLong(rid); // the battle id, elapsed 0, moving distances
			o.writeInt(0);
			o.writeShort(20);
			o.writeShort(20);
			o.writeByte(0); // ready areas: none
			o.writeByte(0);
			for (int i = 0; i < 2; i++) { // battle areas: one column of five rows, empty until the fighters come in
				o.writeByte(1);
				o.writeByte(5);
				for (int k = 0; k < 5; k++) o.writeLong(-1);
			}
			GameServer.Out cmds = new GameServer.Out();
			int n = 0;
			for (int side = 0; side < 2; side++) // each fighter enters the moving queue (1), then its row of the battle area (3)
				for (int k = 0; k < p.sides.get(side).size(); k++) {
					Fighter f = p.sides.get(side).get(k);
					cmds.writeByte(1);
					cmds.writeInt(0);
					cmds.writeLong(f.id);
					cmds.writeByte(side);
					cmds.writeUTF(f.name);
					cmds.writeShort(0);
					cmds.writeShort(f.type);
					cmds.writeInt(f.start);
					cmds.writeBoolean(false);
					cmds.writeInt(1000);
					cmds.writeShort(0);
					cmds.writeShort(0);
					cmds.writeByte(3);
					cmds.writeInt(0);
					cmds.writeLong(f.id);
					cmds.writeByte(side);
					cmds.writeByte(k);
					cmds.writeByte(0);
					n += 2;
				}
			n += simulate(p.sides, 3000, cmds, null)[0];
			o.writeShort(n);
			o.write(cmds.bytes());
			return true;
		}
		case 5392: // REQ_FAVORITE_SPACE: no payload; Expedition.flushFavoriteSpace: the role's favourite cities, fiefs, resource sites
			favorites(r, o);
			return true;
		case 5394: { // REQ_ADD_FAVORITE_SPACE: byte type (1 city, 2 fief), long id, byte ctrl (0 add, 1 cancel); ReqAddFavoriteSpaceResult: byte 0 + the list | -1 already | 1 failed
			byte kind = in.readByte();
			long id = in.readLong();
			boolean add = in.readByte() == 0;
			List<Long> fav = favorites.computeIfAbsent(r.id, k -> new ArrayList<>());
			boolean known = kind == 1 ? favCity(id) != null : kind == 2 && favFief(id) != null;
			o.writeByte(!known ? 1 : add && fav.contains(id) ? -1 : 0);
			if (!known || add && fav.contains(id)) return true;
			if (add) fav.add(id);
			else fav.remove(id);
			favorites(r, o);
			return true;
		}
		}
		return false;
	}

	/** Each role's favourites (REQ_ADD_FAVORITE_SPACE), city and fief ids in the order added. */
	static final Map<Long, List<Long>> favorites = new HashMap<>();

	static State.City favCity(long id) {
		for (State.Country x : State.countries)
			if (x.capital.id == id) return x.capital;
		return null;
	}

	static State.Role favFief(long id) {
		for (State.Account a : State.accounts.values())
			if (a.role != null && a.role.fief.id == id && a.role.fief.city != null) return a.role;
		return null;
	}

	/** Expedition.flushFavoriteSpace: cities (cityLine, a famous-reside rate and two amounts, three awards), fiefs, no resource sites. */
	static void favorites(State.Role r, GameServer.Out o) throws IOException {
		List<Long> fav = favorites.getOrDefault(r.id, new ArrayList<>());
		List<State.City> cs = new ArrayList<>();
		List<State.Role> fs = new ArrayList<>();
		for (long id : fav) {
			if (favCity(id) != null) cs.add(favCity(id));
			else if (favFief(id) != null) fs.add(favFief(id));
		}
		o.writeByte(cs.size());
		for (State.City c : cs) {
			cityLine(c, o);
			o.writeByte(0);
			o.writeByte(0);
			o.writeByte(0);
			for (int i = 0; i < 3; i++) o.writeLong(0);
		}
		o.writeByte(fs.size());
		for (State.Role x : fs) { // id, name, lord, lord level, country, level, state, city, x, y
			o.writeLong(x.fief.id);
			o.writeUTF(x.fief.name);
			o.writeUTF(x.name);
			o.writeByte(x.level);
			o.writeUTF(x.country == null ? "" : x.country.name);
			o.writeByte(1);
			o.writeByte(0);
			o.writeUTF(x.fief.city.name);
			o.writeShort(x.fief.city.x);
			o.writeShort(x.fief.city.y);
		}
		o.writeByte(0);
	}

	/** A city's record as the city lists read it (CityManager.reqCityConnectCityResult, FriendManage.reqRoleCityListResult): a capital */
	static void cityLine(State.City c, GameServer.Out o) throws IOException {
		o.writeLong(c.id);
		o.writeByte(0); // scale 都城
		o.writeUTF(c.name);
		o.writeShort(c.x);
		o.writeShort(c.y);
		o.writeByte(5); // tax, talent type, value
		o.writeByte(1);
		o.writeByte(100);
		for (int i = 0; i < 3; i++) { // traffic, defence, turret: value, max
			o.writeInt(100);
			o.writeInt(1000);
		}
		o.writeInt(fiefs(c)); // fiefs, max, garrisons, max
		o.writeInt(100);
		o.writeShort(0);
		o.writeShort(10);
		o.writeUTF(c.country.king);
		o.writeByte(1);
		o.writeUTF(c.country.name);
		o.writeUTF(c.country.flag);
		o.writeShort(0); // no totem
		o.writeLong(0);
	}

	static State.City city(DataInputStream in) throws IOException {
		long id = in.readByte() == 0 ? in.readLong() : -1;
		String name = id == -1 ? in.readUTF() : null;
		for (State.Country x : State.countries)
			if (x.capital.id == id || x.capital.name.equals(name)) return x.capital;
		return null;
	}

	static int fiefs(State.City c) {
		int n = 0;
		for (State.Account a : State.accounts.values())
			if (a.role != null && a.role.fief.city == c) n++;
		return n;
	}

	/** Reads speed, attack and defence of each soldier type from script/scriptSoldier.sc (Soldier.loadSoldierType's layout). */
	static void soldiers() throws IOException {
		if (speed != null) return;
		DataInputStream s = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(Paths.get(State.ASSETS + "script/scriptSoldier.sc"))));
		int n = s.readShort();
		speed = new short[128];
		att = new short[128];
		def = new short[128];
		for (int i = 0; i < n; i++) {
			int id = s.readShort() & 127;
			s.readShort();
			s.readUTF();
			s.skipBytes(4);
			att[id] = s.readShort();
			def[id] = s.readShort();
			s.readShort();
			speed[id] = s.readShort();
			s.skipBytes(1 + 4 + 4 + 2);
			s.readUTF();
			s.skipBytes(1 + 3 + 3 + 3 + 2 + 6);
			for (int c = s.readByte(); c > 0; c--) {
				s.readShort();
				s.skipBytes(s.readByte() * 2);
			}
		}
	}

	/** A march's one-way time in seconds: the distance from the fief's city to (x, y) in map units at the slowest soldier type's speed (map units per minute). */
	static int marchSeconds(State.Role r, long[] gens, short x, short y) throws IOException {
		soldiers();
		int slowest = Short.MAX_VALUE;
		for (long id : gens) {
			State.General g = WarArea.general(r, id);
			if (g != null) slowest = Math.min(slowest, Math.max(1, speed[g.soldierType]));
		}
		double d = Math.hypot(x - r.fief.city.x, y - r.fief.city.y);
		return slowest == Short.MAX_VALUE ? 0 : (int) Math.ceil(d * 60 / slowest);
	}

	/** One side's fighter in a battle: id, name, soldier type, soldiers. */
	static class Fighter { long id; String name; byte type; int soldiers, start; Fighter(long i, String n, byte t, int s) { id = i; name = n; type = t; soldiers = start = s; } }

	/**
	 * Fight.loadBattleInfo for the battle of a march that has arrived (battle id = march id): the march's generals (side 0)
	 * against the band's guard (side 1) in the battle area, then the attacks (simulate). A poll (style 1)
	 * gets no new commands: the first reply holds them all. Before arrival: 3 (not begun); after its end: 1 (over).
	 */
	static boolean fight(State.Role r, byte style, long id, GameServer.Out o) throws IOException {
		WarArea.March m = null;
		for (WarArea.March x : WarArea.marches.getOrDefault(r.id, new ArrayList<>()))
			if (x.id == id) m = x;
		if (m == null) return false;
		List<List<Fighter>> sides = sides(r, m);
		GameServer.Out cmds = new GameServer.Out();
		int[] nt = simulate(sides, 1000, cmds, null);
		int n = nt[0], t = nt[1];
		long elapsed = System.currentTimeMillis() - m.end;
		if (elapsed < 0 || elapsed > t + 60000L) { // not begun, or over a minute ago
			o.writeByte(elapsed < 0 ? 3 : 1);
			o.writeBoolean(false);
			return true;
		}
		o.writeByte(0);
		o.writeByte(style == 1 ? 1 : style); // loadPosInfo: full info for a first request (style 0; 2 a dungeon's, 3), none for a poll (1)
		o.writeShort(0); // no aid, fight type 0
		o.writeBoolean(false);
		if (style == 1) {
			o.writeShort(0);
			return true;
		}
		o.writeByte(0); // field battle
		o.writeLong(m.id);
		o.writeInt((int) Math.min(elapsed, t));
		for (int i = 0; i < 2; i++) { // moving queues: distance, none
			o.writeShort(20);
			o.writeShort(0);
		}
		o.writeByte(0); // ready areas: none
		o.writeByte(0);
		for (List<Fighter> s : sides) { // battle areas: one column of five rows (-1 empty), a fighter per row, at their starting strength
			o.writeByte(1);
			o.writeByte(5);
			for (int k = 0; k < 5; k++) {
				o.writeLong(k < s.size() ? s.get(k).id : -1);
				if (k >= s.size()) continue;
				Fighter f = s.get(k);
				o.writeUTF(f.name);
				o.writeShort(0);
				o.writeShort(f.type);
				o.writeInt(f.start);
				o.writeShort(0);
				o.writeShort(0);
			}
		}
		o.writeShort(n);
		o.write(cmds.bytes());
		return true;
	}

	/** A march's two sides at their starting strength: its generals (side 0), the guard of its aim (side 1). */
	static List<List<Fighter>> sides(State.Role r, WarArea.March m) throws IOException {
		soldiers();
		List<List<Fighter>> sides = List.of(new ArrayList<>(), new ArrayList<>());
		for (long g : m.gens) {
			State.General x = WarArea.general(r, g);
			if (x != null) sides.get(0).add(new Fighter(x.id, x.name, x.soldierType, x.soldiers));
		}
		WarArea.Point p = WarArea.point(m.aim);
		if (p != null) sides.get(1).add(new Fighter(p.id, p.kind == 0 ? "黄巾头目" : "守矿兵", (byte) 1, 50 * p.level));
		else if (m.aim < 0) sides.get(1).add(new Fighter(m.aim & 0xFFFFFF, WarArea.FB_GUARD, (byte) 1, WarArea.FB_GUARD_SOLDIERS)); // a dungeon section (GameCopyer.getFBArmyID, mid -1); Fight takes a negative id for an empty place
		return sides;
	}

	/**
	 * A battle's course from its starting strength: from time t on, one attack every 3 s, side by side, each killing
	 * soldiers x attack / defence / 5 of the other side's first standing fighter, until one side has none; then 7 (over).
	 * Writes Fight.loadCmd's commands and, if asked, a line of text per attack. Returns {commands, end time, winning side}.
	 */
	static int[] simulate(List<List<Fighter>> sides, int t, GameServer.Out cmds, List<String> lines) throws IOException {
		int n = 0, side = 0;
		for (List<Fighter> s : sides) for (Fighter f : s) f.soldiers = f.start;
		int[] left = {sides.get(0).size(), sides.get(1).size()};
		while (left[0] > 0 && left[1] > 0) {
			List<Fighter> a = sides.get(side), d = sides.get(1 - side);
			Fighter aim = null;
			int hits = 0;
			String who = "";
			for (Fighter f : d) if (aim == null && f.soldiers > 0) aim = f;
			cmds.writeByte(6);
			cmds.writeInt(t);
			cmds.writeByte(left[side]);
			for (Fighter f : a)
				if (f.soldiers > 0) {
					cmds.writeLong(f.id);
					cmds.writeShort(0x1000);
					hits += f.soldiers * att[f.type] / Math.max(1, def[aim.type]) / 5 + 1;
					who += (who.isEmpty() ? "" : "、") + f.name;
				}
			int before = aim.soldiers;
			aim.soldiers = Math.max(0, aim.soldiers - hits);
			if (aim.soldiers == 0) left[1 - side]--;
			cmds.writeByte(1);
			cmds.writeLong(aim.id);
			cmds.writeShort(0x2000);
			cmds.writeInt(0);
			cmds.writeInt(aim.soldiers);
			if (lines != null) lines.add(who + "攻击" + aim.name + "，歼敌" + (before - aim.soldiers) + "，" + aim.name + "余兵" + aim.soldiers);
			n++;
			t += 3000;
			side = 1 - side;
		}
		cmds.writeByte(7); // over: the side with soldiers left wins
		cmds.writeInt(t);
		cmds.writeByte(left[0] > 0 ? 0 : 1);
		return new int[] {n + 1, t, left[0] > 0 ? 0 : 1};
	}

	/** How long a march's battle lasts, in ms from its arrival. */
	static int battleMs(State.Role r, WarArea.March m) throws IOException {
		return simulate(sides(r, m), 1000, new GameServer.Out(), null)[1];
	}

	/** A fought battle kept for its report (by the inbox mail's id): the aim, the sides at their starting strength, the lines of its course, won or not. */
	static class Report { String aim; List<List<Fighter>> sides; List<String> lines = new ArrayList<>(); boolean won; }
	static final Map<Long, Report> reports = new HashMap<>();

	/** Puts the battle report (mail type 16) of a march whose battle is over into the role's inbox. */
	static void report(State.Role r, WarArea.March m) throws IOException {
		Report p = new Report();
		p.aim = m.name;
		p.sides = sides(r, m);
		p.won = simulate(p.sides, 1000, new GameServer.Out(), p.lines)[2] == 0;
		SocialArea.Mail x = new SocialArea.Mail();
		x.id = ++State.nextId;
		State.nextId++;
		x.time = System.currentTimeMillis();
		x.type = 16;
		x.to = r;
		x.title = "战报：" + m.name;
		x.content = "";
		SocialArea.mails.add(0, x);
		reports.put(x.id + 1, p);
	}

	/** MessageManage.loadMsgInfo's fight record of a report: type 3 (黄巾), aim, result, no captives, kills and losses by soldier type, no spoils, the lords. */
	static void record(State.Role r, Report p, GameServer.Out o) throws IOException {
		o.writeByte(3);
		o.writeUTF(p.aim);
		o.writeUTF(p.won ? "我军胜利!" : "我军失败!");
		o.writeByte(0);
		o.writeByte(0);
		for (int side = 1; side >= 0; side--) { // killed (the other side's), then dead (own) and hurt (none)
			int sum = 0;
			for (Fighter f : p.sides.get(side)) sum += f.start - f.soldiers;
			o.writeInt(sum);
			if (sum <= 0) continue;
			o.writeByte(p.sides.get(side).size());
			for (Fighter f : p.sides.get(side)) {
				o.writeShort(f.type);
				o.writeShort(f.start - f.soldiers);
			}
			if (side == 0) o.writeByte(0);
		}
		o.writeUTF("");
		o.writeByte(1);
		o.writeUTF(r.name);
	}
}
