/*
 * Stand-in for the picture-book and collection methods of the student API server
 * (coursePicbook_*, studyCoursePicbook_*, user_addCollection/delCollection/getCollection), from
 * stubs/stubserver/picbook.json. It serves each book as the archive the app downloads and unpacks,
 * /files/picbook/ID.zip (data.json with the pages, images/ with two pictures a page, and audios/), keeps the user's dubbing of
 * each book (a group of page recordings with scores, the progress, the finish with its stars) and the
 * user's collections, and computes the book lists, the details, the recording lists and the rankings
 * from them, so a later call sees what an earlier one changed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class PicbookArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject data = StubServer.loadData("picbook.json");
    /** The user's dubbing of a book: "course:MATERIAL_ID" or "study:NEW_MATERIAL_ID" -> its group. */
    private final Map<String, JsonObject> dubbings = new LinkedHashMap<>();
    private final List<JsonObject> collections;
    private int groups = 8000;
    private int collectionIds = 600;

    PicbookArea(StubServer server) {
        this.server = server;
        this.collections = server.collections;
        for (JsonElement e : data.getAsJsonArray("dubbings")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject group = group("course", seed.get("material_id").getAsString(), seed.get("class_id").getAsString());
            for (Map.Entry<String, JsonElement> s : seed.getAsJsonObject("scores").entrySet()) {
                JsonObject dub = new JsonObject();
                dub.addProperty("content_id", Integer.parseInt(s.getKey()));
                dub.addProperty("dubbing_audio", "$BASE/files/dubbing/" + s.getKey() + ".wav");
                dub.addProperty("dubbing_text", "[]");
                dub.add("score", s.getValue());
                group.getAsJsonObject("dubs").add(s.getKey(), dub);
            }
            // the pages dubbed so far, from the first: the progress and the page to go on with
            int done = group.getAsJsonObject("dubs").size();
            group.addProperty("dubbing_progress", done * 100 / book("course:" + seed.get("material_id").getAsString()).getAsJsonArray("pages").size());
            group.addProperty("dubbing_index", done);
            group.addProperty("dubbing_status", 1);
            if (seed.get("finished").getAsBoolean()) finish(group, average(group), -1);
        }
        for (JsonElement e : data.getAsJsonArray("collections")) collections.add(e.getAsJsonObject().deepCopy());
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        String mode = method.startsWith("study") ? "study" : "course";
        String id = mode.equals("study") ? p.get("new_material_id") : p.get("material_id");
        switch (method) {
            case "coursePicbook_lists": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("books")) {
                    JsonObject book = e.getAsJsonObject();
                    if (p.get("week") == null || book.get("week").getAsString().equals(p.get("week"))) {
                        list.add(bookItem(book, dubbings.get("course:" + book.get("material_id").getAsString())));
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("count", list.size());
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "coursePicbook_info": {
                // the old detail asks by material_id, the new-study detail by new_material_id
                String key = p.containsKey("new_material_id") ? "study:" + p.get("new_material_id") : "course:" + id;
                JsonObject book = book(key);
                if (book == null) return StubServer.fail(1, "绘本不存在");
                JsonObject d = bookItem(book, dubbings.get(key));
                d.addProperty("play_times", String.valueOf(book.get("play_times").getAsInt()));
                d.addProperty("dubbing_times", String.valueOf(ranking(null, book.get("material_id").getAsString()).size()));
                if (key.startsWith("study:")) d.addProperty("new_material_id", Integer.parseInt(p.get("new_material_id")));
                return StubServer.ok(d);
            }
            case "coursePicbook_plusPlayTimes":
            case "studyCoursePicbook_plusPlayTimes": {
                JsonObject book = book(mode + ":" + id);
                if (book == null) return StubServer.fail(1, "绘本不存在");
                book.addProperty("play_times", book.get("play_times").getAsInt() + 1);
                return StubServer.ok(new JsonObject());
            }
            case "coursePicbook_getDubbingAudios":
            case "studyCoursePicbook_getDubbingAudios": {
                if (book(mode + ":" + id) == null) return StubServer.fail(1, "绘本不存在");
                JsonObject group = dubbings.containsKey(mode + ":" + id) ? dubbings.get(mode + ":" + id) : group(mode, id, p.get("class_id"));
                JsonObject d = new JsonObject();
                d.add("group_id", group.get("group_id"));
                d.add("list", dubList(group));
                return StubServer.ok(d);
            }
            case "coursePicbook_addDub":
            case "studyCoursePicbook_addDub": {
                JsonObject group = byGroup(p.get("group_id"));
                if (group == null) return StubServer.fail(1, "配音不存在");
                String key = p.get("dubbing_audio") == null ? "" : p.get("dubbing_audio");
                JsonObject dub = new JsonObject();
                dub.addProperty("content_id", StubServer.parseInt(p.get("content_id"), 0));
                dub.addProperty("dubbing_audio", key.startsWith("http") ? key : WordsArea.MEDIA + key);
                dub.addProperty("dubbing_text", p.get("dubbing_text") == null ? "" : p.get("dubbing_text"));
                dub.addProperty("score", StubServer.parseInt(p.get("score"), 0));
                group.getAsJsonObject("dubs").add(String.valueOf(dub.get("content_id").getAsInt()), dub);
                if (group.get("dubbing_status").getAsInt() == 0) group.addProperty("dubbing_status", 1);
                return StubServer.ok(dub.deepCopy());
            }
            case "coursePicbook_updateDubbingProgress":
            case "studyCoursePicbook_updateDubbingProgress": {
                JsonObject group = dubbings.get(mode + ":" + id);
                if (group == null) return StubServer.fail(1, "请先配音");
                int progress = StubServer.parseInt(p.get("dubbing_progress"), 0);
                group.addProperty("dubbing_progress", progress);
                group.addProperty("dubbing_index", StubServer.parseInt(p.get("dubbing_index"), 0));
                if (progress >= 100) finish(group, average(group), -1);
                else if (group.get("dubbing_status").getAsInt() != 2) group.addProperty("dubbing_status", 1);
                return StubServer.ok(new JsonObject());
            }
            case "coursePicbook_finishDub":
            case "studyCoursePicbook_finishDub": {
                JsonObject group = byGroup(p.get("group_id"));
                if (group == null) return StubServer.fail(1, "配音不存在");
                finish(group, StubServer.parseInt(p.get("avg_score"), average(group)), StubServer.parseInt(p.get("stars"), -1));
                JsonObject d = new JsonObject();
                d.add("avg_score", group.get("avg_score"));
                d.add("stars", group.get("stars"));
                d.addProperty("share_url", "$BASE/h5/dubbing/" + group.get("group_id").getAsString());
                return StubServer.ok(d);
            }
            case "coursePicbook_clearDubbing":
                // the new-study detail clears by new_material_id
                dubbings.remove(p.containsKey("new_material_id") ? "study:" + p.get("new_material_id") : "course:" + id);
                return StubServer.ok(new JsonObject());
            case "coursePicbook_delDubbing": {
                JsonObject group = byGroup(p.get("group_id"));
                if (group == null) return StubServer.fail(1, "配音不存在");
                // MyPicBookTapeAdapter removes the row when data is true
                return StubServer.ok(new JsonPrimitive(dubbings.values().remove(group)));
            }
            case "coursePicbook_dubOrderByClass":
            case "coursePicbook_dubOrderByUser": {
                // the best stars of each dubber of one book, in the class (when a class is sent) or everywhere
                String material = p.containsKey("new_material_id") ? bookId("study:" + p.get("new_material_id")) : id;
                JsonObject d = new JsonObject();
                d.add("list", StubServer.page(ranking(method.endsWith("ByClass") ? p.get("class_id") : null, material), p));
                return StubServer.ok(d);
            }
            case "coursePicbook_dubbingClassList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("classes")) {
                    if (!myDubbings(e.getAsJsonObject().get("class_id").getAsString()).isEmpty()) list.add(e.deepCopy());
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "coursePicbook_dubbingListByClass": {
                JsonArray list = new JsonArray();
                for (JsonObject group : myDubbings(p.get("class_id"))) {
                    JsonObject book = book("course:" + group.get("material_id").getAsString());
                    JsonObject item = bookItem(book, group);
                    item.add("group_id", group.get("group_id"));
                    item.addProperty("class_id", group.get("class_id").getAsInt());
                    item.add("avg_score", group.get("avg_score"));
                    item.add("add_time", group.get("add_time"));
                    item.addProperty("source", 1);
                    item.addProperty("share_url", "$BASE/h5/dubbing/" + group.get("group_id").getAsString());
                    list.add(item);
                }
                JsonObject d = new JsonObject();
                d.addProperty("count", list.size());
                d.add("list", StubServer.page(list, p));
                return StubServer.ok(d);
            }
            case "coursePicbook_centerOrderByClass":
            case "coursePicbook_centerOrderByUser":
                return StubServer.ok(dubCounts(method.endsWith("ByClass") ? p.get("class_id") : null, p));
            case "user_addCollection": {
                JsonObject item = material(p.get("material_type"), p.get("material_id"));
                if (item == null) return StubServer.fail(1, "素材不存在");
                for (JsonObject c : collections) {
                    if (c.get("material_id").equals(item.get("material_id")) && c.get("material_type").equals(item.get("material_type"))) {
                        return StubServer.fail(1, "已经收藏过了");
                    }
                }
                item.addProperty("id", ++collectionIds);
                collections.add(0, item);
                JsonObject d = new JsonObject();
                d.addProperty("id", collectionIds);
                return StubServer.ok(d);
            }
            case "user_delCollection":
                for (JsonObject c : collections) {
                    if (c.get("id").getAsString().equals(p.get("id"))) {
                        collections.remove(c);
                        return StubServer.ok(new JsonObject());
                    }
                }
                return StubServer.fail(1, "收藏不存在");
            case "user_getCollection": {
                JsonArray list = new JsonArray();
                for (JsonObject c : collections) {
                    JsonObject item = c.deepCopy();
                    item.add("collection", c.get("id"));
                    item.addProperty("is_lock", 0);
                    list.add(item);
                }
                JsonObject d = new JsonObject();
                d.addProperty("count", list.size());
                d.add("list", StubServer.page(list, p));
                return StubServer.ok(d);
            }
            default:
                return null;
        }
    }

    /** Each material of a list answers whether the user collected it: the collection's id, else 0. */
    static JsonObject markCollected(List<JsonObject> collections, JsonObject d) {
        for (JsonElement e : d.getAsJsonArray("list")) {
            JsonObject item = e.getAsJsonObject();
            if (!item.has("material_id") || !item.has("material_type")) continue;
            int id = 0;
            for (JsonObject c : collections) {
                if (c.get("material_id").getAsString().equals(item.get("material_id").getAsString())
                        && c.get("material_type").getAsString().equals(item.get("material_type").getAsString())) {
                    id = c.get("id").getAsInt();
                }
            }
            item.addProperty("collection", id);
        }
        return d;
    }

    /** A book's archive, /files/picbook/ID.zip; a recording's sound, /files/dubbing/NAME.wav. */
    @Override
    public byte[] file(String name) {
        if (name.startsWith("dubbing/")) return WordsArea.wav(800);
        if (!name.startsWith("picbook/") || !name.endsWith(".zip")) return null;
        JsonObject book = book("course:" + name.substring(8, name.length() - 4));
        return book == null ? null : archive(book);
    }

    private JsonObject book(String key) {
        String materialId = bookId(key);
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("material_id").getAsString().equals(materialId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The material_id of the book a key stands for (a new-study key through the "study" table). */
    private String bookId(String key) {
        String id = key.substring(key.indexOf(':') + 1);
        if (!key.startsWith("study:")) return id;
        for (JsonElement e : data.getAsJsonArray("study")) {
            if (e.getAsJsonObject().get("new_material_id").getAsString().equals(id)) return e.getAsJsonObject().get("material_id").getAsString();
        }
        return null;
    }

    private JsonObject group(String mode, String id, String classId) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", ++groups);
        group.addProperty("material_id", Integer.parseInt(bookId(mode + ":" + id)));
        group.addProperty("class_id", classId == null || classId.isEmpty() ? "0" : classId);
        group.add("dubs", new JsonObject());
        group.addProperty("dubbing_progress", 0);
        group.addProperty("dubbing_index", 0);
        group.addProperty("dubbing_status", 0);
        group.addProperty("avg_score", 0);
        group.addProperty("stars", 0);
        group.addProperty("add_time", System.currentTimeMillis() / 1000);
        dubbings.put(mode + ":" + id, group);
        return group;
    }

    private JsonObject byGroup(String groupId) {
        for (JsonObject group : dubbings.values()) {
            if (group.get("group_id").getAsString().equals(groupId)) return group;
        }
        return null;
    }

    private static int average(JsonObject group) {
        int sum = 0;
        int n = 0;
        for (Map.Entry<String, JsonElement> e : group.getAsJsonObject("dubs").entrySet()) {
            sum += e.getValue().getAsJsonObject().get("score").getAsInt();
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    /** Marks a dubbing finished; without stars from the app they follow the average by index_config's rule. */
    private void finish(JsonObject group, int avg, int stars) {
        if (stars < 0) {
            stars = 0;
            JsonObject config = server.methods.getAsJsonObject("index_config");
            for (JsonElement r : config.getAsJsonObject("voice_evaluation_config").getAsJsonObject("course_picbook").getAsJsonArray("star_rule")) {
                if (avg >= r.getAsJsonObject().get("score").getAsInt()) stars = Math.max(stars, r.getAsJsonObject().get("star").getAsInt());
            }
        }
        group.addProperty("dubbing_status", 2);
        group.addProperty("dubbing_progress", 100);
        group.addProperty("avg_score", avg);
        group.addProperty("stars", stars);
    }

    private static JsonArray dubList(JsonObject group) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : group.getAsJsonObject("dubs").entrySet()) list.add(e.getValue().deepCopy());
        return list;
    }

    /** A book as the lists and details carry it, with the user's dubbing of it. */
    private JsonObject bookItem(JsonObject book, JsonObject group) {
        String id = book.get("material_id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("material_id", book.get("material_id").getAsInt());
        item.add("week", book.get("week"));
        item.add("material_name", book.get("material_name"));
        item.addProperty("material_type", 3);
        item.addProperty("picbook_image", "$BASE/img/pb-" + id + ".png");
        item.addProperty("image", "$BASE/img/pb-" + id + ".png");
        item.addProperty("url", "$BASE/files/picbook/" + id + ".zip");
        item.add("is_allow_dubbing", book.get("is_allow_dubbing"));
        item.addProperty("open_type", 1);
        item.addProperty("isUpdate", 0);
        item.addProperty("last_use_zip_file", "");
        int collection = 0;
        for (JsonObject c : collections) {
            if (c.get("material_type").getAsInt() == 3 && c.get("material_id").getAsString().equals(id)) collection = c.get("id").getAsInt();
        }
        item.addProperty("collection", collection);
        item.addProperty("dubbing_progress", group == null ? 0 : group.get("dubbing_progress").getAsInt());
        item.addProperty("dubbing_index", group == null ? 0 : group.get("dubbing_index").getAsInt());
        item.addProperty("dubbing_status", group == null ? 0 : group.get("dubbing_status").getAsInt());
        JsonArray dubs = new JsonArray();
        if (group != null) {
            for (JsonElement e : dubList(group)) {
                JsonObject dub = e.getAsJsonObject();
                // the recording lists read dubbing_text as the scored words of the page
                JsonElement text = parse(dub.get("dubbing_text").getAsString());
                dub.add("dubbing_text", text != null && text.isJsonArray() ? text : new JsonArray());
                dubs.add(dub);
            }
        }
        item.add("dub_list", dubs);
        return item;
    }

    private static JsonElement parse(String s) {
        try {
            return new JsonParser().parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The user's started dubbings (course mode) of a class. */
    private List<JsonObject> myDubbings(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : dubbings.entrySet()) {
            JsonObject group = e.getValue();
            if (e.getKey().startsWith("course:") && group.get("class_id").getAsString().equals(classId)
                    && group.getAsJsonObject("dubs").size() > 0) {
                out.add(group);
            }
        }
        return out;
    }

    /** The finished dubbers of a book ({max_stars, username, avatar}), in a class or all, best first. */
    private JsonArray ranking(String classId, String materialId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            JsonElement stars = s.getAsJsonObject("stars").get(String.valueOf(materialId));
            if (stars != null && (classId == null || s.get("class_id").getAsString().equals(classId))) rows.add(row(s, "max_stars", stars.getAsInt()));
        }
        for (JsonObject group : dubbings.values()) {
            if (group.get("material_id").getAsString().equals(materialId) && group.get("dubbing_status").getAsInt() == 2
                    && (classId == null || group.get("class_id").getAsString().equals(classId))) {
                rows.add(row(server.currentUser(), "max_stars", group.get("stars").getAsInt()));
                break;
            }
        }
        return sorted(rows, "max_stars");
    }

    /** The dubbed-book counts ({ranking, dub_counts, count, list}) of a class or of all, the user among them. */
    private JsonObject dubCounts(String classId, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            if (classId == null || s.get("class_id").getAsString().equals(classId)) rows.add(row(s, "dub_counts", s.get("dub_counts").getAsInt()));
        }
        int mine = 0;
        for (Map.Entry<String, JsonObject> e : dubbings.entrySet()) {
            if (e.getValue().getAsJsonObject("dubs").size() > 0 && (classId == null || e.getValue().get("class_id").getAsString().equals(classId))) mine++;
        }
        JsonObject me = row(server.currentUser(), "dub_counts", mine);
        rows.add(me);
        JsonArray all = sorted(rows, "dub_counts");
        JsonObject d = new JsonObject();
        d.addProperty("ranking", String.valueOf(rows.indexOf(me) + 1));
        d.addProperty("dub_counts", String.valueOf(mine));
        d.addProperty("count", all.size());
        d.add("list", StubServer.page(all, p));
        return d;
    }

    private static JsonObject row(JsonObject person, String key, int value) {
        JsonObject row = new JsonObject();
        // the user by name, the others by their username
        row.add("username", person.has("student_name") ? person.get("student_name") : person.get("username"));
        row.add("avatar", person.get("avatar"));
        row.addProperty(key, value);
        return row;
    }

    private static JsonArray sorted(List<JsonObject> rows, String key) {
        rows.sort((a, b) -> b.get(key).getAsInt() - a.get(key).getAsInt());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(r);
        return out;
    }

    /** A collected material as the collection list carries it, found by its id among the stand-in's materials (any data file). */
    private JsonObject material(String type, String materialId) {
        JsonObject found = null;
        for (JsonElement e : data.getAsJsonArray("books")) {
            if (e.getAsJsonObject().get("material_id").getAsString().equals(materialId) && (type == null || type.equals("3"))) {
                found = bookItem(e.getAsJsonObject(), null);
            }
        }
        if (found == null) found = find(server.methods, type, materialId);
        // the materials of the other parts' data files of this folder
        File[] files = new File("stubs/stubserver").listFiles((dir, name) -> name.endsWith(".json"));
        for (int i = 0; found == null && files != null && i < files.length; i++) {
            found = find(StubServer.loadData(files[i].getName()), type, materialId);
        }
        if (found == null) return null;
        JsonObject item = new JsonObject();
        item.addProperty("material_id", Integer.parseInt(materialId));
        item.addProperty("material_type", found.has("material_type") ? found.get("material_type").getAsInt() : StubServer.parseInt(type, 0));
        item.add("material_name", found.get("material_name"));
        // a picture book (3) is listed as one, open_type 11, whatever its own list says; a material
        // without an open_type opens as its type: a song (2) as audio, a story (5) as its page, else as video
        int kind = item.get("material_type").getAsInt();
        item.addProperty("open_type", kind == 3 ? 11 : found.has("open_type") ? found.get("open_type").getAsInt() : kind == 2 || kind == 5 ? kind : 1);
        for (String k : new String[]{"image", "url", "share_url"}) item.addProperty(k, found.has(k) ? found.get(k).getAsString() : "");
        return item;
    }

    /** The first object under e with this material_id (and type, when given) and a name. */
    private static JsonObject find(JsonElement e, String type, String materialId) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                JsonObject f = find(c, type, materialId);
                if (f != null) return f;
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("material_id") && o.get("material_id").getAsString().equals(materialId) && o.has("material_name")
                    && (type == null || !o.has("material_type") || o.get("material_type").getAsString().equals(type))) {
                return o;
            }
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                JsonObject f = find(c.getValue(), type, materialId);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The book archive: data.json (pages), images/pNa.png and pNb.png, audios/pN.wav. */
    private static byte[] archive(JsonObject book) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                JsonArray pages = new JsonArray();
                int n = 0;
                for (JsonElement e : book.getAsJsonArray("pages")) {
                    JsonObject src = e.getAsJsonObject();
                    String name = "p" + (++n);
                    JsonObject page = new JsonObject();
                    // a page is a spread of two pictures (the new-study dubbing page shows both)
                    JsonArray images = new JsonArray();
                    images.add(name + "a.png");
                    images.add(name + "b.png");
                    JsonArray audios = new JsonArray();
                    audios.add(name + ".wav");
                    page.add("images", images);
                    page.add("audios", audios);
                    page.add("content", src.get("content"));
                    page.addProperty("content_attr", 1);
                    page.add("content_id", src.get("content_id"));
                    pages.add(page);
                    for (String half : new String[]{"a", "b"}) {
                        put(zip, "images/" + name + half + ".png", StubServer.picture("/img/pb-" + book.get("material_id").getAsString() + "-" + name + half, "w=240&h=320"));
                    }
                    put(zip, "audios/" + name + ".wav", WordsArea.wav(1000));
                }
                put(zip, "data.json", pages.toString().getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ZipOutputStream zip, String name, byte[] bytes) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(bytes);
        zip.closeEntry();
    }
}
