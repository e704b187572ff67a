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
