package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in game server, part: the city screen's tabs (CityManager) and the battles the battle viewer (Fight) shows.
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
				o.writeLong(x.capital.id);
				o.writeByte(0); // scale 都城
				o.writeUTF(x.capital.name);
				o.writeShort(x.capital.x);
				o.writeShort(x.capital.y);
				o.writeByte(5); // tax, talent type, value
				o.writeByte(1);
				o.writeByte(100);
				for (int i = 0; i < 3; i++) { // traffic, defence, turret: value, max
					o.writeInt(100);
					o.writeInt(1000);
				}
				o.writeInt(fiefs(x.capital)); // fiefs, max, garrisons, max
				o.writeInt(100);
				o.writeShort(0);
				o.writeShort(10);
				o.writeUTF(x.king);
				o.writeByte(1);
				o.writeUTF(x.name);
				o.writeUTF(x.flag);
				o.writeShort(0); // no totem
				o.writeLong(0);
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
		}
		return false;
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
	 * against the band's guard (side 1) in the battle area, then the attacks, one every 3 s, side by side, each killing
	 * soldiers x attack / defence / 5 of the other side's first standing fighter, until one side has none. A poll (style 1)
	 * gets no new commands: the first reply holds them all. Before arrival: 3 (not begun); after its end: 1 (over).
	 */
	static boolean fight(State.Role r, byte style, long id, GameServer.Out o) throws IOException {
		WarArea.March m = null;
		for (WarArea.March x : WarArea.marches.getOrDefault(r.id, new ArrayList<>()))
			if (x.id == id) m = x;
		if (m == null) return false;
		soldiers();
		List<List<Fighter>> sides = List.of(new ArrayList<>(), new ArrayList<>());
		for (long g : m.gens) {
			State.General x = WarArea.general(r, g);
			if (x != null) sides.get(0).add(new Fighter(x.id, x.name, x.soldierType, x.soldiers));
		}
		WarArea.Point p = WarArea.point(m.aim);
		if (p != null) sides.get(1).add(new Fighter(p.id, p.kind == 0 ? "黄巾头目" : "守矿兵", (byte) 1, 50 * p.level));
		GameServer.Out cmds = new GameServer.Out();
		int n = 0, t = 1000, side = 0;
		int[] left = {sides.get(0).size(), sides.get(1).size()};
		while (left[0] > 0 && left[1] > 0) {
			List<Fighter> a = sides.get(side), d = sides.get(1 - side);
			Fighter aim = null;
			int hits = 0;
			for (Fighter f : d) if (aim == null && f.soldiers > 0) aim = f;
			cmds.writeByte(6);
			cmds.writeInt(t);
			cmds.writeByte(left[side]);
			for (Fighter f : a)
				if (f.soldiers > 0) {
					cmds.writeLong(f.id);
					cmds.writeShort(0x1000);
					hits += f.soldiers * att[f.type] / Math.max(1, (int) def[aim.type]) / 5 + 1;
				}
			aim.soldiers = Math.max(0, aim.soldiers - hits);
			if (aim.soldiers == 0) left[1 - side]--;
			cmds.writeByte(1);
			cmds.writeLong(aim.id);
			cmds.writeShort(0x2000);
			cmds.writeInt(0);
			cmds.writeInt(aim.soldiers);
			n++;
			t += 3000;
			side = 1 - side;
		}
		cmds.writeByte(7); // over: the side with soldiers left wins
		cmds.writeInt(t);
		cmds.writeByte(left[0] > 0 ? 0 : 1);
		n++;
		long elapsed = System.currentTimeMillis() - m.end;
		if (elapsed < 0 || elapsed > t + 60000L) { // not begun, or over a minute ago
			o.writeByte(elapsed < 0 ? 3 : 1);
			o.writeBoolean(false);
			return true;
		}
		o.writeByte(0);
		o.writeByte(style == 0 ? 0 : 1); // loadPosInfo: full info only for the first request
		o.writeShort(0); // no aid, fight type 0
		o.writeBoolean(false);
		if (style != 0) {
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
}
