/*
 * Stand-in for the student API methods of the home tab, news, stories, materials, web pages and
 * community (tweets, flea market, invites): part of the student-API server stand-in (StubServer).
 * Not the real server: it answers from stubs/stubserver/home.json and data.json, narrows the lists
 * by the keyword and ids each screen sends, and keeps what a call changes (likes, read notices,
 * flea-market goods, invitation pictures, activity sign-ups) in memory for the next call.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class HomeArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject data = StubServer.loadData("home.json");

    HomeArea(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "treasure_lists":
                return treasureLists(p);
            case "treasure_story":
                return StubServer.ok(search(server.methods.getAsJsonObject("treasure_story"), p, "material_name"));
            case "index_search": {
                // the plain search (SearchActivity) looks through every material and story
                JsonObject all = new JsonObject();
                JsonArray list = new JsonArray();
                list.addAll(server.methods.getAsJsonObject("treasure_lists").getAsJsonArray("list"));
                list.addAll(server.methods.getAsJsonObject("treasure_story").getAsJsonArray("list"));
                all.add("list", list);
                all.addProperty("count", 0);
                return StubServer.ok(search(all, p, "material_name"));
            }
            default:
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
        return StubServer.ok(search(server.methods.getAsJsonObject("treasure_lists"), q, "material_name"));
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
}
