// Stand-in for the app's ProviderService (the real server is not available): every SOAP method of
// shared/protocol.md §2, each reply computed from the state below, seeded from stubs/seed.json.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Provider {

	private final JSONObject seed;
	private final Map<Integer, JSONObject> users = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> articles = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> banners = new LinkedHashMap<>();
	private final Map<Integer, JSONObject> votes = new LinkedHashMap<>();
	private final List<JSONObject> comments = new ArrayList<>();
	private final List<JSONObject> ballots = new ArrayList<>();
	private final List<JSONObject> favourites = new ArrayList<>();
	final List<String> feedback = new ArrayList<>();
	/** uploaded head pictures by path */
	final Map<String, byte[]> uploads = new HashMap<>();

	Provider(String seedText) throws JSONException {
		seed = new JSONObject(seedText);
		index(seed.getJSONArray("users"), "uid", users);
		index(seed.getJSONArray("articles"), "aid", articles);
		index(seed.getJSONArray("banners"), "bid", banners);
		index(seed.getJSONArray("votes"), "vid", votes);
		addAll(seed.getJSONArray("comments"), comments);
		addAll(seed.getJSONArray("ballots"), ballots);
		addAll(seed.getJSONArray("favourites"), favourites);
	}

	/** The JSON reply ({"zwh":...}) of method for the request in; null for an unknown method. */
	synchronized String call(String method, JSONObject in) throws JSONException {
		Object out;
		switch (method) {
		case "Welcome":
			out = new JSONObject().put("picture", seed.getString("splash"));
			break;
		case "Version":
			out = seed.getJSONObject("version");
			break;
		case "ArticleHot": { // the 12 most commented articles
			List<JSONObject> hot = new ArrayList<>(articles.values());
			hot.sort(Comparator.comparingInt((JSONObject a) -> -messagenum("aid", a.optInt("aid")))
					.thenComparing(a -> a.optString("sendtime"), Comparator.reverseOrder()));
			JSONArray rows = new JSONArray();
			for (JSONObject a : hot.subList(0, Math.min(12, hot.size()))) {
				rows.put(articleRow(a));
			}
			out = rows;
			break;
		}
		case "BannerCID": {
			JSONArray rows = new JSONArray();
			for (JSONObject b : banners.values()) {
				if (b.getInt("cid") == in.getInt("cid")) {
					rows.put(pick(b, "bid", "cid", "title", "content", "filepath", "thumbpath", "sendtime"));
				}
			}
			out = rows;
			break;
		}
		case "ArticleCID": {
			JSONArray rows = new JSONArray();
			for (JSONObject a : articles.values()) {
				if (a.getInt("cid") == in.getInt("cid")) {
					rows.put(pick(a, "aid", "sendtime", "dataformat"));
				}
			}
			out = rows;
			break;
		}
		case "ArticleSimpleAID": {
			JSONArray rows = new JSONArray();
			for (String aid : in.getString("aids").split(",")) {
				JSONObject a = aid.isEmpty() ? null : articles.get(Integer.parseInt(aid.trim()));
				if (a != null) {
					rows.put(articleRow(a));
				}
			}
			out = rows;
			break;
		}
		case "ArticleAID": {
			JSONObject a = need(articles, in.getInt("aid"));
			out = pick(a, "aid", "sendtime", "title", "subtitle", "thumbpath")
					.put("content", k(a.getJSONArray("content")))
					.put("messages", commentsOn("aid", a.getInt("aid")));
			break;
		}
		case "BannerBID": {
			JSONObject b = need(banners, in.getInt("bid"));
			out = pick(b, "title", "thumbpath")
					.put("content", k(b.getJSONArray("body")))
					.put("messages", commentsOn("bid", b.getInt("bid")));
			break;
		}
		case "MessageAID":
			out = commentsOn("aid", need(articles, in.getInt("aid")).getInt("aid"));
			break;
		case "MessageBID":
			out = commentsOn("bid", need(banners, in.getInt("bid")).getInt("bid"));
			break;
		case "MessageAddUIDA":
			out = result(addComment(in, "aid", articles));
			break;
		case "MessageAddUID":
			out = result(addComment(in, "bid", banners));
			break;
		case "MessagePraise":
		case "MessageTread": {
			String counter = method.equals("MessagePraise") ? "praise" : "tread";
			JSONObject c = find(comments, "mid", in.getInt("mid"));
			if (c != null) {
				c.put(counter, c.getInt(counter) + 1);
			}
			out = result(c != null);
			break;
		}
		case "MessageUID": {
			JSONArray rows = new JSONArray();
			for (JSONObject c : comments) {
				if (c.getInt("uid") == in.getInt("uid")) {
					int aid = c.optInt("aid"), bid = c.optInt("bid");
					rows.put(pick(c, "mid", "content", "sendtime").put("flag", aid != 0 ? 0 : 1)
							.put("aid", aid).put("bid", bid)
							.put("atitle", aid != 0 ? articles.get(aid).getString("title") : "")
							.put("btitle", bid != 0 ? banners.get(bid).getString("title") : ""));
				}
			}
			out = rows;
			break;
		}
		case "MessageRemove":
			out = result(removeAll(comments, in));
			break;
		case "CollectAddAID":
			out = result(addFavourite(in, "aid", articles));
			break;
		case "CollectAddBID":
			out = result(addFavourite(in, "bid", banners));
			break;
		case "CollectUID": {
			JSONArray rows = new JSONArray();
			for (JSONObject f : favourites) {
				if (f.getInt("uid") == in.getInt("uid")) {
					if (f.has("aid")) {
						rows.put(new JSONObject().put("flag", 0).put("article", articleRow(articles.get(f.getInt("aid")))));
					} else {
						JSONObject b = banners.get(f.getInt("bid"));
						rows.put(new JSONObject().put("flag", 1).put("banner",
								pick(b, "bid", "title", "thumbpath", "filepath", "sendtime")
										.put("messagenum", messagenum("bid", b.getInt("bid")))));
					}
				}
			}
			out = rows;
			break;
		}
		case "CollectRemove":
			out = result(removeAll(favourites, in));
			break;
		case "VoteCurrent": {
			JSONArray rows = new JSONArray();
			JSONObject current = currentVote();
			if (current != null) {
				rows.put(pick(current, "vid", "title", "description", "sendtime", "startdate", "enddate", "options")
						.put("content", k(current.getJSONArray("content"))));
			}
			out = rows;
			break;
		}
		case "VoteVerifyUID":
			out = result(ballot(in.getInt("uid"), in.getInt("vid")) != null);
			break;
		case "RecordAppendUID": {
			JSONObject vote = votes.get(in.getInt("vid"));
			JSONObject option = vote == null ? null : find(vote.getJSONArray("options"), "oid", in.getInt("oid"));
			boolean ok = option != null && vote.getInt("status") == 1 && users.containsKey(in.getInt("uid"))
					&& ballot(in.getInt("uid"), in.getInt("vid")) == null;
			if (ok) {
				ballots.add(new JSONObject().put("uid", in.getInt("uid")).put("vid", in.getInt("vid"))
						.put("oid", in.getInt("oid")).put("sendtime", now()));
				option.put("number", option.getInt("number") + 1);
			}
			out = result(ok);
			break;
		}
		case "VoteResult": {
			JSONObject vote = need(votes, in.getInt("vid"));
			JSONArray options = new JSONArray();
			for (int i = 0; i < vote.getJSONArray("options").length(); i++) {
				options.put(pick(vote.getJSONArray("options").getJSONObject(i), "organization", "title", "number"));
			}
			out = new JSONObject().put("vtitle", vote.getString("title")).put("options", options);
			break;
		}
		case "VoteRecordUID": {
			JSONArray rows = new JSONArray();
			for (JSONObject b : ballots) {
				if (b.getInt("uid") == in.getInt("uid")) {
					JSONObject vote = votes.get(b.getInt("vid"));
					rows.put(new JSONObject().put("vid", b.getInt("vid")).put("rsendtime", b.getString("sendtime"))
							.put("title", vote.getString("title")).put("status", vote.getInt("status")));
				}
			}
			out = rows;
			break;
		}
		case "GatherUID": {
			int uid = in.getInt("uid");
			out = new JSONObject().put("vnumber", count(ballots, uid)).put("mnumber", count(comments, uid))
					.put("cnumber", count(favourites, uid));
			break;
		}
		case "Login": {
			JSONArray rows = new JSONArray();
			JSONObject u = userByPhone(in.getString("phone"));
			if (u != null && u.getString("password").equals(in.getString("password"))) {
				int uid = u.getInt("uid");
				rows.put(new JSONObject(u.toString()).put("uid", String.valueOf(uid))
						.put("uidSet", ids(comments, uid, "mid")).put("vidSet", ids(ballots, uid, "vid"))
						.put("cidSet", ids(favourites, uid, null)));
			}
			out = rows;
			break;
		}
		case "VerifyPhone":
			out = result(userByPhone(in.getString("phone")) != null);
			break;
		case "Create": {
			boolean exists = userByPhone(in.getString("phone")) != null;
			if (!exists) {
				int uid = 1;
				for (int id : users.keySet()) {
					uid = Math.max(uid, id + 1);
				}
				users.put(uid, new JSONObject().put("uid", uid).put("phone", in.getString("phone"))
						.put("password", in.getString("password")).put("username", in.getString("username"))
						.put("sex", in.getString("sex")).put("age", in.getString("age"))
						.put("school", in.getString("school")).put("email", "")
						.put("headpic", seed.getString("defaultHeadpic")));
			}
			out = new JSONObject().put("result", !exists).put("phoneExists", exists);
			break;
		}
		case "ModifyPswByPhone": {
			JSONObject u = userByPhone(in.getString("phone"));
			if (u != null) {
				u.put("password", in.getString("password"));
			}
			out = result(u != null);
			break;
		}
		case "ModifyUserPsw": {
			JSONObject u = users.get(in.getInt("uid"));
			boolean ok = u != null && u.getString("password").equals(in.getString("passwordOld"));
			if (ok) {
				u.put("password", in.getString("password"));
			}
			out = result(ok);
			break;
		}
		case "ModifyUser": {
			JSONObject u = users.get(in.getInt("uid"));
			if (u != null) {
				for (String key : new String[] {"username", "sex", "age", "school", "email"}) {
					u.put(key, in.getString(key));
				}
			}
			out = result(u != null);
			break;
		}
		case "UploadHeadPic": {
			JSONObject u = users.get(in.getInt("uid"));
			if (u != null) {
				String path = "/head/upload/u" + u.getInt("uid") + "-" + (uploads.size() + 1) + ".jpg";
				uploads.put(path, Base64.getMimeDecoder().decode(in.getString("headpic")));
				u.put("headpic", path);
			}
			out = result(u != null);
			break;
		}
		case "DownloadHeadPic":
			out = new JSONObject().put("headpic", need(users, in.getInt("uid")).getString("headpic"));
			break;
		case "SuggestionAddUID": {
			String text = in.getString("content").trim();
			if (!text.isEmpty()) {
				feedback.add(text);
			}
			out = result(!text.isEmpty());
			break;
		}
		default:
			return null;
		}
		return new JSONObject().put("zwh", out).toString();
	}

	private JSONObject articleRow(JSONObject a) throws JSONException {
		return pick(a, "aid", "thumbpath", "filepath", "title", "subtitle", "sendtime", "dataformat")
				.put("messagenum", messagenum("aid", a.getInt("aid")));
	}

	/** The comments on the article (key "aid") or banner ("bid") id, each with its author's current profile. */
	private JSONArray commentsOn(String key, int id) throws JSONException {
		JSONArray rows = new JSONArray();
		for (JSONObject c : comments) {
			if (c.optInt(key) == id) {
				JSONObject author = users.get(c.getInt("uid"));
				rows.put(pick(c, "mid", "uid", "sendtime", "content", "praise", "tread")
						.put("headpic", author.getString("headpic")).put("username", author.getString("username"))
						.put("sex", author.getString("sex")).put("age", author.getString("age"))
						.put("school", author.getString("school")).put("email", author.getString("email")));
			}
		}
		return rows;
	}

	private int messagenum(String key, int id) {
		int n = 0;
		for (JSONObject c : comments) {
			n += c.optInt(key) == id ? 1 : 0;
		}
		return n;
	}

	private boolean addComment(JSONObject in, String key, Map<Integer, JSONObject> targets) throws JSONException {
		String content = in.getString("content").trim();
		if (!users.containsKey(in.getInt("uid")) || !targets.containsKey(in.getInt(key)) || content.isEmpty()) {
			return false;
		}
		int mid = 1;
		for (JSONObject c : comments) {
			mid = Math.max(mid, c.getInt("mid") + 1);
		}
		comments.add(new JSONObject().put("mid", mid).put("uid", in.getInt("uid")).put(key, in.getInt(key))
				.put("content", content).put("sendtime", now()).put("praise", 0).put("tread", 0));
		return true;
	}

	private boolean addFavourite(JSONObject in, String key, Map<Integer, JSONObject> targets) throws JSONException {
		int uid = in.getInt("uid"), id = in.getInt(key);
		if (!users.containsKey(uid) || !targets.containsKey(id)) {
			return false;
		}
		for (JSONObject f : favourites) {
			if (f.getInt("uid") == uid && f.optInt(key) == id) {
				return false;
			}
		}
		favourites.add(new JSONObject().put("uid", uid).put(key, id));
		return true;
	}

	/** Removes the user's entries on the request's article ("aid") or banner ("bid"); true if any were there. */
	private static boolean removeAll(List<JSONObject> list, JSONObject in) throws JSONException {
		String key = in.has("aid") ? "aid" : "bid";
		boolean removed = false;
		for (Iterator<JSONObject> it = list.iterator(); it.hasNext();) {
			JSONObject e = it.next();
			if (e.getInt("uid") == in.getInt("uid") && e.optInt(key) == in.getInt(key)) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	private JSONObject currentVote() throws JSONException {
		JSONObject current = null;
		for (JSONObject v : votes.values()) {
			if (v.getInt("status") == 1) {
				current = v;
			}
		}
		return current;
	}

	private JSONObject ballot(int uid, int vid) throws JSONException {
		for (JSONObject b : ballots) {
			if (b.getInt("uid") == uid && b.getInt("vid") == vid) {
				return b;
			}
		}
		return null;
	}

	private JSONObject userByPhone(String phone) throws JSONException {
		for (JSONObject u : users.values()) {
			if (u.getString("phone").equals(phone)) {
				return u;
			}
		}
		return null;
	}

	private static int count(List<JSONObject> list, int uid) throws JSONException {
		return ids(list, uid, "uid").length();
	}

	/** The ids (key; null = the aid or bid) of the user's entries in list. */
	private static JSONArray ids(List<JSONObject> list, int uid, String key) throws JSONException {
		JSONArray ids = new JSONArray();
		for (JSONObject e : list) {
			if (e.getInt("uid") == uid) {
				ids.put(key != null ? e.getInt(key) : e.has("aid") ? e.getInt("aid") : e.getInt("bid"));
			}
		}
		return ids;
	}

	private static JSONObject find(JSONArray array, String key, int id) throws JSONException {
		List<JSONObject> list = new ArrayList<>();
		addAll(array, list);
		return find(list, key, id);
	}

	private static JSONObject find(List<JSONObject> list, String key, int id) throws JSONException {
		for (JSONObject e : list) {
			if (e.getInt(key) == id) {
				return e;
			}
		}
		return null;
	}

	private static <T> T need(Map<Integer, T> map, int id) {
		T value = map.get(id);
		if (value == null) {
			throw new NoSuchElementException("no entry " + id);
		}
		return value;
	}

	/** A content object K: {"length":n,"1":…,"n":…}. */
	private static JSONObject k(JSONArray paragraphs) throws JSONException {
		JSONObject k = new JSONObject().put("length", paragraphs.length());
		for (int i = 0; i < paragraphs.length(); i++) {
			k.put(String.valueOf(i + 1), paragraphs.getString(i));
		}
		return k;
	}

	private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
		JSONObject to = new JSONObject();
		for (String key : keys) {
			to.put(key, from.get(key));
		}
		return to;
	}

	private static JSONObject result(boolean result) throws JSONException {
		return new JSONObject().put("result", result);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static void index(JSONArray array, String key, Map<Integer, JSONObject> map) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			map.put(array.getJSONObject(i).getInt(key), array.getJSONObject(i));
		}
	}

	private static void addAll(JSONArray array, List<JSONObject> list) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
	}
}
