package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the game server (POST /kingWapServer/HttpClient). Request: UTF
 * "version`clientType`channel", byte n, n x {long session, long unique, short len, short type,
 * bytes}. Reply: byte groups (1), byte records, per record {long session, long unique, int len,
 * short type, boolean more, bytes}; a reply's type is the request's type + 0x7000 (0x6xxx requests: + 0x8000). Each payload is
 * written in the order the client's handler reads it, from State. Unknown types get no answer.
 */
class GameServer {
	/** A reply payload under construction. */
	static class Out extends DataOutputStream {
		Out() { super(new ByteArrayOutputStream()); }
		byte[] bytes() { return ((ByteArrayOutputStream) out).toByteArray(); }
	}

	static void handle(HttpExchange ex) throws IOException {
		DataInputStream in = new DataInputStream(ex.getRequestBody());
		String header = in.readUTF();
		int n = in.readByte();
		Out records = new Out();
		int count = 0;
		for (int i = 0; i < n; i++) {
			long session = in.readLong(), unique = in.readLong();
			short len = in.readShort(), type = in.readShort();
			byte[] data = new byte[len];
			in.readFully(data);
			Out o = new Out();
			boolean answered;
			synchronized (State.class) {
				answered = answer(type, State.gameSessions.get(session), new DataInputStream(new ByteArrayInputStream(data)), o);
			}
			System.out.println("stand-in game server: " + header + " type " + type + (answered ? "" : " not served"));
			if (!answered) continue;
			record(records, session, unique, type, o.bytes());
			count++;
			// unasked: a game login refused for a pending transfer comes with the transfer's info (6438), which opens its screen
			State.Account acc = State.gameSessions.get(session);
			if (type == 4100 && shifting(acc)) {
				o = new Out();
				synchronized (State.class) {
					answer((short) 6438, acc, null, o);
				}
				record(records, session, 0, (short) 6438, o.bytes());
				count++;
			}
		}
		Out body = new Out();
		body.writeByte(count > 0 ? 1 : 0);
		if (count > 0) {
			body.writeByte(count);
			body.write(records.bytes());
		}
		StandIns.reply(ex, 200, body.bytes());
	}

	static void record(Out records, long session, long unique, short type, byte[] b) throws IOException {
		records.writeLong(session);
		records.writeLong(unique);
		records.writeInt(b.length);
		// customer service: a new question, more text and solve/praise come back as the question list (MessageManage.RespCSList), the FAQ as 0xE236
		records.writeShort(type == 0x6234 || type == 0x6237 ? (short) -7632 : type == 0x6235 ? (short) -7626 : (short) (type >= 0x6000 ? type + 0x8000 : type + 0x7000));
		records.writeBoolean(false);
		records.write(b);
	}

	/** Whether the account's role is being transferred (State.Account.shiftTo); a transfer whose end has passed is finished here. */
	static boolean shifting(State.Account a) {
		if (a != null && a.shiftTo != null && a.shiftEnd <= System.currentTimeMillis()) {
			a.shiftTo = null;
			a.shiftEnd = 0;
		}
		return a != null && a.role != null && a.shiftTo != null;
	}

