package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in game server, part: mail and reports, chat, friends, rankings, companion, help, share, country and corps, city. Each reply in the layout the client's handler reads. */
class SocialArea {
	/** A mail: the sender's copy (sent box, id) and the receiver's copy (inbox, id + 1); type 32 a letter, 48..51 a system message (no sender). */
	static class Mail { long id, time; byte type = 32; State.Role from, to; String title, content; boolean read, sentGone, inGone, delivered; }
	static final List<Mail> mails = new ArrayList<>();
	/** Chat lines said so far: channel, role, text, city. */
	static final List<Object[]> chats = new ArrayList<>();
	/** Relations per role: friend 0, stranger 1, enemy 2. */
	static final Map<Long, List<List<State.Role>>> relations = new HashMap<>();
	/** Mail and chat filter settings per role: limit level, VIP filter; chat channels on. */
	static final Map<Long, int[]> mailSets = new HashMap<>(), chatSets = new HashMap<>();
	static final Map<Long, Integer> shares = new HashMap<>();
	/** Other lords of the world (no account), seeded plainly. */
	static final List<State.Role> others = new ArrayList<>();
	static final String[] CHAT_NAMES = {"", "世界", "国家", "军团", "私聊", "城市", "师门", "结拜"};
	/** Per role: the game login its live snapshots belong to, the chat lines it has had. */
	static final Map<Long, Long> liveLogin = new HashMap<>();
	static final Map<Long, Integer> chatSeen = new HashMap<>();
	/** Requests between lords waiting for the other's answer: kind 0 拜师 (from asks to to be master), 1 收徒 (from invites to as disciple), 2 结拜. */
	static class Req { State.Role from, to; int kind; Req(State.Role f, State.Role t, int k) { from = f; to = t; kind = k; } }
	static final List<Req> clanReqs = new ArrayList<>();
	/** Sworn brothers per role; country invitations sent ("inviter:invited"). */
	static final Map<Long, List<State.Role>> brothers = new HashMap<>();
	static final java.util.Set<String> invites = new java.util.HashSet<>();
	/** Customer-service questions per role, newest first (the client keeps five): status as MessageManage.msg_status (0 未回复, 3 solved not rated, 5 rated), the player's lines {text, time}. */
	static class Question { long id, time; String title; byte status; final List<Object[]> lines = new ArrayList<>(); }
	static final Map<Long, List<Question>> questions = new HashMap<>();

	static {
		String[] ns = {"张飞", "赵云", "甘宁"};
		for (int i = 0; i < ns.length; i++) {
			State.Role x = new State.Role();
			x.id = 900 + i;
			x.name = ns[i];
			x.level = (byte) (10 - i * 3);
			x.sex = 1;
			x.coin = 20000 - i * 5000;
			x.country = State.countries.get((i + 1) % State.countries.size());
			x.fief = new State.Fief();
			x.fief.city = x.country.capital;
			others.add(x);
		}
		chats.add(new Object[] {(short) 2, others.get(1), "诸位主公，天下大势，分久必合。", 0L});
		for (State.Role r : players())
			if (!others.contains(r)) { // the seeded lords: a letter from 张飞 and 张飞 as a friend
				Mail m = new Mail();
				m.id = ++State.nextId;
				State.nextId++;
				m.time = System.currentTimeMillis();
				m.from = others.get(0);
				m.to = r;
				m.title = "结盟之约";
				m.content = "久闻主公大名，愿与主公共图大业。";
				mails.add(m);
				rels(r).get(0).add(others.get(0));
				if (r.country == null) continue;
				m = new Mail(); // an event: the role took part in founding its country
				m.id = ++State.nextId;
				State.nextId++;
				m.time = System.currentTimeMillis();
				m.type = 49;
				m.to = r;
				m.title = "参与建国成功";
				m.content = r.name + "参与建国成功，" + r.country.name + "立国，定都" + r.country.capital.name + "。";
				mails.add(m);
			}
	}

