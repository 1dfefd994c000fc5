/*
 * Stand-in for the student API server's methods of the material lists and players: the materials
 * of a level's teaching week (study_materialList, from stubs/stubserver/media.json, narrowed by
 * level_id and week and paged as the app asks, each with the user's collection of it) and the
 * study medal that finishing a song or a material list reports (medal_setStudyMedal: data is true
 * the first time a module is reported, when the medal is earned, and false after, as the app only
 * then fetches its messages).
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class MediaArea implements StubServer.Area {

    private final JsonObject data = StubServer.loadData("media.json");
    /** The modules (medal_moudle) whose study medal the user has earned. */
    private final Set<String> medals = new LinkedHashSet<>();

    private final StubServer server;

    MediaArea(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "study_materialList": {
                JsonObject d = new JsonObject();
                d.addProperty("count", 0);
                d.add("list", data.getAsJsonArray("week_materials").deepCopy());
                StubServer.narrowList(d, p);
                return StubServer.ok(PicbookArea.markCollected(server.collections, d));
            }
            case "medal_setStudyMedal":
                if (p.get("medal_moudle") == null) return StubServer.fail(1, "缺少勋章模块");
                return StubServer.ok(new JsonPrimitive(medals.add(p.get("medal_moudle"))));
            default:
                return null;
        }
    }
}
