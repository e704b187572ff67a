package valneRen.conn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import main.MainMIDlet;
import valneRen.GameDef;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game server's packet framing (PacketBuffer, HttpConn) and the passport requests (PassportConn), sent
 * through BaseIO's HTTP connections to an HTTP server inside the test. A passport timeout (30 s with no reply)
 * is reached by moving the recorded send time back by PassportConn.OUTTIME.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ProtocolTest {
	HttpServer server;
	String base;
	/** "path?query" of each request, and the body of each game-server request */
	BlockingQueue<String> hits = new LinkedBlockingQueue<>();
	BlockingQueue<byte[]> bodies = new LinkedBlockingQueue<>();
	/** game-server replies, in order; an empty reply (no groups) when none is queued */
	Queue<byte[]> replies = new ConcurrentLinkedQueue<>();

	@Before
	public void setUp() throws IOException {
		Robolectric.buildActivity(MainMIDlet.class).setup();
		// Port 0 lets the system choose a free port, which base reads back from the server.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			String q = ex.getRequestURI().getRawQuery();
			hits.add(ex.getRequestURI().getPath() + (q == null ? "" : "?" + q));
			if (ex.getRequestURI().getPath().equals("/kingWapServer/HttpClient")) {
				// Bodies are queued in arrival order, and the tests take them in that order.
				bodies.add(ex.getRequestBody().readAllBytes());
				byte[] reply = replies.poll();
				// A single zero byte is a group count of 0, a reply with nothing in it.
				if (reply == null) reply = new byte[1];
				ex.sendResponseHeaders(200, reply.length);
				try (OutputStream os = ex.getResponseBody()) {
					os.write(reply);
				}
			} else {
				// a passport that does not answer with a reply
				ex.sendResponseHeaders(404, -1);
				ex.close();
			}
		});
		server.start();
		base = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
		GameDef.setGameHttpUrl(base);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Runs HttpConn as the frame loop does until no channel waits for a reply. */
	static void pump() throws InterruptedException {
		// The 10 s limit makes a channel that never gets its reply fail the test instead of
		// hanging it.
		long end = System.nanoTime() + 10_000_000_000L;
		do {
			HttpConn.run();
			Thread.sleep(5);
		} while ((HttpConn.isBusys[0] || HttpConn.isBusys[1] || PacketBuffer.sendBufOff > 0) && System.nanoTime() < end);
		assertFalse("a game-server request got no reply", HttpConn.isBusys[0] || HttpConn.isBusys[1]);
	}

	/**
	 * The length is passed apart from the data, so a record can claim more bytes than it holds.
	 */
	static byte[] record(long unique, short type, boolean more, byte[] data, int len) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(b);
		d.writeLong(0);
		d.writeLong(unique);
		d.writeInt(len);
		d.writeShort(type);
		d.writeBoolean(more);
		d.write(data);
		return b.toByteArray();
	}

	/**
	 * One byte plus the 8-byte session makes 9 bytes, split 3 + 6 below.
	 */
	static byte[] sessionPacket(long session) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new DataOutputStream(b).writeByte(0);
		// DataOutputStream keeps no buffer of its own, so two wrappers on one stream keep the
		// write order.
		new DataOutputStream(b).writeLong(session);
		return b.toByteArray();
	}

	/** A reply: one group per record. */
	static byte[] reply(byte[]... records) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// The count is one byte, because write(int) keeps only the low 8 bits.
		b.write(records.length);
		for (byte[] r : records) {
			b.write(1);
			b.write(r);
		}
		return b.toByteArray();
	}

	/** Reads a request body: header, then {session, unique, len, type, data} per packet; returns the packets' longs/shorts. */
	static long[][] packets(byte[] body, String header) throws IOException {
		DataInputStream d = new DataInputStream(new ByteArrayInputStream(body));
		assertEquals(header, d.readUTF());
		// The packet count is one signed byte, and each packet's length is a short, unlike the int
		// in reply records.
		long[][] p = new long[d.readByte()][];
		for (int i = 0; i < p.length; i++) {
			long session = d.readLong(), unique = d.readLong();
			short len = d.readShort(), type = d.readShort();
			d.skipBytes(len);
			p[i] = new long[] { session, unique, len, type };
		}
		// -1 shows that no bytes follow the last packet.
		assertEquals(-1, d.read());
		return p;
	}

	long sendAndGetSession(short type) throws Exception {
		PacketBuffer.addSendPacket(type, new byte[0]);
		pump();
		return packets(bodies.take(), "1430000`2005`000001")[0][0];
	}

	@Test
	public void gameServerFramingAndChunkedReply() throws Exception {
		// the request: header "version`clientType`channel", count, {session, unique, len, type, data}
		PacketBuffer.addSendPacket((short) 4099, new byte[] { 7, 8 });
		// A packet with no data: unique 5 and length 0.
		PacketBuffer.addSendPacket(5L, (short) 4100);
		byte[] sent = PacketBuffer.getSendData();
		DataInputStream d = new DataInputStream(new ByteArrayInputStream(sent));
		assertEquals("1430000`2005`000001", d.readUTF());
		assertEquals(2, d.readByte());
		d.readLong();
		assertEquals(0, d.readLong());
		assertEquals(2, d.readShort());
		assertEquals(4099, d.readShort());
		assertEquals(7, d.readByte());
		assertEquals(8, d.readByte());
		d.readLong();
		assertEquals(5, d.readLong());
		assertEquals(0, d.readShort());
		assertEquals(4100, d.readShort());
		assertEquals(-1, d.read());
		// The call above took the queued packets, so with none left this gives null.
		assertNull(PacketBuffer.getSendData());
		// ten packets fill the queue
		for (int i = 0; i < PacketBuffer.PACKET_BUF_SIZE; i++) {
			assertTrue(PacketBuffer.addSendPacket((short) 4368, new byte[0]));
		}
		// The eleventh is refused while the queue is full.
		assertFalse(PacketBuffer.addSendPacket((short) 4368, new byte[0]));
		PacketBuffer.clearSendBuf();

		// a session packet (-32767: byte, long session) in two chunks: the first one ("more") asks for the rest
		byte[] session = sessionPacket(0x0102030405060708L);
		replies.add(reply(record(77, (short) -32767, true, Arrays.copyOf(session, 3), 3)));
		// 3 bytes with "more" set, then the last 6 with it clear, make up the 9 bytes of the
		// session packet.
		replies.add(reply(record(77, (short) -32767, false, Arrays.copyOfRange(session, 3, 9), 6)));
		PacketBuffer.addSendPacket((short) 4099, new byte[] { 1 });
		pump();
		// The first body is the 4099 request, and the second asks for the rest of record 77.
		bodies.take();
		long[][] more = packets(bodies.take(), "1430000`2005`000001");
		assertArrayEquals(new long[] { 77, 0, -32767 }, new long[] { more[0][1], more[0][2], more[0][3] });
		// The next request carries the session joined from both chunks.
		assertEquals(0x0102030405060708L, sendAndGetSession((short) 4368));

		// a record whose length is past the reply's end drops the rest of the reply (the next group's session)
		replies.add(reply(record(0, (short) -32767, false, new byte[0], 100000), record(0, (short) -32767, false, sessionPacket(99), 9)));
		sendAndGetSession((short) 4368);
		assertEquals(0x0102030405060708L, sendAndGetSession((short) 4368));
	}

	@Test
	public void passportUrlByRequestTypeAndFullQueue() throws Exception {
		GameDef.setPassportUrls(new String[] { base + "/pass/" });
		GameDef.pearlUrl = base + "/pearl/";
		GameDef.setShiftServerHttpUrl(base + "/shift/");
		GameDef.setClientUpdataHttpUrl(base + "/client/");
		GameDef.setResourceHttpUrl(base + "/res/");
		// Each request type goes to its own base URL.
		assertTrue(PassportConn.addSendInfo(PassportConn.REQ_PEARL_ENTER, "a?x=1"));
		assertTrue(PassportConn.addSendInfo(PassportConn.REQ_SHIFTSERVER_ROLELIST, "b"));
		assertTrue(PassportConn.addSendInfo(PassportConn.REQ_CLIENT_UPDATE_ADR, "c"));
		assertTrue(PassportConn.addSendInfo(PassportConn.REQ_RESOURCE_UPDATE_LIST, "d"));
		// four slots, all taken
		assertFalse(PassportConn.addSendInfo(PassportConn.NREQ_TYPE_LOGIN, "e"));
		PassportConn.run();
		// Compared as a set, so the order the four arrive in is not asserted.
		assertEquals(Set.of("/pearl/a?x=1", "/shift/b", "/client/c", "/res/d"),
				Set.of(next(), next(), next(), next()));
		// with no reply in 30 s these requests are dropped and their slots free again
		PassportConn.passTimeCount -= PassportConn.OUTTIME;
		PassportConn.run();
		assertTrue(PassportConn.addSendInfo(PassportConn.NREQ_TYPE_ANNOICE, "common/bulletin/list.action"));
		PassportConn.run();
		assertEquals("/pass/common/bulletin/list.action", next());
		PassportConn.passTimeCount -= PassportConn.OUTTIME;
		// Only one passport URL is set, so after this timeout nothing is sent again.
		PassportConn.run();
		PassportConn.run();
		assertNull(hits.poll(700, TimeUnit.MILLISECONDS));
	}

	@Test
	public void loginFailsOverToTheNextPassportUrl() throws Exception {
		GameDef.setPassportUrls(new String[] { base + "/p1/", base + "/p2/" });
		// Starting at the first URL makes the failover order p1, then p2.
		PassportConn.setSelPassportUrlIdx(0);
		assertTrue(PassportConn.addSendInfo(PassportConn.NREQ_TYPE_LOGIN, "common/area/list.action?name=a"));
		PassportConn.run();
		assertEquals("/p1/common/area/list.action?name=a", next());
		// no reply in 30 s: the same request goes to the next passport URL
		PassportConn.passTimeCount -= PassportConn.OUTTIME;
		PassportConn.run();
		// The first run moves the request to the next URL, and the second sends it.
		PassportConn.run();
		assertEquals("/p2/common/area/list.action?name=a", next());
		// The selected passport URL follows the one that was last tried.
		assertEquals(base + "/p2/", GameDef.getPassportUrl());
		// every URL failed: the request is dropped
		PassportConn.passTimeCount -= PassportConn.OUTTIME;
		PassportConn.run();
		PassportConn.run();
		assertNull(hits.poll(700, TimeUnit.MILLISECONDS));
	}

	String next() throws InterruptedException {
		String h = hits.poll(5, TimeUnit.SECONDS);
		if (h == null) throw new AssertionError("no request came");
		return h;
	}
}