	static boolean answer(short type, State.Role r, DataInputStream in, GameServer.Out o) throws IOException {
		switch (type) {
		case 4376: // REQ_SEND_MSG: byte type, UTF receiver, UTF title, UTF content
			in.readByte();
			State.Role to = player(in.readUTF());
			String title = in.readUTF(), content = in.readUTF();
			o.writeByte(to == null ? 1 : 0);
			o.writeUTF(to == null ? "收件人不存在" : "邮件已发送");
			if (to == null) return true;
			Mail m = new Mail();
			m.id = ++State.nextId;
			State.nextId++;
			m.time = System.currentTimeMillis();
			m.from = r;
			m.to = to;
			m.title = title;
			m.content = content;
			mails.add(0, m);
			o.writeByte(1); // the new mail goes in front of the sent box
			sent(m, o);
			return true;
		case 4378: // REQ_SEND_LETTER: the sent box
			box(r, 1, o);
			return true;
		case 4372: // REQ_CHECK_MSG: long id; byte box, long id, content, no depot
			long id = in.readLong();
			for (Mail x : mails)
				if (x.from == r && x.id == id || x.to == r && x.id + 1 == id) {
					if (x.id + 1 == id) x.read = true;
					o.writeByte(x.id == id ? 1 : 0);
					o.writeLong(id);
					if (x.type == 16) CityArea.record(r, CityArea.reports.get(id), o); // a battle report
					else o.writeUTF(x.content);
					o.writeBoolean(false);
					return true;
				}
			return false;
		case 4374: { // REQ_CTRL_MSG: byte 0 delete / 1 mark read, byte what (-1 one received, 0 one sent, 1 all, 6 inbox, 7 sent box), long id
			byte act = in.readByte(), what = in.readByte();
			id = in.readLong();
			int box = what == 0 || what == 7 ? 1 : 0;
			List<Long> marked = new ArrayList<>();
			for (Mail x : mails) {
				boolean hit = box == 1 ? x.from == r && !x.sentGone && (what == 7 || x.id == id)
						: x.to == r && !x.inGone && (what == 1 || what == 6 || x.id + 1 == id);
				if (!hit) continue;
				if (act == 1) {
					x.read = true;
					marked.add(x.id + 1);
				} else if (box == 1) x.sentGone = true;
				else x.inGone = true;
			}
			o.writeByte(0);
			o.writeByte(what);
			o.writeByte(act == 1 ? 1 : 0);
			if (act == 1) {
				o.writeByte(marked.size());
				for (long x : marked) o.writeLong(x);
			} else box(r, box, o);
			return true;
		}
		case 6154: { // REQ_LAST_MAIL_ROLES: the roles last written to
			List<State.Role> rs = new ArrayList<>();
			for (Mail x : mails)
				if (x.from == r && !rs.contains(x.to)) rs.add(x.to);
			o.writeByte(rs.size());
			for (State.Role x : rs) roleLine(x, o);
			return true;
		}
		case 25225: { // REQ_MAIL_SET: byte 0 get | 1 set + byte level, byte VIP filter
			int[] s = mailSets.computeIfAbsent(r.id, k -> new int[] {0, 0});
			if (in.readByte() == 1) {
				s[0] = in.readByte();
				s[1] = in.readByte();
			}
			o.writeByte(0);
			o.writeUTF("");
			o.writeByte(s[0]);
			o.writeByte(100);
			o.writeUTF("低于此等级的玩家的邮件将不被接收");
			o.writeByte(s[1]);
			o.writeByte(2);
			return true;
		}
		case 0x6230: // REQ_CS_LIST: MessageManage.RespCSList, the whole list (kind 0)
			csList(r, 0, o);
			return true;
		case 0x6234: { // REQ_KEFU_MAIL_SEND: byte 0 new | 1 more text on question id, long id, UTF title, UTF detail, UTF text, UTF phone (the order the callers fill); RespCSList's reply
			byte tp = in.readByte();
			long qid = in.readLong();
			String qTitle = in.readUTF();
			in.readUTF();
			String text = in.readUTF();
			List<Question> qs = questions.computeIfAbsent(r.id, k -> new ArrayList<>());
			Question q = question(r, qid);
			boolean full = qs.size() >= 5 && qs.stream().allMatch(x -> x.status < 3);
			int err = tp == 0 ? (full ? -2 : qTitle.isEmpty() ? -1005 : text.isEmpty() ? -1007 : 0)
					: q == null ? -1002 : q.status >= 3 ? -3 : text.isEmpty() ? -1007 : 0;
			if (err != 0) {
				o.writeShort(err);
				o.writeByte(0);
				return true;
			}
			if (tp != 0) { // the text joins its question; the whole list again
				q.lines.add(new Object[] {text, System.currentTimeMillis()});
				csList(r, 0, o);
				return true;
			}
			q = new Question();
			q.id = ++State.nextId;
			q.time = System.currentTimeMillis();
			q.title = qTitle;
			q.lines.add(new Object[] {text, q.time});
			qs.add(0, q);
			for (int i = qs.size() - 1; qs.size() > 5; i--) // the oldest solved one goes
				if (qs.get(i).status >= 3) qs.remove(i);
			csList(r, 1, o); // kind 1: the new question in front (the handler rebuilds from the whole list)
			return true;
		}
		case 0x6232: { // REQ_KEFU_MAIL_TALK: long id; MessageManage.RespCSMsgDetail: the question and its lines (the player's own)
			Question q = question(r, in.readLong());
			o.writeShort(q == null ? -2 : 0);
			if (q == null) return true;
			o.writeLong(q.id);
			o.writeByte(q.status);
			o.writeUTF(q.title);
			o.writeLong(q.time);
			o.writeLong(0); // no wait before more text
			o.writeShort(q.lines.size());
			for (Object[] l : q.lines) {
				o.writeByte(0);
				o.writeByte(0);
				o.writeUTF(r.name);
				o.writeUTF((String) l[0]);
				o.writeLong((Long) l[1]);
			}
			return true;
		}
		case 0x6237: { // REQ_KEFU_MAIL_CLOSE: long id, byte 0 mark solved | 1 rate, short level, UTF text; RespCSList kind 3 (opens the rating) / 4 (rated)
			Question q = question(r, in.readLong());
			byte rate = in.readByte();
			in.readShort();
			int err = q == null ? -1002 : q.status == 5 ? -3 : in.readUTF().length() > 100 ? -1010 : 0;
			o.writeShort(err);
			o.writeByte(rate == 0 ? 3 : 4);
			if (err != 0) return true;
			q.status = (byte) (rate == 0 ? 3 : 5);
			o.writeByte(1); // the count byte the handler reads before every kind
			csEntry(q, o);
			return true;
		}
		case 0x6235: // REQ_CS_FAQ_LIST: titles, each with its lines
			o.writeByte(1);
			o.writeUTF("如何联系客服");
			o.writeByte(1);
			o.writeUTF("在消息的客服页提出问题，客服会尽快回复。");
			return true;
		case 4370: { // REQ_SEND_CHAT: short channel, byte 1 + UTF name | 0 + long id, UTF text
			short channel = in.readShort();
			long city = 0; // the city channel names its city by id, a private line its receiver by name
			if (in.readByte() == 1) in.readUTF();
			else city = in.readLong();
			chats.add(new Object[] {channel, r, in.readUTF(), city});
			o.writeByte(0);
			o.writeInt(0);
			o.writeByte(1);
			chatLine(chats.get(chats.size() - 1), r, o);
			o.writeBoolean(false);
			return true;
		}
		case 4371: // REQ_SET_MSG_RECIEVE_STYLE: byte style; the client reads nothing
			in.readByte();
			return true;
		case 25223: { // REQ_CHAT_SET: byte 0 get | 1 set + byte n, n channels on, byte level, byte VIP filter
			int[] s = chatSets.computeIfAbsent(r.id, k -> new int[] {0, 0, 1, 1, 1, 1, 1, 1, 1, 1});
			if (in.readByte() == 1) {
				for (int i = 1; i < CHAT_NAMES.length; i++) s[1 + i] = 0;
				for (int i = in.readByte(); i > 0; i--) s[1 + in.readByte()] = 1;
				s[0] = in.readByte();
				s[1] = in.readByte();
			}
			o.writeByte(0);
			o.writeUTF("");
			o.writeByte(CHAT_NAMES.length - 1);
			for (int i = 1; i < CHAT_NAMES.length; i++) {
				o.writeByte(i);
				o.writeUTF(CHAT_NAMES[i]);
				o.writeByte(s[1 + i]);
			}
			o.writeByte(s[0]);
			o.writeByte(100);
			o.writeByte(s[1]);
			o.writeByte(2);
			return true;
		}
		case 6144: // REQ_SOCIAL_INFO: byte type
			social(r, in.readByte(), o);
			return true;
		case 4386: { // REQ_ACT_ROLE_RELATION: byte 1 + UTF name | 0 + long id, byte 0 add / 1 delete, byte relation
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			byte act = in.readByte(), rel = in.readByte();
			List<State.Role> list = rels(r).get(rel < 0 || rel > 2 ? 0 : rel);
			int err = x == null ? -1 : x == r ? -4 : act == 0 && list.contains(x) ? -3 : 0;
			o.writeByte(err);
			o.writeByte(act);
			if (err != 0) return true;
			if (act == 0) {
				list.add(x);
				for (int t = 0; t < 3; t++) social(r, t, o);
			} else {
				list.remove(x);
				social(r, rel, o);
			}
			return true;
		}
		case 6157: // REQ_SOCIAL_NEED_UPDATE: nothing changed
			o.writeByte(0);
			return true;
		case 4464: { // REQ_ROLE_RANK: byte type (0 level, 1 coin, 2 food, 3 generals), short page
			byte t = in.readByte();
			List<State.Role> rs = ranked(t);
			o.writeByte(t);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(rs.size());
			o.writeLong(value(r, t));
			o.writeInt(rs.indexOf(r) + 1);
			for (State.Role x : rs) {
				o.writeUTF(x.name);
				o.writeLong(value(x, t));
			}
			return true;
		}
		case 4466: { // REQ_GENERAL_RANK: byte type (0 strength, 1 army score), short page
			byte t = in.readByte();
			List<State.General> gs = new ArrayList<>();
			for (State.Role x : players()) gs.addAll(x.generals);
			o.writeByte(t);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(gs.size());
			for (State.General g : gs) {
				o.writeLong(g.id);
				o.writeUTF(g.name);
				o.writeShort(0);
				o.writeByte(1);
				o.writeShort(30001);
				o.writeByte(g.prof);
				o.writeBoolean(false);
				if (t != 0) {
					o.writeShort(0);
					o.writeByte(0);
				}
				for (int i = 0; i < 3; i++) o.writeShort(50);
				o.writeShort(0);
				o.writeShort(10);
			}
			return true;
		}
		case 4468: { // REQ_COUNTRY_RANK: byte type (0 cities, 1 level, 2 members, 3 wins), short page
			byte t = in.readByte();
			o.writeByte(t);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(State.countries.size());
			o.writeInt(State.countries.indexOf(r.country) + 1);
			for (State.Country c : State.countries) {
				o.writeLong(c.id);
				o.writeUTF(c.name);
				o.writeUTF(c.flag);
				if (t == 0) {
					o.writeByte(0);
					o.writeShort(1);
				} else if (t == 1) o.writeShort(1);
				else if (t == 2) {
					int n = GameServer.members(c);
					for (State.Role x : others) if (x.country == c) n++;
					o.writeInt(n);
				} else if (t == 3) {
					o.writeInt(0);
					o.writeByte(0);
				}
			}
			return true;
		}
		case 4470: // REQ_CORPS_RANK: byte type, short page; no corps yet
			o.writeByte(in.readByte());
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(0);
			return true;
		case 4471: { // REQ_INTERNAL_RANK: byte type, short page; by level
			byte t = in.readByte();
			List<State.Role> rs = ranked(0);
			o.writeByte(t);
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(rs.size());
			if (t == 0) {
				o.writeLong(r.level);
				o.writeLong(rs.indexOf(r) + 1);
				for (State.Role x : rs) {
					o.writeUTF(x.name);
					o.writeLong(x.level);
				}
			}
			return true;
		}
		case 4130: { // REQ_BANYOU: talk, the companion's suggestions (scriptBanyou id 1), the activity tasks not yet claimed, growth guide
			o.writeUTF(r.name + "，今日不妨多与好友往来。");
			o.writeByte(1);
			o.writeShort(1);
			List<Long> acts = new ArrayList<>();
			for (Object[] t : ShopArea.TASKS)
				if ((Integer) t[1] == 1 && !ShopArea.shop(r).claimed.contains(t[0])) acts.add((Long) t[0]);
			o.writeByte(acts.size());
			for (long a : acts) o.writeLong(a);
			o.writeByte(1);
			o.writeUTF("成长指引");
			o.writeUTF("升级主城、招募武将、结交好友。");
			return true;
		}
		case 4131: // REQ_ACTIVITY_BANYOU: short suggestion; the client reads nothing
			in.readShort();
			return true;
		case 25202: // REQ_SHAREINFO: UTF, byte type; counted
			in.readUTF();
			in.readByte();
			shares.merge(r.id, 1, Integer::sum);
			o.writeByte(0);
			return true;
		case 5156: // REQ_COUNTRY_ALLIANCE: byte page; no allies
			o.writeShort(1);
			o.writeShort(1);
			o.writeByte(0);
			return true;
		case 0x130d: { // REQ_CITY_ROLE_LIST: byte 0 + long city | 1 + UTF name, byte page; the lords with a fief there
			long cid = in.readByte() == 0 ? in.readLong() : -1;
			String cname = cid == -1 ? in.readUTF() : null;
			in.readByte();
			List<State.Role> rs = new ArrayList<>();
			for (State.Role x : players())
				if (x.fief.city.id == cid || x.fief.city.name.equals(cname)) rs.add(x);
			o.writeByte(0);
			o.writeInt(1);
			o.writeInt(1);
			o.writeByte(rs.size());
			for (State.Role x : rs) {
				o.writeByte(0);
				roleLine(x, o);
				o.writeUTF(x.country.name);
				o.writeLong(0); // popularity, its rank
				o.writeInt(0);
				o.writeUTF(x.country.king.equals(x.name) ? "君主" : "");
				o.writeUTF(""); // no corps
				o.writeByte(0);
				o.writeLong(0); // contribution, battle points
				o.writeLong(0);
				o.writeShort(0); // cities, fiefs, resource sites owned
				o.writeByte(1);
				o.writeByte(0);
				o.writeByte(0); // status, achievement, title
				o.writeShort(0);
				o.writeShort(0);
			}
			return true;
		}
		case 4879: { // REQ_ROLE_CITY_LIST: byte 1 + UTF name | 0 + long id, byte page; FriendManage.reqRoleCityListResult: 1 (a list), 0 found, pages, the city of the lord's fief
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			in.readByte();
			o.writeByte(1);
			o.writeByte(x == null ? 1 : 0);
			if (x == null) return true;
			o.writeByte(1);
			o.writeByte(1);
			o.writeByte(1);
			CityArea.cityLine(x.fief.city, o);
			return true;
		}
		case 4880: { // REQ_ROLE_FIEF_LIST: byte 0 friend view | 1 enemy view, byte 1 + UTF name | 0 + long id; lord, country, its fief
			byte view = in.readByte();
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			o.writeByte(view);
			o.writeByte(x == null ? 1 : 0);
			if (x == null) return true;
			o.writeUTF(x.name);
			o.writeUTF(x.country == null ? "" : x.country.name);
			o.writeByte(1); // id, name, level, city, scale, x, y
			o.writeLong(x.fief.id);
			o.writeUTF(x.fief.name == null ? x.name + "的领地" : x.fief.name);
			o.writeByte(x.level);
			o.writeUTF(x.fief.city.name);
			o.writeByte(0);
			o.writeShort(x.fief.city.x);
			o.writeShort(x.fief.city.y);
			return true;
		}
		case 4388: { // REQ_ACT_CLANCTRL: byte 1 + UTF name | 0 + long id, byte type (0 拜师, 2 收徒 requests; 5/6 reject one, 20/21 reject all); FriendManage.reqActClanCtrlResult
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			byte act = in.readByte();
			int kind = act == 0 || act == 5 || act == 20 ? 0 : 1, err = 0;
			if (act == 0 || act == 2) { // the request waits for the other lord
				err = x == null ? -3 : x == r ? -1 : request(r, x, kind) != null ? -3 : 0;
				if (err == 0) clanReqs.add(new Req(r, x, kind));
			} else if (act == 5 || act == 6 || act == 20 || act == 21) // reject requests made to this lord
				clanReqs.removeIf(q -> q.to == r && q.kind == kind && (act >= 20 || q.from == x));
			else err = -3; // agree, leave, kick: no master or disciple is taken here
			o.writeByte(err);
			o.writeByte(act);
			social(r, 3, o);
			boolean list = act == 5 || act == 6 || act >= 20;
			o.writeByte(list ? kind + 1 : 0);
			if (list) reqList(r, kind, o);
			return true;
		}
		case 6146: { // REQ_SOCIAL_CLAN_REQ_LIST: byte type (0 拜师, 1 收徒, 2 结拜); FriendManage.reqClanReqListResult: the requests made to this lord
			byte t = in.readByte();
			o.writeByte(t);
			reqList(r, t, o);
			return true;
		}
		case 4390: { // REQ_ACT_BROTHER_CTRL: byte 1 + UTF name | 0 + long id, byte 0 request, 1 agree, 2 leave, 3 reject one, 10 reject all; FriendManage.ReqActBrotherCtrlResult
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			byte act = in.readByte();
			List<State.Role> bs = brothers(r);
			String err = null;
			if (act == 0) {
				err = x == null ? "君主不存在" : x == r ? "不能与自己结拜" : bs.contains(x) ? "已经结拜" : request(r, x, 2) != null ? "已发出结拜请求" : null;
				if (err == null) clanReqs.add(new Req(r, x, 2));
			} else if (act == 1) {
				Req q = request(x, r, 2);
				err = q == null ? "结拜请求不存在" : null;
				if (q != null) {
					clanReqs.remove(q);
					bs.add(x);
					brothers(x).add(r);
				}
			} else if (act == 2) {
				for (State.Role b : bs) brothers(b).remove(r);
				bs.clear();
			} else clanReqs.removeIf(q -> q.to == r && q.kind == 2 && (act == 10 || q.from == x));
			o.writeByte(err == null ? 0 : -1);
			o.writeByte(act);
			o.writeUTF(err == null ? "" : err);
			if (act == 1 || act == 2) social(r, 4, o);
			if (act == 1 || act == 3) reqList(r, 2, o);
			return true;
		}
		case 5120: { // REQ_COUNTRY_MEMBER_CTRL: byte 1 + UTF name | 0 + long id, byte 1 invite into the country; FriendManage.reqCountryMemberCtrlResult: 0 sent, 1 failed
			State.Role x = in.readByte() == 1 ? player(in.readUTF()) : player(in.readLong());
			in.readByte();
			boolean ok = x != null && r.country != null && x.country != r.country && invites.add(r.id + ":" + x.id);
			o.writeByte(ok ? 0 : 1);
			return true;
		}
		case 4888: { // REQ_CITYINFO: byte 0 + long id | 1 + UTF name, byte type
			State.City c = null;
			long cid = in.readByte() == 0 ? in.readLong() : -1;
			String cname = cid == -1 ? in.readUTF() : null;
			in.readByte();
			for (State.Country x : State.countries)
				if (x.capital.id == cid || x.capital.name.equals(cname)) c = x.capital;
			o.writeByte(c == null ? 1 : 0);
			if (c == null) return true;
			int fiefs = 0;
			for (State.Role x : players()) if (x.fief.city == c) fiefs++;
			boolean known = c == r.fief.city; // the client holds only its fief's city (loadCityBaseInfo)
			o.writeByte(known ? 0 : 1);
			o.writeLong(c.id);
			o.writeByte(0);
			o.writeUTF(c.name);
			o.writeShort(c.x);
			o.writeShort(c.y);
			o.writeByte(5);
			o.writeByte(1);
			if (known) {
				o.writeShort(100);
				o.writeInt(fiefs);
				o.writeInt(100);
				o.writeShort(0);
				o.writeShort(10);
				o.writeUTF(c.country.king);
				o.writeByte(1);
				o.writeUTF("");
				for (int i = 0; i < 3; i++) {
					o.writeInt(100);
					o.writeInt(1000);
				}
			} else {
				o.writeByte(100);
				for (int i = 0; i < 3; i++) {
					o.writeInt(100);
					o.writeInt(1000);
				}
				o.writeInt(fiefs);
				o.writeInt(100);
				o.writeShort(0);
				o.writeShort(10);
				o.writeUTF(c.country.king);
				o.writeByte(1);
				o.writeUTF(c.country.name);
				o.writeUTF(c.country.flag);
			}
			o.writeShort(0);
			o.writeLong(0);
			return true;
		}
		}
		return false;
	}

