package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The sign-in, profile, background and feedback handlers, called as the app's requests call them. */
public class LoginHandlersTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private JsonObject call(String handler, JsonObject session, String data) {
		String client = session == null ? "{}" : "{\"userid\":" + session.get("userid") + ",\"logintoken\":"
				+ session.get("logintoken") + "}";
		return JsonParser.parseString(server.dispatch("{\"client\":" + client + ",\"handler\":\"" + handler
				+ "\",\"data\":" + data + "}")).getAsJsonObject();
	}

	/** Gets a code for the number and logs in with it; returns the reply's data. */
	private JsonObject login(String mobile) {
		assertEquals(1, call("Users.getMsgCode", null, "{\"mobile\":\"" + mobile + "\"}").get("result").getAsInt());
		String code = server.store().first("smscodes", "mobile", mobile).get("code").getAsString();
		return call("Users.checkRegMsgCode", null, "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}")
				.getAsJsonObject("data");
	}

	@Test
	public void codeLoginCreatesTheUserOnceAndItsTokenOpensTheProfile() {
		assertEquals(Reply.FAIL, call("Users.getMsgCode", null, "{\"mobile\":\"1391111222\"}").get("result").getAsInt());
		JsonObject wrong = call("Users.checkRegMsgCode", null, "{\"mobile\":\"13911112222\",\"code\":\"1\"}");
		assertEquals(0, wrong.getAsJsonObject("data").get("result").getAsInt());

		JsonObject first = login("13911112222");
		assertEquals(1, first.get("newuser").getAsInt());
		assertNull(server.store().first("smscodes", "mobile", "13911112222"));
		JsonObject second = login("13911112222");
		assertEquals(0, second.get("newuser").getAsInt());
		assertEquals(first.get("userid"), second.get("userid"));

		assertEquals(1, call("Users.setUserInfo", second, "{\"nickname\":\"小新\"}").get("result").getAsInt());
		JsonObject profile = call("Users.getUserInfo", second, "{\"field\":[\"nickname\"]}").getAsJsonObject("data");
		assertEquals("小新", profile.get("nickname").getAsString());
		assertFalse(profile.has("headshot"));
		second.addProperty("logintoken", "stolen");
		assertEquals(Reply.NO_DATA, call("Users.getUserInfo", second, "{}").get("result").getAsInt());
	}

	@Test
	public void thirdPartyIdentityKeepsItsUserPerPlatform() {
		JsonObject qq = call("Users.loginByThirdParty", null, "{\"type\":2,\"openid\":\"A1\",\"access_token\":\"t\"}")
				.getAsJsonObject("data");
		assertEquals(1, qq.get("newuser").getAsInt());
		JsonObject again = call("Users.loginByThirdParty", null, "{\"type\":2,\"openid\":\"A1\",\"access_token\":\"u\"}")
				.getAsJsonObject("data");
		assertEquals(0, again.get("newuser").getAsInt());
		assertEquals(qq.get("userid"), again.get("userid"));
		JsonObject wechat = call("Users.loginByThirdParty", null, "{\"type\":1,\"openid\":\"A1\"}").getAsJsonObject("data");
		assertNotEquals(qq.get("userid"), wechat.get("userid"));
		assertEquals(0, call("Users.loginByThirdParty", null, "{\"type\":0,\"openid\":\"A1\"}")
				.getAsJsonObject("data").get("result").getAsInt());
	}

	@Test
	public void backgroundsListAndFeedbackIsStored() {
		int seeded = server.store().list("backgrounds").size();
		assertEquals(seeded, call("System.getBackgrounds", null, "{}").getAsJsonObject("data")
				.getAsJsonArray("backgrounds").size());
		server.store().list("backgrounds").clear();
		assertEquals(Reply.NO_DATA, call("System.getBackgrounds", null, "{}").get("result").getAsInt());

		assertEquals("0", call("System.userFeedback", null, "{\"content\":\" \"}").getAsJsonObject("data")
				.get("result").getAsString());
		assertEquals(0, server.store().list("feedback").size());
		JsonObject me = new JsonObject();
		me.addProperty("userid", 1);
		me.addProperty("logintoken", "seed-token-1");
		assertEquals("1", call("System.userFeedback", me, "{\"nickname\":\"小林\",\"content\":\"好用\"}")
				.getAsJsonObject("data").get("result").getAsString());
		assertEquals(1, server.store().first("feedback", "nickname", "小林").get("userid").getAsInt());
	}
}
