/*
 * Stand-in for the student API server's coins, medals and order-keeping methods: the avatar shop
 * (shopAvatar_index, shopAvatar_orderList, shopAvatar_buy, shopAvatar_useAvatar), the coin mall's
 * learning goods (shop_index, shop_show, shop_buy, shop_newPaymentResults, shop_orderList), the
 * coin records (gold_goldLogs), the medals (medal_index, medal_lists, medal_shareImage), the level pages
 * (game_levelBooks, game_levelIntro), cancelling an order (order_cancel) and the school-fee orders
 * (goods_type 12: orderErp_orderInfo, orderErp_payOrderInfo, orderErp_cancel). Goods, medals and
 * levels come from stubs/stubserver/shop.json. An exchange is paid with the user's coins (the
 * "gold" of StubServer's user), never with money: too few coins or no stock is refused, and what
 * the user exchanged, wears and has left is kept here. The orders are StubServer's; no order is
 * ever paid here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShopArea implements StubServer.Area {

    private final StubServer server;
    private final JsonObject methods;
    private final JsonArray avatars;
    private final JsonArray goods;
    private final JsonArray medals;
    /** The exchanges of avatars and of goods, newest first, and the coins spent on them. */
    private final List<JsonObject> avatarOrders = new ArrayList<>();
    private final List<JsonObject> goodsOrders = new ArrayList<>();
    private final List<JsonObject> goldLogs = new ArrayList<>();

    ShopArea(StubServer server) {
        this.server = server;
        JsonObject data = StubServer.loadData("shop.json");
        methods = data.getAsJsonObject("methods");
        avatars = data.getAsJsonArray("avatars");
        goods = data.getAsJsonArray("goods");
        medals = data.getAsJsonArray("medals");
    }

    @Override
    public JsonObject answer(String method, Map<String, String> p) {
        switch (method) {
            case "shopAvatar_index":
                return page(avatars, p);
            case "shopAvatar_orderList":
                return page(toArray(avatarOrders), p);
            case "shopAvatar_buy":
                return buyAvatar(find(avatars, p.get("goods_id")));
            case "shopAvatar_useAvatar":
                return useAvatar(find(avatars, p.get("goods_id")));
            case "shop_index":
                return page(goods, p);
            case "shop_orderList":
                return page(toArray(goodsOrders), p);
            case "shop_show": {
                JsonObject g = find(goods, p.get("goods_id"));
                return g == null ? StubServer.fail(1, "商品不存在") : StubServer.ok(g.deepCopy());
            }
            case "shop_buy":
                return buyGoods(find(goods, p.get("goods_id")));
            case "shop_newPaymentResults":
                for (JsonObject o : goodsOrders) {
                    if (o.get("order_sn").getAsString().equals(p.get("order_sn"))) return StubServer.ok(o.deepCopy());
                }
                return StubServer.fail(1, "订单不存在");
            case "gold_goldLogs":
                return page(toArray(goldLogs), p);
            case "medal_index":
                return medalIndex();
            case "medal_lists":
                return medalLists(StubServer.parseInt(p.get("medal_type"), 0));
            case "medal_shareImage":
                return medalShareImage(p.get("medal_id"));
            case "order_cancel":
                return cancelOrder(server.orders.get(p.get("order_sn")));
            case "orderErp_orderInfo":
            case "orderErp_payOrderInfo": {
                // the fee screens ask by the fee task, not by order number
                JsonObject order = feeOrder(p.get("fee_task_id"));
                return order == null ? erp(StubServer.fail(1, "订单不存在")) : erp(StubServer.ok(feeDetail(order)));
            }
            case "orderErp_cancel":
                return cancelFeeOrder(feeOrder(p.get("fee_task_id")), p.get("type"));
            default:
                return methods.has(method) ? StubServer.ok(methods.get(method).deepCopy()) : null;
        }
    }

    // ---------------------------------------------------------------- coins

    private JsonObject buyAvatar(JsonObject avatar) {
        if (avatar == null) return StubServer.fail(1, "商品不存在");
        if (StubServer.intOf(avatar.get("is_buy")) == 1) return StubServer.fail(1, "你已经兑换过这个头像了");
        JsonObject refused = spend(avatar);
        if (refused != null) return refused;
        avatar.addProperty("is_buy", 1);
        JsonObject order = order(avatar);
        avatarOrders.add(0, order);
        // an exchanged avatar is put on at once (the app shows it as the user's avatar)
        wear(avatar);
        avatar.addProperty("order_id", StubServer.intOf(order.get("order_id")));
        return StubServer.ok(order.deepCopy());
    }

    private JsonObject useAvatar(JsonObject avatar) {
        if (avatar == null) return StubServer.fail(1, "商品不存在");
        if (StubServer.intOf(avatar.get("is_buy")) != 1) return StubServer.fail(1, "请先兑换这个头像");
        wear(avatar);
        return StubServer.ok(new JsonObject());
    }

    /** Makes the avatar the user's: in use (1), every other exchanged one not in use (2). */
    private void wear(JsonObject avatar) {
        for (JsonElement e : avatars) {
            JsonObject a = e.getAsJsonObject();
            if (StubServer.intOf(a.get("is_buy")) == 1) a.addProperty("is_use", a == avatar ? 1 : 2);
        }
        for (JsonObject o : avatarOrders) {
            boolean worn = o.getAsJsonObject("goods").get("goods_id").getAsInt() == avatar.get("goods_id").getAsInt();
            o.addProperty("is_use", worn ? 1 : 2);
        }
        user().addProperty("avatar", avatar.get("cover_image").getAsString());
    }

    private JsonObject buyGoods(JsonObject g) {
        if (g == null) return StubServer.fail(1, "商品不存在");
        JsonObject refused = spend(g);
        if (refused != null) return refused;
        JsonObject order = order(g);
        order.addProperty("take_code", "TC" + (100000 + StubServer.intOf(order.get("order_id"))));
        order.addProperty("take_status", 1); // 3 = picked up at school
        goodsOrders.add(0, order);
        JsonObject d = new JsonObject();
        d.addProperty("order_sn", order.get("order_sn").getAsString());
        return StubServer.ok(d);
    }

    /** Takes the price from the user's coins and one from stock; the refusal, if any. */
    private JsonObject spend(JsonObject g) {
        JsonObject user = user();
        int gold = StubServer.intOf(user.get("gold"));
        int price = StubServer.intOf(g.get("sell_gold"));
        if (StubServer.intOf(g.get("surplus")) <= 0) return StubServer.fail(1, "库存不足");
        if (gold < price) return StubServer.fail(1, "贝乐币不足");
        user.addProperty("gold", String.valueOf(gold - price));
        g.addProperty("surplus", StubServer.intOf(g.get("surplus")) - 1);
        g.addProperty("buy_num", StubServer.intOf(g.get("buy_num")) + 1);
        log(price, "兑换 " + g.get("goods_name").getAsString(), "shop");
        return null;
    }

    /** Adds an entry to the coin records, newest first: type "get" for coins earned, any other for spent. */
    void log(int gold, String intro, String type) {
        log(gold, intro, type, System.currentTimeMillis() / 1000);
    }

    /** Adds an entry made at the time (in seconds) in its place among the records, newest first. */
    void log(int gold, String intro, String type, long time) {
        JsonObject log = new JsonObject();
        log.addProperty("log_id", goldLogs.size() + 1);
        log.addProperty("gold", String.valueOf(gold)); // CmDetailAdapter adds the sign of its type
        log.addProperty("intro", intro);
        log.addProperty("type", type);
        log.addProperty("created_at", time);
        int at = 0;
        while (at < goldLogs.size() && goldLogs.get(at).get("created_at").getAsLong() > time) at++;
        goldLogs.add(at, log);
    }

    private JsonObject order(JsonObject g) {
        int id = avatarOrders.size() + goodsOrders.size() + 1;
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", "SHOP" + StubServer.today().replace("-", "") + id);
        o.addProperty("pay_status", 1); // paid with coins
        o.addProperty("buy_gold", StubServer.intOf(g.get("sell_gold")));
        o.addProperty("buy_price", 0);
        o.addProperty("created_at", System.currentTimeMillis() / 1000);
        o.add("goods", g.deepCopy());
        return o;
    }

    private JsonObject user() {
        if (server.user == null) server.user = server.userTemplate.deepCopy();
        return server.user;
    }

    // ---------------------------------------------------------------- medals

    /** How many medals of each type the user has, in the order of the types in shop.json. */
    private JsonObject medalIndex() {
        Map<Integer, Integer> got = new LinkedHashMap<>();
        for (JsonElement e : medals) {
            JsonObject m = e.getAsJsonObject();
            got.merge(m.get("medal_type").getAsInt(), StubServer.intOf(m.get("user_get_num")), Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> t : got.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("medal_type", t.getKey());
            item.addProperty("user_get_num", t.getValue());
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("is_open_grow_medal", true);
        d.add("list", list);
        return StubServer.ok(d);
    }

    /** The medals of a type; growth medals (type 6) come in their stages, as MyAchievementActivity reads them. */
    private JsonObject medalLists(int type) {
        JsonArray list = new JsonArray();
        Map<Integer, JsonObject> stages = new LinkedHashMap<>();
        for (JsonElement e : medals) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("medal_type").getAsInt() != type) continue;
            if (type != 6) {
                list.add(m.deepCopy());
                continue;
            }
            JsonObject stage = stages.get(m.get("medal_moudle").getAsInt());
            if (stage == null) {
                stage = new JsonObject();
                stage.addProperty("medal_moudle_name", m.get("medal_moudle_name").getAsString());
                stage.add("medal_list", new JsonArray());
                stages.put(m.get("medal_moudle").getAsInt(), stage);
                list.add(stage);
            }
            stage.getAsJsonArray("medal_list").add(m.deepCopy());
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return StubServer.ok(d);
    }

    /** The share picture of a medal: a portrait picture this server draws, named after the medal's own picture. */
    private JsonObject medalShareImage(String medalId) {
        for (JsonElement e : medals) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("medal_id").getAsString().equals(medalId)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("url", m.get("image_after").getAsString().replace(".png", "-share.png?w=480&h=640"));
            return StubServer.ok(d);
        }
        return StubServer.fail(1, "勋章不存在");
    }

    // ---------------------------------------------------------------- orders

    /** Only an unpaid order (status 1) can be cancelled; it then is a lost one (status 2). */
    private JsonObject cancelOrder(JsonObject order) {
        if (order == null) return StubServer.fail(1, "订单不存在");
        if (StubServer.intOf(order.get("status")) != 1) return StubServer.fail(1, "该订单不能取消");
        order.addProperty("status", 2);
        return StubServer.ok(new JsonPrimitive(true));
    }

    private JsonObject feeOrder(String feeTaskId) {
        for (JsonObject o : server.orders.values()) {
            JsonObject g = o.getAsJsonObject("goods");
            if (StubServer.intOf(o.get("goods_type")) == 12 && g != null && g.get("fee_task_id").getAsString().equals(feeTaskId)) {
                return o;
            }
        }
        return null;
    }

    /** The fee order as the fee screens read it: rows of name/value, the prompts and which buttons show. */
    private static JsonObject feeDetail(JsonObject order) {
        JsonObject g = order.getAsJsonObject("goods");
        JsonObject d = new JsonObject();
        d.add("fee_info", rows("缴费信息", g.get("order_name").getAsString(), "课程", g.get("depict").getAsString(),
                "应缴金额", "¥" + g.get("init_money").getAsString()));
        d.add("fee_pay", rows("缴费记录", "", "已缴金额", "¥0.00"));
        d.add("order_info", rows("订单信息", "", "订单编号", order.get("order_sn").getAsString(),
                "订单状态", StubServer.intOf(order.get("status")) == 1 ? "待支付" : "已失效"));
        for (String k : new String[]{"prompt_msg", "show_pay", "show_offline", "show_abolishment", "fee_id"}) {
            d.add(k, g.get(k));
        }
        d.addProperty("title_prompt_msg", "");
        d.addProperty("warn_msg", "");
        return d;
    }

    private static JsonArray rows(String... nameValues) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nameValues.length; i += 2) {
            JsonObject r = new JsonObject();
            r.addProperty("name", nameValues[i]);
            r.addProperty("value", nameValues[i + 1]);
            a.add(r);
        }
        return a;
    }

    /** "abolishment" cancels the fee order (then lost, status 2); "offline" leaves it to be paid at school. */
    private JsonObject cancelFeeOrder(JsonObject order, String type) {
        if (order == null) return erp(StubServer.fail(1, "订单不存在"));
        JsonObject g = order.getAsJsonObject("goods");
        if (StubServer.intOf(order.get("status")) != 1) return erp(StubServer.fail(1, "该订单不能取消"));
        if ("abolishment".equals(type)) {
            order.addProperty("status", 2);
            g.addProperty("prompt_msg", "您取消了该订单");
        } else if ("offline".equals(type)) {
            g.addProperty("prompt_msg", "已转为线下支付，请到校区缴费");
        } else {
            return erp(StubServer.fail(1, "未知操作 " + type));
        }
        g.addProperty("show_pay", 0);
        g.addProperty("show_offline", 0);
        g.addProperty("show_abolishment", 0);
        JsonObject reply = StubServer.ok(new JsonPrimitive(true));
        reply.addProperty("message", "abolishment".equals(type) ? "订单已取消" : "已转为线下支付");
        return erp(reply);
    }

    /** The fee screens read the reply's text under "msg". */
    private static JsonObject erp(JsonObject reply) {
        reply.add("msg", reply.get("message"));
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray items, String goodsId) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** {count, list} of the items, paged by offset/num. */
    private static JsonObject page(JsonArray items, Map<String, String> p) {
        JsonObject d = new JsonObject();
        d.addProperty("count", items.size());
        d.add("list", items.deepCopy());
        StubServer.narrowList(d, p);
        return StubServer.ok(d);
    }
}
