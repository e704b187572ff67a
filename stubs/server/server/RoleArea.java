package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Stand-in game server, part: generals, equipment, the lord panel and depot, internal affairs. Each reply in the layout the client's handler reads. */
class RoleArea {
	/** The equipment of each general: 4 slot ids (-1 empty); the first general of a role is seeded with one weapon (equip def 1). */
	static final Map<Long, long[]> slots = new HashMap<>();
	/** 炼魂 description and times of each equipment piece */
	static final Map<Long, Integer> lianhun = new HashMap<>();
	/** the generals' upper limit of each role (将领扩容): from 10 (Role.loadRole's) up to 20 */
	static final Map<Long, Integer> generalMax = new HashMap<>();
	/** the six departments 吏户礼兵工刑 (ids 1..6): levels of each role, unlock levels */
	static final Map<Long, byte[]> internal = new HashMap<>();
	static final String[] DEPARTMENTS = {"吏部", "户部", "礼部", "兵部", "工部", "刑部"};
	static final byte[] LOCKS = {0, 0, 2, 3, 4, 5};

	/** tech 0 (scriptTech.sc; Fief's tech getters take a tech's place as its id) of each role: level, research end (0 idle), the college's fief and building id, paid in gold (1) */
	static final Map<Long, long[]> techs = new HashMap<>();

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		switch (type) {
		case 4671: { // FiefManager.techResearch: long fief, byte college place, short tech, byte next level, byte 0, byte by gold (1) or coin and food (0); reply byte error, UTF, Tech.flushSelTech
			long fief = in.readLong();
			byte pos = in.readByte();
			short tech = in.readShort();
			in.readShort();
			boolean byGold = in.readByte() == 1;
			long[] t = tech(r);
			FiefArea.Build college = null;
			for (FiefArea.Build b : FiefArea.buildsOf(r))
				if (b.pos == pos && b.type == 3 && b.level > 0) college = b;
			int lv = (int) t[0] + 1, cost = 100 * lv, gold = (cost + 9) / 10; // scriptTech.sc: 100 x lv coin and food, 60 x lv s; gold = food / 10
			String err = fief != r.fief.id || tech != 0 || college == null ? "书院不存在" : t[1] != 0 ? "正在研究" : lv > 10 ? "已达最高等级"
					: byGold ? (r.gold < gold ? "黄金不足" : null) : r.coin < cost || r.food < cost ? "资源不足" : null;
			if (err == null) {
				if (byGold) r.gold -= gold;
				else {
					r.coin -= cost;
					r.food -= cost;
				}
				t[1] = System.currentTimeMillis() + 60000L * lv;
				t[2] = fief;
				t[3] = college.id;
				t[4] = byGold ? 1 : 0;
			}
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? "" : err);
			tech(r, o);
			return true;
		}
		case 4676: { // FiefManager.techResearchCancle: long fief, long college, short tech; reply byte 0, Depot, coin, food, Tech.flushSelTech
			long fief = in.readLong(), college = in.readLong();
			long[] t = tech(r);
			boolean ok = fief == r.fief.id && in.readShort() == 0 && t[1] != 0 && t[3] == college;
			if (ok) { // the cost comes back
				if (t[4] == 1) r.gold += (100 * (t[0] + 1) + 9) / 10;
				else {
					r.coin += 100 * (t[0] + 1);
					r.food += 100 * (t[0] + 1);
				}
				t[1] = 0;
			}
			o.writeByte(ok ? 0 : 1);
			if (ok) {
				GameServer.depot(r, o);
				o.writeLong(r.coin);
				o.writeLong(r.food);
			}
			tech(r, o);
			return true;
		}
		case 4422: // Item.loadActItemLists: per act type its items; act type 0 (speed-ups, FiefManager.initProp) has item 1 (scriptItem.sc's one item)
			o.writeByte(1);
			o.writeByte(0);
			o.writeByte(1);
			o.writeShort(1);
			return true;
		case 4619: { // FiefManager tech speed-up: long fief, short item, long college, short count; techSpeedUpResult: byte 0, Tech.loadTech, byte 1 (no effect block), Depot; 1 failed. Each item takes 10 minutes off.
			long fief = in.readLong();
			short item = in.readShort();
			long college = in.readLong();
			short n = in.readShort();
			long[] t = tech(r);
			boolean ok = fief == r.fief.id && t[1] != 0 && t[3] == college && item == 1 && n > 0 && item(r, item) >= n;
			o.writeByte(ok ? 0 : 1);
			if (!ok) return true;
			for (int i = 0; i < n; i++) useItem(r, item);
			t[1] = Math.max(System.currentTimeMillis(), t[1] - 600000L * n);
			o.writeByte(1);
			tech(r, o);
			o.writeByte(1);
			GameServer.depot(r, o);
			return true;
		}
		case 4416: // REQ_ROLE_STATUS_LIST: no state effects, the 3 special states (新手保护, 王者之师, 师徒加成) off
			o.writeByte(0);
			o.writeByte(3);
			for (int i = 0; i < 3; i++) {
				o.writeBoolean(false);
				o.writeUTF("");
			}
			return true;
		case 4688: // REQ_GENERAL_EQUIP_INFO: long general; byte 0 + General.loadGeneralEquip
			long gid = in.readLong();
			o.writeByte(0);
			generalEquip(r, gid, o);
			return true;
		case 25215: // 炼魂 material info: EquipType.loadEquipLianhunMaterialInfo, costs, lock item, limits
			o.writeShort(1); // equip type 1: key 1 = item 1 x1
			o.writeByte(1);
			o.writeByte(1);
			o.writeShort(1);
			o.writeShort(1);
			o.writeInt(10); // COST_PARAM_A, B, SUPER_COST_GOLD_PARAM
			o.writeInt(0);
			o.writeInt(20);
			o.writeShort(1); // lock item 1 x1, high quality level
			o.writeShort(1);
			o.writeByte(3);
			o.writeShort(1); // super cost item 1 x1
			o.writeShort(1);
			o.writeByte(1); // limit: equip type 1 up to 10 times
			o.writeByte(1);
			o.writeShort(10);
			return true;
		case 25216: // 炼魂: long equip, long general, byte style, byte n, n x boolean lock
			long eid = in.readLong();
			gid = in.readLong();
			int cost = 10 + lianhun.getOrDefault(eid, 0) * 10;
			String err = !owns(r, eid) ? "装备不存在" : r.gold < cost ? "黄金不足" : null;
			if (err == null) {
				r.gold -= cost;
				lianhun.merge(eid, 1, Integer::sum);
			}
			o.writeInt(err == null ? 0 : 1);
			o.writeUTF(err == null ? "炼魂成功" : err);
			o.writeLong(eid);
			o.writeUTF(lianhunDec(eid));
			GameServer.depot(r, o);
			o.writeLong(-1); // no general data follows
			return true;
		case 25217: // 炼魂 rule
			o.writeUTF("炼魂：消耗黄金为装备附加魂属性，每次炼魂多耗10黄金。");
			return true;
		case 25224: // 将领扩容: byte operate (0 info, 1 extend), byte style (0 item, 1 gold)
			byte operate = in.readByte(), style = in.readByte();
			int max = generalMax.getOrDefault(r.id, 10);
			err = null;
			if (operate == 1) {
				err = max >= 20 ? "已达上限" : style == 1 ? (r.gold < 50 ? "黄金不足" : null) : (item(r, 1) < 1 ? "道具不足" : null);
				if (err == null) {
					if (style == 1) r.gold -= 50;
					else useItem(r, 1);
					generalMax.put(r.id, ++max);
				}
			}
			o.writeByte(err == null ? 1 : 0);
			o.writeUTF(err == null ? (operate == 1 ? "扩容成功" : "") : err);
			if (err != null) return true;
			o.writeByte(operate);
			o.writeByte(max); // cur, max upper, level limit
			o.writeByte(20);
			o.writeByte(1);
			o.writeShort(1); // item 1 x1 or 50 gold
			o.writeInt(1);
			o.writeInt(50);
			o.writeUTF("每次扩容将领上限加一，最多二十。");
			GameServer.depot(r, o);
			return true;
		case 25344: // 内政主面板: short 0; byte 0, UTF, Internal.ReadInternalDatas
			byte[] lv = internal.computeIfAbsent(r.id, k -> new byte[] {1, 1, 1, 1, 1, 1});
			o.writeByte(0);
			o.writeUTF("");
			o.writeByte(6);
			for (int i = 0; i < 6; i++) {
				o.writeByte(i + 1);
				o.writeUTF(DEPARTMENTS[i]);
				o.writeByte(LOCKS[i]);
				o.writeByte(lv[i]);
				o.writeLong(-1); // no leader, no red point, no level-up or leader time
				o.writeByte(0);
				o.writeInt(0);
				o.writeInt(0);
			}
			o.writeShort(0); // officers
			return true;
		case 25345: // 吏部: byte 0, UTF; ReadOfficerListRefreshData(0), ReadOfficerListData, OfficerDepartmentManager.ReadData, ReadOfficeRedPoint
			ok(o);
			o.writeByte(0); // refresh hour; refreshes 3, used 0, gold per refresh 10; salary
			o.writeShort(3);
			o.writeShort(0);
			o.writeShort(10);
			o.writeInt(salary(r));
			o.writeByte(0); // no officers, no officers to recruit, no red points
			o.writeByte(0);
			o.writeByte(0);
			return true;
		case 25350: // 文官列表: byte 0, UTF, Internal.ReadOfficerListData (none yet)
			ok(o);
			o.writeByte(0);
			return true;
		case 25376: // 户部: byte 0, UTF, Hubu.updateDepartmentInfo
			ok(o);
			o.writeByte(level(r, 1));
			o.writeInt(0); // level-up time, stone, money
			o.writeInt(0);
			o.writeInt(salary(r));
			o.writeByte(0); // steals 0/3, fertilise max 3 at 10 gold / 1 玉石
			o.writeByte(3);
			o.writeByte(3);
			o.writeShort(10);
			o.writeShort(1);
			o.writeUTF("");
			o.writeByte(4); // 4 empty fields, the first unlocked
			for (int i = 0; i < 4; i++) {
				o.writeByte(i == 0 ? 1 : 0);
				o.writeShort(0);
				o.writeInt(0);
			}
			o.writeByte(0); // no seeds
			return true;
		case 25408: // 礼部任务: byte 0, UTF, RitesDepartmentManager.ReadTaskDatas
		case 25409:
			ok(o);
			o.writeInt(salary(r));
			o.writeByte(0); // no refresh red point, next refresh, refreshes 3 at 10, reset time, max 3
			o.writeLong(0);
			o.writeShort(3);
			o.writeShort(10);
			o.writeLong(0);
			o.writeByte(3);
			o.writeInt(0);
			o.writeByte(0); // no tasks
			if (type == 25408) o.writeByte(0); // the officers' success rates: none
			return true;
		case 25424: // 兵部: byte 0, UTF, Bingbu.updateDepartmentInfo
			ok(o);
			o.writeInt(salary(r)); // salary, needed 10, gold 10, activity 0, 0 %, no effects
			o.writeShort(10);
			o.writeShort(10);
			o.writeByte(0);
			o.writeInt(0);
			o.writeByte(0);
			return true;
		case 25440: // 工部: byte 0, UTF, Gongbu.updateDepartmentInfo
			ok(o);
			o.writeInt(salary(r)); // salary, add %, time %, no houses
			o.writeInt(0);
			o.writeInt(0);
			o.writeByte(0);
			return true;
		case 25446: // 刑部: byte 0, UTF, Xingbu.updateDepartmentInfo
			ok(o);
			o.writeByte(level(r, 5)); // level, level-up time, stone, salary, incites 0/3/1, no incite list, no roster
			o.writeInt(0);
			o.writeInt(0);
			o.writeInt(salary(r));
			o.writeByte(0);
			o.writeByte(3);
			o.writeByte(1);
			o.writeShort(0);
			o.writeShort(0);
			return true;
		case 25361: // 内政脚本: byte 0, then the seven script sections and the tunables
			o.writeByte(0);
			o.writeShort(0); // InternalScript: no officer entries, 4 empty effect sections
			for (int i = 0; i < 4; i++) o.writeByte(0);
			o.writeByte(6); // InternalDepartment: per department id, name, call, lock level, 5 levels
			for (int i = 0; i < 6; i++) {
				o.writeShort(i + 1);
				o.writeUTF(DEPARTMENTS[i]);
				o.writeUTF(DEPARTMENTS[i].charAt(0) + "部尚书");
				o.writeByte(LOCKS[i]);
				o.writeByte(5);
				for (int l = 1; l <= 5; l++) {
					o.writeByte(l);
					o.writeByte(l + 1);
					o.writeByte(1);
					o.writeShort(100 * l);
					o.writeShort(10 * l);
					o.writeShort(60 * l);
					o.writeUTF("升至" + (l + 1) + "级");
				}
			}
			o.writeByte(0); // InternalOfficeProperty: levels, qualities
			o.writeByte(0);
			o.writeShort(0); // VegetationScript
			o.writeShort(0); // PlantScript
			o.writeShort(0); // InternalTask: tasks, types, states, terrains, targets, success rates
			for (int i = 0; i < 5; i++) o.writeByte(0);
			for (int i = 0; i < 6; i++) o.writeByte(0);
			o.writeUTF("吏部任务");
			o.writeByte(0); // HouseScript
			o.writeInt(3600); // 郎中 exp interval, exp, loyalty interval, loyalty, appoint interval
			o.writeShort(1);
			o.writeInt(3600);
			o.writeShort(1);
			o.writeInt(600);
			o.writeInt(100); // 俸禄转黄金比, 施肥减少时间, 文官忠诚上限, 俸禄对应忠诚上限
			o.writeInt(600);
			o.writeInt(100);
			o.writeByte(100);
			return true;
		}
		return false;
	}

	/** the role's tech 0, a finished research counted in */
	static long[] tech(State.Role r) {
		long[] t = techs.computeIfAbsent(r.id, k -> new long[] {0, 0, -1, -1, 0});
		if (t[1] != 0 && t[1] <= System.currentTimeMillis()) {
			t[0]++;
			t[1] = 0;
		}
		return t;
	}

	/** Tech.flushSelTech: id, level, status (0 researching, 2 idle), fief, college, end time */
	static void tech(State.Role r, GameServer.Out o) throws IOException {
		long[] t = tech(r);
		o.writeByte(0);
		o.writeByte((int) t[0]);
		o.writeByte(t[1] != 0 ? 0 : 2);
		o.writeLong(t[1] != 0 ? t[2] : -1);
		o.writeLong(t[1] != 0 ? t[3] : -1);
		o.writeLong(t[1]);
	}

	static void ok(GameServer.Out o) throws IOException {
		o.writeByte(0);
		o.writeUTF("");
	}

	/** level of department i (index in DEPARTMENTS) */
	static int level(State.Role r, int i) {
		return internal.computeIfAbsent(r.id, k -> new byte[] {1, 1, 1, 1, 1, 1})[i];
	}

	/** 俸禄: the role's silver stands for it */
	static int salary(State.Role r) {
		return (int) r.silver;
	}

	static long[] slots(State.Role r, long gid) {
		return slots.computeIfAbsent(gid, k -> new long[] {!r.generals.isEmpty() && r.generals.get(0).id == gid ? gid + 100000 : -1, -1, -1, -1});
	}

	/** General.loadGeneralEquip: long general, its slots, then Equip.addGeneralEquip of the filled ones */
	static void generalEquip(State.Role r, long gid, GameServer.Out o) throws IOException {
		o.writeLong(gid);
		long[] s = slots(r, gid);
		o.writeByte(s.length);
		int n = 0;
		for (long e : s) {
			o.writeLong(e);
			if (e != -1) n++;
		}
		o.writeByte(n);
		for (long e : s)
			if (e != -1) equip(e, o);
	}

	/** General.loadAllGeneralEquip: every general of the role */
	static void allEquip(State.Role r, GameServer.Out o) throws IOException {
		o.writeByte(r.generals.size());
		for (State.General g : r.generals)
			generalEquip(r, g.id, o);
	}

	static boolean owns(State.Role r, long eid) {
		for (State.General g : r.generals)
			for (long e : slots(r, g.id))
				if (e == eid) return true;
		return false;
	}

	/** one equipment record of Equip.addGeneralEquip: def 1, quality 0, not enhanced */
	static void equip(long id, GameServer.Out o) throws IOException {
		o.writeLong(id);
		o.writeShort(1);
		o.writeByte(2);
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(100); // enhance success rate, fail rates, gold, safe times
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(10);
		o.writeShort(0);
		o.writeShort(0);
		o.writeUTF(lianhunDec(id));
	}

	static String lianhunDec(long eid) {
		int t = lianhun.getOrDefault(eid, 0);
		return t == 0 ? "" : "攻击+" + t * 5;
	}

	static int item(State.Role r, int id) {
		for (int i = 0; i < r.itemIds.length; i++)
			if (r.itemIds[i] == id) return r.itemNums[i];
		return 0;
	}

	static void useItem(State.Role r, int id) {
		for (int i = 0; i < r.itemIds.length; i++)
			if (r.itemIds[i] == id) r.itemNums[i]--;
	}
}
