// Part of the shop back end's stand-in (see ShopServer): the users' messages with their read marks
// (MessageActivity, Message2Fragment, HomeFragment's unread count) and the activity messages
// (ActiveFragment). The system messages a user sees are this part's "messages" (written to by the
// orders: shipped, resold) and ShopRoutes's "notices" (the home screen shows the newest); the read
// and delete marks are kept per user.
//
// Tables of this part (seed-orders.json):
//   messages        id, userId ("" = everyone), name, content, pushType ("1" notice, "2" order),
//                   pushUrl, gmtCreate (millis)
//   messageMarks    messageId, userId, status (2 read, 0 deleted) -- for messages and notices alike
//   activities      id, packageId ("" = every app), title, imgUrl (img), httpUrl, needLogin (1: only
//                   after login), specialLabel, activityStatus, gmtCreate (millis)
//   activityClicks  activityId, userId ("" when not logged in), time
// Read from ShopRoutes: notices id, userId, name, content, gmtCreate, pushType, pushUrl.
package com.jieli.haigou.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.jieli.haigou.standin.OrderRoutes.ms;
import static com.jieli.haigou.standin.OrderRoutes.now;
import static com.jieli.haigou.standin.OrderRoutes.num;
import static com.jieli.haigou.standin.OrderRoutes.str;

final class MessageRoutes {
    static final int UNREAD = 1, READ = 2, DELETED = 0;

    private MessageRoutes() {
    }

    static void register(ShopServer server, ShopData data) {
        // HaigouApi.getMessages: the user's system messages, newest first, a page at a time
        server.on("s1/querySystemMessages", req -> {
            if (data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : page(visible(data, req.get("userId")), req)) {
                list.add(Reply.of("id", m.get("id"), "name", m.get("name"), "content", m.get("content"),
                        "timeZone", time(ms(m.get("gmtCreate"))), "pushType", str(m.get("pushType")), "pushUrl", str(m.get("pushUrl")),
                        "gmtCreate", String.valueOf(ms(m.get("gmtCreate"))), "status", status(data, m, req.get("userId"))));
            }
            return Reply.ok(list);
        });
        // HaigouApi.getMsgNo: how many are unread
        server.on("s1/getUnreadMsgCount", req -> {
            if (data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            int unread = 0;
            for (Map<String, Object> m : visible(data, req.get("userId"))) {
                unread += status(data, m, req.get("userId")) == UNREAD ? 1 : 0;
            }
            return Reply.ok(unread);
        });
        // HaigouApi.markAllMessagesRead (MessagePresenter.markAllRead): all of them read
        server.on("s1/hasAnyMessage", req -> {
            if (data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            for (Map<String, Object> m : visible(data, req.get("userId"))) {
                mark(data, m.get("id"), req.get("userId"), READ);
            }
            return Reply.fail(Reply.OK, "已全部标为已读");
        });
        // HaigouApi.updateMessageStatus (Message2Fragment: updateMessageStatus, HomeFragment:
        // markMessageRead): the message id, the user in makeMoneyOrder, the push type in
        // orderAmount and the new state in delayPayAmount ("2" read, "0" deleted)
        server.on("s1/updateMsgStatus", req -> {
            String userId = req.get("makeMoneyOrder");
            Map<String, Object> message = null;
            for (Map<String, Object> m : visible(data, userId)) {
                message = ShopData.same(m.get("id"), req.get("id")) ? m : message;
            }
            if (message == null) {
                return Reply.fail("100002", "消息不存在");
            }
            int state = (int) num(req.get("delayPayAmount", "2"));
            if (state != READ && state != DELETED) {
                return Reply.fail("100003", "消息状态有误");
            }
            mark(data, message.get("id"), userId, state);
            return Reply.fail(Reply.OK, state == READ ? "已读" : "已删除");
        });
        // HaigouApi.getMsgList: the activity messages of this app, newest first, a page at a time
        server.on("s1/queryMsgList", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : data.table("activities")) {
                String app = str(a.get("packageId"));
                if (app.isEmpty() || app.equals(req.get("packageid"))) {
                    found.add(a);
                }
            }
            found.sort(Comparator.comparingLong(a -> -ms(a.get("gmtCreate"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : page(found, req)) {
                list.add(Reply.of("id", a.get("id"), "title", a.get("title"), "timeZone", time(ms(a.get("gmtCreate"))),
                        "imgUrl", Images.url(server, a.get("imgUrl")), "httpUrl", str(a.get("httpUrl")),
                        "needLogin", (int) num(a.get("needLogin")), "specialLabel", str(a.get("specialLabel")),
                        "activityStatus", str(a.get("activityStatus"))));
            }
            return Reply.ok(list);
        });
        // HaigouApi.updateMessage (ActiveFragment, MessageHDAdapter): a click on an activity
        server.on("s1/updateMessage", req -> {
            Map<String, Object> a = data.find("activities", "id", req.get("id"));
            if (a == null) {
                return Reply.fail("100002", "活动不存在");
            }
            if (num(a.get("needLogin")) == 1 && data.find("users", "id", req.get("userId")) == null) {
                return Reply.fail("100001", "请先登录");
            }
            data.insert("activityClicks", Reply.of("activityId", a.get("id"), "userId", req.get("userId", ""), "time", now()));
            return Reply.ok(String.valueOf(data.where("activityClicks", "activityId", a.get("id")).size()));
        });
    }

    /** A new system message for one user (an order was shipped, a resale matched, ...). */
    static void notify(ShopData data, Object userId, String name, String content, long at) {
        data.insert("messages", Reply.of("userId", userId, "name", name, "content", content, "pushType", "2", "pushUrl", "",
                "gmtCreate", at));
        ShopServer.LOG.info("消息推送给用户 " + userId + "：" + name + " " + content);
    }

    /** The messages and notices for this user (or for everyone) that are not deleted, newest first. */
    private static List<Map<String, Object>> visible(ShopData data, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String table : new String[]{"messages", "notices"}) {
            for (Map<String, Object> m : data.table(table)) {
                String to = str(m.get("userId"));
                if (userId != null && (to.isEmpty() || to.equals(userId)) && status(data, m, userId) != DELETED) {
                    list.add(m);
                }
            }
        }
        list.sort(Comparator.comparingLong(m -> -ms(m.get("gmtCreate"))));
        return list;
    }

    private static int status(ShopData data, Map<String, Object> m, String userId) {
        for (Map<String, Object> mark : data.where("messageMarks", "messageId", m.get("id"))) {
            if (ShopData.same(mark.get("userId"), userId)) {
                return (int) num(mark.get("status"));
            }
        }
        return UNREAD;
    }

    private static void mark(ShopData data, Object messageId, String userId, int state) {
        for (Map<String, Object> mark : data.where("messageMarks", "messageId", messageId)) {
            if (ShopData.same(mark.get("userId"), userId)) {
                mark.put("status", state);
                return;
            }
        }
        data.insert("messageMarks", Reply.of("messageId", messageId, "userId", userId, "status", state));
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, ShopServer.Req req) {
        int size = Math.max(1, req.getInt("pageSize", 10));
        int from = Math.max(0, req.getInt("pageNo", 1) - 1) * size;
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String time(long ms) {
        return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }
}
