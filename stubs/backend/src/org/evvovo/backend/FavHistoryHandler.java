/*
 * Part of the stand-in for the app's servers (see Backend): each account's favourite channels and
 * watch history (with the experience that watching earns), kept while it runs.
 */
package org.evvovo.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FavHistoryHandler implements Backend.Handler {

    /** Small, so that the few channels of the data set fill more than one page. */
    public static final int PAGE_SIZE = 4;

    /** serial_id -> favourite tv_ids, newest last. */
    private final Map<String, Set<Integer>> favourites = new ConcurrentHashMap<>();
    /** serial_id -> watched tv_ids, newest first. */
    private final Map<String, List<Integer>> history = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> views = new ConcurrentHashMap<>();

    /** How often a channel was watched (over a minute), by everyone. */
    public int views(int tvId) {
        return views.getOrDefault(tvId, 0);
    }

    public Set<Integer> favourites(String serialId) {
        return favourites.computeIfAbsent(serialId, k -> new LinkedHashSet<>());
    }

    public List<Integer> history(String serialId) {
        return history.computeIfAbsent(serialId, k -> new ArrayList<>());
    }

    @Override
    public void register(Backend b) {
        b.onUser("/favorite_list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int id : new ArrayList<>(favourites(req.account().serial_id))) {
                JsonObject c = b.handler(LiveHandler.class).channel(id);
                if (c == null) {
                    continue;
                }
                Map<String, Object> epg = b.handler(LiveHandler.class).epg(c);
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"tv_id", "tv_name", "title", "frameurl", "epg_title",
                        "tv_name_py", "back_url"}) {
                    row.put(key, epg.get(key));
                }
                row.put("start_time", String.valueOf(epg.get("start_time")));
                row.put("end_time", String.valueOf(epg.get("end_time")));
                row.put("frequency", String.valueOf(epg.get("frequency")));
                row.put("icon_url", epg.get("icon_url2"));
                rows.add(row);
            }
            return Backend.ok("data", rows);
        });
        b.onUser("/favorite_add", req -> {
            int id = req.intParam("tv_id", -1);
            if (b.handler(LiveHandler.class).channel(id) == null) {
                return Backend.error(-3, "频道不存在");
            }
            favourites(req.account().serial_id).add(id);
            return Backend.ok();
        });
        b.onUser("/favorite_del", req -> {
            for (String id : req.param("ids", "").split(",")) {
                favourites(req.account().serial_id).remove(parse(id));
            }
            return Backend.ok();
        });
        // a watch of over a minute goes into the history and earns a point of exp per minute
        b.onUser("/record_watch", req -> {
            int id = req.intParam("tvId", -1);
            int seconds = req.intParam("duration", 0);
            Accounts.Account a = req.account();
            if (b.handler(LiveHandler.class).channel(id) == null || seconds <= 60) {
                return Backend.error(-3, "无效的观看记录");
            }
            List<Integer> list = history(a.serial_id);
            synchronized (list) {
                list.remove((Integer) id);
                list.add(0, id);
            }
            views.merge(id, 1, Integer::sum);
            a.exp += seconds / 60;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("exp", a.exp);
            return Backend.ok("data", data);
        });
        b.onUser("/watch_list", req -> {
            List<Integer> all = new ArrayList<>(history(req.account().serial_id));
            int from = Math.min(all.size(), Math.max(0, req.intParam("page", 0)) * PAGE_SIZE);
            return Backend.ok("data", watchRows(b, all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        });
        b.onUser("/watch_list_all", req ->
                Backend.ok("data", watchRows(b, new ArrayList<>(history(req.account().serial_id)))));
        b.onUser("/watch_del", req -> {
            List<Integer> list = history(req.account().serial_id);
            synchronized (list) {
                list.removeAll(Arrays.asList(parseAll(req.param("ids", ""))));
            }
            return Backend.ok();
        });
    }

    private static List<Map<String, Object>> watchRows(Backend b, List<Integer> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : ids) {
            JsonObject c = b.handler(LiveHandler.class).channel(id);
            if (c == null) {
                continue;
            }
            Map<String, Object> epg = b.handler(LiveHandler.class).epg(c);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("contentId", String.valueOf(id));
            row.put("tvName", epg.get("tv_name"));
            row.put("title", epg.get("title"));
            row.put("coverUrl", epg.get("frameurl"));
            rows.add(row);
        }
        return rows;
    }

    private static Integer parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer[] parseAll(String ids) {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (parse(id) != null) {
                list.add(parse(id));
            }
        }
        return list.toArray(new Integer[0]);
    }
}