	/** PacketExe's heartbeat snapshot (flag 1), sent when this game login has had none yet or chat lines or mails wait: role, country, chat lines, new inbox mails, tasks, soldiers, garrisons, notice, army states, time, switches, limits. */
	static boolean live(State.Role r, GameServer.Out o) throws IOException {
		WarArea.advance(r);
		boolean first = !Long.valueOf(r.lastLogin).equals(liveLogin.put(r.id, r.lastLogin));
		if (first) {
			chatSeen.put(r.id, Math.max(0, chats.size() - 20));
			for (Mail x : mails) if (x.to == r) x.delivered = false;
		}
		List<Object[]> cs = new ArrayList<>();
		for (int i = chatSeen.getOrDefault(r.id, 0); i < chats.size(); i++)
			if (first || chats.get(i)[1] != r) cs.add(chats.get(i));
		List<Mail> ms = new ArrayList<>();
		for (Mail x : mails) if (x.to == r && !x.inGone && !x.delivered) ms.add(x);
		if (!first && cs.isEmpty() && ms.isEmpty()) return false;
		chatSeen.put(r.id, chats.size());
		o.writeByte(1);
		o.writeLong(r.coin); // Role.flushRoleInfo: coin, food, per hour, gold, silver, VIP, no tagged fields
		o.writeLong(r.food);
		o.writeInt(100);
		o.writeInt(100);
		o.writeInt((int) r.gold);
		o.writeInt((int) r.silver);
		o.writeByte(0);
		o.writeByte(0);
		o.writeByte(r.country == null ? 1 : 0); // Country.flushCountryInfo: 1 no longer in a country, else in it, duty change time, the corps options (WarArea); no duties
		if (r.country != null) {
			o.writeInt(0);
			WarArea.corps(r, o);
		}
		o.writeBoolean(false);
		o.writeByte(cs.size()); // Chat.recieveMSG
		for (Object[] c : cs) chatLine(c, r, o);
		o.writeByte(ms.size()); // MessageManage.loadMsg(0): the inbox's new mails
		for (Mail x : ms) {
			x.delivered = true;
			inbox(x, o);
		}
		ShopArea.Shop s = ShopArea.shop(r); // TaskManage.loadTaskUpdateInfo: no count change, the online gift
		boolean gift = !s.claimed.contains(ShopArea.ONLINE_TASK);
		o.writeByte(0);
		o.writeBoolean(false);
		o.writeLong(gift ? ShopArea.ONLINE_TASK : -1);
		o.writeLong(gift ? Math.max(0, r.lastLogin + ShopArea.ONLINE_MS - System.currentTimeMillis()) : -1);
		o.writeByte(0); // Fief.flushSoldierInfo, flushGarrisonInfo: no changes
		o.writeByte(0);
		o.writeUTF(""); // no notice
		o.writeBoolean(false); // ArmyAction: no expedition, garrison states
		o.writeShort(0);
		o.writeShort(0);
		o.writeBoolean(false); // no city fight update
		o.writeLong(System.currentTimeMillis());
		o.writeBoolean(false); // no new achievement, not restricted, anti-addiction state (1 unverified) and tip (StandIns.fcmTip)
		o.writeBoolean(false);
		String fcmTip = StandIns.fcmTip(r);
		o.writeByte(fcmTip.isEmpty() ? 0 : 1);
		o.writeUTF(fcmTip);
		o.writeByte(0); // dungeon chapter percent, icon, section
		o.writeShort(0);
		o.writeShort(0);
		o.writeByte(0); // customer-service question states
		o.writeByte(0); // grow-up switch, a skipped byte, no account limits
		o.writeByte(0);
		o.writeShort(0);
		return true;
	}

