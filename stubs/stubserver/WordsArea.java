/*
 * Stand-in for the word methods of the student API server (words_*, wordsNew_*, studyWords_*):
 * the word book's levels, weeks and words, the word-challenge bank, the visitor's categories, the
 * new-study words of a week, and the user's word recordings (notes), from stubs/stubserver/words.json.
 * A recording that the app saves (words_wordsNote, wordsNew_wordsNewNote, studyWords_wordsNote) is
 * kept, so the recording lists and the word lists show it afterwards. It also serves each word's
 * sound as a short WAV file under /files/words/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WordsArea implements StubServer.Area {

    /** Where an uploaded recording is found by its key (the upload stand-in serves it, through the proxy setting). */
    static final String MEDIA = "http://media.example/";

    private final JsonObject data = StubServer.loadData("words.json");
    /** The user's recordings: "type:material_id" -> {type, material_id, words_note_url, score}. */
    private final Map<String, JsonObject> notes = new LinkedHashMap<>();
    private int noteLogs;

    WordsArea(StubServer server) {
        for (JsonElement e : data.getAsJsonArray("notes")) {
            JsonObject n = e.getAsJsonObject();
            notes.put(n.get("type").getAsString() + ":" + n.get("material_id").getAsString(), n);
        }
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        String cate = p.get("cate_id");
        switch (method) {
            case "words_index": {
                // the word book: levels as tabs, the weeks of the asked level as categories
                JsonObject d = new JsonObject();
                JsonArray dirs = new JsonArray();
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("levels")) {
                    dirs.add(cate(e.getAsJsonObject().get("level_id"), e.getAsJsonObject().get("level_name"), null));
                }
                for (JsonObject w : weeks("level_id", cate)) {
                    list.add(cate(w.get("cate_id"), w.get("english_name"), w.get("img_url")));
                }
                d.add("dirs", dirs);
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "wordsNew_index": {
                JsonObject challenge = data.getAsJsonObject("challenge");
                JsonObject d = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonElement e : challenge.getAsJsonArray("cates")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("dir_id").getAsString().equals(cate)) list.add(cate(c.get("cate_id"), c.get("cate_name"), c.get("image")));
                }
                d.add("dirs", challenge.get("dirs").deepCopy());
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "words_lists":
            case "wordsNew_lists": {
                // the words of a category: the reading screen reads "lists", the word-card screen
                // (WordDetailActivity) "list", both sending the same parameters
                JsonArray lists = words(method.startsWith("wordsNew") ? 2 : 1, cate, false);
                JsonObject d = new JsonObject();
                d.add("lists", lists);
                d.add("list", lists.deepCopy());
                return StubServer.ok(d);
            }
            case "words_getLevel":
                return StubServer.ok(data.get("levels").deepCopy());
            case "words_wordsNoteClass": {
                // the levels in which the user has recorded words
                JsonArray levels = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("levels")) {
                    String level = e.getAsJsonObject().get("level_id").getAsString();
                    if (!weeks("level_id", level, true).isEmpty()) levels.add(e.deepCopy());
                }
                return StubServer.ok(levels);
            }
            case "words_logincate":
            case "words_wordsNoteWeek": {
                // the weeks of a level (MyWordTapeActivity asks by class_id, the level it was given);
                // the recording list only those with a recording
                String level = p.containsKey("level_id") ? p.get("level_id") : p.get("class_id");
                return weekList(weeks("level_id", level, method.equals("words_wordsNoteWeek")));
            }
            case "words_touristcate": {
                // every week of the word book; without a phone all but the first two are locked
                JsonObject reply = weekList(weeks(null, null, false));
                boolean known = p.get("tel") != null && !p.get("tel").isEmpty();
                JsonArray lists = reply.getAsJsonObject("data").getAsJsonArray("lists");
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).getAsJsonObject().addProperty("is_lock", known || i < 2 ? 0 : 1);
                }
                return reply;
            }
            case "words_wordsNoteListsByWeek":
            case "wordsNew_wordsNewNoteList": {
                JsonObject d = new JsonObject();
                d.add("list", words(method.startsWith("wordsNew") ? 2 : 1, method.startsWith("wordsNew") ? null : cate, true));
                d.addProperty("count", d.getAsJsonArray("list").size());
                StubServer.narrowList(d, pageOnly(p));
                return StubServer.ok(d);
            }
            case "words_wordsNote":
            case "wordsNew_wordsNewNote": {
                JsonObject note = saveNote(method.startsWith("wordsNew") ? 2 : 1, p.get("material_id"), p);
                if (note == null) return StubServer.fail(1, "单词不存在");
                // the reading screen keeps the data string as the recording's address
                return StubServer.ok(note.get("words_note_url"));
            }
            case "words_wordsWeekFinish":
            case "wordsNew_wordsNewCateFinish": {
                JsonObject d = new JsonObject();
                d.addProperty("cate_id", cate);
                d.addProperty("avg_score", p.get("avg_score"));
                d.addProperty("add_gold", 0);
                return StubServer.ok(d);
            }
            case "studyWords_lists": {
                JsonArray ids = data.getAsJsonObject("study").getAsJsonArray(String.valueOf(p.get("week_id")));
                JsonArray list = new JsonArray();
                for (JsonElement id : ids == null ? new JsonArray() : ids) {
                    JsonObject w = word(id.getAsString());
                    if (w != null) list.add(withNote(w, 3));
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                return StubServer.ok(d);
            }
            case "studyWords_wordsNote": {
                JsonObject note = saveNote(3, p.get("new_material_id"), p);
                if (note == null) return StubServer.fail(1, "单词不存在");
                JsonObject d = new JsonObject();
                d.add("words_note_url", note.get("words_note_url"));
                d.addProperty("words_note_logs_id", ++noteLogs);
                return StubServer.ok(d);
            }
            default:
                return null;
        }
    }

    /** The sound of a word, /files/words/NAME.wav. */
    @Override
    public byte[] file(String name) {
        return name.startsWith("words/") && name.endsWith(".wav") ? wav(600) : null;
    }

    private static JsonObject cate(JsonElement id, JsonElement name, JsonElement image) {
        JsonObject c = new JsonObject();
        c.add("cate_id", id);
        c.add("cate_name", name);
        if (image != null) c.add("image", image);
        return c;
    }

    private List<JsonObject> weeks(String key, String value) {
        return weeks(key, value, false);
    }

    /** The weeks whose key has the value (all for a null key), only those with a recording if noted. */
    private List<JsonObject> weeks(String key, String value, boolean noted) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("weeks")) {
            JsonObject w = e.getAsJsonObject();
            if (key != null && !w.get(key).getAsString().equals(value)) continue;
            if (noted && words(1, w.get("cate_id").getAsString(), true).size() == 0) continue;
            out.add(w);
        }
        return out;
    }

    /** {count, lists} of weeks, in the shape the week lists read (ClassWordListBean). */
    private static JsonObject weekList(List<JsonObject> weeks) {
        JsonArray lists = new JsonArray();
        for (JsonObject w : weeks) {
            JsonObject item = w.deepCopy();
            item.addProperty("material_type", 5);
            item.addProperty("is_top", 0);
            item.addProperty("is_lock", 0);
            item.addProperty("share_url", "$BASE/h5/words/" + w.get("cate_id").getAsString());
            lists.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", lists.size());
        d.add("lists", lists);
        return StubServer.ok(d);
    }

    /** The words of a category (any for null) with the user's recording of the given type; only recorded ones if noted. */
    private JsonArray words(int type, String cate, boolean noted) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("words")) {
            JsonObject w = e.getAsJsonObject();
            if (cate != null && !w.get("cate_id").getAsString().equals(cate)) continue;
            if (noted && !notes.containsKey(type + ":" + w.get("material_id").getAsString())) continue;
            out.add(withNote(w, type));
        }
        return out;
    }

    private JsonObject word(String materialId) {
        for (JsonElement e : data.getAsJsonArray("words")) {
            if (e.getAsJsonObject().get("material_id").getAsString().equals(materialId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A word as the lists carry it: sound, picture, reference pronunciation and the user's recording. */
    private JsonObject withNote(JsonObject w, int type) {
        String name = w.get("english_name").getAsString();
        JsonObject item = new JsonObject();
        item.add("material_id", w.get("material_id"));
        item.add("cate_id", w.get("cate_id"));
        item.addProperty("material_type", 5);
        item.addProperty("english_name", name);
        item.add("chinese_name", w.get("chinese_name"));
        item.addProperty("word_url", "$BASE/files/words/" + name + ".wav");
        item.addProperty("img_url", "$BASE/img/word-" + name + ".png");
        item.addProperty("share_url", "$BASE/h5/words/" + name);
        item.addProperty("words_attr", "");
        // the scoring engine's details of the word, each sound at full score
        JsonArray phones = new JsonArray();
        for (JsonElement ph : w.getAsJsonArray("phones")) {
            JsonObject phone = new JsonObject();
            phone.add("char", ph);
            phone.addProperty("score", 100);
            phones.add(phone);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("char", name);
        detail.addProperty("score", 100);
        detail.add("phone", phones);
        JsonArray details = new JsonArray();
        details.add(detail);
        item.addProperty("dubbing_text", details.toString());
        for (JsonElement e : data.getAsJsonObject("challenge").getAsJsonArray("cates")) {
            if (e.getAsJsonObject().get("cate_id").equals(w.get("cate_id"))) item.add("catalog_name", e.getAsJsonObject().get("cate_name"));
        }
        JsonObject note = notes.get(type + ":" + w.get("material_id").getAsString());
        item.addProperty("words_note_url", note == null ? "" : note.get("words_note_url").getAsString());
        item.addProperty("score", note == null ? "" : note.get("score").getAsString());
        return item;
    }

    /** Keeps the user's recording of a word; its address is the uploaded key's on the media host. */
    private JsonObject saveNote(int type, String materialId, Map<String, String> p) {
        if (materialId == null || word(materialId) == null) return null;
        String key = p.get("words_note_url") == null ? "" : p.get("words_note_url");
        JsonObject note = new JsonObject();
        note.addProperty("type", type);
        note.addProperty("material_id", materialId);
        note.addProperty("words_note_url", key.startsWith("http") ? key : MEDIA + key);
        note.addProperty("score", p.get("score") == null ? "0" : p.get("score"));
        notes.put(type + ":" + materialId, note);
        return note;
    }

    /** Only the paging parameters (the note lists are not narrowed by the other ones). */
    private static Map<String, String> pageOnly(Map<String, String> p) {
        Map<String, String> q = new LinkedHashMap<>();
        if (p.containsKey("offset")) q.put("offset", p.get("offset"));
        if (p.containsKey("num")) q.put("num", p.get("num"));
        return q;
    }

    /** A short quiet tone as 8 kHz 8-bit mono WAV, a clip every player can open. */
    static byte[] wav(int millis) {
        int n = 8 * millis;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.writeBytes("RIFF");
            d.writeInt(Integer.reverseBytes(36 + n));
            d.writeBytes("WAVEfmt ");
            d.writeInt(Integer.reverseBytes(16));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeInt(Integer.reverseBytes(8000));
            d.writeInt(Integer.reverseBytes(8000));
            d.writeShort(Short.reverseBytes((short) 1));
            d.writeShort(Short.reverseBytes((short) 8));
            d.writeBytes("data");
            d.writeInt(Integer.reverseBytes(n));
            for (int i = 0; i < n; i++) d.write(128 + (int) (20 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
