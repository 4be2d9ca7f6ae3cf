/*
 * Builds the favorites list for the UI: favorites are read from the Room database through a
 * callback, the tv ids of type 1, 2 and 7 entries are joined into one comma list, and a single
 * network request fetches current EPG data for them. The response is decoded, parsed into EPGItem
 * objects and merged with the stored favorites in their order. The merged list is posted to a
 * LiveData, and one reusable list holds the result, so each non-null post hands observers the same
 * instance.
 */
package org.evvovo.feature_app_main.presenter.repository;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evvovo.common_core.base.BaseRepository;
import org.evvovo.common_core.utils.DecodeUtils;
import org.evvovo.common_core.utils.JSONUtils;
import org.evvovo.common_db.RoomHelper;
import org.evvovo.common_db.entities.Favorites;
import org.evvovo.common_db.inter.LoadFavoritesInterface;
import org.evvovo.common_network.HttpUtils;
import org.evvovo.common_network.bean.ContiesItem;
import org.evvovo.common_network.bean.EPGItem;
import org.evvovo.common_network.bean.MultiItemEntity;
import org.evvovo.common_network.inter.NetWorkListener;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GetFavDataRepository extends BaseRepository {

    private static final String TAG = "FavViewModel";
    /**
     * Result buffer that is cleared and refilled on each load and then posted as it is.
     */
    private List<MultiItemEntity> multiItemEntityList = new ArrayList<>(30);

    /**
     * Receives the favorites read by RoomHelper and builds the id query, skipping entries with
     * null or empty content. Types 1, 2 and 7 each add their tv id and a comma, so favorites with
     * ids 5, 9 and 12 give "5,9,12,", and other types add nothing. The whole favorites list, not
     * the filtered one, is passed on.
     */
    LoadFavoritesInterface loadFavoritesInterface = (new LoadFavoritesInterface() {
        @Override
        public void loadFavoritesListener(List<Favorites> data) {

            String ids = "";

            if (data != null && data.size() > 0) {
                for (Favorites item : data) {

                    if (item == null || TextUtils.isEmpty(item.getContent()))
                        continue;

                    Timber.e("yqy favorites=" + item.toString());

                    switch (item.getType()) {
                        case 1:
                            ids = ids + item.getTvId() + ",";
                            break;
                        case 2:
                            ids = ids + item.getTvId() + ",";
                            break;
                        case 7:
                            ids = ids + item.getTvId() + ",";
                            break;
                        default:
                            break;
                    }
                }
            }

            // Runs even for a null or empty list; an empty id string makes the next step post an
            // empty list.
            getEpgDataByIds(data, ids);
        }
    });


    private final MutableLiveData<List<MultiItemEntity>> mutableLiveData_favorites = new MutableLiveData<>();

    public GetFavDataRepository(Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getMutableLiveData_favorites() {
        return mutableLiveData_favorites;
    }

    /**
     * Each call reads favorites through RoomHelper, and its callback continues the chain to the
     * network request.
     */
    public void getFavData(boolean useCache) {
        RoomHelper.getInstance().loadFavorites(loadFavoritesInterface);
    }

    private void getEpgDataByIds(final List<Favorites> favorites, String ids) {

        // With no ids to query, the buffer is cleared and an empty list is published without a
        // network call.
        if (TextUtils.isEmpty(ids)) {
            multiItemEntityList.clear();
            mutableLiveData_favorites.postValue(multiItemEntityList);
            return;
        }

        Timber.e(TAG + " ids=" + ids);

        // The request is tracked with addDisposable from BaseRepository, and results reach the
        // LiveData through postValue.
        addDisposable(HttpUtils.getInstance().bulid(HttpUtils.getInstance().getNowTvApiService().getEpgFormIds(ids), new NetWorkListener() {
            @Override
            public void onSuccess(String content) {
                List<EPGItem> data;
                try {

                    String resolveContent = DecodeUtils.resoveEPGBase64String(content);
                    Timber.e(TAG + " " + resolveContent);

                    data = parseJson(resolveContent);

                } catch (Exception e) {
                    e.printStackTrace();

                    // Any exception while decoding or parsing still publishes a list, built only
                    // from the favorites' stored content.
                    multiItemEntityList.clear();
                    addEpgItem(favorites, null);
                    mutableLiveData_favorites.postValue(multiItemEntityList);
                    return;
                }

                // parseJson can return null without throwing, and addEpgItem then handles it like
                // the failure case.
                multiItemEntityList.clear();
                addEpgItem(favorites, data);
                mutableLiveData_favorites.postValue(multiItemEntityList);

            }

            @Override
            public void onFaile(String error) {
                mutableLiveData_favorites.postValue(null);
                onSuccess("");
            }
        }));

    }

    /**
     * Merges server EPG data into favorites order. index walks data in step with favorites, on the
     * assumption that items come back in the order the ids were sent. A server item is used only
     * when its tv_id matches the favorite at the current position. Example: favorites type 1 id 5,
     * type 2 id 9 and type 7 id 12 with data [5, 9, 12]. The type 1 entry adds data[0] and sets
     * index to 1. The type 2 entry only advances index to 2. The type 7 entry advances it to 3 and
     * adds its stored ContiesItem.
     */
    private void addEpgItem(List<Favorites> favorites, List<EPGItem> data) {

        if (favorites == null) {
            return;
        }

        int index = 0;

        for (int i = 0; i < favorites.size(); i++) {

            Favorites item = favorites.get(i);

            int type = item.getType();

            String content = item.getContent();

            Timber.e(TAG + " type=" + type + " content=" + content);

            // Types 2 and 7 use up their matching server entry here so that later type 1 favorites
            // stay aligned. Type 2 favorites add nothing to the result.
            if ((type == 2 || type == 7) && data != null && index < data.size() && ("" + data.get(index).getTv_id()).equals(item.getTvId())) {
                index++;
            }

            switch (type) {
                case 1:
                    String tvId = item.getTvId();
                    // A matching fresh entry replaces the stored copy. If the ids do not match,
                    // data is null or index is past the end, the stored content JSON is parsed
                    // with fastjson instead, and a failed parse drops the favorite.
                    if (data != null && data.size() > 0 && index < data.size() && tvId.equals("" + data.get(index).getTv_id())) {
                        multiItemEntityList.add(data.get(index));
                        index++;
                    } else {
                        try {
                            EPGItem epgItem = JSON.parseObject(content, EPGItem.class);
                            if (epgItem != null)
                                multiItemEntityList.add(epgItem);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    break;

                // Type 7 entries are always built from stored content, whatever the server
                // returned.
                case 7:

                    try {
                        ContiesItem contiesItem = JSON.parseObject(content, ContiesItem.class);
                        if (contiesItem != null)
                            multiItemEntityList.add(contiesItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }

    }

    /**
     * Returns null for null input, for text that is not a JSON array, or for any element that is
     * not an object, because the ClassCastException reaches the outer catch.
     */
    private List<EPGItem> parseJson(String jsonStr) {

        if (jsonStr == null) return null;

        try {
            List<EPGItem> epgItems = new ArrayList<>();

            JSONArray mJsonArray = new JSONArray(jsonStr);

            // One timestamp, taken before the loop, is set on every item through setLong1, so the
            // whole batch shares one fetch time.
            long timeMillis = new Date().getTime();

            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = (JSONObject) mJsonArray.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                EPGItem channel = resolveEachEPGJson(jsonObject);

                if (channel != null) {
                    channel.setLong1(timeMillis);
                    epgItems.add(channel);
                }
            }

            return epgItems;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Maps one EPG JSON object to an EPGItem and gives each absent field a default: tv_id -1,
     * rating 10.0, frequency 180 and times 0. icon_url2 and back_html are joined with "###"
     * between them. tags is kept as the array's JSON text, or as empty when it is missing. Returns
     * null only for a null object.
     */
    public static EPGItem resolveEachEPGJson(JSONObject mJsonObject) {
        EPGItem channel;

        if (mJsonObject == null) return null;

        String tvname = JSONUtils.getString(mJsonObject, "tv_name", "");

        int tvid = JSONUtils.getInt(mJsonObject, "tv_id", -1);
        String title = JSONUtils.getString(mJsonObject, "title", "");

        String epgTitle = JSONUtils.getString(mJsonObject, "epg_title", "");
        long startTime = JSONUtils.getLong(mJsonObject, "start_time", 0L);
        long endTime = JSONUtils.getLong(mJsonObject, "end_time", 0L);
        int percent = JSONUtils.getInt(mJsonObject, "percent", 0);
        String framrUrl = JSONUtils.getString(mJsonObject, "frameurl", "");
        double rating = JSONUtils.getDouble(mJsonObject, "rating", 10.0);
        String tvnamePY = JSONUtils.getString(mJsonObject, "tv_name_py", "");
        String tvnamePYABB = JSONUtils.getString(mJsonObject, "tv_name_py_abb", "");
        String iconURLAndBackHtml = JSONUtils.getString(mJsonObject, "icon_url2", "") + "###" + JSONUtils.getString(mJsonObject, "back_html", "");
        int frequency = JSONUtils.getInt(mJsonObject, "frequency", 180);
        JSONArray tags = JSONUtils.getJSONArray(mJsonObject, "tags", null);
        String tagstr = "";
        if (tags != null) {
            tagstr = tags.toString();
        }

        String back_url = JSONUtils.getString(mJsonObject, "back_url", "");
        String web_url = JSONUtils.getString(mJsonObject, "web_url", "");

        int flag1 = JSONUtils.getInt(mJsonObject, "flag1", -1);
        int num1 = JSONUtils.getInt(mJsonObject, "num1", -1);


        channel = new EPGItem(tvname, tvid, title, epgTitle, startTime, endTime, percent, framrUrl, tagstr, rating, tvnamePY, tvnamePYABB, iconURLAndBackHtml, frequency, 0, back_url, web_url, num1, flag1);
        return channel;
    }
}
