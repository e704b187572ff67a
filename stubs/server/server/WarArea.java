package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in game server, part: expedition, army actions, battle viewer, battlefield hub, dungeon, arena, corps escort. Each reply in the layout the client's handler reads. */
class WarArea {
	/** A point on the world map an expedition can aim at: a thief band (type 0) or a resource site (type 1, mine type 1). */
	static class Point { long id; byte kind, level; String name; short x, y; }
	/** An army on the march: its generals, aim, act type (ArmyAction.ACTION_AIM_TYPE_*), arrival time; after its battle, the time it is home (0 before). */
	static class March { long id, aim; long[] gens; byte act; String name; short x, y; long end, back; }

	static final List<Point> points = new ArrayList<>();
	static final Map<Long, List<March>> marches = new HashMap<>();
	/** the map size in map units (Expedition.MAP_UNIT_MAX_X / _Y) */
	static final short MAP_W = 100, MAP_H = 100;
	/** 无损闯关: the hurdles (id 7000 + i, level 10 (i + 1), guards i * 3 + k + 1), and each role's chosen hurdle and guard index */
	static final String[] HURDLES = {"汜水关", "虎牢关", "函谷关"};
	static final Map<Long, int[]> hurdleSel = new HashMap<>();
	/** 竞技场: the three opponents above the role (ranks 1-3), and the roles that took yesterday's bonus */
	static final String[] RIVALS = {"张角", "张宝", "张梁"};
	static final Set<Long> arenaBonus = new HashSet<>();
	static final int ARENA_BONUS = 1000;
	/** 军团押镖: escort types (id i + 1), each role's keys; the seeded corps (军团) of the seeded role */
	static final String[] ESCORT_TYPES = {"粮车", "银车"};
	static final Map<Long, Integer> escortKeys = new HashMap<>();
	/** each role's escort on the road: {type, start} */
	static final Map<Long, long[]> escorting = new HashMap<>();
	static final int KEYS = 3, KEY_MAX = 5, KEY_GOLD = 10, ESCORT_SOLDIERS = 50;
	/** 副本: each role's fight in a section (GameCopyer: expedition type 14 at getFBArmyID(section, 4, 0, -1)), the sections it has cleared */
	static class FB { long fight, over; int ms; short section; List<List<CityArea.Fighter>> sides; boolean won, firstClear; }
	static final Map<Long, FB> fbFights = new HashMap<>();
	static final Map<Long, Map<Short, Integer>> fbCleared = new HashMap<>(); // section -> best stars
	static final String FB_GUARD = "副本守将";
	static final int FB_GUARD_SOLDIERS = 60, FB_AWARD = 500, FB_CHEST = 100;
	/** 无损闯关: each role's challenges left today; once none are left, HURDLE_GOLD opens HURDLE_TIMES more (6410) */
	static final Map<Long, Integer> hurdleTimes = new HashMap<>();
	static final int HURDLE_TIMES = 5, HURDLE_GOLD = 10;
	/** the rules (UIHandler.reqDrenationInfo's byte: 1 coin, 2 food, 3 buildings, 4 expedition, 5 country, 6 师门, 7 结拜, 8 relations, 10 dungeon, 11 team dungeon, 12-14 arena, 15 hiring, 22-28 六部) */
	static final String[] RULES = {"", "铜钱由封地按时产出，用于建造、研究与招募。", "粮食由封地按时产出，供养将领与士兵。", "建筑升级需消耗铜钱与粮食，同一时间只能升级一座建筑。",
			"选择将领出征，抵达目标后自动开战，战后将领返回封地。", "国家成员共同守护城池，为国出力可获得功勋。", "拜师学艺，师徒同心，可获得师徒加成。", "义结金兰，兄弟同心，其利断金。",
			"好友、仇人与黑名单在此管理。", "", "选择将领出征，击败关卡守将即可过关，首次通关获得额外奖励。", "组队挑战副本，队员齐心协力击败守将。", "每日挑战排名在前的对手，胜则交换名次，每日按名次发放奖励。",
			"竞技场阵容：为上阵将领调配兵种与兵力。", "竞技场防守：防守阵容在他人挑战时出战。", "花费白银雇佣佣兵驻守封地。", "", "", "", "", "", "", "吏部掌管文官的任免。", "户部掌管钱粮赋税。",
			"吏部考核文官政绩。", "兵部掌管兵马训练。", "工部掌管工程营造。", "刑部掌管刑狱治安。", "六部各司其职，内政兴则国强。"};
	static final long ESCORT_MS = 3600000L, CORPS_ID = 600;
	static final String CORPS_NAME = "汉家军团";
	static final Set<String> corpsMembers = new HashSet<>(List.of("守关人"));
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
		advance(r);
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
			long[] gens = new long[in.readByte()];
			for (int i = 0; i < gens.length; i++) gens[i] = in.readLong();
			Point aim = point(in.readLong());
			long now = System.currentTimeMillis();
			int marchS = aim == null ? 0 : CityArea.marchSeconds(r, gens, aim.x, aim.y);
			o.writeInt(marchS);
			o.writeLong(now + marchS * 1000L);
			o.writeLong(now);
			o.writeByte(aim == null ? -1 : 90 - aim.level * 10); // win rate
			o.writeShort(aim == null ? -1 : aim.x);
			o.writeShort(aim == null ? -1 : aim.y);
			return true;
		case 5410: // 出征: byte type, byte n, n longs, long aim, long target, 3 bytes; Expedition.expeditionResult
			byte expedType = in.readByte();
			gens = new long[in.readByte()];
			for (int i = 0; i < gens.length; i++) gens[i] = in.readLong();
			long aimId = in.readLong();
			aim = point(aimId);
			String err = gens.length == 0 ? "请选择将领" : expedType == 14 && RoleArea.item(r, 1) < 1 ? "道具不足" : null;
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
			m.name = aim == null ? (expedType == 14 ? FB_GUARD : "") : aim.kind == 0 ? aim.name : "资源地";
			m.x = aim == null ? -1 : aim.x;
			m.y = aim == null ? -1 : aim.y;
			m.end = System.currentTimeMillis() + (aim == null ? 0 : CityArea.marchSeconds(r, gens, aim.x, aim.y)) * 1000L;
			ms.add(m);
			if (expedType == 14) { // a dungeon section's fight (its cost, scriptFB.sc: item 1 x1): fought at once against its guard (CityArea.sides)
				RoleArea.useItem(r, 1);
				FB f = new FB();
				f.fight = m.id;
				f.section = (short) aimId;
				f.sides = CityArea.sides(r, m);
				int[] res = CityArea.simulate(f.sides, 1000, new GameServer.Out(), null);
				f.over = m.end + res[1];
				f.ms = res[1];
				f.won = res[2] == 0;
				fbFights.put(r.id, f);
			}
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
			o.writeByte(1);
			o.writeBoolean(false);
			return true;
		case 6400: // 驿站 关卡信息; BattleField.reqHurdleInfoResult: fight id, state 1 (open), PK times left, times, vip, unread, the chosen hurdle and guard (-1: none)
			int[] sel = hurdleSel.get(r.id);
			o.writeLong(-1);
			o.writeByte(1);
			o.writeByte(hurdleTimes.getOrDefault(r.id, HURDLE_TIMES));
			o.writeByte(HURDLE_TIMES);
			o.writeByte(0);
			o.writeBoolean(false);
			o.writeLong(sel == null ? -1 : 7000 + sel[0]);
			o.writeShort(sel == null ? -1 : sel[0] * 3 + sel[1] + 1);
			return true;
		case 6408: // 选择关卡: int hurdle level; BattleField.respHurdleSelectResult: int 1 ok, text, hurdle id, its first guard
			int lv = in.readInt(), h = -1;
			for (int i = 0; i < HURDLES.length; i++)
				if (10 * (i + 1) == lv) h = i;
			o.writeInt(h < 0 ? 0 : 1);
			o.writeUTF(h < 0 ? "关卡不存在" : "");
			if (h < 0) return true;
			hurdleSel.put(r.id, new int[] {h, 0});
			o.writeLong(7000 + h);
			o.writeShort(h * 3 + 1);
			return true;
		case 6406: // 当前守将详情; BattleField.reqHurdleLevelsDetailResult: -1 none chosen, else guard id, hurdle, guard, its generals
			sel = hurdleSel.get(r.id);
			o.writeByte(sel == null ? -1 : 0);
			if (sel == null) return true;
			String guard = HURDLES[sel[0]] + "守将" + (sel[1] + 1);
			o.writeShort(sel[0] * 3 + sel[1] + 1);
			o.writeUTF(HURDLES[sel[0]]);
			o.writeUTF(guard);
			o.writeInt(2);
			for (int k = 0; k < 2; k++) { // name, guanhuan, head, level, soldier, soldiers
				o.writeUTF(k == 0 ? guard : guard + "副将");
				o.writeShort(0);
				o.writeInt(30001);
				o.writeInt(10 * (sel[0] + 1) + sel[1]);
				o.writeUTF("步兵");
				o.writeInt(200 * (sel[0] + 1) - 50 * k);
			}
			return true;
		case 6402: // 关卡未读邮件; BattleField.reqHurdleUnreadMailResult: -1 = none (6400 says no unread report)
			o.writeByte(-1);
			return true;
		case 6404: // 关卡列表; BattleField.reqHurdleLevelsResult: id, level, name, guards {id, name}
			o.writeInt(HURDLES.length);
			for (int i = 0; i < HURDLES.length; i++) {
				o.writeLong(7000 + i);
				o.writeByte(10 * (i + 1));
				o.writeUTF(HURDLES[i]);
				o.writeInt(3);
				for (int k = 0; k < 3; k++) {
					o.writeShort(i * 3 + k + 1);
					o.writeUTF(HURDLES[i] + "守将" + (k + 1));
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
				o.writeLong(3600000); // ms to the next state change (at 0 BattleField.runData refreshes the list at once, again and again)
			}
			return true;
		case 6456: { // 副本状态; GameCopyer.respFBStatus: 0 not in a dungeon, 1 its fight goes on (6461), 3 lost (the result, 6462), 4 won (the chests, 6462)
			FB f = fbFights.get(r.id);
			o.writeByte(f == null ? 0 : System.currentTimeMillis() < f.over ? 1 : f.won ? 4 : 3);
			return true;
		}
		case 6450: // 副本队伍: short section; GameCopyer.respFBGroups: no team formed (this stand-in has one player)
			o.writeByte(0);
			return true;
		case 6461: { // 副本战斗; GameCopyer.respFBFightInfo: status, the fight (its march: CityArea.fight), aid times, section, team
			FB f = fbFights.get(r.id);
			boolean on = f != null && System.currentTimeMillis() < f.over;
			o.writeByte(on ? 1 : f == null ? 0 : 3);
			if (!on) return true;
			o.writeLong(f.fight);
			o.writeByte(0);
			o.writeShort(f.section);
			o.writeInt(0);
			return true;
		}
		case 6462: { // 副本结果: byte chest (won: the one picked of three); GameCopyer.respFBResultInfo: section, own and enemy losses, time, stars, result, first clear and its award, won: the chest got and the chests' contents; then the dungeon is left
			int chest = in.readByte();
			FB f = fbFights.get(r.id);
			if (f == null || System.currentTimeMillis() < f.over) {
				o.writeByte(1);
				return true;
			}
			fbFights.remove(r.id);
			int[] lost = new int[2];
			for (int i = 0; i < 2; i++)
				for (CityArea.Fighter x : f.sides.get(i)) lost[i] += x.start - x.soldiers;
			Map<Short, Integer> cleared = fbCleared.computeIfAbsent(r.id, k -> new HashMap<>());
			boolean first = f.won && !cleared.containsKey(f.section);
			int stars = f.won ? (lost[0] == 0 ? 3 : lost[0] * 2 < lost[1] ? 2 : 1) : 0;
			if (f.won) cleared.merge(f.section, stars, Math::max);
			if (first) r.coin += FB_AWARD;
			if (f.won) r.coin += FB_CHEST;
			o.writeByte(0);
			o.writeShort(f.section);
			o.writeInt(lost[0]);
			o.writeInt(lost[1]);
			o.writeLong(f.ms);
			o.writeByte(stars);
			o.writeUTF(f.won ? "击败" + FB_GUARD + "，副本通关。" : "不敌" + FB_GUARD + "，副本失败。");
			o.writeBoolean(first);
			if (first) o.writeUTF("铜钱" + FB_AWARD);
			o.writeBoolean(f.won);
			if (!f.won) return true;
			o.writeByte(1);
			o.writeByte(chest);
			o.writeByte(3);
			for (int i = 0; i < 3; i++) o.writeUTF("铜钱" + FB_CHEST);
			return true;
		}
		case 6448: // 副本章节; GameCopyer.respFBS: chapter 1 open with its section (FB id 1 of scriptFB) open, chapter 2 not yet
			String[] chapters = {"黄巾之乱", "讨伐董卓"};
			o.writeByte(0);
			o.writeByte(chapters.length);
			for (int i = 0; i < chapters.length; i++) {
				o.writeShort(i + 1); // chapter id, icon, number and name art, name
				o.writeShort(30001);
				o.writeShort(30030 + i);
				o.writeShort(30032 + i);
				o.writeUTF(chapters[i]);
				o.writeBoolean(i == 0);
				if (i > 0) continue;
				o.writeByte(1);
				o.writeShort(1); // section (FB id), open, rank level (its best stars)
				o.writeBoolean(true);
				o.writeByte(fbCleared.getOrDefault(r.id, Map.of()).getOrDefault((short) 1, 0));
			}
			return true;
		case 25184: // 竞技场主信息; ArenaManage.RespArenaMainMsg
			o.writeByte(0);
			o.writeByte(r.generals.size()); // defending team: the role's generals, soldier type 1, none
			for (State.General g : r.generals) {
				o.writeLong(g.id);
				o.writeShort(1);
				o.writeShort(0);
			}
			o.writeByte(0); // attacking team, both teams' strategy (最优攻击)
			o.writeByte(0);
			o.writeByte(0);
			o.writeByte(RIVALS.length); // opponents: id, level, head, rank, name, can attack, troops
			for (int i = 0; i < RIVALS.length; i++) {
				o.writeLong(8000 + i);
				o.writeShort(10 - i);
				o.writeInt(30001);
				o.writeInt(i + 1);
				o.writeUTF(RIVALS[i]);
				o.writeByte(1);
				o.writeByte(1);
				o.writeShort(1);
				o.writeShort(100);
			}
			o.writeInt(RIVALS.length + 1); // own rank, fights left, buy price, bought today, buy refresh cd, refresh left
			o.writeShort(5);
			o.writeShort(10);
			o.writeByte(0);
			o.writeByte(0);
			o.writeLong(0);
			o.writeByte(0); // records
			o.writeByte(arenaBonus.contains(r.id) ? 1 : 0); // yesterday's bonus taken, yesterday's rank, bonus text
			o.writeInt(RIVALS.length + 1);
			o.writeUTF("昨日排名第" + (RIVALS.length + 1) + "名，奖励铜钱" + ARENA_BONUS + "。");
			return true;
		case 25186: // 竞技场排行; ArenaManage.RespArenaToplistInfo: rank, name, country, level
			o.writeShort(RIVALS.length + 1);
			for (int i = 0; i <= RIVALS.length; i++) {
				o.writeInt(i + 1);
				o.writeUTF(i < RIVALS.length ? RIVALS[i] : r.name);
				o.writeUTF(i < RIVALS.length ? "群雄" : r.country.name);
				o.writeInt(i < RIVALS.length ? 10 - i : r.level);
			}
			return true;
		case 25190: // 领取昨日竞技奖励; ArenaManage.RespArenaDailyBonus: result (-2 taken), text, taken, coin, arena coin
			boolean taken = !arenaBonus.add(r.id);
			if (!taken) r.coin += ARENA_BONUS;
			o.writeByte(taken ? -2 : 0);
			o.writeUTF(taken ? "" : "领取成功，获得铜钱" + ARENA_BONUS);
			o.writeByte(1);
			o.writeLong(r.coin);
			o.writeInt(0);
			return true;
		case 25203: // 押镖信息: byte label (0 all, 1 own), short type (-1 all), short page; Escorts.respEscortInfo
			byte label = in.readByte();
			short etype = in.readShort(), page = in.readShort();
			o.writeShort(3); // soldier limits: the types that may escort (1-3) and their least soldiers
			for (int i = 1; i <= 3; i++) {
				o.writeShort(i);
				o.writeInt(ESCORT_SOLDIERS);
			}
			o.writeShort(ESCORT_TYPES.length); // escort types
			for (int i = 0; i < ESCORT_TYPES.length; i++) {
				o.writeShort(i + 1);
				o.writeUTF(ESCORT_TYPES[i]);
			}
			o.writeByte(0); // escort windows
			now = System.currentTimeMillis();
			o.writeLong(now - 3600000L); // the next window: open now
			o.writeLong(now + 3600000L);
			o.writeShort(escortKeys.getOrDefault(r.id, KEYS)); // keys, max, gold
			o.writeShort(KEY_MAX);
			o.writeShort(KEY_GOLD);
			List<Object[]> rows = new ArrayList<>(); // {role, country, type, start}: two of other lords on the road
			rows.add(new Object[] {"张辽", "魏", 1, now - 600000L});
			rows.add(new Object[] {"甘宁", "吴", 2, now - 1200000L});
			long[] mine = escorting.get(r.id); // the role's own escort while on the road
			if (mine != null && mine[1] + ESCORT_MS > now) rows.add(new Object[] {r.name, r.country == null ? "" : r.country.name, (int) mine[0], mine[1]});
			rows.removeIf(e -> label == 1 && !e[0].equals(r.name) || etype != -1 && (int) e[2] != etype);
			o.writeByte(label);
			o.writeShort(page);
			o.writeShort(1);
			o.writeShort(rows.size());
			for (int i = 0; i < rows.size(); i++) { // id, type, name, icon, livelihood, corps points, role id and name, country, start, limit, end, fight, corps
				Object[] e = rows.get(i);
				long start = (long) e[3];
				o.writeLong(9500 + i);
				o.writeShort((int) e[2]);
				o.writeUTF(ESCORT_TYPES[(int) e[2] - 1]);
				o.writeShort(30001);
				o.writeInt(100 * (int) e[2]);
				o.writeInt(10 * (int) e[2]);
				o.writeLong(e[0].equals(r.name) ? r.id : 8100 + i);
				o.writeUTF((String) e[0]);
				o.writeUTF((String) e[1]);
				o.writeLong(start);
				o.writeLong(start + 1800000L);
				o.writeLong(start + ESCORT_MS);
				o.writeLong(-1);
				o.writeShort(0);
				o.writeShort(0);
			}
			return true;
		case 25204: // 我的可押镖车: byte 0 first load | 1 free | 2 paid refresh; Escorts.respToEscortListRefresh
			byte how = in.readByte();
			boolean pay = how == 2;
			o.writeInt(pay && r.gold < KEY_GOLD ? 1 : 0);
			o.writeUTF(pay && r.gold < KEY_GOLD ? "黄金不足" : "");
			if (pay && r.gold < KEY_GOLD) return true;
			if (pay) r.gold -= KEY_GOLD;
			o.writeInt(pay ? KEY_GOLD : 0); // gold spent, next free refresh
			o.writeLong(System.currentTimeMillis() + 3600000L);
			escortList(o);
			return true;
		case 25205: // 押镖规则; Escorts.respEscortRule
			o.writeUTF("每日开放时段内，消耗一枚镖令押送镖车，镖车抵达后获得民生与军团积分。");
			return true;
		case 25207: // 购买镖令; Escorts.respBuyKey: result, text, keys, max, gold
			int keys = escortKeys.getOrDefault(r.id, KEYS);
			String no = keys >= KEY_MAX ? "镖令已满" : r.gold < KEY_GOLD ? "黄金不足" : null;
			if (no == null) {
				r.gold -= KEY_GOLD;
				escortKeys.put(r.id, ++keys);
			}
			o.writeInt(no == null ? 0 : 1);
			o.writeUTF(no == null ? "购买成功" : no);
			o.writeShort(keys);
			o.writeShort(KEY_MAX);
			o.writeShort(KEY_GOLD);
			return true;
		case 25206: { // 激活押镖: long escort (escortList's 9600 + i), byte n, n generals; Escorts.respEscort: result, text, next free refresh, the list, on success the army actions
			long id = in.readLong();
			boolean free = true;
			for (int i = in.readByte(); i > 0; i--) {
				long g = in.readLong();
				if (general(r, g) == null || marching(ms, g)) free = false;
			}
			now = System.currentTimeMillis();
			int left = escortKeys.getOrDefault(r.id, KEYS);
			long[] road = escorting.get(r.id);
			String why = id < 9600 || id >= 9600 + ESCORT_TYPES.length ? "镖车不存在" : !free ? "将领不可出征" : left <= 0 ? "镖令不足"
					: road != null && road[1] + ESCORT_MS > now ? "镖车已在途中" : null;
			if (why == null) {
				escortKeys.put(r.id, left - 1);
				escorting.put(r.id, new long[] {id - 9600 + 1, now});
			}
			o.writeInt(why == null ? 0 : 1);
			o.writeUTF(why == null ? "镖车已出发" : why);
			o.writeLong(now + 3600000L);
			escortList(o);
			if (why == null) actions(r, ms, o);
			return true;
		}
		case 25192: { // 竞技场配兵: byte side (0, 1; 2 both); ArenaManage.RespArenaSolidInfo: per side the soldier types of the role's armies and their soldiers
			byte side = in.readByte();
			Map<Byte, Integer> byType = new HashMap<>();
			for (State.General g : r.generals) byType.merge(g.soldierType, g.soldiers, Integer::sum);
			o.writeByte(side);
			for (int i = side == 2 ? 2 : 1; i > 0; i--) {
				o.writeShort(byType.size());
				for (Map.Entry<Byte, Integer> t : byType.entrySet()) {
					o.writeShort(t.getKey());
					o.writeInt(t.getValue());
				}
			}
			return true;
		}
		case 6410: { // 开启关卡: byte 0; BattleField.reqHurdleUseGoldResult: 0 opened (HURDLE_GOLD for HURDLE_TIMES challenges) or the text why not, the gold
			int left = hurdleTimes.getOrDefault(r.id, HURDLE_TIMES);
			String why = left > 0 ? "今日尚有挑战次数" : r.gold < HURDLE_GOLD ? "黄金不足" : null;
			if (why == null) {
				r.gold -= HURDLE_GOLD;
				hurdleTimes.put(r.id, HURDLE_TIMES);
			}
			o.writeInt(why == null ? 0 : 1);
			o.writeUTF(why == null ? "" : why);
			o.writeLong(r.gold);
			return true;
		}
		case 6412: // 今日战绩: byte 0; BattleField.reqHurdleMailResult: -1 none (this stand-in fights no hurdle battles)
			o.writeInt(-1);
			return true;
		case 4120: { // 说明: byte topic; UIHandler.resultReqDrenationInfo: 0 + its text, 1 none
			int topic = in.readByte();
			boolean known = topic > 0 && topic < RULES.length && !RULES[topic].isEmpty();
			o.writeByte(known ? 0 : 1);
			if (known) o.writeUTF(RULES[topic]);
			return true;
		}
		}
		return false;
	}

	/** Escorts.respToEscortListRefresh's list: the escort types the role can send (id, type, name, icon, livelihood, corps points) */
	static void escortList(GameServer.Out o) throws IOException {
		o.writeShort(ESCORT_TYPES.length);
		for (int i = 0; i < ESCORT_TYPES.length; i++) {
			o.writeLong(9600 + i);
			o.writeShort(i + 1);
			o.writeUTF(ESCORT_TYPES[i]);
			o.writeShort(30001);
			o.writeInt(100 * (i + 1));
			o.writeInt(10 * (i + 1));
		}
	}

	/** Country.flushCountryInfo's options: 30 corps id, 31 corps name for a member of the seeded corps, else none */
	static void corps(State.Role r, GameServer.Out o) throws IOException {
		boolean member = corpsMembers.contains(r.name);
		o.writeByte(member ? 2 : 0);
		if (!member) return;
		o.writeByte(30);
		o.writeLong(CORPS_ID);
		o.writeByte(31);
		o.writeUTF(CORPS_NAME);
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

	/**
	 * Moves r's marches to a map point on with the clock: when a march's battle (CityArea, from its arrival) is over, its
	 * report goes to r's inbox and the army turns home on the same road (ArmyAction.ACTION_AIM_TYPE_GOBACK, 6); once home
	 * the march ends.
	 */
	static void advance(State.Role r) throws IOException {
		long now = System.currentTimeMillis();
		for (Iterator<March> it = marches.getOrDefault(r.id, new ArrayList<>()).iterator(); it.hasNext();) {
			March m = it.next();
			if (point(m.aim) == null) continue;
			long over = m.end + CityArea.battleMs(r, m);
			if (m.back == 0 && now >= over) {
				CityArea.report(r, m);
				m.back = over + CityArea.marchSeconds(r, m.gens, m.x, m.y) * 1000L;
			}
			if (m.back > 0 && now >= m.back) it.remove();
		}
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
			o.writeByte((m.back > 0 ? 6 : m.act) << 4); // on its way there, or back home
			o.writeInt((int) Math.max(0, (m.back > 0 ? m.back : m.end) - now));
			o.writeLong(m.back > 0 ? m.back : m.end);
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
