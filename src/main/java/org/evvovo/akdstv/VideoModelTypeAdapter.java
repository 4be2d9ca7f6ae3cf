/*
 * Gson deserializer that picks the BaseVideoInfo subclass from the JSON contentType field and
 * parses the element into it.
 */
package org.evvovo.akdstv;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.evvovo.feature_base.bean.video.BaseVideoInfo;
import org.evvovo.feature_base.bean.video.VideoLiveEntity;
import org.evvovo.feature_base.bean.video.VideoShortEntity;
import org.evvovo.feature_base.bean.video.VideoSmallEntity;
import org.evvovo.feature_base.emum.VideoContentType;

public class VideoModelTypeAdapter implements JsonDeserializer<BaseVideoInfo> {
    @Override
    public BaseVideoInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json
                .getAsJsonObject();
        // contentType must be present and must spell a VideoContentType constant exactly. A
        // missing field or an unknown name throws here or in valueOf.
        String contentType = jsonObject.get("contentType")
                .getAsString();
        if(VideoContentType.live.equals(VideoContentType.valueOf(contentType))){
            // A fresh Gson is used, so nested fields are parsed without this adapter.
            return new Gson().fromJson(json,VideoLiveEntity.class);
        }else if(VideoContentType.short_video.equals(VideoContentType.valueOf(contentType))){
            return new Gson().fromJson(json,VideoShortEntity.class);
        }else if(VideoContentType.small_video.equals(VideoContentType.valueOf(contentType))){
            return new Gson().fromJson(json,VideoSmallEntity.class);
        }
        // Any other constant falls back to the base class.
        return new Gson().fromJson(json,BaseVideoInfo.class);
    }

}
