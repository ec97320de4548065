package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server side of the message centre and the private chat, called as the app calls it. */
public class MsgChatHandlersTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private JsonObject call(int userid, String handler, String data) {
		String client = userid == 0 ? "{}" : "{\"userid\":" + userid + ",\"logintoken\":\"seed-token-" + userid + "\"}";
		return JsonParser.parseString(server.dispatch(
				"{\"client\":" + client + ",\"handler\":\"" + handler + "\",\"data\":" + data + "}")).getAsJsonObject();
	}

	private JsonArray messages(int userid, int offset) {
		JsonObject reply = call(userid, "Message.getMsgList", "{\"offset\":" + offset + ",\"size\":10}");
		return reply.get("result").getAsInt() == 1 ? reply.getAsJsonObject("data").getAsJsonArray("list") : new JsonArray();
	}

	private int unread(int userid) {
		return call(userid, "Message.getMsgCount", "{\"type\":0}").getAsJsonObject("data").get("count").getAsInt();
	}

	/** Replies to a user's post and comment and a friend request become his messages, newest first; reading one marks it read. */
	@Test
	public void repliesAndRequestsBecomeMessagesNewestFirstAndReadingMarksThem() {
		int count = unread(1);
		JsonObject comment = server.store().first("comments", "userid", 1);
		assertEquals(1, call(2, "Circles.replyToCirclePost", "{\"postid\":3,\"content\":\"夜景真美\",\"type\":0}").get("result").getAsInt());
		assertEquals(1, call(2, "Articles.postArticleCommentReply",
				"{\"commentid\":" + comment.get("commentid") + ",\"content\":\"同感\"}").get("result").getAsInt());
		assertEquals(count + 2, unread(1));

		JsonArray page = messages(1, 0);
		assertEquals(10, page.size());
		assertEquals(11, page.get(0).getAsJsonObject().get("type").getAsInt());
		assertEquals(20, page.get(1).getAsJsonObject().get("type").getAsInt());
		JsonObject circle = page.get(1).getAsJsonObject().getAsJsonObject("data");
		assertEquals("夜景真美", circle.get("content").getAsString());
		assertEquals(3, circle.get("postid").getAsInt());
		assertEquals(2, circle.get("userid").getAsInt());
		String last = page.get(9).getAsJsonObject().get("createdatetime").getAsString();
		assertTrue(last.compareTo(messages(1, 10).get(0).getAsJsonObject().get("createdatetime").getAsString()) >= 0);

		String msgid = page.get(1).getAsJsonObject().get("msgid").getAsString();
		assertEquals(1, call(1, "Message.getMsgById", "{\"msgid\":\"" + msgid + "\"}").get("result").getAsInt());
		assertEquals(count + 1, unread(1));
	}

	/** Logged out, nothing is listed; another user's message is refused; no messages is "no data". */
	@Test
	public void loggedOutOthersMessagesAndNoMessagesAreRefused() {
		assertEquals(10, call(0, "Message.getMsgList", "{\"offset\":0,\"size\":10}").get("result").getAsInt());
		assertEquals(2, call(1, "Message.getMsgById", "{\"msgid\":\"4\"}").get("result").getAsInt());
		assertEquals(0, server.store().first("messages", "msgid", "4").get("status").getAsInt());
		assertEquals(10, call(1, "Message.getMsgList", "{\"offset\":100,\"size\":10}").get("result").getAsInt());
	}

	/** Accepting a request makes both friends; a refused one does not. */
	@Test
	public void acceptingMakesBothFriendsRefusingDoesNot() {
		assertEquals(1, call(2, "Users.alterFriendById", "{\"userid\":1,\"type\":20}").getAsJsonObject("data").get("result").getAsInt());
		assertTrue(AccountHandlers.isFriend(server.store(), 1, 2) && AccountHandlers.isFriend(server.store(), 2, 1));
		call(2, "Users.alterFriendById", "{\"userid\":3,\"type\":30}");
		assertTrue(!AccountHandlers.isFriend(server.store(), 2, 3));
		assertEquals(2, call(2, "Users.alterFriendById", "{\"userid\":3,\"type\":20}").get("result").getAsInt());
	}

	/** Chat: text and voice stored between the two, listed both ways by date; empty or to oneself refused. */
	@Test
	public void chatMessagesStoredAndListedBothWaysEmptyRefused() {
		server.store().add("sessions", JsonParser.parseString("{\"userid\":3,\"logintoken\":\"seed-token-3\"}").getAsJsonObject());
		assertEquals(1, call(1, "Chat.sendMsg", "{\"receiveid\":3,\"msgtype\":1,\"content\":\"你好 😄\"}").get("result").getAsInt());
		assertEquals(1, call(3, "Chat.sendMsg", "{\"receiveid\":1,\"msgtype\":3,\"content\":\"{\\\"url\\\":\\\"u\\\",\\\"second\\\":2}\"}").get("result").getAsInt());
		assertEquals(2, call(1, "Chat.sendMsg", "{\"receiveid\":3,\"msgtype\":1,\"content\":\"  \"}").get("result").getAsInt());
		assertEquals(2, call(1, "Chat.sendMsg", "{\"receiveid\":1,\"msgtype\":1,\"content\":\"我\"}").get("result").getAsInt());
		assertEquals(10, call(0, "Chat.sendMsg", "{\"receiveid\":3,\"msgtype\":1,\"content\":\"x\"}").get("result").getAsInt());

		JsonObject data = call(1, "Chat.getMsgList", "{\"opt\":1,\"userid\":3,\"size\":3,\"dt\":\"2999-01-01 00:00:00\"}").getAsJsonObject("data");
		JsonArray list = data.getAsJsonArray("list");
		assertEquals(3, list.size());
		assertEquals("谢谢周老师", list.get(0).getAsJsonObject().get("content").getAsString());
		assertEquals("你好 😄", list.get(1).getAsJsonObject().get("content").getAsString());
		assertEquals(3, list.get(2).getAsJsonObject().get("msgtype").getAsInt());
		assertEquals("老周", data.getAsJsonObject("userdata").get("nickname").getAsString());
	}
}
