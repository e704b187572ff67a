package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Stand-in game server, part: mall, VIP, recharge, market, treasure, tasks and online gift, activity and sign-in, achievements. Each reply in the layout the client's handler reads. */
class ShopArea {
	/** The mall's goods: {good id, mall type 1..9, item, stock (-1 unlimited), gold, silver}. */
	static final int[][] GOODS = {{101, 1, 1, -1, 10, 100}, {201, 2, 1, 20, 5, 0}, {301, 3, 1, -1, 20, 200}, {401, 4, 1, -1, 8, 80},
			{501, 5, 1, -1, 2, 20}, {601, 6, 1, 5, 50, 0}, {701, 7, 1, 5, 30, 0}, {801, 8, 1, -1, 1, 10}, {901, 9, 1, -1, 0, 50}};
	/** VIP functions: id, VIP level needed, switch (-1 none); names and descriptions below. */
	static final int[][] VIP = {{1, 0, 0}, {2, 1, -1}, {8, 2, -1}, {10, 3, -1}};
	static final String[][] VIP_TEXT = {{"荣誉保护", "开启后出征失败不损失荣誉"}, {"免费加速", "每日免费加速建筑一次"}, {"扫荡黄巾", "自动讨伐黄巾军"},
			{"自动闯关", "自动挑战驿站关卡"}};
	/** Tasks: id, tab type 0..3, title, description, award coin. 20003 is the online gift (5 minutes online). */
	static final Object[][] TASKS = {{20001L, 0, "初入乱世", "登录游戏，开始你的征程。", 500}, {20002L, 0, "招贤纳士", "拥有3名将领。", 800},
			{20003L, 0, "在线礼包", "在线满5分钟即可领取。", 300}, {31001L, 1, "百家争鸣", "活动期间登录即可参加。", 1000},
			{40001L, 2, "每日签到", "在活跃度页面签到。", 200}, {50001L, 3, "国家建设", "所在国家拥有都城。", 600}};
	static final long SIGN_ID = 90001, ONLINE_TASK = 20003, ONLINE_MS = 5 * 60 * 1000;
	/** Achievements: id, tab 1..4, name, content, condition text, title; progress from the role. */
	static final Object[][] ACHIEVES = {{60001L, 1, "初出茅庐", "角色达到1级", "等级1", "新秀"}, {60002L, 1, "小有名气", "角色达到10级", "等级10", "名士"},
			{60003L, 2, "家财万贯", "拥有10000铜钱", "铜钱10000", "富甲"}, {60004L, 3, "良将如云", "拥有3名将领", "将领3", "将主"},
			{60005L, 4, "广结善缘", "拥有5名好友", "好友5", "侠士"}};
	static final int DAILY_GOLD = 100, COIN_PER_GOLD = 1000, FOOD_PER_GOLD = 1000, COIN_TO_FOOD = 8, FOOD_TO_COIN = 8;

	/** What these screens keep per role. */
	static class Shop {
		Map<Integer, Integer> stock = new HashMap<>();
		Map<Integer, Byte> vipSwitch = new HashMap<>();
		List<String> vipRecords = new ArrayList<>();
		Set<Long> claimed = new HashSet<>();
		Set<Integer> signed = new TreeSet<>(), giftsGot = new HashSet<>(), signAwardsGot = new HashSet<>();
		int month = -1, marketGold = DAILY_GOLD;
		long usingTitle = -1, freeRefresh;
		boolean showAchieve = true;
	}

	/** A treasure on the map; roleId -1 is unowned. */
	static class Treasure { long id, roleId = -1, cityId, ends; String name, city; int reserve; }

	static final Map<Long, Shop> shops = new HashMap<>();
	static final List<Treasure> treasures = new ArrayList<>();

