package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the Circles.* handlers that the community screens rest on. */
public class CircleHandlersTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Sends handler with data as user 1 (or logged out) and returns the reply. */
	private JsonObject call(String handler, String data, boolean loggedIn) {
		String client = loggedIn ? "{\"userid\":1,\"logintoken\":\"seed-token-1\"}" : "{}";
		return JsonParser.parseString(server.dispatch(
				"{\"handler\":\"" + handler + "\",\"client\":" + client + ",\"data\":" + data + "}")).getAsJsonObject();
	}

	private static int result(JsonObject reply) {
		return reply.get("result").getAsInt();
	}

	@Test
	public void followIsPerUserAndOnlyChangesOnce() {
		assertEquals(10, result(call("Circles.focusCircle", "{\"circleid\":2,\"type\":1}", false)));
		JsonObject follow = call("Circles.focusCircle", "{\"circleid\":2,\"type\":1}", true);
		assertEquals(1, follow.getAsJsonObject("data").get("result").getAsInt());
		JsonObject again = call("Circles.focusCircle", "{\"circleid\":2,\"type\":1}", true);
		assertEquals(0, again.getAsJsonObject("data").get("result").getAsInt());
		assertEquals(3, call("Circles.getUserFocusCircles", "{}", true).getAsJsonObject("data")
				.getAsJsonArray("list").size());
		call("Circles.focusCircle", "{\"circleid\":2,\"type\":2}", true);
		assertEquals(2, server.store().where("circle_focus", "userid", 1).size());
		assertEquals(10, result(call("Circles.getUserFocusCircles", "{}", false)));
	}

	@Test
	public void repliesAndPostsNeedALoginAndContentAndShowFirst() {
		int replies = server.store().list("post_replies").size();
		assertEquals(10, result(call("Circles.replyToCirclePost", "{\"postid\":3,\"content\":\"hi\",\"type\":0}", false)));
		assertEquals(2, result(call("Circles.replyToCirclePost", "{\"postid\":3,\"content\":\" \",\"type\":0}", true)));
		assertEquals(replies, server.store().list("post_replies").size());

		// a reply to a replier names them, and is the post's newest reply in the feed and the comments
		assertEquals(1, result(call("Circles.replyToCirclePost",
				"{\"postid\":3,\"replyuserid\":2,\"content\":\"同去\",\"type\":0}", true)));
		JsonObject newest = call("Circles.getPostReplyByPostID", "{\"postid\":3,\"offset\":0,\"size\":10}", true)
				.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
		assertEquals("同去", newest.get("content").getAsString());
		assertEquals("阿梅", newest.get("replynickname").getAsString());

		assertEquals(2, result(call("Circles.postToCircle", "{\"circleid\":2,\"content\":\"  \"}", true)));
		assertEquals(10, result(call("Circles.postToCircle", "{\"circleid\":2,\"content\":\"x\"}", false)));
		call("Circles.postToCircle", "{\"circleid\":2,\"content\":\"新帖\",\"images\":[\"u1\"],\"location\":\"杭州\"}", true);
		JsonObject first = call("Circles.getCirclePostList", "{\"circleid\":2,\"offset\":0,\"size\":10}", true)
				.getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
		assertEquals("新帖", first.get("content").getAsString());
		assertEquals(0, first.get("replycount").getAsInt());
		// past the last page: no more
		assertEquals(10, result(call("Circles.getCirclePostList", "{\"circleid\":2,\"offset\":10,\"size\":10}", true)));
	}
}
