/*
 * Fetches channel guide, replay programme and region data and publishes each result through one of
 * three LiveData holders. It tries an in-memory map first, then a string stored in MMKV, then a
 * network call. Each kind of data uses one string key (such as "epg_tag:" plus the tag, or tv_id
 * plus ":" plus date) for the memory map, the MMKV entry and a request timestamp kept in
 * getSharedPre(), so a non-empty network result writes all three under that key. A cached result
 * is published at once and the timestamp then decides whether a network refresh follows, so an
 * observer can receive two values for one call.
 */
package org.evvovo.feature_app_main.presenter.repository;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.common_core.MMKVUtils;
import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.rx.RxAsync;
import org.evvovo.common_core.rx.RxAsyncCallback;
import org.evvovo.common_core.utils.CityUtils;
import org.evvovo.common_core.utils.DecodeUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_core.utils.Logger;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.ProgramItem;
import org.evvovo.common_network.bean.SourceItem;
import org.evvovo.common_network.inter.NetWorkListener;
import org.evvovo.feature_app_main.utils.Utils_Main;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetEpgDataRepository extends BaseRepository {

    private static final String TAG = "GetEpgDataRepository";

    /**
     * Last full list parsed for getPlaceByProvince before filtering by province; each MMKV read or
     * network parse replaces it.
     */
    private List<ContiesItem> provinceItemList;
    /**
     * Memory cache of filtered region lists, keyed by the bare province name rather than the
     * "province:" key; getPlaceByProvince only puts non-empty lists here.
     */
    private Map<String, List<ContiesItem>> provinceItemListMap;
    /**
     * Memory cache for getBackData, keyed "tv_id:date"; only non-null network results are stored.
     */
    private Map<String, List<ProgramItem>> programItemListMap;
    /**
     * Memory cache of EPG lists shared by the hot, category and tag loaders; keys carry the
     * "epg_hot:", "epg_category:" or "epg_tag:" prefix so the three kinds cannot collide.
     */
    private Map<String, List<EPGItem>> epgItemListMap;
    /**
     * Shared outlet for region, hot, province, category and tag results; each value wraps its
     * payload with the bare tag in MyObject so observers can tell which request it answers, while
     * some failure paths post null instead of a MyObject.
     */
    private final MutableLiveData<MyObject> mutableLiveData_get_data;
    /**
     * Outlet for getEpgSourceById; it receives null on any failure.
     */
    private final MutableLiveData<SourceItem> mutableLiveData_egps_source;
    /**
     * Outlet for getBackData; it receives null for an empty tv_id, for an empty date when a
     * request is needed, and for any network or parse failure.
     */
    private final MutableLiveData<List<ProgramItem>> mutableLiveData_get_back;

    /**
     * Every cache starts empty for each repository instance; nothing is loaded until a loader
     * method runs.
     */
    public GetEpgDataRepository(Application application) {
        super(application);
        provinceItemList = new ArrayList<>();
        provinceItemListMap = new HashMap<>();
        programItemListMap = new HashMap<>();
        epgItemListMap = new HashMap<>();
        mutableLiveData_get_data = new MutableLiveData<>();
        mutableLiveData_egps_source = new MutableLiveData<>();
        mutableLiveData_get_back = new MutableLiveData<>();
    }

    public MutableLiveData<MyObject> getMutableLiveData_get_data() {
        return mutableLiveData_get_data;
    }


    public MutableLiveData<SourceItem> getMutableLiveData_egps_source() {
        return mutableLiveData_egps_source;
    }

    public MutableLiveData<List<ProgramItem>> getMutableLiveData_get_back() {
        return mutableLiveData_get_back;
    }

    /**
     * Loads replay programmes for one channel and date from the memory map, then the MMKV string,
     * then the network when nothing usable was cached or the timestamp is over four hours old.
     * Values go out through setValue, which LiveData accepts only on the main thread, so this
     * method and its network callbacks are expected to run there.
     */
    public void getBackData(String tv_id, String date) {
        // The key is built before the empty check; e.g. tv_id "12" with date value D gives "12:D",
        // shared by the memory map, MMKV and the timestamp store.
        String tag = tv_id + ":" + date;
        if (TextUtils.isEmpty(tv_id)) {
            mutableLiveData_get_back.setValue(null);
            return;
        }
        List<ProgramItem> programItemList = programItemListMap.get(tag);
        // A memory entry is used only when it holds items; an empty one falls through to MMKV.
        if (programItemList != null && programItemList.size() > 0) {
            Logger.e(TAG + " getBackData from memory cache");
            mutableLiveData_get_back.setValue(programItemList);
            return;
        }
        //未获取到内存中的缓存，下面用数据库中的缓存
        String lastResult = MMKVUtils.getInstance().getString(tag);
        // Stays true unless the MMKV copy parses to a non-empty list; an empty parse is still
        // published but still forces the request below.
        boolean need_request = true;
        if (!TextUtils.isEmpty(lastResult)) {
            try {
                List<ProgramItem> dbProgramItemList = new Gson().fromJson(lastResult, new TypeToken<List<ProgramItem>>() {
                }.getType());
                Logger.e(TAG + " getBackData from db cache");
                if (dbProgramItemList != null && dbProgramItemList.size() > 0) {
                    need_request = false;
                }
                mutableLiveData_get_back.setValue(dbProgramItemList);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(TAG + " getBackData from db cache");
                // Any non-empty memory list has already returned above, so this branch publishes
                // null or an empty list and leaves need_request true.
                if (programItemList != null && programItemList.size() > 0) {
                    need_request = false;
                }
                mutableLiveData_get_back.setValue(programItemList);
            }
        }

        long currentTime = System.currentTimeMillis();
        // A missing timestamp defaults to now, so the difference is 0 and counts as fresh; a
        // parsed cache with no stored time is not refreshed here.
        long lastRequestTime = getSharedPre().getLong(tag, currentTime);
        // 4 * 3600 * 1000 = 14,400,000 ms, four hours, and fits in an int. E.g. stamped at 10:00,
        // a call at 13:00 returns here, while a call at 15:00 requests again.
        if (need_request == false && (currentTime - lastRequestTime) <= 4 * 3600 * 1000) {
            return;
        }
        //数据库中也没有缓存或者缓存的数据没数据需要请求网络
        if (TextUtils.isEmpty(date)){
            mutableLiveData_get_back.setValue(null);
            return;

        }
        // The request sends the shared base parameters plus tv_id and date.
        Map<String, String> map = HttpUtils.getInstance().getBaseParams();
        map.put("tv_id", tv_id);
        map.put("date", date);
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getBackProgram(map), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                String resolveContent = null;
                try {
                    // The body passes through DecodeUtils before Gson parses it, and a failure in
                    // either step lands in the catch, which sets null.
                    resolveContent = DecodeUtils.resoveEPGBase64String(result);
                    List<ProgramItem> dbProgramItemList = new Gson().fromJson(resolveContent, new TypeToken<List<ProgramItem>>() {
                    }.getType());
                    Logger.e(TAG + " getBackData from network");
                    mutableLiveData_get_back.setValue(dbProgramItemList);
                    // An empty list is stored and stamped too, but the size checks above ignore
                    // it, so the next call requests again; the stamp written here starts the
                    // four-hour window.
                    if (dbProgramItemList != null) {
                        programItemListMap.put(tag, dbProgramItemList);
                        //数据库缓存
                        MMKVUtils.getInstance().putString(tag, resolveContent);
                        getSharedPre().edit().putLong(tag, System.currentTimeMillis()).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG + " getBackData from network");
                    mutableLiveData_get_back.setValue(null);
                }
            }

            @Override
            public void onFaile(String e) {
                // A network failure clears the outlet with null.
                mutableLiveData_get_back.setValue(null);
            }
        }));
    }


    /**
     * Fetches one source record by id with no caching: the decoded body is parsed by fastjson into
     * SourceItem and set on the source outlet, with null on any failure.
     */
    public void getEpgSourceById(String id) {
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getEpgSourceFormId(id), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    String resolveContent = DecodeUtils.resoveEPGBase64String(result);
                    Logger.e(TAG + " resolveContent = " + resolveContent);
                    SourceItem item = JSON.parseObject(resolveContent, SourceItem.class);
                    mutableLiveData_egps_source.setValue(item);
                } catch (Exception e) {
                    e.printStackTrace();
                    mutableLiveData_egps_source.setValue(null);
                }
            }

            @Override
            public void onFaile(String e) {
                mutableLiveData_egps_source.setValue(null);
            }
        }));
    }

    /**
     * Loads the region list for one province. MMKV and the timestamp use the "province:" key,
     * while the memory map uses the bare province name. Without a memory entry, the MMKV copy is
     * read and filtered in RxAsync's doInBackgroud, then onPost publishes it and decides on a
     * network refresh with a ten-hour window.
     */
    public void getPlaceByProvince(String province) {
        String tag = "province:" + province;
        // Lookup by the bare province name, not by the "province:" key held in tag.
        if (provinceItemListMap == null || provinceItemListMap.get(province) == null) {
            //内存中无缓存
            RxAsync.run(new RxAsyncCallback<List<ContiesItem>>() {
                @Override
                public List<ContiesItem> doInBackgroud() {
                    // MMKV is read only when getSharedPre() is non-null; otherwise an empty list
                    // is returned and onPost goes to the network.
                    if (getSharedPre() != null) {
                        String lastResult = MMKVUtils.getInstance().getString(tag);
                        if (!TextUtils.isEmpty(lastResult)) {
                            // The MMKV string holds the whole unfiltered response, so each read
                            // filters it again by comparing getProvince() with the requested
                            // province.
                            provinceItemList = new Gson().fromJson(lastResult, new TypeToken<List<ContiesItem>>() {
                            }.getType());
                            List<ContiesItem> resultList = new ArrayList<>();
                            for (int i = 0; i < provinceItemList.size(); i++) {
                                ContiesItem item = provinceItemList.get(i);
                                if (item.getProvince().equals(province)) {
                                    resultList.add(item);
                                }
                            }
                            return resultList;
                        }
                    }
                    return new ArrayList<>();
                }

                @Override
                public void onPost(List<ContiesItem> result) {
                    boolean need_request = true;
                    // Only a non-empty cached result is published; an empty one goes straight to
                    // the network without posting anything first.
                    if (result.size() > 0) {
                        Logger.e(TAG + " getPlaceByProvince from db cache");
                        mutableLiveData_get_data.postValue(new MyObject(result, "省份"));
                        provinceItemListMap.put(province, result);
                        //判断是否需要请求网络
                        long currentTime = System.currentTimeMillis();
                        long lastRequestTime = getSharedPre().getLong(tag, currentTime);
                        // 10 * 3600 * 1000 = 36,000,000 ms, ten hours; a missing timestamp
                        // defaults to now and counts as fresh.
                        if (currentTime - lastRequestTime <= 10 * 3600 * 1000) {
                            need_request = false;
                        }
                    }
                    if(!need_request){
                        return;
                    }
                    Map<String, String> map = HttpUtils.getInstance().getBaseParams();
                    // The request sends the area from CityUtils as isp, together with the
                    // province.
                    map.put("isp", CityUtils.getInstance().getArea());
                    map.put("province", province);
                    Disposable disposable = HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getPlaceByProvince(map), new NetWorkListener() {
                        @Override
                        public void onSuccess(String result) {
                            List<ContiesItem> tempList = new ArrayList<>();
                            String resolveContent = null;
                            try {
                                Logger.e(TAG + " getPlaceByProvince result = " + result);
                                resolveContent = DecodeUtils.resoveEPGBase64String(result);
                                if (!TextUtils.isEmpty(resolveContent)) {
                                    provinceItemList = new Gson().fromJson(resolveContent, new TypeToken<List<ContiesItem>>() {
                                    }.getType());
                                    for (int i = 0; i < provinceItemList.size(); i++) {
                                        ContiesItem item = provinceItemList.get(i);
                                        if (item.getProvince().equals(province)) {
                                            tempList.add(item);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block posts even after a decode or parse failure, so
                                // observers then get an empty list tagged "省份" rather than null;
                                // only onFaile posts null.
                                Logger.e(TAG + " getPlaceByProvince from network");
                                mutableLiveData_get_data.postValue(new MyObject(tempList, "省份"));
                                // Caching needs a non-empty filtered list, while the stored string
                                // is the full decoded response that the cache read filters again.
                                if (tempList.size() > 0) {
                                    getSharedPre().edit().putLong(tag, System.currentTimeMillis()).apply();
                                    provinceItemListMap.put(province, tempList);
                                    //数据库缓存
                                    MMKVUtils.getInstance().putString(tag, resolveContent);
                                }
                            }
                        }

                        @Override
                        public void onFaile(String e) {
                            mutableLiveData_get_data.postValue(null);
                        }
                    });
                    addDisposable(disposable);
                }
            });
        } else {
            //内存中有缓存
            List<ContiesItem> result = provinceItemListMap.get(province);
            // Memory entries are only put when non-empty, so this branch publishes and never
            // triggers a refresh, however old the entry is.
            if (result.size() > 0) {
                Logger.e(TAG + " getPlaceByProvince from memory cache");
                mutableLiveData_get_data.postValue(new MyObject(result, "省份"));
                return;
            }
        }
    }

    /**
     * Routes a trimmed tag to its loader: three fixed literals select the store, hot-channel and
     * province paths, and any other tag becomes an EPG tag query. isUseCache reaches only that
     * last path. A whitespace-only tag passes the first check but trims to "", which
     * getEpgDataByTag then ignores.
     */
    public void getDataByTag(boolean isUseCache, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        tag = tag.trim();
        if ("收藏".equals(tag)) {
            getStore(tag);
        } else if ("热播".equals(tag)) {
            getHotChannel(tag);
        } else if ("地方".equals(tag)) {
            getProvince(tag);
        } else {
            getEpgDataByTag(isUseCache, tag);
        }
    }

    private void getStore(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

    }

    /**
     * Loads hot channels in two network steps: the CDN service returns channel ids, and
     * getEpgDataByIds fetches their EPG entries. A non-empty memory entry under "epg_hot:" plus
     * the tag is published with no request. Otherwise a non-empty MMKV copy is published, and the
     * network is skipped while its timestamp is under four minutes old.
     */
    public void getHotChannel(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String shareKey = "epg_hot:" + tag;
        boolean isload = false;
        if (epgItemListMap != null && epgItemListMap.get(shareKey) != null) {
            if (!TextUtils.isEmpty(tag)) {
                List<EPGItem> mlist = epgItemListMap.get(shareKey);
                // An empty memory list falls through to the network without checking MMKV.
                if (mlist.size() > 0) {
                    Logger.e(TAG + " getHotChannel from memory cache");
                    mutableLiveData_get_data.postValue(new MyObject(mlist, tag));
                    return;
                }
            }
        } else {
            String lastResult = MMKVUtils.getInstance().getString(shareKey);
            //未获取到内存中的缓存，下面用数据库中的缓存,过期时判断是否需要请求，没过期直接返回
            if (!TextUtils.isEmpty(lastResult)) {
                List<EPGItem> programItemList = parseJson(lastResult);
                Logger.e(TAG + " getHotChannel from db cache ");
                if (programItemList.size() > 0) {
                    mutableLiveData_get_data.postValue(new MyObject(programItemList, tag));
                    epgItemListMap.remove(shareKey);
                    epgItemListMap.put(shareKey, programItemList);
                    //判断是否需要网络更新
                    isload = true;
                }
            }
            long currentTime = System.currentTimeMillis();
            long lastRequestTime = getSharedPre().getLong(shareKey, currentTime);
            // 4 * 60 * 1000 = 240,000 ms. A stamp 3 minutes old returns here and one 5 minutes old
            // refreshes; with no stored stamp the difference is 0, so a loaded cache counts as
            // fresh.
            if (isload == true && currentTime - lastRequestTime <= 4 * 60 * 1000) {
                return;
            }
        }

        Map<String, String> map = HttpUtils.getInstance().getBaseParams();
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getCdnApiService().getHotChannel(map), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    Logger.e("yqy tag=" + tag + " resolveContent = " + result);
                    // This body is read as plain JSON without DecodeUtils: an array of arrays
                    // whose first element is the channel id.
                    JSONArray jsonArray = new JSONArray(result);
                    String temp_ids = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONArray innerArray = null;
                        try {
                            innerArray = jsonArray.getJSONArray(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //只要第一个位置的tv_id
                        int tv_id = -1;
                        try {
                            tv_id = innerArray.getInt(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Ids are joined with a trailing comma, so [[12,…],[34,…]] gives "12,34,";
                        // an element whose first value cannot be read as an int adds "-1,".
                        temp_ids += tv_id + ",";
                    }
                    getEpgDataByIds(tag, temp_ids);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFaile(String e) {
                mutableLiveData_get_data.postValue(null);
            }
        }));
    }

    /**
     * Second hot-channel step: fetches EPG entries for the comma-joined ids and posts them under
     * the bare tag. When the list is non-empty, it writes the memory map, the MMKV copy and the
     * timestamp under "epg_hot:" plus the tag, the key getHotChannel reads.
     */
    private void getEpgDataByIds(String tag, String temp_ids) {
        String bareTag = tag;
        tag = "epg_hot:" + tag;
        String finalTag = tag;
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getEpgFormIds(temp_ids), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                String resolveContent = null;
                try {
                    resolveContent = DecodeUtils.resoveEPGBase64String(result);
                    List<EPGItem> epgItems = parseJson(resolveContent);
                    Logger.e(TAG + " getEpgDataByIds from network");
                    mutableLiveData_get_data.postValue(new MyObject(epgItems, bareTag));
                    if (epgItems != null && epgItems.size() > 0) {
                        getSharedPre().edit().putLong(finalTag, System.currentTimeMillis()).apply();
                        //数据库缓存
                        MMKVUtils.getInstance().putString(finalTag, resolveContent);
                        epgItemListMap.remove(finalTag);
                        epgItemListMap.put(finalTag, epgItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG + " getEpgDataByIds from network");
                    // A decode or parse failure posts a MyObject with a null payload, while
                    // onFaile below posts null itself, so observers must handle both.
                    mutableLiveData_get_data.postValue(new MyObject(null, bareTag));
                }
            }

            @Override
            public void onFaile(String e) {
                mutableLiveData_get_data.postValue(null);
            }
        }));
    }

    /**
     * Posts the list from Utils_Main.getProvinces(false) under the given tag right away, with no
     * caching or request.
     */
    public void getProvince(String tag) {

        if (TextUtils.isEmpty(tag)) {
            return;
        }
        mutableLiveData_get_data.postValue(new MyObject(Utils_Main.getProvinces(false), tag));
    }

    /**
     * Loads EPG entries for a category. The caches and timestamp use "epg_category:" plus the
     * category, while the request and the posted MyObject use the bare tag, so different tags with
     * one category share one cache entry. With isUseCache false both caches are skipped and a
     * request is always made; with it true, the flow matches getHotChannel, including the
     * four-minute window.
     */
    public void getEpgDataByCate(boolean isUseCache, String tag, String category) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String bareTag = tag;
        tag = "epg_category:" + category;
        boolean isload = false;
        if (isUseCache) {
            if (epgItemListMap != null && epgItemListMap.get(tag) != null) {
                if (!TextUtils.isEmpty(bareTag)) {
                    List<EPGItem> mlist = epgItemListMap.get(tag);
                    if (mlist.size() > 0) {
                        Logger.e(TAG + " getEpgDataByCate from memory cache");
                        mutableLiveData_get_data.postValue(new MyObject(mlist, bareTag));
                        return;
                    }
                }

            } else {
                // Without getSharedPre() the MMKV check is skipped and the code goes to the
                // network.
                if (getSharedPre() == null) {
                    isload = false;
                } else {
                    String lastResult = MMKVUtils.getInstance().getString(tag);
                    //未获取到内存中的缓存，下面用数据库中的缓存，如果用了数据库中的缓存再判断要不要从网络加载
                    if (!TextUtils.isEmpty(lastResult)) {
                        List<EPGItem> epgItems = parseCategoryJson(lastResult);
                        if (epgItems != null && epgItems.size() > 0) {
                            Logger.e(TAG + " getEpgDataByCate from db cache");
                            mutableLiveData_get_data.postValue(new MyObject(epgItems, bareTag));
                            epgItemListMap.remove(tag);
                            epgItemListMap.put(tag, epgItems);
                            //需要判断再去决定要不要从网络加载
                            isload = true;
                        } else {
                            isload = false;
                        }
                    } else {
                        //缓存为空,从网络获取的
                        isload = false;
                    }
                    long currentTime = System.currentTimeMillis();
                    long lastRequestTime = getSharedPre().getLong(tag, currentTime);
                    // 240,000 ms, four minutes; a missing stamp counts as fresh, so a loaded MMKV
                    // copy with no stamp suppresses the request.
                    if (isload == true && currentTime - lastRequestTime <= 4 * 60 * 1000) {
                        return;
                    }
                }
            }
        }
        Map<String, String> map = HttpUtils.getInstance().getBaseParams();
        // The request carries both the category and the bare tag.
        map.put("category", category);
        map.put("tag", bareTag);
        String finalTag = tag;
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getEpgFormCategory(map), new NetWorkListener() {
            @Override
            public void onSuccess(String result) {
                String resolveContent = null;
                try {
                    resolveContent = DecodeUtils.resoveEPGBase64String(result);
                    Logger.e(TAG + " getEpgDataByCate resolveContent=" + resolveContent);
                    // The network body and the MMKV copy share parseCategoryJson, since the stored
                    // string is this same decoded body.
                    List<EPGItem> epgItems = parseCategoryJson(resolveContent);
                    Logger.e(TAG + " getEpgDataByCate from network");
                    mutableLiveData_get_data.postValue(new MyObject(epgItems, bareTag));
                    if (epgItems != null && epgItems.size() > 0) {
                        getSharedPre().edit().putLong(finalTag, System.currentTimeMillis()).apply();
                        //数据库缓存
                        MMKVUtils.getInstance().putString(finalTag, resolveContent);
                        epgItemListMap.remove(finalTag);
                        epgItemListMap.put(finalTag, epgItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG + " getEpgDataByCate from network");
                    mutableLiveData_get_data.postValue(new MyObject(null, bareTag));
                }
            }

            @Override
            public void onFaile(String e) {
                mutableLiveData_get_data.postValue(null);
            }
        }));
    }

    /**
     * Loads EPG entries for one tag under the "epg_tag:" key. With isUseCache true, a memory entry
     * ends the call whether or not it has items; otherwise MMKV is read inside RxAsync, and onPost
     * publishes any cached items and then requests unless the stamp is under four minutes old.
     * With isUseCache false the background step returns an empty list, so a request always
     * follows. A null getSharedPre() stops the load.
     */
    public void getEpgDataByTag(boolean isUseCache, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        String bareTag = tag;
        tag = "epg_tag:" + tag;
        if (isUseCache) {
            if (epgItemListMap != null && epgItemListMap.get(tag) != null) {
                if (!TextUtils.isEmpty(bareTag)) {
                    List<EPGItem> mlist = epgItemListMap.get(tag);
                    if (mlist != null && mlist.size() > 0) {

                        Logger.e(TAG + " getEpgDataByTag from memory cache tag=" + bareTag);
                        mutableLiveData_get_data.postValue(new MyObject(mlist, bareTag));
                        return;
                    }
                }
                // An existing but empty memory entry also ends the call here, with nothing posted
                // or requested.
                return;
            } else {
                if (getSharedPre() == null) {
                    return;
                }
            }
        } else {
            if (getSharedPre() == null) {
                return;
            }

        }
        // An effectively final copy of the reassigned tag, needed inside the anonymous callbacks.
        // It holds the "epg_tag:" key.
        String finalTag = tag;
        RxAsync.run(new RxAsyncCallback<List<EPGItem>>() {
            @Override
            public List<EPGItem> doInBackgroud() {
                if (isUseCache) {
                    String lastResult = MMKVUtils.getInstance().getString(finalTag);
                    if (TextUtils.isEmpty(lastResult) == false) {
                        // parseJson returns null for an unreadable copy, which onPost checks
                        // before reading the size.
                        return parseJson(lastResult);
                    }
                }
                return new ArrayList<>();
            }

            @Override
            public void onPost(List<EPGItem> result) {
                boolean isload = false;
                if (result != null && result.size() > 0) {
                    Logger.e(TAG + " getEpgDataByTag from db cache tag=" + bareTag);
                    mutableLiveData_get_data.postValue(new MyObject(result, bareTag));
                    epgItemListMap.remove(finalTag);
                    epgItemListMap.put(finalTag, result);
                    //需要判断在请求网络
                    isload = true;
                }
                if (isload) {
                    //缓存未过期时不需要重新获取
                    long currentTime = System.currentTimeMillis();
                    long lastRequestTime = getSharedPre().getLong(finalTag, currentTime);
                    // 240,000 ms, four minutes; a stamp 2 minutes old returns and one 6 minutes
                    // old requests again.
                    if ((currentTime - lastRequestTime) <= 4 * 60 * 1000) {
                        return;
                    }
                }
                Disposable disposable = HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getEpgFormTag(bareTag), new NetWorkListener() {
                    @Override
                    public void onSuccess(String result) {
                        String resolveContent = null;
                        try {
                            resolveContent = DecodeUtils.resoveEPGBase64String(result);
                            List<EPGItem> resultList = parseJson(resolveContent);
                            Logger.e(TAG + " getEpgDataByTag from network tag=" + bareTag);
                            mutableLiveData_get_data.postValue(new MyObject(resultList, bareTag));
                            if (resultList != null && resultList.size() > 0) {
                                getSharedPre().edit().putLong(finalTag, System.currentTimeMillis()).apply();
                                //数据库缓存
                                MMKVUtils.getInstance().putString(finalTag, resolveContent);
                                epgItemListMap.remove(finalTag);
                                epgItemListMap.put(finalTag, resultList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.e(TAG + " getEpgDataByTag from network tag=" + bareTag);
                            mutableLiveData_get_data.postValue(new MyObject(null, bareTag));
                        }
                    }

                    @Override
                    public void onFaile(String e) {
                        // Unlike the other loaders, a network failure here posts a MyObject with a
                        // null payload rather than null, so observers still receive the tag.
                        mutableLiveData_get_data.postValue(new MyObject(null, bareTag));
                    }

                });
                addDisposable(disposable);
            }
        });
    }


    /**
     * Parses a body shaped as an object with an "epg" array into EPGItems. A null input, a missing
     * "epg" key, malformed JSON or an element that is not an object makes the whole call return
     * null instead of a partial list. Every item gets the same local clock time through setLong1,
     * taken once before the loop.
     */
    private List<EPGItem> parseCategoryJson(String resolveContent) {
        if (resolveContent == null) return null;
        try {
            List<EPGItem> results = new ArrayList<>();
            JSONObject json = new JSONObject(resolveContent);
            //获取Epgs Json
            JSONArray allEpgsArr = json.getJSONArray("epg");
            //枚举所有的EPG
            long serviceTime = new Date().getTime();
            for (int i = 0; i < allEpgsArr.length(); i++) {
                JSONObject epgJson = null;
                try {
                    epgJson = (JSONObject) allEpgsArr.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EPGItem epgItem = resolveEachEPGJson(epgJson);
                if (epgItem == null) {
                    continue;
                }
                epgItem.setLong1(serviceTime);
                results.add(epgItem);
            }
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like parseCategoryJson, except the body is a top-level JSON array of EPG objects; the
     * hot and tag loaders use it for both network bodies and MMKV copies.
     */
    private List<EPGItem> parseJson(String resolveContent) {
        if (resolveContent == null) return null;
        try {
            List<EPGItem> results = new ArrayList<>();
            JSONArray allEpgsArr = new JSONArray(resolveContent);
            //枚举所有的EPG
            long serviceTime = new Date().getTime();
            for (int i = 0; i < allEpgsArr.length(); i++) {
                JSONObject epgJson = null;
                try {
                    epgJson = (JSONObject) allEpgsArr.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EPGItem epgItem = resolveEachEPGJson(epgJson);
                if (epgItem == null) {
                    continue;
                }
                epgItem.setLong1(serviceTime);
                results.add(epgItem);
            }
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Pairs a payload with the bare tag it was loaded for, so observers of the shared data outlet
     * can match results to requests; the payload may be a list of ContiesItem, a list of EPGItem,
     * the Utils_Main provinces value or null.
     */
    public static class MyObject {
        //数据
        private Object object;
        //标签
        private String tag;

        public MyObject(Object object, String tag) {
            this.object = object;
            this.tag = tag;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Maps one EPG JSON object to an EPGItem, using a default for each missing field: -1 for
     * tv_id, flag1 and num1, 0 for the times and percent, 10.0 for rating, 180 for frequency and
     * "" for text. It returns null only for a null object.
     */
    public static EPGItem resolveEachEPGJson(JSONObject epgJson) {
        if (epgJson == null) {
            return null;
        }
        String tv_name = JSONUtils.getString(epgJson, "tv_name", "");
        int tv_id = JSONUtils.getInt(epgJson, "tv_id", -1);
        String title = JSONUtils.getString(epgJson, "title", "");
        String epg_title = JSONUtils.getString(epgJson, "epg_title", "");
        long start_time = JSONUtils.getLong(epgJson, "start_time", 0L);
        long end_time = JSONUtils.getLong(epgJson, "end_time", 0L);
        int percent = JSONUtils.getInt(epgJson, "percent", 0);
        String frameurl = JSONUtils.getString(epgJson, "frameurl", "");
        double rating = JSONUtils.getDouble(epgJson, "rating", 10.0);

        String tv_name_py = JSONUtils.getString(epgJson, "tv_name_py", "");
        String tv_name_py_abb = JSONUtils.getString(epgJson, "tv_name_py_abb", "");
        String icon_url2 = JSONUtils.getString(epgJson, "icon_url2", "");
        String back_html = JSONUtils.getString(epgJson, "back_html", "");
        // Two fields travel in one string joined by "###"; e.g. icon_url2 "a.png" with an empty
        // back_html gives "a.png###".
        String icon_url2_and_back_html = icon_url2 + "###" + back_html;

        int frequency = JSONUtils.getInt(epgJson, "frequency", 180);
        // tags keeps the array's JSON text, so ["news","live"] is stored as that string, and a
        // missing array leaves "".
        JSONArray tagsJsonArray = JSONUtils.getJSONArray(epgJson,"tags",null);
        String tags = "";
        if(tagsJsonArray != null){
            tags = tagsJsonArray.toString();
        }
        String back_url = JSONUtils.getString(epgJson, "back_url", "");
        String web_url = JSONUtils.getString(epgJson, "web_url", "");

        int flag1 = JSONUtils.getInt(epgJson, "flag1", -1);
        int num1 = JSONUtils.getInt(epgJson, "num1", -1);
        // The fifteenth constructor argument is always 0 rather than a JSON value, and num1 is
        // passed before flag1, the reverse of the order they are read.
        EPGItem epgItem = new EPGItem(tv_name, tv_id, title, epg_title, start_time,
                end_time, percent, frameurl, tags, rating, tv_name_py, tv_name_py_abb,
                icon_url2_and_back_html, frequency, 0, back_url,web_url,num1,flag1);
        return epgItem;
    }
}