	/** RespCSList kind 0 (the list) or 1 (a new question, in front): short 0, byte kind, byte n, the role's questions. */
	static void csList(State.Role r, int kind, GameServer.Out o) throws IOException {
		List<Question> qs = questions.getOrDefault(r.id, new ArrayList<>());
		o.writeShort(0);
		o.writeByte(kind);
		o.writeByte(qs.size());
		for (Question q : qs) csEntry(q, o);
	}

	/** A question in RespCSList: long id, UTF title, byte status, byte new (1: nothing unread), long time. */
	static void csEntry(Question q, GameServer.Out o) throws IOException {
		o.writeLong(q.id);
		o.writeUTF(q.title);
		o.writeByte(q.status);
		o.writeByte(1);
		o.writeLong(q.time);
	}

	static Question question(State.Role r, long id) {
		for (Question q : questions.getOrDefault(r.id, new ArrayList<>()))
			if (q.id == id) return q;
		return null;
	}

	/** MessageManage.loadMsg: byte n, per mail long id, byte type, UTF name, UTF title, long time, byte status. Box 0 the inbox, 1 the sent box. */
	static void box(State.Role r, int box, GameServer.Out o) throws IOException {
		List<Mail> ms = new ArrayList<>();
		for (Mail x : mails)
			if (box == 1 ? x.from == r && !x.sentGone : x.to == r && !x.inGone) ms.add(x);
		o.writeByte(Math.min(ms.size(), 50));
		for (int i = 0; i < ms.size() && i < 50; i++) {
			Mail x = ms.get(i);
			if (box == 1) sent(x, o);
			else inbox(x, o);
		}
	}

