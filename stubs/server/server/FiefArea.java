package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in game server, part: the fief scene and its HUD, the world map, fief management, tech and resource sites. Each reply in the layout the client's handler reads. */
class FiefArea {
	/** The world map: MAP_W x MAP_H city-grid cells of CELL px, served in blocks of BLOCK px, tiles of TILE px (image 30020). */
	static final int CELL = 64, BLOCK = 256, TILE = 32, TILE_IMG = 30020, MAP_W = 100 * CELL, MAP_H = 64 * CELL, WINDOW = 5;
	static final int ROWS = MAP_H / BLOCK, COLS = MAP_W / BLOCK;

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		switch (type) {
		case 4112: { // REQ_CITY_COORDINATE: long city (-1 = main city); reply short x, short y
			State.City c = city(in.readLong(), r);
			o.writeShort(c.x);
			o.writeShort(c.y);
			return true;
		}
		case 4104: // REQ_CACHEMAPDATA: int cx, int cy, byte n, n x {short row, short col}; empty body (Login): around the main city
			mapData(rects(r, in), o);
			return true;
		case 4109: { // REQ_CACHEMAPCITYBASEINFOS: same payload; the cities inside the blocks
			List<int[]> rs = rects(r, in);
			List<State.City> cs = new ArrayList<>();
			for (State.Country c : State.countries)
				for (int[] b : rs)
					if (c.capital.y * CELL / BLOCK == b[0] && c.capital.x * CELL / BLOCK == b[1]) cs.add(c.capital);
			o.writeShort(cs.size());
			for (State.City c : cs) {
				o.writeLong(c.id);
				o.writeUTF(c.name);
				o.writeByte(0); // 都城
				o.writeShort(c.x);
				o.writeShort(c.y);
				o.writeUTF(c.country.king);
				o.writeUTF(c.country.name);
				o.writeByte(c.country == r.country ? 0 : 2);
				for (int i = 0; i < 3; i++) { // defence, traffic, turret and their max
					o.writeInt(1000);
					o.writeInt(1000);
				}
				o.writeShort(0); // no totem
				o.writeLong(0);
			}
			return true;
		}
		case 4114: // REQ_FIGHTING_CITY: no city under attack
			o.writeShort(0);
			return true;
		case 4652: // FiefManager.reqGarrisonList: long fief, byte page; reply long, byte 0, flushGarrisonList (no garrison)
			o.writeLong(in.readLong());
			o.writeByte(0);
			o.writeShort(0); // garrison, max, mercenaries, max
			o.writeShort(10);
			o.writeShort(0);
			o.writeShort(0);
			o.writeInt(0); // soldiers
			o.writeByte(1); // pages, page, rows
			o.writeByte(1);
			o.writeByte(0);
			return true;
		case 25168: // FiefManager.reqEmployInfo: long fief; respEmployInfo: success, info, gold, silver, no tiers, long, no hired teams
			o.writeByte(0);
			o.writeByte(-1);
			o.writeLong(r.gold);
			o.writeLong(r.silver);
			o.writeByte(0);
			o.writeLong(0);
			o.writeByte(0);
			return true;
		case 4623: { // FiefManager.fiefReName: long fief, UTF name; reply byte result (1 name not valid), long fief, UTF name
			long id = in.readLong();
			String name = in.readUTF();
			boolean ok = id == r.fief.id && name.length() >= 3 && name.length() <= 10;
			if (ok) r.fief.name = name;
			o.writeByte(ok ? 0 : 1);
			o.writeLong(id);
			o.writeUTF(r.fief.name);
			return true;
		}
		case 4624: { // FiefManager.fiefMoveAbleCitys: long country, short page, long city; the other cities, one page
			in.readLong();
			in.readShort();
			long from = in.readLong();
			List<State.City> cs = new ArrayList<>();
			for (State.Country c : State.countries)
				if (c.capital.id != from) cs.add(c.capital);
			o.writeByte(1);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(cs.size());
			for (State.City c : cs) {
				o.writeLong(c.id);
				o.writeUTF(c.name);
				o.writeByte(0); // rate
				o.writeUTF(State.sentence("di_都城"));
				o.writeInt(c.x);
				o.writeInt(c.y);
				o.writeInt(GameServer.members(c.country)); // fiefs, max
				o.writeInt(100);
				o.writeInt(0); // no traits
			}
			return true;
		}
		case 4626: { // FiefManager.fiefMove: long fief, short index, byte mode, long city | UTF name; reply byte result, long fief, long city, byte 1 (no depot)
			long id = in.readLong();
			in.readShort();
			State.City to = null;
			if (in.readByte() == 0) {
				long cid = in.readLong();
				for (State.Country c : State.countries)
					if (c.capital.id == cid) to = c.capital;
			} else {
				String name = in.readUTF();
				for (State.Country c : State.countries)
					if (c.capital.name.equals(name)) to = c.capital;
			}
			byte res = id != r.fief.id ? (byte) -9 : to == null ? (byte) -8 : to == r.fief.city ? (byte) -5 : 0;
			o.writeByte(res);
			if (res != 0) return true;
			r.fief.city = to;
			o.writeLong(id);
			o.writeLong(to.id);
			o.writeByte(1);
			return true;
		}
		case 4678: { // FiefManager.reqFiefInfo: byte range, long fief; reply byte 0, long fief, loadFief + flushBuilds
			in.readByte();
			if (in.readLong() != r.fief.id) {
				o.writeByte(0);
				o.writeLong(-1);
				return true;
			}
			GameServer.Out f = new GameServer.Out();
			GameServer.fiefs(r, f); // byte build max, byte 1, then this fief's record from its long id on
			byte[] b = f.bytes();
			o.writeByte(0);
			o.write(b, 2, b.length - 2);
			return true;
		}
		case 4608: { // FiefManager.buildUpdate: byte mode (0 build/upgrade, 1 demolish a level, 2 cancel), long fief, short place, short type; reply byte result, byte, long fief, flushBuilds
			byte mode = in.readByte();
			long id = in.readLong();
			byte pos = (byte) in.readShort(), kind = (byte) in.readShort();
			List<Build> bs = buildsOf(r);
			Build b = null;
			int busy = 0;
			for (Build x : bs) {
				if (x.pos == pos) b = x;
				if (x.doneAt != 0) busy++;
			}
			int lv = b == null ? 1 : b.level + 1;
			byte res = id != r.fief.id ? (byte) 1 : mode != 0 && b == null ? (byte) 2 : 0;
			if (res == 0 && mode == 0)
				res = b != null && b.doneAt != 0 ? (byte) 4 : busy >= 1 ? (byte) 5 : lv > LEVEL_MAX ? (byte) -10 : r.coin < COST * lv ? (byte) -6 : r.food < COST * lv ? (byte) -7 : 0;
			if (res == 0 && mode == 1)
				res = b.doneAt != 0 ? (byte) 4 : busy >= 1 ? (byte) 5 : b.type == 0 ? (byte) 3 : 0;
			if (res == 0 && mode == 2)
				res = b.doneAt == 0 ? (byte) 4 : 0;
			if (res == 0) {
				if (mode == 0) {
					if (b == null) {
						b = new Build();
						b.pos = pos;
						b.type = kind;
						b.id = ++State.nextId;
						bs.add(b);
					}
					r.coin -= COST * lv;
					r.food -= COST * lv;
				} else if (mode == 2 && b.up) { // the cost comes back
					r.coin += COST * lv;
					r.food += COST * lv;
				}
				b.up = mode == 0;
				b.doneAt = mode == 2 ? 0 : System.currentTimeMillis() + 1000L * SECONDS * (mode == 0 ? lv : b.level) / (mode == 0 ? 1 : 2);
				if (mode == 2) buildsOf(r);
			}
			o.writeByte(res);
			o.writeByte(0);
			o.writeLong(r.fief.id);
			builds(r, o);
			return true;
		}
		case 4635: { // GeneralManage.generalFlushList: byte type (0 the list as it is, 1-3 a new list); reply byte 0, UTF, long ms to the next free list, Depot, the candidates
			byte t = in.readByte();
			if (t != 0 || !recruits.containsKey(r.id)) recruits.put(r.id, candidates());
			o.writeByte(0);
			o.writeUTF("");
			o.writeLong(3600000);
			GameServer.depot(r, o);
			List<State.General> cs = recruits.get(r.id);
			o.writeByte(cs.size());
			for (State.General g : cs) {
				o.writeLong(g.id);
				o.writeUTF(g.name);
				o.writeShort(0); // guanhuan, level, attribute 4, head, type, attributes 0-3
				o.writeByte(1);
				o.writeByte(10);
				o.writeShort(30001);
				o.writeByte(g.prof);
				for (int i = 0; i < 4; i++) o.writeShort(50);
			}
			return true;
		}
		case 4648: { // GeneralManage.generalRecruit: long fief, long candidate; reply byte result (1 too many generals), General.loadGenerals(0)
			long fief = in.readLong(), id = in.readLong();
			List<State.General> cs = recruits.getOrDefault(r.id, new ArrayList<>());
			State.General g = null;
			for (State.General c : cs)
				if (c.id == id) g = c;
			byte res = fief != r.fief.id || g == null ? (byte) 2 : r.generals.size() >= 10 ? (byte) 1 : 0; // Role.loadRole: generals max 10
			o.writeByte(res);
			if (res != 0) return true;
			cs.remove(g);
			g.army = ++State.nextId;
			r.generals.add(g);
			GameServer.generals(r, o);
			return true;
		}
		case 5492: // Expedition.reqOwnMines: Mine.loadMine
			mines(r, o);
			return true;
		case 5494: // Expedition.reqGiveUpResource: long mine; reply byte result, Mine.loadMine
			boolean mine = mineIds.containsKey(r.id) && mineIds.get(r.id) == in.readLong();
			if (mine) mineIds.put(r.id, -1L);
			o.writeByte(mine ? 0 : 1);
			mines(r, o);
			return true;
		}
		return false;
	}

	/** A building of a role's fief: its place, id, type, level; an upgrade (up) or a demolition ends at doneAt. */
	static class Build { byte pos, type, level; long id, doneAt; boolean up; }

	/** Each role's buildings, seeded with the main hall (type 0, level 1, place 0). */
	static final Map<Long, List<Build>> builds = new HashMap<>();

	/** The role's buildings, a finished upgrade or demolition counted in (a building demolished to level 0 is gone). */
	static List<Build> buildsOf(State.Role r) {
		if (!builds.containsKey(r.id)) {
			Build b = new Build();
			b.id = r.fief.id + 1;
			b.level = 1;
			builds.put(r.id, new ArrayList<>(List.of(b)));
		}
		List<Build> bs = builds.get(r.id);
		for (Build b : bs)
			if (b.doneAt != 0 && b.doneAt <= System.currentTimeMillis()) {
				b.level += b.up ? 1 : -1;
				b.doneAt = 0;
			}
		bs.removeIf(b -> b.level <= 0 && b.doneAt == 0);
		return bs;
	}

	/** The upgrade to level lv, as scriptBuilding.sc lists it for every type: coin and food 100 x lv, 60 x lv seconds. */
	static final int COST = 100, SECONDS = 60, LEVEL_MAX = 10;

	/** Fief.flushBuilds: per building its place, id, type, level, ms left, saved 0, the action's sign (+ up, - down), an empty barrack block */
	static void builds(State.Role r, GameServer.Out o) throws IOException {
		List<Build> bs = buildsOf(r);
		long now = System.currentTimeMillis();
		o.writeByte(bs.size());
		for (Build b : bs) {
			o.writeByte(b.pos);
			o.writeLong(b.id);
			o.writeByte(b.type);
			o.writeByte(b.level);
			o.writeInt(b.doneAt == 0 ? 0 : (int) (b.doneAt - now));
			o.writeInt(0);
			o.writeLong(b.doneAt == 0 ? 0 : b.up ? 1 : -1);
			o.writeByte(0); // Barracks.loadBarrack: type 0 (none), id
			o.writeLong(b.id);
		}
	}

	/** Fief.flushFiefState: coin and food bonuses of 25, 50 and 100 % (item act types 7, 8), the extra build queue (2 queues, act type 9); none running */
	static void fiefState(State.Role r, GameServer.Out o) throws IOException {
		int[][] lists = { { 25, 50, 100, 7 }, { 25, 50, 100, 8 }, { 2, 9 } };
		for (int[] l : lists) {
			o.writeByte(l.length - 1);
			for (int i = 0; i < l.length - 1; i++) {
				o.writeByte(l[i]);
				o.writeLong(0);
				o.writeByte(l[l.length - 1]);
			}
		}
	}

	/** Each role's generals on offer in the tavern; a new list takes the next three names. */
	static final Map<Long, List<State.General>> recruits = new HashMap<>();
	static final String[] NAMES = { "张嶷", "马忠", "王双", "邓芝", "吴班", "傅佥", "句扶", "张翼", "马岱" };
	static int nextName;

	static List<State.General> candidates() {
		List<State.General> cs = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			State.General g = new State.General();
			g.id = ++State.nextId;
			g.name = NAMES[nextName++ % NAMES.length];
			g.prof = (byte) (i + 1);
			g.soldierType = g.prof;
			cs.add(g);
		}
		return cs;
	}

	/** Each role's resource site (a mine of type 1 next to its fief's city), -1 once given up. */
	static final Map<Long, Long> mineIds = new HashMap<>();

	static void mines(State.Role r, GameServer.Out o) throws IOException {
		if (!mineIds.containsKey(r.id)) mineIds.put(r.id, ++State.nextId);
		long id = mineIds.get(r.id);
		o.writeByte(id < 0 ? 0 : 1);
		if (id < 0) return;
		o.writeLong(id);
		o.writeByte(1); // type, x, y, level, reserves, output, garrison max
		o.writeShort(r.fief.city.x + 2);
		o.writeShort(r.fief.city.y + 1);
		o.writeByte(1);
		o.writeInt(10000);
		o.writeInt(100);
		o.writeShort(5);
		o.writeByte(0); // own generals, other generals
		o.writeByte(0);
	}

	static State.City city(long id, State.Role r) {
		for (State.Country c : State.countries)
			if (c.capital.id == id) return c.capital;
		return r.fief.city;
	}

	/** The requested blocks {row, col}; none listed: the whole window around the centre, its top-left block first. */
	static List<int[]> rects(State.Role r, DataInputStream in) throws IOException {
		List<int[]> rs = new ArrayList<>();
		int cx = r.fief.city.x * CELL, cy = r.fief.city.y * CELL, n = 0;
		if (in.available() > 0) {
			cx = in.readInt();
			cy = in.readInt();
			n = in.readByte();
		}
		for (int i = 0; i < n; i++)
			rs.add(new int[] { in.readShort(), in.readShort() });
		if (n == 0) {
			int row = Math.max(0, Math.min(cy / BLOCK - WINDOW / 2, ROWS - WINDOW)), col = Math.max(0, Math.min(cx / BLOCK - WINDOW / 2, COLS - WINDOW));
			for (int i = 0; i < WINDOW; i++)
				for (int j = 0; j < WINDOW; j++)
					rs.add(new int[] { row + i, col + j });
		}
		return rs;
	}

	/** MapInfo.loadRectArea: sizes, one random-tile layer (type 8) of TILE_IMG, the blocks, per block its tiles (all tile 0) */
	static void mapData(List<int[]> rs, GameServer.Out o) throws IOException {
		o.writeShort(MAP_W);
		o.writeShort(MAP_H);
		o.writeShort(BLOCK);
		o.writeShort(BLOCK);
		o.writeByte(1);
		tileLayerBase(o);
		o.writeByte(rs.size());
		for (int[] b : rs) {
			o.writeShort(b[0]);
			o.writeShort(b[1]);
		}
		int n = BLOCK / TILE;
		for (int[] b : rs) {
			o.writeByte(1);
			o.writeByte(8);
			o.writeShort(b[0] * n); // first tile row, rows, first tile column, columns, tiles
			o.writeByte(n);
			o.writeShort(b[1] * n);
			o.writeByte(n);
			o.write(new byte[n * n]);
		}
	}

	static void tileLayerBase(GameServer.Out o) throws IOException {
		o.writeByte(8);
		o.writeShort(TILE);
		o.writeShort(TILE);
		o.writeByte(1);
		o.writeShort(TILE_IMG);
	}
}
