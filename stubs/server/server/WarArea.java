package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in game server, part: expedition, army actions, battle viewer, battlefield hub, dungeon, arena, corps escort. Each reply in the layout the client's handler reads. */
class WarArea {
	/** A point on the world map an expedition can aim at: a thief band (type 0) or a resource site (type 1, mine type 1). */
	static class Point { long id; byte kind, level; String name; short x, y; }
	/** An army on the march: its generals, aim, act type (ArmyAction.ACTION_AIM_TYPE_*), arrival time. */
	static class March { long id, aim; long[] gens; byte act; String name; short x, y; long end; }

	static final List<Point> points = new ArrayList<>();
	static final Map<Long, List<March>> marches = new HashMap<>();
	/** the map size in map units (Expedition.MAP_UNIT_MAX_X / _Y), and the march time of one expedition */
	static final short MAP_W = 100, MAP_H = 100;
	static final int MARCH_S = 300;
	static {
		// two thief bands and one resource site near each capital (capitals at 20+20i, 20+10i)
		for (int i = 0; i < 4; i++)
			for (int k = 0; k < 3; k++) {
				Point p = new Point();
				p.id = 9000 + i * 10 + k;
				p.kind = (byte) (k == 2 ? 1 : 0);
				p.level = (byte) (k + 1);
				p.name = k == 2 ? "" : (k + 1) + "级黄巾";
				p.x = (short) (20 + i * 20 + k + 1);
				p.y = (short) (20 + i * 10 + 2 - k);
				points.add(p);
			}
	}

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		List<March> ms = marches.computeIfAbsent(r.id, k -> new ArrayList<>());
		switch (type) {
		case 5440: // 附近义贼: short x, short y (map units); Expedition.reqThiefListResult
		case 5442: // 附近资源地: Expedition.reqResourceListResult
			short cx = in.readShort(), cy = in.readShort();
			byte kind = (byte) (type == 5440 ? 0 : 1);
			List<Point> near = new ArrayList<>();
			for (Point p : points)
				if (p.kind == kind && Math.abs(p.x - cx) <= 6 && Math.abs(p.y - cy) <= 6) near.add(p);
			o.writeShort(MAP_W);
			o.writeShort(MAP_H);
			o.writeByte(near.size());
			for (Point p : near) {
				o.writeLong(p.id);
				if (kind == 0) {
					o.writeUTF(p.name);
					o.writeShort(30001); // icon
				} else o.writeByte(1); // mine type
				o.writeByte(p.level);
				o.writeShort(p.x);
				o.writeShort(p.y);
				if (kind == 1) {
					o.writeByte(1); // no owner
					o.writeInt(10000); // reserves, productivity
					o.writeInt(100);
				}
				o.writeUTF(kind == 0 ? State.sentence("di_资源") : ""); // drop text, coin, food
				o.writeInt(100 * p.level);
				o.writeInt(100 * p.level);
				o.writeByte(0); // dropped things
				o.writeByte(1); // one guarding general: name, guanhuan, head, level, prof, soldier type, soldiers
				o.writeUTF(kind == 0 ? "黄巾头目" : "守矿兵");
				o.writeShort(0);
				o.writeShort(30001);
				o.writeByte(p.level);
				o.writeByte(1);
				o.writeByte(1);
				o.writeInt(50 * p.level);
			}
			return true;
		case 5408: // 出征预览: byte type, byte n, n longs, long aim; Expedition.expeditionPreTipInfoResult
			in.readByte();
			in.skipBytes(in.readByte() * 8);
			Point aim = point(in.readLong());
			long now = System.currentTimeMillis();
			o.writeInt(MARCH_S);
			o.writeLong(now + MARCH_S * 1000L);
			o.writeLong(now);
			o.writeByte(aim == null ? -1 : 90 - aim.level * 10); // win rate
			o.writeShort(aim == null ? -1 : aim.x);
			o.writeShort(aim == null ? -1 : aim.y);
			return true;
		case 5410: // 出征: byte type, byte n, n longs, long aim, long target, 3 bytes; Expedition.expeditionResult
			byte expedType = in.readByte();
			long[] gens = new long[in.readByte()];
			for (int i = 0; i < gens.length; i++) gens[i] = in.readLong();
			long aimId = in.readLong();
			aim = point(aimId);
			String err = gens.length == 0 ? "请选择将领" : null;
			for (long g : gens)
				if (general(r, g) == null || marching(ms, g)) err = "将领不可出征";
			o.writeByte(err == null ? 0 : -1);
			o.writeUTF(err == null ? "" : err);
			if (err != null) return true;
			March m = new March();
			m.id = ++State.nextId;
			m.gens = gens;
			m.aim = aimId;
			m.act = (byte) (expedType == 3 ? 5 : expedType == 2 || expedType == 0 ? 4 : expedType == 1 ? 1 : expedType == 8 ? 0 : 2);
			m.name = aim == null ? "" : aim.kind == 0 ? aim.name : "资源地";
			m.x = aim == null ? -1 : aim.x;
			m.y = aim == null ? -1 : aim.y;
			m.end = System.currentTimeMillis() + MARCH_S * 1000L;
			ms.add(m);
			o.writeLong(m.id);
			actions(r, ms, o);
			return true;
		case 5632: // 军情: byte 7, long msg, short page, short num; ArmyActionManage.reqArmyActionResult
			actions(r, ms, o);
			return true;
		case 4649: // 批量补兵: byte n, n army ids; Expedition.reqBathAddArmyResult. The fief has no soldiers to fill up with.
			o.writeByte(1);
			o.writeUTF("封地没有可补充的士兵");
			return true;
		case 5890: // 战报: byte style, long corps; Fight.loadBattleInfo. No battle is being fought: 1 = over, no action list
		case 5894:
			o.writeByte(1);
			o.writeBoolean(false);
			return true;
		case 6400: // 驿站 关卡信息; BattleField.reqHurdleInfoResult: fight id, state 1 (open), PK times left, times, vip, unread, hurdle -1, guard -1
			o.writeLong(-1);
			o.writeByte(1);
			o.writeByte(5);
			o.writeByte(5);
			o.writeByte(0);
			o.writeBoolean(false);
			o.writeLong(-1);
			o.writeShort(-1);
			return true;
		case 6402: // 关卡未读邮件; BattleField.reqHurdleUnreadMailResult: -1 = none (6400 says no unread report)
			o.writeByte(-1);
			return true;
		case 6404: // 关卡列表; BattleField.reqHurdleLevelsResult: id, level, name, guards {id, name}
			String[] hurdles = {"汜水关", "虎牢关", "函谷关"};
			o.writeInt(hurdles.length);
			for (int i = 0; i < hurdles.length; i++) {
				o.writeLong(7000 + i);
				o.writeByte(10 * (i + 1));
				o.writeUTF(hurdles[i]);
				o.writeInt(3);
				for (int k = 0; k < 3; k++) {
					o.writeShort(i * 3 + k + 1);
					o.writeUTF(hurdles[i] + "守将" + (k + 1));
				}
			}
			return true;
		case 6414: // 义军屯田 城池; BattleField.reqGrabCityInfoResult: id, aim, name, level range, wall, state, remaining
			String[] grabs = {"义军小城", "义军县城"};
			o.writeInt(0);
			o.writeInt(grabs.length);
			for (int i = 0; i < grabs.length; i++) {
				o.writeLong(7100 + i);
				o.writeShort(i + 1);
				o.writeUTF(grabs[i]);
				o.writeByte(20 * i + 1);
				o.writeByte(20 * i + 20);
				o.writeLong(10000);
				o.writeByte(0);
				o.writeLong(0);
			}
			return true;
		case 6456: // 副本状态; GameCopyer.respFBStatus: 0 = not in a dungeon
			o.writeByte(0);
			return true;
		case 6448: // 副本章节; GameCopyer.respFBS: one chapter (dungeon 1), open, one section open
			o.writeByte(0);
			o.writeByte(1);
			o.writeShort(1); // chapter id, icon, number and name art, name
			o.writeShort(30001);
			o.writeShort(30012);
			o.writeShort(30012);
			o.writeUTF("黄巾之乱");
			o.writeBoolean(true);
			o.writeByte(1);
			o.writeShort(1); // section (FB id), open, rank level
			o.writeBoolean(true);
			o.writeByte(0);
			return true;
		case 25184: // 竞技场主信息; ArenaManage.RespArenaMainMsg
			o.writeByte(0);
			o.writeByte(r.generals.size()); // defending team: the role's generals, soldier type 1, none
			for (State.General g : r.generals) {
				o.writeLong(g.id);
				o.writeShort(1);
				o.writeShort(0);
			}
			o.writeByte(0); // attacking team
			String[] rivals = {"张角", "张宝", "张梁"};
			o.writeByte(rivals.length); // opponents: id, level, head, rank, name, can attack, troops
			for (int i = 0; i < rivals.length; i++) {
				o.writeLong(8000 + i);
				o.writeShort(10 - i);
				o.writeInt(30001);
				o.writeInt(i + 1);
				o.writeUTF(rivals[i]);
				o.writeByte(1);
				o.writeByte(1);
				o.writeShort(1);
				o.writeShort(100);
			}
			o.writeInt(rivals.length + 1); // own rank, fights left, buy price, bought today, buy refresh cd, refresh left
			o.writeShort(5);
			o.writeShort(10);
			o.writeByte(0);
			o.writeByte(0);
			o.writeLong(0);
			o.writeByte(0); // records
			o.writeByte(0); // yesterday's bonus taken, yesterday's rank, bonus text
			o.writeInt(0);
			o.writeUTF("每日按排名发放奖励");
			return true;
		case 25203: // 押镖信息: byte label, short type, short page; Escorts.respEscortInfo
			byte label = in.readByte();
			in.readShort();
			short page = in.readShort();
			o.writeShort(0); // soldier limits
			o.writeShort(1); // escort types
			o.writeShort(1);
			o.writeUTF("粮车");
			o.writeByte(0); // escort windows
			now = System.currentTimeMillis();
			o.writeLong(now - 3600000L); // the next window: open now
			o.writeLong(now + 3600000L);
			o.writeShort(3); // keys, max, gold
			o.writeShort(3);
			o.writeShort(10);
			o.writeByte(label);
			o.writeShort(page);
			o.writeShort(1);
			o.writeShort(0); // escorts on the road
			return true;
		}
		return false;
	}

	static Point point(long id) {
		for (Point p : points)
			if (p.id == id) return p;
		return null;
	}

	static State.General general(State.Role r, long id) {
		for (State.General g : r.generals)
			if (g.id == id) return g;
		return null;
	}

	static boolean marching(List<March> ms, long gen) {
		for (March m : ms)
			for (long g : m.gens)
				if (g == gen) return true;
		return false;
	}

	/** ArmyAction.loadAllActions: the role's marches as expedition catalogs (type 1), no guard (2) or garrison (3) ones, then states, generals, armies */
	static void actions(State.Role r, List<March> ms, GameServer.Out o) throws IOException {
		o.writeShort(ms.size());
		for (int i = 0; i < ms.size(); i++) {
			o.writeByte(1);
			o.writeShort(i);
		}
		o.writeByte(3);
		o.writeByte(1);
		o.writeShort(ms.size());
		for (int i = 0; i < ms.size(); i++) {
			o.writeUTF(ms.get(i).name);
			o.writeShort(1);
			o.writeShort(i);
		}
		o.writeShort(ms.size()); // loadExpeditionInfo
		long now = System.currentTimeMillis();
		for (March m : ms) {
			o.writeLong(m.id);
			o.writeByte(m.gens.length);
			for (long g : m.gens) {
				o.writeLong(g);
				o.writeByte(0);
			}
			o.writeLong(m.aim);
			o.writeByte(0);
			o.writeUTF(m.name);
			o.writeShort(m.x);
			o.writeShort(m.y);
			o.writeByte(m.act << 4);
			o.writeInt((int) Math.max(0, m.end - now));
			o.writeLong(m.end);
		}
		o.writeByte(2);
		o.writeShort(0); // no guard catalogs, loadGuardInfo
		o.writeShort(0);
		o.writeByte(3);
		o.writeShort(0); // no garrison catalogs, loadGarrisonInfo
		o.writeShort(0);
		o.writeShort(0); // flushExpeditionStatus, flushGarrisionStates
		o.writeShort(0);
		GameServer.generals(r, o); // General.loadGenerals(0), (1), Army.loadArmy
		o.writeByte(0);
		GameServer.armies(r, o);
	}
}