	static Shop shop(State.Role r) {
		Shop s = shops.computeIfAbsent(r.id, k -> new Shop());
		int month = LocalDate.now().getMonthValue();
		if (s.month != month) { // a new month: sign-in starts over
			s.month = month;
			s.signed.clear();
			s.signAwardsGot.clear();
			s.giftsGot.clear();
		}
		if (treasures.isEmpty()) for (State.Country c : State.countries) newTreasure(c.capital, -1, "铜矿宝藏");
		return s;
	}

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		Shop s = shop(r);
		switch (type) {
		case 4353: { // REQ_MALLGOODS: byte type, short page -> Mall.loadMallGoods
			byte t = in.readByte();
			o.writeByte(t);
			o.writeShort(1);
			o.writeShort(1);
			List<int[]> gs = new ArrayList<>();
			for (int[] g : GOODS) if (g[1] == t) gs.add(g);
			o.writeByte(gs.size());
			for (int[] g : gs) good(s, g, o, false);
			return true;
		}
		case 4354: { // REQ_BUYITEM: long good, short count, byte 0 gold / 1 silver -> FiefManager.buyMallGoodResult
			long id = in.readLong();
			int n = in.readShort(), pay = in.readByte();
			int[] g = null;
			for (int[] x : GOODS) if (x[0] == id) g = x;
			String err = g == null ? "商品不存在" : n <= 0 ? "数量错误" : stock(s, g) >= 0 && stock(s, g) < n ? "库存不足"
					: pay == 0 ? (g[4] <= 0 || r.gold < (long) g[4] * n ? "黄金不足" : null) : (g[5] <= 0 || r.silver < (long) g[5] * n ? "白银不足" : null);
			if (err == null) {
				if (pay == 0) r.gold -= (long) g[4] * n;
				else r.silver -= (long) g[5] * n;
				if (stock(s, g) >= 0) s.stock.put(g[0], stock(s, g) - n);
				addItem(r, (short) g[2], n);
			}
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? "购买成功，获得道具" + n + "个" : err);
			GameServer.depot(r, o);
			if (g == null) g = new int[] {(int) id, 0, 0, 0, 0, 0};
			good(s, g, o, true);
			return true;
		}
		case 25120: // REQ_VIP_FUNCTION_LIST -> VipModule.respVipMainInfo
			o.writeByte(0);
			o.writeUTF("");
			o.writeShort(r.level);
			o.writeByte(VIP.length);
			for (int i = 0; i < VIP.length; i++) {
				o.writeShort(VIP[i][0]);
				o.writeUTF(VIP_TEXT[i][0]);
				o.writeUTF(VIP_TEXT[i][1]);
				o.writeByte(VIP[i][1]);
				o.writeByte(VIP[i][2] < 0 ? -1 : s.vipSwitch.getOrDefault(VIP[i][0], (byte) 0));
			}
			return true;
		case 25121: { // REQ_VIP_ITEM: short id -> VipModule.reqVIPItemResult
			int i = vip(in.readShort());
			String err = i < 0 ? "功能不存在" : vipLevel(r) < VIP[i][1] ? "VIP等级不足" : null;
			if (err == null) s.vipRecords.add(java.time.LocalTime.now().withNano(0) + " 使用" + VIP_TEXT[i][0]);
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? VIP_TEXT[i][0] + "使用成功" : err);
			return true;
		}
		case 25122: { // REQ_VIP_ITEM_SWITCH: short id, byte open -> VipModule.reqVIPItemSwitchResult
			short id = in.readShort();
			byte open = in.readByte();
			int i = vip(id);
			String err = i < 0 || VIP[i][2] < 0 ? "功能不存在" : vipLevel(r) < VIP[i][1] ? "VIP等级不足" : null;
			if (err == null) {
				s.vipSwitch.put((int) id, open);
				s.vipRecords.add(java.time.LocalTime.now().withNano(0) + (open == 1 ? " 开启" : " 关闭") + VIP_TEXT[i][0]);
			}
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? "" : err);
			o.writeShort(id);
			o.writeByte(err == null ? open : s.vipSwitch.getOrDefault((int) id, (byte) 0));
			return true;
		}
		case 25123: // REQ_VIP_ITEM_RECORD: short id -> VipModule.reqVIPRecordResult
			in.readShort();
			o.writeByte(0);
			o.writeUTF("暂无记录");
			o.writeByte(Math.min(s.vipRecords.size(), 20));
			for (int i = Math.max(0, s.vipRecords.size() - 20); i < s.vipRecords.size(); i++) o.writeUTF(s.vipRecords.get(i));
			return true;
		case 4432: // REQ_MARKET_INFO: byte 0 -> Market.loadMarketInfo
			o.writeInt(s.marketGold);
			o.writeLong(COIN_TO_FOOD);
			o.writeLong(FOOD_TO_COIN);
			o.writeInt(r.level);
			o.writeLong(COIN_PER_GOLD);
			o.writeLong(FOOD_PER_GOLD);
			o.writeShort(10);
			return true;
		case 4434: { // REQ_MARKET_EXCHANGE: byte type, long count -> Market.reqExchangeResult
			int t = in.readByte();
			long n = in.readLong(), gold = t == 2 || t == 4 ? n : t == 3 || t == 5 ? n / 10 : 0;
			int result = n <= 0 || t < 0 || t > 5 ? -1 : t == 0 && r.coin < n ? -2 : t == 1 && r.food < n ? -3
					: gold > s.marketGold ? -1 : (t == 2 || t == 4) && r.gold < n ? -4 : (t == 3 || t == 5) && r.silver < n ? -5 : 0;
			if (result == 0) {
				if (t == 0) { r.coin -= n; r.food += n * COIN_TO_FOOD / 10; }
				if (t == 1) { r.food -= n; r.coin += n * FOOD_TO_COIN / 10; }
				if (t == 2 || t == 4) r.gold -= n;
				if (t == 3 || t == 5) r.silver -= n;
				if (t == 2 || t == 3) r.coin += gold * COIN_PER_GOLD;
				if (t == 4 || t == 5) r.food += gold * FOOD_PER_GOLD;
				s.marketGold -= gold;
			}
			o.writeByte(result);
			o.writeLong(r.coin);
			o.writeLong(r.food);
			o.writeLong(r.gold);
			o.writeLong(r.silver);
			o.writeInt(s.marketGold);
			return true;
		}
		case 25210: { // REQ_XUNBAO_INFO: short show type (0 all, else own), short page -> Treasure.respTreasureInfo
			int show = in.readShort();
			in.readShort();
			soldierLimits(o);
			o.writeShort(1); // the two treasure items: item 1 for both
			o.writeShort(1);
			treasureList(r, show, o);
			o.writeLong(s.freeRefresh);
			return true;
		}
		case 25211: { // REQ_XUNBAO_ITEMUSE: byte use type -> Treasure.respItemUse
			in.readByte();
			int have = count(r, (short) 1);
			int mine = 0;
			for (Treasure t : treasures) if (t.roleId == r.id) mine++;
			String err = have <= 0 ? "寻宝道具不足" : mine >= 5 ? "拥有的宝藏已达上限" : null;
			Treasure found = null;
			if (err == null) {
				addItem(r, (short) 1, -1);
				found = newTreasure(State.countries.get((int) (State.nextId % State.countries.size())).capital, r.id, "银矿宝藏");
			}
			o.writeInt(err == null ? 0 : 1);
			o.writeUTF(err == null ? "寻得" + found.name + "（" + found.city + "）" : err);
			o.writeLong(found == null ? -1 : found.id);
			o.writeShort(1);
			o.writeInt(count(r, (short) 1));
			GameServer.depot(r, o);
			treasureList(r, 1, o);
			return true;
		}
		case 25212: // REQ_XUNBAO_RULE: byte 0 -> Treasure.respRule
			o.writeUTF("使用寻宝道具可在各城池寻得宝藏，每人最多拥有5处宝藏。宝藏按储量每小时产出资源，存在时间结束后消失。随机寻宝每6小时可免费刷新一次。");
			return true;
		case 25213: { // REQ_XUNBAO_GIVEUP: long id -> Treasure.respGiveUpTreasure
			long id = in.readLong();
			boolean ok = treasures.removeIf(t -> t.id == id && t.roleId == r.id);
			o.writeInt(ok ? 0 : 1);
			o.writeUTF(ok ? "已放弃宝藏" : "不是你的宝藏");
			treasureList(r, 1, o);
			return true;
		}
		case 25214: { // REQ_XUNBAO_DETAIL: long id -> Treasure.respDetail
			long id = in.readLong();
			Treasure t = null;
			for (Treasure x : treasures) if (x.id == id) t = x;
			soldierLimits(o);
			o.writeLong(t == null ? -1 : t.id);
			o.writeUTF(t == null ? "" : t.city);
			o.writeLong(t == null ? -1 : t.cityId);
			if (t != null) {
				o.writeShort(1);
				o.writeUTF(t.name);
				o.writeShort(30001);
				o.writeLong(t.ends);
				treasureOwner(t, o);
				o.writeInt(t.reserve);
				o.writeUTF("铜钱");
				o.writeUTF("100/小时");
			}
			return true;
		}
		case 25362: { // REQ_XUNBAO_FREE_TREASURE_CITY_LIST: byte refresh -> Treasure.respFreeTreasureInfo
			boolean refresh = in.readByte() == 1;
			long now = System.currentTimeMillis();
			boolean can = s.freeRefresh <= now;
			if (refresh && can) s.freeRefresh = now + 6 * 3600 * 1000L;
			o.writeInt(refresh && !can ? 1 : 0);
			o.writeUTF(refresh && !can ? "刷新时间未到" : "");
			o.writeByte(3);
			o.writeLong(0); // freeTreasure_time; the refresh time follows, the client adds the two
			o.writeLong(s.freeRefresh);
			List<Treasure> free = new ArrayList<>();
			for (Treasure t : treasures) if (t.roleId == -1 && free.size() < 3) free.add(t);
			o.writeByte(free.size());
			for (Treasure t : free) {
				o.writeLong(t.id);
				o.writeUTF(t.name);
				o.writeUTF(t.city);
				o.writeLong(t.cityId);
			}
			return true;
		}
		case 4400: // REQ_TASK_LIST: byte 0 -> TaskManage.reqFlushTaskListResult
			in.readByte();
			tasks(r, s, o);
			return true;
		case 4402: { // REQ_TASK_INFO: byte type, long id -> TaskManage.reqTaskInfoResult
			byte t = in.readByte();
			long id = in.readLong();
			Object[] task = task(id);
			if (task == null || s.claimed.contains(id)) {
				o.writeByte(1);
				return true;
			}
			o.writeByte(0);
			o.writeByte(t);
			o.writeLong(id);
			o.writeUTF((String) task[3]);
			o.writeByte(1);
			o.writeUTF(task[2] + (done(r, s, id) ? "（已完成）" : "（未完成）"));
			o.writeUTF("");
			if (t == 0) {
				o.writeByte(1);
				o.writeShort(-1); // money, an int amount
				o.writeInt((Integer) task[4]);
			} else o.writeUTF("铜钱" + task[4]);
			if (t == 1) {
				o.writeUTF("确定领取" + task[2] + "的奖励吗？");
				o.writeByte(0);
			}
			return true;
		}
		case 4404: { // REQ_TASK_AWARD: long id, byte has code [UTF code] -> TaskManage.reqGainAward
			long id = in.readLong();
			if (in.readByte() == 1) in.readUTF();
			Object[] task = task(id);
			Object[] ach = achieve(id);
			int coin = id == SIGN_ID ? 200 : task != null ? (Integer) task[4] : ach != null ? 1000 : 0;
			int today = LocalDate.now().getDayOfMonth();
			String err = task == null && ach == null && id != SIGN_ID ? "任务不存在"
					: id == SIGN_ID ? (!s.signed.contains(today) ? "今日尚未签到" : s.claimed.contains(SIGN_ID * 100 + today) ? "今日奖励已领取" : null)
					: s.claimed.contains(id) ? "奖励已领取" : task != null && !done(r, s, id) ? "任务尚未完成" : ach != null && progress(r, ach) < goal(ach) ? "成就尚未达成" : null;
			if (err == null) {
				s.claimed.add(id == SIGN_ID ? SIGN_ID * 100 + today : id);
				r.coin += coin;
			}
			o.writeByte(err == null ? 0 : 1);
			tasks(r, s, o);
			if (err == null) {
				o.writeByte(r.level);
				o.writeLong(0);
				o.writeLong(r.coin);
				o.writeLong(r.food);
				GameServer.depot(r, o);
			}
			o.writeUTF(err == null ? "获得铜钱" + coin : err);
			return true;
		}
		case 4406: // REQ_ACTIVITY_TASK: long id -> TaskManage.respActivityTask
			in.readLong();
			o.writeByte(0);
			tasks(r, s, o);
			return true;
		case 25088: { // REQ_ACTIVEDEGREE: empty -> ActiveDegree.respHouyedu
			LocalDate d = LocalDate.now();
			int today = d.getDayOfMonth();
			o.writeByte(0);
			o.writeLong(SIGN_ID);
			o.writeShort(d.getYear());
			o.writeByte(d.getMonthValue());
			o.writeByte(today);
			o.writeByte(d.withDayOfMonth(1).getDayOfWeek().getValue());
			o.writeByte(d.lengthOfMonth());
			o.writeByte(s.signed.size());
			for (int day : s.signed) o.writeByte(day);
			List<Integer> unsigned = new ArrayList<>();
			for (int day = 1; day < today; day++) if (!s.signed.contains(day)) unsigned.add(day);
			o.writeByte(unsigned.size());
			for (int day : unsigned) o.writeByte(day);
			int[] signAwards = {2, 7, 15};
			o.writeByte(signAwards.length);
			for (int i = 0; i < signAwards.length; i++) {
				o.writeByte(signAwards[i]);
				o.writeUTF("累计签到" + signAwards[i] + "天：铜钱" + signAwards[i] * 200);
				o.writeByte(s.signAwardsGot.contains(i) ? 1 : 0);
			}
			o.writeUTF("每日签到：铜钱200");
			o.writeLong(40001);
			int points = activePoints(s, today);
			o.writeShort(points);
			String[][] acts = {{"每日签到", "10", "在活跃度页面签到"}, {"领取任务奖励", "10", "领取任意任务奖励"}};
			boolean[] did = {s.signed.contains(today), s.claimed.size() > (s.claimed.contains(SIGN_ID * 100 + today) ? 1 : 0)};
			for (boolean yes : new boolean[] {false, true}) {
				int n = 0;
				for (boolean b : did) if (b == yes) n++;
				o.writeShort(n);
				for (int i = 0; i < acts.length; i++) if (did[i] == yes) for (String x : acts[i]) o.writeUTF(x);
			}
			int[] gifts = {10, 20};
			o.writeByte(gifts.length);
			for (int i = 0; i < gifts.length; i++) {
				o.writeShort(gifts[i]);
				o.writeUTF("活跃度" + gifts[i] + "：铜钱" + gifts[i] * 50);
				o.writeShort(s.giftsGot.contains(i) ? 1 : 0);
			}
			o.writeShort(points);
			o.writeShort(70);
			o.writeBoolean(false);
			o.writeUTF("本周活跃度70：黄金10");
			o.writeShort(points);
			o.writeShort(300);
			o.writeBoolean(false);
			o.writeUTF("本月活跃度300：黄金50");
			return true;
		}
		case 25090: { // REQ_QIANDAO: empty -> ActiveDegree.respQiandao (the client then claims SIGN_ID with 4404)
			boolean ok = s.signed.add(LocalDate.now().getDayOfMonth());
			o.writeByte(ok ? 0 : 1);
			if (!ok) o.writeUTF("今日已签到");
			return true;
		}
		case 25092: { // REQ_BUQIAN: short year, byte month, byte day -> ActiveDegree.respBuQian
			in.readShort();
			in.readByte();
			int day = in.readByte();
			String err = day < 1 || day >= LocalDate.now().getDayOfMonth() || s.signed.contains(day) ? "该日不能补签" : r.gold < 10 ? "黄金不足" : null;
			if (err == null) {
				r.gold -= 10;
				s.signed.add(day);
			}
			o.writeByte(err == null ? 0 : 1);
			if (err != null) o.writeUTF(err);
			return true;
		}
		case 25094: { // REQ_LEIJI_AWARD: byte 0 -> ActiveDegree.respLingQuLeiJiJiang: the first reached cumulative sign-in award
			in.readByte();
			int[] signAwards = {2, 7, 15};
			int got = -1;
			for (int i = 0; i < signAwards.length && got < 0; i++)
				if (!s.signAwardsGot.contains(i) && s.signed.size() >= signAwards[i]) got = i;
			if (got >= 0) {
				s.signAwardsGot.add(got);
				r.coin += signAwards[got] * 200;
			}
			o.writeByte(got >= 0 ? 0 : 1);
			if (got < 0) o.writeUTF("没有可领取的累计签到奖励");
			return true;
		}
		case 4480: { // REQ_ACHIEVE_LIST: byte tab 1..4, byte named, long id, UTF name -> MineAchieve.respAchievementList
			byte tab = in.readByte();
			in.readByte();
			State.Role who = who(r, in.readLong(), in.readUTF());
			Shop ws = shop(who);
			o.writeBoolean(who == r);
			o.writeBoolean(ws.showAchieve);
			o.writeShort(ACHIEVES.length);
			int done = 0;
			for (Object[] a : ACHIEVES) if (progress(who, a) >= goal(a)) done++;
			o.writeShort(done);
			o.writeByte(tab);
			List<Object[]> as = new ArrayList<>();
			for (Object[] a : ACHIEVES) if ((Integer) a[1] == tab && (who == r || ws.showAchieve)) as.add(a);
			o.writeShort(as.size());
			for (Object[] a : as) {
				o.writeLong((Long) a[0]);
				o.writeByte(achieveStatus(who, ws, a));
				o.writeUTF((String) a[2]);
				o.writeLong(Math.min(progress(who, a), goal(a)));
				o.writeLong(goal(a));
			}
			return true;
		}
		case 4482: // REQ_ACHIEVE_NEWDONE: empty -> MineAchieve.respAchieveNewDone
			o.writeByte(0);
			return true;
		case 4484: { // REQ_ACHIEVE_CONTENT: byte tab 0..3, long id, short row -> MineAchieve.respAchievementCont
			byte tab = in.readByte();
			Object[] a = achieve(in.readLong());
			o.writeByte(a == null ? 1 : 0);
			o.writeLong(a == null ? -1 : (Long) a[0]);
			o.writeByte(tab + 1);
			if (a != null) {
				o.writeByte(achieveStatus(r, s, a));
				o.writeLong(Math.min(progress(r, a), goal(a)));
				o.writeLong(goal(a));
				o.writeUTF((String) a[3]);
				o.writeUTF((String) a[4]);
				o.writeLong(0);
				o.writeUTF((String) a[5]);
				o.writeUTF("铜钱1000");
			}
			return true;
		}
		case 4486: { // REQ_NICKNAME_LIST: byte named, long id, UTF name -> MineAchieve.respNicknameList
			in.readByte();
			State.Role who = who(r, in.readLong(), in.readUTF());
			Shop ws = shop(who);
			List<Object[]> titles = new ArrayList<>();
			for (Object[] a : ACHIEVES) if (ws.claimed.contains(a[0])) titles.add(a);
			o.writeBoolean(who == r);
			o.writeShort(ACHIEVES.length);
			o.writeLong(ws.usingTitle);
			o.writeUTF(ws.usingTitle < 0 ? "" : (String) achieve(ws.usingTitle)[5]);
			o.writeShort(titles.size());
			for (Object[] a : titles) {
				o.writeLong((Long) a[0]);
				o.writeByte(1);
				o.writeUTF((String) a[5]);
				o.writeUTF((String) a[2]);
				o.writeUTF("永久");
				o.writeUTF("达成成就" + a[2] + "获得");
				o.writeBoolean(true);
				o.writeLong(0);
			}
			return true;
		}
		case 4488: { // REQ_NICKNAME_ACTIVATE: long id -> MineAchieve.respActivationNickname (toggles the title in use)
			long id = in.readLong();
			boolean mine = s.claimed.contains(id) && achieve(id) != null;
			if (mine) s.usingTitle = s.usingTitle == id ? -1 : id;
			o.writeByte(mine ? 0 : -1);
			o.writeUTF(mine ? "" : "尚未获得该称号");
			return true;
		}
		case 4490: { // REQ_NICKNAME_USEGOLD: byte n, n longs -> MineAchieve.respActivationUseGold (no title cools down here)
			for (int n = in.readByte(); n > 0; n--) in.readLong();
			o.writeByte(0);
			o.writeUTF("称号没有冷却");
			return true;
		}
		case 4491: // REQ_ACHIEVE_SHOWCTRL: empty -> MineAchieve.respAchieveShowCtrl (1 = success)
			s.showAchieve = !s.showAchieve;
			o.writeByte(1);
			o.writeUTF("");
			o.writeBoolean(s.showAchieve);
			return true;
		}
		return false;
	}

	/** A mall good: long id, short item, int stock, short gold, short silver (buy reply: long, int, short, short). */
	static void good(Shop s, int[] g, GameServer.Out o, boolean afterBuy) throws IOException {
		o.writeLong(g[0]);
		if (!afterBuy) o.writeShort(g[2]);
		o.writeInt(stock(s, g));
		o.writeShort(g[4]);
		o.writeShort(g[5]);
	}

	static int stock(Shop s, int[] g) {
		return s.stock.getOrDefault(g[0], g[3]);
	}

	static int count(State.Role r, short item) {
		for (int i = 0; i < r.itemIds.length; i++) if (r.itemIds[i] == item) return r.itemNums[i];
		return 0;
	}

	static void addItem(State.Role r, short item, int n) {
		for (int i = 0; i < r.itemIds.length; i++)
			if (r.itemIds[i] == item) {
				r.itemNums[i] += n;
				return;
			}
		r.itemIds = java.util.Arrays.copyOf(r.itemIds, r.itemIds.length + 1);
		r.itemNums = java.util.Arrays.copyOf(r.itemNums, r.itemNums.length + 1);
		r.itemIds[r.itemIds.length - 1] = item;
		r.itemNums[r.itemNums.length - 1] = (short) n;
	}

	static int vip(short id) {
		for (int i = 0; i < VIP.length; i++) if (VIP[i][0] == id) return i;
		return -1;
	}

	/** The role's VIP level, as Role.loadRole sends it: 0 (no payment is taken). */
	static int vipLevel(State.Role r) {
		return 0;
	}

	static Treasure newTreasure(State.City c, long roleId, String name) {
		Treasure t = new Treasure();
		t.id = ++State.nextId;
		t.roleId = roleId;
		t.cityId = c.id;
		t.city = c.name;
		t.name = name;
		t.reserve = 10000;
		t.ends = System.currentTimeMillis() + 24 * 3600 * 1000L;
		treasures.add(t);
		return t;
	}

	/** readExceptionSoldierLimitInfo: short n, n x {short soldier type, int number} */
	static void soldierLimits(GameServer.Out o) throws IOException {
		o.writeShort(1);
		o.writeShort(1);
		o.writeInt(1000);
	}

	static void treasureOwner(Treasure t, GameServer.Out o) throws IOException {
		State.Role owner = null;
		for (State.Account a : State.accounts.values()) if (a.role != null && a.role.id == t.roleId) owner = a.role;
		o.writeLong(owner == null ? -1 : owner.id);
		o.writeUTF(owner == null ? "" : owner.name);
		o.writeUTF(owner == null || owner.country == null ? "" : owner.country.name);
	}

	/** readTreasureList: held, max, type, page, page max, count, then 16 fields a treasure. */
	static void treasureList(State.Role r, int show, GameServer.Out o) throws IOException {
		treasures.removeIf(t -> t.ends < System.currentTimeMillis());
		List<Treasure> ts = new ArrayList<>();
		int mine = 0;
		for (Treasure t : treasures) {
			if (t.roleId == r.id) mine++;
			if (show == 0 || t.roleId == r.id) ts.add(t);
		}
		o.writeShort(mine);
		o.writeShort(5);
		o.writeShort(show);
		o.writeShort(1);
		o.writeShort(1);
		o.writeShort(ts.size());
		for (Treasure t : ts) {
			o.writeLong(t.id);
			o.writeShort(1);
			o.writeUTF(t.name);
			o.writeShort(30001);
			o.writeLong(t.ends);
			o.writeUTF(t.city);
			o.writeLong(t.cityId);
			treasureOwner(t, o);
			o.writeInt(t.reserve);
			o.writeUTF("铜钱");
			o.writeUTF("100/小时");
			o.writeInt(0);
			o.writeLong(-1);
			o.writeLong(0);
		}
	}

	static Object[] task(long id) {
		for (Object[] t : TASKS) if ((Long) t[0] == id) return t;
		return null;
	}

	static boolean done(State.Role r, Shop s, long id) {
		if (id == 20002) return r.generals.size() >= 3;
		if (id == ONLINE_TASK) return System.currentTimeMillis() - r.lastLogin >= ONLINE_MS;
		if (id == 40001) return s.signed.contains(LocalDate.now().getDayOfMonth());
		if (id == 50001) return r.country != null;
		return true;
	}

	/** TaskManage.loadTask: per tab byte finished, byte unfinished, then each {long id, UTF title, boolean code}; short achievements done. */
	static void tasks(State.Role r, Shop s, GameServer.Out o) throws IOException {
		for (int tab = 0; tab < 4; tab++) {
			List<Object[]> ts = new ArrayList<>();
			int finished = 0;
			for (boolean f : new boolean[] {true, false})
				for (Object[] t : TASKS)
					if ((Integer) t[1] == tab && !s.claimed.contains(t[0]) && done(r, s, (Long) t[0]) == f) {
						ts.add(t);
						if (f) finished++;
					}
			o.writeByte(finished);
			o.writeByte(ts.size() - finished);
			for (Object[] t : ts) {
				o.writeLong((Long) t[0]);
				o.writeUTF((String) t[2]);
				o.writeBoolean(false);
			}
		}
		int n = 0;
		for (Object[] a : ACHIEVES) if (progress(r, a) >= goal(a)) n++;
		o.writeShort(n);
	}

	static int activePoints(Shop s, int today) {
		return (s.signed.contains(today) ? 10 : 0) + (s.claimed.size() > (s.claimed.contains(SIGN_ID * 100 + today) ? 1 : 0) ? 10 : 0);
	}

	static Object[] achieve(long id) {
		for (Object[] a : ACHIEVES) if ((Long) a[0] == id) return a;
		return null;
	}

	static long goal(Object[] a) {
		long id = (Long) a[0];
		return id == 60001 ? 1 : id == 60002 ? 10 : id == 60003 ? 10000 : id == 60004 ? 3 : 5;
	}

	static long progress(State.Role r, Object[] a) {
		long id = (Long) a[0];
		return id == 60001 || id == 60002 ? r.level : id == 60003 ? r.coin : id == 60004 ? r.generals.size() : 0;
	}

	/** 0 not reached, 2 reached (award to claim), 3 claimed (title held). */
	static int achieveStatus(State.Role r, Shop s, Object[] a) {
		return s.claimed.contains(a[0]) ? 3 : progress(r, a) >= goal(a) ? 2 : 0;
	}

	/** The role asked about: -100 with no name is the own role, else by name or id. */
	static State.Role who(State.Role r, long id, String name) {
		for (State.Account a : State.accounts.values())
			if (a.role != null && (a.role.id == id || !name.isEmpty() && a.role.name.equals(name))) return a.role;
		return r;
	}
}
