/*
 * Stand-in for the student API server's message methods (the message tab and the official
 * messages): the chat list (user_chatList), the tab's unread counts and conversations
 * (message_lists), the official messages (official_lists, from data.json) and marking one or
 * all of them read (official_read, official_readAll). The conversations come from
 * stubs/stubserver/message.json; which official messages are read is kept here, so the tab's
 * unread count follows it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class MessageArea implements StubServer.Area {

    private final StubServer server;
    private final JsonArray chats;
    /** The official messages with their read state (status 1 = read). */
    private final JsonArray officials;

    MessageArea(StubServer server) {
        this.server = server;
        chats = StubServer.loadData("message.json").getAsJsonArray("chats");
        officials = server.methods.has("official_lists")
                ? server.methods.getAsJsonObject("official_lists").getAsJsonArray("list").deepCopy() : new JsonArray();
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "user_chatList": {
                JsonObject d = new JsonObject();
                d.add("list", chats.deepCopy());
                return StubServer.ok(d);
            }
            case "message_lists": {
                // MessageListFragment: unread official messages, unsigned weekly notes, their sum
                // (the tab badge) and the conversations of the list
                int official = 0;
                for (JsonElement e : officials) {
                    if (StubServer.intOf(e.getAsJsonObject().get("status")) != 1) official++;
                }
                int weekly = 0;
                if (server.methods.has("weekly_byClass")) {
                    for (JsonElement e : server.methods.getAsJsonObject("weekly_byClass").getAsJsonArray("list")) {
                        if (!e.getAsJsonObject().get("is_signed").getAsBoolean()) weekly++;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("official", official);
                d.addProperty("weekly", weekly);
                d.addProperty("count", official + weekly);
                d.add("list", chats.deepCopy());
                return StubServer.ok(d);
            }
            case "official_lists": {
                JsonObject d = new JsonObject();
                d.addProperty("count", officials.size());
                d.add("list", officials.deepCopy());
                StubServer.narrowList(d, p);
                return StubServer.ok(d);
            }
            case "official_readAll":
                for (JsonElement e : officials) e.getAsJsonObject().addProperty("status", 1);
                return StubServer.ok(new JsonObject());
            case "official_read":
                // one official message read (its push link, or the page it opened)
                for (JsonElement e : officials) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        e.getAsJsonObject().addProperty("status", 1);
                        return StubServer.ok(new com.google.gson.JsonPrimitive(true));
                    }
                }
                return StubServer.fail(1, "消息不存在");
            default:
                return null;
        }
    }
}