	static void inbox(Mail x, GameServer.Out o) throws IOException {
		o.writeLong(x.id + 1);
		o.writeByte(x.type);
		o.writeUTF(x.from == null ? "系统" : x.from.name);
		o.writeUTF(x.title);
		o.writeLong(x.time);
		o.writeByte(x.read ? 1 : 0);
	}

	static void sent(Mail x, GameServer.Out o) throws IOException {
		o.writeLong(x.id);
		o.writeByte(33);
		o.writeUTF(x.to.name);
		o.writeUTF(x.title);
		o.writeLong(x.time);
		o.writeByte(1);
	}

	/** Chat.recieveMSG entry: short channel, UTF text, byte style (0 the receiver's own line), long role, byte VIP, UTF name, the city for the city channel. */
	static void chatLine(Object[] c, State.Role r, GameServer.Out o) throws IOException {
		o.writeShort((Short) c[0]);
		o.writeUTF((String) c[2]);
		o.writeByte(c[1] == r ? 0 : 1);
		o.writeLong(((State.Role) c[1]).id);
		o.writeByte(0);
		o.writeUTF(((State.Role) c[1]).name);
		if ((Short) c[0] == 4) o.writeLong((Long) c[3]);
	}

	/** Social.loadSocialInfo: byte type; friends, strangers, enemies: short n + role lines (+ int hate); clan: none (2) and the requests made to the role; brothers and the requests made to the role. */
	static void social(State.Role r, int type, GameServer.Out o) throws IOException {
		o.writeByte(type);
		if (type == 3) { // no master or disciples (2), the 拜师 and 收徒 requests made to the role
			o.writeByte(2);
			o.writeShort(requests(r, 0).size());
			o.writeShort(requests(r, 1).size());
			return;
		}
		List<State.Role> list = type < 3 ? rels(r).get(type) : brothers(r);
		o.writeShort(list.size());
		for (State.Role x : list) {
			roleLine(x, o);
			if (type == 2) o.writeInt(0);
		}
		if (type == 4) o.writeShort(requests(r, 2).size());
	}