	/** Writes the reply to one request into o; false for a request this stand-in does not serve. */
	static boolean answer(short type, State.Account a, DataInputStream in, Out o) throws IOException {
		State.Role r = a == null ? null : a.role;
		switch (type) {
		case 4099: // REQ_LOGIN_BASEINFO: UTF uid, UTF passport session, UTF channel
			String uid = in.readUTF(), passport = in.readUTF();
			a = null;
			for (State.Account x : State.accounts.values())
				if (String.valueOf(x.uid).equals(uid) && passport.equals(x.session)) a = x;
			if (a == null) {
				o.writeByte(1);
				o.writeUTF("通行证已失效，请重新登录");
				o.writeLong(0);
				return true;
			}
			long session = ++State.nextId;
			State.gameSessions.put(session, a);
			r = a.role;
			o.writeByte(r == null ? 100 : 0);
			o.writeUTF("");
			o.writeLong(session);
			if (r == null) { // no role yet: the country offered first
				o.writeLong(State.countries.get(0).id);
				o.writeUTF(State.countries.get(0).flag);
			} else {
				o.writeLong(r.lastLogin);
				o.writeInt(0);
				o.writeInt(1);
				o.writeLong(r.id);
				o.writeShort(r.head);
				o.writeUTF(r.name);
				o.writeByte(r.level);
				o.writeUTF(r.country == null ? "" : r.country.name);
				o.writeUTF(r.country == null ? "" : r.country.flag);
			}
			return true;
		case 4096: // REQ_ACCOUNT_LOGIN (UI level 0): UTF account, UTF passport session, UTF channel
			String account = in.readUTF(), pass = in.readUTF();
			a = State.accounts.get(account);
			if (a == null || !pass.equals(a.session)) {
				o.writeByte(a == null ? 3 : 4);
				o.writeLong(0);
				return true;
			}
			session = ++State.nextId;
			State.gameSessions.put(session, a);
			r = a.role;
			// 0 role list, 1 no role, 2 no country; 1 and 2 go on with the two groups of countries (LoginNew.initSystemCountry)
			byte res = (byte) (r == null ? 1 : r.country == null ? 2 : 0);
			o.writeByte(res);
			o.writeLong(session);
			if (res != 0) {
				o.writeByte(State.countries.size());
				for (State.Country x : State.countries) {
					o.writeLong(x.id);
					o.writeUTF(x.name);
					o.writeUTF(x.flag);
					o.writeUTF(x.king);
					o.writeByte(1);
					o.writeShort(1);
				}
				o.writeByte(0);
			}
			return true;
		case 4102: // REQ_CREATE_CHARACTOR (UI level 0): UTF name, byte type, byte country; the country is chosen next (4107)
			String roleName = in.readUTF();
			String fault = a == null ? "请重新登录" : r != null ? "已有角色" : State.roleByName(roleName) != null ? "该名字已被使用" : null;
			if (fault == null) State.createRole(a, roleName, (byte) 1, (short) 0, null);
			o.writeByte(fault == null ? 0 : 1);
			o.writeUTF(fault == null ? "" : fault);
			return true;
		case 4116: // REQ_CHARATERS: byte n, n x {long id, UTF name, byte level}
			o.writeByte(r == null ? 0 : 1);
			if (r != null) {
				o.writeLong(r.id);
				o.writeUTF(r.name);
				o.writeByte(r.level);
			}
			return true;
		case 5158: // REQ_NORMAL_COUNTRY_LIST: short page, byte type (2: countries being founded, none here); reply byte type, short pages, short page
			in.readShort();
			byte listType = in.readByte();
			java.util.List<State.Country> listed = listType == 2 ? java.util.List.of() : State.countries;
			o.writeByte(listType);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(listed.size());
			for (State.Country c : listed) {
				o.writeByte(0);
				o.writeLong(c.id);
				o.writeUTF(c.name);
				o.writeUTF(c.flag);
				o.writeUTF(c.king);
				o.writeByte(1);
				o.writeShort(1);
			}
			return true;
		case 4106: // REQ_COUNTRYINFO: byte 0 + long id | byte 1 + UTF role or city name, byte tag
			State.Country c = null;
			if (in.readByte() == 0) c = State.country(in.readLong());
			else {
				String name = in.readUTF();
				State.Role x = State.roleByName(name);
				if (x != null) c = x.country;
				for (State.Country y : State.countries)
					if (y.capital.name.equals(name)) c = y;
			}
			byte tag = in.readByte();
			o.writeByte(tag);
			o.writeByte(c == null ? 1 : 0);
			if (tag == 0) {
				if (c != null) country(c, o);
			} else {
				o.writeUTF(c == null ? "" : c.name);
				o.writeUTF(c == null ? "" : c.flag);
				o.writeUTF(c == null ? "" : c.king);
				o.writeUTF(c == null ? "" : "天下英雄，共襄大业。");
				o.writeUTF(c == null ? "" : "初立");
				o.writeInt(0);
				o.writeInt(c == null ? 0 : (int) c.id);
				o.writeShort(0);
				o.writeShort(c == null ? 0 : 1);
				o.writeInt(members(c));
				o.writeLong(0);
				o.writeLong(0);
				o.writeInt(0);
				o.writeLong(c == null ? -1 : c.id);
			}
			return true;
		case 4103: // REQ_CREATECHOOSE_NEWROLECOUNTRY: UTF name, byte male, byte head, long country
			String name = in.readUTF();
			byte male = in.readByte(), head = in.readByte();
			c = State.country(in.readLong());
			String err = a == null ? "请重新登录" : r != null ? "已有角色" : State.roleByName(name) != null ? "该名字已被使用"
					: c == null ? "国家不存在" : null;
			if (err == null) State.createRole(a, name, male, head, c);
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? "" : err);
			return true;
		case 4107: // REQ_COUNTRY_CHOOSE: long country
			c = State.country(in.readLong());
			err = r == null ? "尚未创建角色" : c == null ? "国家不存在" : null;
			if (err == null) {
				r.country = c;
				r.fief.city = c.capital;
			}
			o.writeByte(err == null ? 0 : 1);
			o.writeUTF(err == null ? "" : err);
			o.writeLong(c == null ? -1 : c.id);
			return true;
		case 4118: // REQ_SEL_CHARATER: long role
			boolean mine = r != null && in.readLong() == r.id;
			o.writeByte(mine ? 0 : 1);
			o.writeUTF(mine ? "" : "角色不存在");
			return true;
		case 4100: // REQ_GAME_LOGIN: long -1; reply byte result, UTF text, long country, boolean new role; refused while the role is transferred
			boolean refused = r == null || shifting(a);
			o.writeByte(refused ? 1 : 0);
			o.writeUTF(r == null ? "尚未创建角色" : refused ? "角色正在转服" : "");
			if (refused) return true;
			o.writeLong(r.country == null ? -1 : r.country.id);
			o.writeBoolean(r.lastLogin == 0);
			r.lastLogin = System.currentTimeMillis();
			return true;
		case 6438: // REQ_SHIFTSERVER_INFO: byte 0 (in progress, can be cancelled) | 1 (a plain tip: none pending), UTF info, UTF new server key, long ms left, long role
			boolean pending = shifting(a);
			o.writeByte(pending ? 0 : 1);
			o.writeUTF(pending ? "" : "没有进行中的转服");
			o.writeUTF(pending ? a.shiftTo : "");
			o.writeLong(pending ? a.shiftEnd - System.currentTimeMillis() : 0);
			o.writeLong(r == null ? 0 : r.id);
			return true;
		case 6440: // REQ_SHIFTSERVER_CANCEL: long role; reply short ret (1 cancelled), UTF text
			boolean own = r != null && in.readLong() == r.id;
			String why = !own ? "角色不符" : !shifting(a) ? "没有进行中的转服" : null;
			if (why == null) {
				a.shiftTo = null;
				a.shiftEnd = 0;
			}
			o.writeShort(why == null ? 1 : 0);
			o.writeUTF(why == null ? "转服已取消" : why);
			return true;
		case 4427: // REQ_ROLE_ALL_BASEINFO: Role.loadRoleAllBaseInfo
			if (r == null) return false;
			role(r, o);
			o.writeByte(1); // Tech.loadTech: tech 0
			RoleArea.tech(r, o);
			fiefs(r, o);
			o.writeByte(0); // General.loadStateUseItems
			generals(r, o);
			o.writeByte(0); // loadGenerals(1): no other generals
			RoleArea.allEquip(r, o); // loadAllGeneralEquip
			armies(r, o);
			State.City city = r.fief.city; // City.loadCityBaseInfo: the city of the role's fief
			o.writeShort(1);
			o.writeLong(city.id);
			o.writeByte(0);
			o.writeUTF(city.name);
			o.writeShort(city.x);
			o.writeShort(city.y);
			o.writeBoolean(false);
			o.writeBoolean(false);
			return true;
		case 4384: // REQ_ROLEINFO: byte 0 + long id | byte 1 + UTF name; the own role (switch 0), another lord (SocialArea.roleInfo)
			boolean byId = in.readByte() == 0;
			long infoId = byId ? in.readLong() : -1;
			String infoName = byId ? "" : in.readUTF();
			if (r == null) return false;
			if (infoId != r.id && !infoName.equals(r.name)) return SocialArea.roleInfo(infoId, infoName, o);
			o.writeByte(0);
			role(r, o);
			return true;
		case 4629: // REQ_GENERAL_LIST: byte type, byte 0, long role
			byte genType = in.readByte();
			if (r == null) return false;
			o.writeByte(0);
			o.writeByte(genType);
			if (genType == 0) generals(r, o);
			else o.writeByte(0);
			return true;
		case 4356: // REQ_DEPOT: Depot.loadDepot
			if (r == null) return false;
			depot(r, o);
			return true;
		case 4132: // REQ_FCM_VERIFY: UTF account, name, ID number, passport URL (Login.reqFCMVerifyResult: byte 0 done, UTF text); the session's account is verified
			in.readUTF();
			String fcmErr = StandIns.realName(a, in.readUTF(), in.readUTF());
			o.writeByte(fcmErr == null ? 0 : 1);
			o.writeUTF(fcmErr == null ? StandIns.REALNAME_DONE : fcmErr);
			return true;
		case 4368: // REQ_LIVEPACKET: a full snapshot when chat lines or mails wait (SocialArea.live), else none
			if (r == null || !SocialArea.live(r, o)) o.writeByte(0);
			return true;
		}
		// the in-game screens' requests, one class per group of screens
		return r != null && (FiefArea.answer(type, r, in, o) || RoleArea.answer(type, r, in, o) || ShopArea.answer(type, r, in, o)
				|| SocialArea.answer(type, r, in, o) || CityArea.answer(type, r, in, o) || WarArea.answer(type, r, in, o));
	}

	/** Country.loadCountry */
	static void country(State.Country c, Out o) throws IOException {
		o.writeLong(c.id);
		o.writeUTF(c.name);
		o.writeInt(0);
		o.writeUTF(c.flag);
		o.writeInt(1);
		o.writeLong(0);
		o.writeLong(1000);
		o.writeInt(0);
		o.writeLong(10000);
		o.writeLong(10000);
		o.writeShort(0);
		o.writeShort(0);
		o.writeShort(0);
		o.writeShort(0);
		o.writeUTF("");
		o.writeUTF("天下英雄，共襄大业。");
		o.writeLong(0);
		o.writeUTF(c.king);
		o.writeLong(c.capital.id);
		o.writeUTF(c.capital.name);
		o.writeLong(0);
	}

	static int members(State.Country c) {
		int n = 0;
		for (State.Account a : State.accounts.values())
			if (a.role != null && a.role.country == c) n++;
		return n;
	}

	/** Role.loadRole */
	static void role(State.Role r, Out o) throws IOException {
		o.writeLong(r.id);
		o.writeUTF(r.name);
		o.writeByte(r.level);
		o.writeLong(r.coin);
		o.writeLong(r.food);
		o.writeLong(r.country == null ? -1 : r.country.id);
		o.writeByte(r.sex);
		o.writeShort(r.head);
		o.writeByte(0); // vip
		o.writeLong(0); // honour, this level's, next level's
		o.writeLong(0);
		o.writeLong(100);
		o.writeLong(0); // exploits
		o.writeByte(0); // status
		o.writeInt(100); // coin, food per hour
		o.writeInt(100);
		o.writeLong(0); // figCredit, offer
		o.writeLong(0);
		o.writeLong(100); // population, max
		o.writeLong(1000);
		o.writeByte(5); // fiefs, generals, mines max
		o.writeByte(10);
		o.writeByte(0);
		o.writeByte(1);
		o.writeByte(12); // buildings max
		o.writeShort(0); // country duty
		for (int i = 0; i < 5; i++) o.writeInt(0); // ranks
		o.writeLong(0);
		o.writeLong(0);
		o.writeInt(0);
	}

	/** Fief.loadFiefs: the role's fief with its main hall (building type 0) */
	static void fiefs(State.Role r, Out o) throws IOException {
		o.writeByte(12); // FIEF_BUILD_MAX
		o.writeByte(1);
		o.writeLong(r.fief.id);
		o.writeByte(1); // level, type, name, city
		o.writeByte(0);
		o.writeUTF(r.fief.name);
		o.writeLong(r.fief.city.id);
		o.writeInt(100); // coin, food per hour
		o.writeInt(100);
		o.writeShort(0); // population used, added
		o.writeShort(0);
		o.writeByte(1); // build queue max
		o.writeShort(0); // reside, max
		o.writeShort(10);
		o.writeByte(1); // train max
		FiefArea.fiefState(r, o);
		o.writeByte(0); // soldiers, wounded
		o.writeByte(0);
		FiefArea.builds(r, o);
	}

	/** General.loadGenerals(0, ...): count, per general its id and loadGeneral's type-0 fields */
	static void generals(State.Role r, Out o) throws IOException {
		o.writeByte(r.generals.size());
		for (State.General g : r.generals) {
			o.writeLong(g.id);
			o.writeUTF(g.name);
			o.writeShort(0); // guanhuan
			o.writeByte(g.sex);
			o.writeByte(g.prof);
			o.writeShort(30001); // head
			o.writeShort(10); // growing
			o.writeByte(1); // level, exp, expMax
			o.writeInt(0);
			o.writeInt(100);
			o.writeShort(50); // force, mind, leadership, attPlus, defPlus
			o.writeShort(50);
			o.writeShort(50);
			o.writeShort(0);
			o.writeShort(0);
			o.writeShort(100); // health, max, energy, max
			o.writeShort(100);
			o.writeShort(100);
			o.writeShort(100);
			o.writeInt(100); // armyMax
			o.writeByte(80); // fealty, max
			o.writeByte(100);
			o.writeShort(10); // salary, escape
			o.writeShort(0);
			o.writeByte(0); // beCatchRate
			o.writeShort(0); // potential, skill points
			o.writeShort(0);
			o.writeLong(r.fief.id); // own fief, army
			o.writeLong(g.army);
			o.writeInt(0); // ranks
			o.writeInt(0);
			o.writeShort(0); // wins, losses
			o.writeShort(0);
			o.writeLong(0); // training left
			o.writeByte(0); // status idle
			o.writeShort(0); // lure, save times
			o.writeShort(0);
			o.writeLong(0); // sack remain
			o.writeByte(0); // name colour
			o.writeShort(0); // grow-up times, max
			o.writeShort(10);
			o.writeInt(100); // fealty upgrade need
			o.writeInt(0); // leadership state, its item
			o.writeShort(0);
		}
	}

	/** Army.loadArmy: per general its army id, general id, soldier type, soldiers */
	static void armies(State.Role r, Out o) throws IOException {
		o.writeByte(r.generals.size());
		for (State.General g : r.generals) {
			o.writeLong(g.army);
			o.writeLong(g.id);
			o.writeByte(g.soldierType);
			o.writeInt(g.soldiers);
		}
	}

	/** Depot.loadDepot */
	static void depot(State.Role r, Out o) throws IOException {
		o.writeLong(r.gold);
		o.writeLong(r.silver);
		o.writeShort(r.itemIds.length);
		for (int i = 0; i < r.itemIds.length; i++) {
			o.writeShort(r.itemIds[i]);
			o.writeShort(r.itemNums[i]);
		}
		o.writeShort(0); // Equip.loadDepotEquip: none
		o.writeShort(50); // depot used max, max, space-up gold, space-up count
		o.writeShort(100);
		o.writeShort(10);
		o.writeByte(0);
	}
}
