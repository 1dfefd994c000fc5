/*
 * Stand-in for the student API methods of the home tab, news, stories, materials, web pages and
 * community (tweets, flea market, invites): part of the student-API server stand-in (StubServer).
 * Not the real server: it answers from stubs/stubserver/home.json and data.json, narrows the lists
 * by the keyword and ids each screen sends, and keeps what a call changes (likes, read tweets,
 * flea-market goods, invitation posters) in memory for the next call. It also draws the small PDF
 * served for a courseware link (a page path ending in .pdf).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class HomeArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject data = StubServer.loadData("home.json");
    private final JsonArray tweets = data.getAsJsonArray("tweets");
    private final Map<String, JsonObject> fleaGoods = new LinkedHashMap<>();
    private final JsonArray posters = data.getAsJsonArray("custom_posters");
    private int unreadTweets = tweets.size();

    HomeArea(StubServer server) {
        this.server = server;
        for (JsonElement e : data.getAsJsonArray("flea_goods")) {
            fleaGoods.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "treasure_lists":
                return treasureLists(p);
            case "treasure_story":
                return StubServer.ok(PicbookArea.markCollected(server.collections, search(server.methods.getAsJsonObject("treasure_story"), p, "material_name")));
            case "index_search": {
                // the plain search (SearchActivity) looks through every material and story
                JsonObject all = new JsonObject();
                JsonArray list = new JsonArray();
                list.addAll(server.methods.getAsJsonObject("treasure_lists").getAsJsonArray("list"));
                // a story carries what the result rows read to open it (story_rows of home.json)
                for (JsonElement story : server.methods.getAsJsonObject("treasure_story").getAsJsonArray("list").deepCopy()) {
                    for (Map.Entry<String, JsonElement> field : data.getAsJsonObject("story_rows").entrySet()) {
                        story.getAsJsonObject().add(field.getKey(), field.getValue());
                    }
                    list.add(story);
                }
                all.add("list", list);
                all.addProperty("count", 0);
                return StubServer.ok(search(all, p, "material_name"));
            }
            case "tweet_lists": {
                JsonObject d = new JsonObject();
                d.addProperty("count", tweets.size());
                d.add("list", tweets.deepCopy());
                d.addProperty("unread", unreadTweets);
                StubServer.narrowList(d, p);
                return StubServer.ok(d);
            }
            case "tweet_like":
            case "tweet_unlike":
                return like(method.equals("tweet_like"), p.get("tweet_id"));
            case "tweet_noticeRead":
                unreadTweets = 0;
                return StubServer.ok(new JsonPrimitive(true));
            case "publicPraise_getShareImage": {
                if (find(data.getAsJsonObject("methods").getAsJsonObject("activity_lists").getAsJsonArray("list"), "id", p.get("activity_id")) == null) {
                    return StubServer.fail(1, "活动不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("qrcode_image", "$BASE/img/poster-" + p.get("activity_id") + ".png?w=600&h=800");
                return StubServer.ok(d);
            }
            case "videoCourseLesson_lists":
                return interactiveLessons(p.get("video_course_id"));
            case "fleaMarket_info": {
                JsonObject goods = fleaGoods.get(p.get("id"));
                return goods == null ? StubServer.fail(1, "宝贝不存在") : StubServer.ok(fleaView(goods));
            }
            case "fleaMarket_add":
            case "fleaMarket_edit":
                return saveFlea(method.equals("fleaMarket_edit"), p);
            case "activityComprehensive_invitation":
                return invitation();
            case "activityComprehensive_plusPicture": {
                String url = pictureUrl(p.get("img_url"));
                if (url.isEmpty()) return StubServer.fail(1, "请先上传海报图片");
                JsonObject picture = new JsonObject();
                picture.addProperty("url", url);
                picture.addProperty("templet_id", 0);
                JsonObject poster = new JsonObject();
                poster.add("picture", picture);
                posters.add(poster);
                for (int i = posters.size() - 1; i > 0; i--) posters.set(i, posters.get(i - 1));
                posters.set(0, poster);
                return StubServer.ok(new JsonPrimitive(url));
            }
            case "activityComprehensive_reducePicture": {
                String url = pictureUrl(p.get("img_url"));
                for (int i = 0; i < posters.size(); i++) {
                    if (posters.get(i).getAsJsonObject().getAsJsonObject("picture").get("url").getAsString().equals(url)) {
                        posters.remove(i);
                        return StubServer.ok(new JsonObject());
                    }
                }
                return StubServer.fail(1, "海报不存在");
            }
            case "activityComprehensive_share":
                return StubServer.ok(new JsonObject());
            case "videoCourse_continueStudy":
                return StubServer.ok(new JsonObject());
            default:
                // the plain lists of home.json (activity_lists, index_cloud ...)
                JsonObject methods = data.getAsJsonObject("methods");
                if (methods.has(method)) {
                    return StubServer.ok(search(methods.getAsJsonObject(method), p, "title"));
                }
                return null;
        }
    }

    /**
     * The material screens send material_type (and dir_id for one folder); without a dir_id they
     * ask for the folders of that type (BLMaterialFolderActivity). The older list sends the treasure
     * id (1 picture books, 2 songs, 3 cloud class) and dir_id (ShowMaterialListActivity, searches).
     */
    private JsonObject treasureLists(Map<String, String> p) {
        Map<String, String> q = new LinkedHashMap<>(p);
        q.remove("id");
        if (q.containsKey("material_type") && !q.containsKey("dir_id")) {
            JsonObject folders = new JsonObject();
            folders.add("list", data.getAsJsonArray("treasure_folders").deepCopy());
            folders.addProperty("count", 0);
            StubServer.narrowList(folders, q);
            return StubServer.ok(folders);
        }
        return StubServer.ok(PicbookArea.markCollected(server.collections, search(server.methods.getAsJsonObject("treasure_lists"), q, "material_name")));
    }

    /** A like adds the user to the tweet's liked_users, an unlike takes them out again. */
    private JsonObject like(boolean like, String tweetId) {
        JsonObject tweet = find(tweets, "tweet_id", tweetId);
        if (tweet == null) return StubServer.fail(1, "动态不存在");
        if (tweet.get("is_liked").getAsBoolean() == like) {
            return StubServer.fail(1, like ? "已经点过赞了" : "还没有点赞");
        }
        tweet.addProperty("is_liked", like);
        JsonObject user = server.currentUser();
        JsonArray liked = tweet.getAsJsonArray("liked_users");
        for (int i = liked.size() - 1; i >= 0; i--) {
            if (liked.get(i).getAsJsonObject().get("user_id").getAsString().equals(user.get("student_id").getAsString())) {
                liked.remove(i);
            }
        }
        if (like) {
            JsonObject me = new JsonObject();
            me.addProperty("user_id", user.get("student_id").getAsInt());
            me.addProperty("user_name", user.get("student_name").getAsString());
            me.add("avatar", user.get("avatar"));
            me.addProperty("user_type", 3);
            liked.add(me);
        }
        return StubServer.ok(new JsonObject());
    }

    /** The lesson map of a course of videoCourse_lists (GameCanvasActivity): its own lessons, none if it has none. */
    private JsonObject interactiveLessons(String courseId) {
        JsonObject course = find(server.methods.getAsJsonObject("videoCourse_lists").getAsJsonArray("list"), "video_course_id", courseId);
        if (course == null) return StubServer.fail(1, "课程不存在");
        JsonElement own = data.getAsJsonObject("interactive_lessons").get(courseId);
        JsonObject d = own == null ? new JsonObject() : own.getAsJsonObject().deepCopy();
        if (!d.has("list")) d.add("list", new JsonArray());
        d.add("video_course_name", course.get("course_name"));
        for (JsonElement lesson : d.getAsJsonArray("list")) {
            lesson.getAsJsonObject().addProperty("video_course_id", course.get("video_course_id").getAsInt());
        }
        return StubServer.ok(d);
    }

    /**
     * The goods as fleaMarket_info gives them: the picture keys (_images) and their addresses
     * (images): an uploaded picture at the bucket's address (UploadArea serves it), else one drawn here.
     */
    private JsonObject fleaView(JsonObject goods) {
        JsonObject d = goods.deepCopy();
        JsonArray keys = new JsonArray();
        JsonArray urls = new JsonArray();
        for (String key : goods.get("images").getAsString().split(",")) {
            if (key.isEmpty()) continue;
            keys.add(key);
            urls.add(server.uploads.files.containsKey(key) ? "http://bucket.invalid/" + key : "$BASE/img/" + key);
        }
        d.add("_images", keys);
        d.add("images", urls);
        return d;
    }

    private JsonObject saveFlea(boolean edit, Map<String, String> p) {
        JsonObject goods = edit ? fleaGoods.get(p.get("id")) : new JsonObject();
        if (goods == null) return StubServer.fail(1, "宝贝不存在");
        for (String key : new String[]{"title", "description", "images", "location", "original_price", "discount_price"}) {
            String value = p.get(key);
            if (value == null || value.trim().isEmpty()) return StubServer.fail(1, "请填写完整的宝贝信息（" + key + "）");
            goods.addProperty(key, value);
        }
        if (!edit) {
            String id = String.valueOf(7001 + fleaGoods.size());
            goods.addProperty("id", id);
            fleaGoods.put(id, goods);
        }
        JsonObject d = new JsonObject();
        d.add("id", goods.get("id"));
        return StubServer.ok(d);
    }

    /** The invitation page: its system pictures and template from home.json and the user's own posters, newest first. */
    private JsonObject invitation() {
        JsonObject d = data.getAsJsonObject("invitation").deepCopy();
        d.getAsJsonObject("background_picture").add("custom_picture", posters.deepCopy());
        return StubServer.ok(d);
    }

    /** A poster picture as this server keeps it: an uploaded key becomes its address here. */
    private String pictureUrl(String value) {
        if (value == null || value.trim().isEmpty()) return "";
        if (value.startsWith(server.baseUrl())) return "$BASE/" + value.substring(server.baseUrl().length());
        return value.startsWith("http") || value.startsWith("$BASE/") ? value : "$BASE/img/" + value;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of the list reply narrowed by the request (see StubServer.narrowList) and by its keyword in the given field. */
    static JsonObject search(JsonObject list, Map<String, String> p, String field) {
        JsonObject d = list.deepCopy();
        Map<String, String> q = new LinkedHashMap<>(p);
        String keyword = q.remove("keyword");
        if (keyword != null && !keyword.trim().isEmpty()) {
            JsonArray kept = new JsonArray();
            for (JsonElement item : d.getAsJsonArray("list")) {
                JsonElement v = item.getAsJsonObject().get(field);
                if (v != null && v.getAsString().toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT))) {
                    kept.add(item);
                }
            }
            d.add("list", kept);
        }
        StubServer.narrowList(d, q);
        return d;
    }

    /** A one-page PDF (courseware) that shows the given title. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9 _/-]", "");
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