	static List<State.Role> brothers(State.Role r) {
		return brothers.computeIfAbsent(r.id, k -> new ArrayList<>());
	}

	/** The lords whose requests of a kind wait for r's answer. */
	static List<State.Role> requests(State.Role r, int kind) {
		List<State.Role> rs = new ArrayList<>();
		for (Req q : clanReqs) if (q.to == r && q.kind == kind) rs.add(q.from);
		return rs;
	}

	static Req request(State.Role from, State.Role to, int kind) {
		for (Req q : clanReqs) if (q.from == from && q.to == to && q.kind == kind) return q;
		return null;
	}

	/** FriendManage.flushClanReqList: short n, role lines */
	static void reqList(State.Role r, int kind, GameServer.Out o) throws IOException {
		List<State.Role> rs = requests(r, kind);
		o.writeShort(rs.size());
		for (State.Role x : rs) roleLine(x, o);
	}

	/** long id, UTF name, short head, byte sex, byte level, UTF country flag */
	static void roleLine(State.Role x, GameServer.Out o) throws IOException {
		o.writeLong(x.id);
		o.writeUTF(x.name);
		o.writeShort(x.head);
		o.writeByte(x.sex);
		o.writeByte(x.level);
		o.writeUTF(x.country == null ? "" : x.country.flag);
	}

