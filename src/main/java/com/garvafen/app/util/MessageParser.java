/*
 * Parsing is one pass: each entry's first body becomes a message through createMessage, which also
 * queues attachment downloads, and then id, sender, receiver, timestamps, SUCCESS status and ext
 * attributes are copied onto it. Download requests are collected in a local list and only issued
 * after the whole page is parsed, so the count given to ChatFragment and the downloader total both
 * equal the number of files requested. A parse exception stops the loop but keeps the messages
 * built so far and still starts their downloads.
 */
package com.garvafen.app.util;

import com.garvafen.app.download.FileDownloader;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.app.view.fragment.ChatFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.util.PathUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns a page of chat history from the app server (chattingRecords_chat / chattingRecords_groupchat)
 * into chat-client messages that can be imported into the local store.
 * <p>
 * The response is {"code":0,"data":[...]} (or data.list), one entry per message in the chat server's
 * export form: msg_id, timestamp, from, to and payload {bodies:[{type, msg | url, filename, length, thumb}], ext{...}}.
 * Body types: txt, img, audio, video, file. ext entries become message attributes.
 * <p>
 * Attachments of image, voice and video messages are fetched by the given downloader into the chat
 * folders; ChatFragment is told how many are pending (pendingHistoryLoads) and refreshes its list
 * when the downloader reports the batch done.
 */
public class MessageParser {

    public static List<EMMessage> parseMessages(FileDownloader downloader, String response, boolean isGroup) {
        List<EMMessage> messages = new ArrayList<EMMessage>();
        List<String[]> downloads = new ArrayList<String[]>();
        try {
            JSONObject root = new JSONObject(response);
            // A missing code reads as -1 and, like any non-zero code, yields an empty list with no
            // downloads.
            if (root.optInt("code", -1) != 0) {
                return messages;
            }
            // data may be the array itself or an object holding list; any other shape gives an
            // empty result.
            JSONArray list = root.optJSONArray("data");
            if (list == null && root.optJSONObject("data") != null) {
                list = root.optJSONObject("data").optJSONArray("list");
            }
            if (list == null) {
                return messages;
            }
            // Compared with each entry's from to choose sent versus received; if this is null,
            // equals never matches and every message counts as received.
            String currentUser = EMClient.getInstance().getCurrentUser();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                JSONObject payload = item.optJSONObject("payload");
                JSONArray bodies = payload == null ? null : payload.optJSONArray("bodies");
                // Only the first body is used; further bodies are ignored and an entry with none
                // is skipped.
                JSONObject body = bodies == null ? null : bodies.optJSONObject(0);
                if (body == null) {
                    continue;
                }
                EMMessage message = createMessage(body, item.optString("from").equals(currentUser), downloads);
                if (message == null) {
                    continue;
                }
                message.setMsgId(item.optString("msg_id"));
                message.setFrom(item.optString("from"));
                message.setTo(item.optString("to"));
                // The server timestamp fills both message time and local time; a missing timestamp
                // gives 0.
                message.setMsgTime(item.optLong("timestamp"));
                message.setLocalTime(item.optLong("timestamp"));
                message.setStatus(EMMessage.Status.SUCCESS);
                JSONObject ext = payload.optJSONObject("ext");
                if (ext != null) {
                    Iterator<String> keys = ext.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = ext.opt(key);
                        // org.json yields Integer for numbers that fit an int and Long for larger
                        // whole numbers, and both keep their type; doubles, nested objects, arrays
                        // and JSON null are stored as strings, e.g. 1.5 becomes "1.5" and null
                        // becomes "null".
                        if (value instanceof Boolean) {
                            message.setAttribute(key, (Boolean) value);
                        } else if (value instanceof Integer) {
                            message.setAttribute(key, (Integer) value);
                        } else if (value instanceof Long) {
                            message.setAttribute(key, (Long) value);
                        } else if (value != null) {
                            message.setAttribute(key, String.valueOf(value));
                        }
                    }
                }
                messages.add(message);
            }
        } catch (Exception e) {
            // Logs and falls through, keeping what was parsed before the failure.
            LogUtils.log("MessageParser", "解析聊天记录失败 " + e.getMessage());
        }
        if (!downloads.isEmpty() && downloader != null) {
            if (ChatFragment.instance != null) {
                // Set before any download starts, so the fragment's counter is in place before a
                // completion can be reported.
                ChatFragment.instance.pendingHistoryLoads = downloads.size();
            }
            downloader.setTotalCount(downloads.size());
            for (String[] download : downloads) {
                // Each entry is {url, folder with a trailing separator, file name}.
                downloader.downloadNamedFile(download[0], download[1], download[2]);
            }
        }
        return messages;
    }

    /** The message for one body, or null for an unknown type; attachments to fetch go into downloads as {url, dir, name}. */
    private static EMMessage createMessage(JSONObject body, boolean sent, List<String[]> downloads) {
        String type = body.optString("type");
        if ("txt".equals(type)) {
            EMMessage message = sent ? EMMessage.createSendMessage(EMMessage.Type.TXT) : EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.addBody(new EMTextMessageBody(body.optString("msg")));
            return message;
        }
        String url = body.optString("url");
        // Only the last segment of filename is kept, so a/b/c.jpg is stored as c.jpg; with no
        // filename the url's last segment is used, and a url without a slash is used whole.
        String name = new File(body.optString("filename")).getName();
        if (name.length() == 0) {
            name = url.substring(url.lastIndexOf("/") + 1);
        }
        EMMessage message;
        EMFileMessageBody fileBody;
        File dir;
        if ("img".equals(type)) {
            dir = PathUtil.getInstance().getImagePath();
            message = sent ? EMMessage.createSendMessage(EMMessage.Type.IMAGE) : EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
            fileBody = new EMImageMessageBody(new File(dir, name).getAbsolutePath());
        } else if ("audio".equals(type)) {
            dir = PathUtil.getInstance().getVoicePath();
            message = sent ? EMMessage.createSendMessage(EMMessage.Type.VOICE) : EMMessage.createReceiveMessage(EMMessage.Type.VOICE);
            fileBody = new EMVoiceMessageBody(new File(dir, name).getAbsolutePath());
        } else if ("video".equals(type)) {
            dir = PathUtil.getInstance().getVideoPath();
            message = sent ? EMMessage.createSendMessage(EMMessage.Type.VIDEO) : EMMessage.createReceiveMessage(EMMessage.Type.VIDEO);
            // thumb and length are passed straight into the body; the thumbnail is not queued for
            // download.
            fileBody = new EMVideoMessageBody(new File(dir, name).getAbsolutePath(), body.optString("thumb"), body.optInt("length"));
        } else if ("file".equals(type)) {
            message = sent ? EMMessage.createSendMessage(EMMessage.Type.FILE) : EMMessage.createReceiveMessage(EMMessage.Type.FILE);
            fileBody = new EMFileMessageBody(name);
            // File messages get no folder, so they are never queued and their body holds only the
            // name.
            dir = null;
        } else {
            return null;
        }
        fileBody.setRemoteUrl(url);
        message.addBody(fileBody);
        // Queued only with a folder, a non-empty url and no existing file of that name; an
        // existing file is reused, so two attachments sharing a name end up sharing one local
        // file.
        if (dir != null && url.length() > 0 && !new File(dir, name).exists()) {
            downloads.add(new String[]{url, dir.getAbsolutePath() + File.separator, name});
        }
        return message;
    }
}