	static List<List<State.Role>> rels(State.Role r) {
		return relations.computeIfAbsent(r.id, k -> List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
	}

	/** REQ_ROLEINFO about another lord (the own role is GameServer's): switch 1, FriendManage.reqRoleInfoResult: result 0 and the lord, 1 not found. */
	static boolean roleInfo(long id, String name, GameServer.Out o) throws IOException {
		State.Role x = name.isEmpty() ? player(id) : player(name);
		o.writeByte(1);
		o.writeByte(x == null ? 1 : 0);
		if (x == null) return true;
		o.writeByte(0); // not an NPC
		o.writeLong(x.id);
		o.writeUTF(x.name);
		o.writeShort(x.head);
		o.writeByte(x.sex);
		o.writeByte(x.level);
		o.writeUTF(x.country == null ? "" : x.country.name);
		o.writeUTF(x.country == null ? "" : x.country.flag);
		o.writeLong(0); // prestige, rank, duty, corps, corps duty, contribution, battle points
		o.writeInt(0);
		o.writeUTF("");
		o.writeUTF("");
		o.writeByte(0);
		o.writeLong(0);
		o.writeLong(0);
		o.writeShort(x.fief == null ? 0 : 1); // cities, fiefs, resource sites, status, achievements, title
		o.writeByte(x.fief == null ? 0 : 1);
		o.writeByte(0);
		o.writeByte(0);
		o.writeShort(0);
		o.writeShort(0);
		return true;
	}

	static List<State.Role> players() {
		List<State.Role> rs = new ArrayList<>();
		for (State.Account a : State.accounts.values())
			if (a.role != null) rs.add(a.role);
		rs.addAll(others);
		return rs;
	}

	static State.Role player(String name) {
		for (State.Role x : players())
			if (x.name.equals(name)) return x;
		return null;
	}

	static State.Role player(long id) {
		for (State.Role x : players())
			if (x.id == id) return x;
		return null;
	}

	static long value(State.Role x, int type) {
		return type == 1 ? x.coin : type == 2 ? x.food : type == 3 ? x.generals.size() : x.level;
	}

	static List<State.Role> ranked(int type) {
		List<State.Role> rs = players();
		rs.sort((a, b) -> Long.compare(value(b, type), value(a, type)));
		return rs;
	}
}
