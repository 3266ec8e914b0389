/* Stand-in for EasyHttp (com.hjq.http), which no registry serves: only the members the app calls. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestType;
import com.hjq.http.model.BodyType;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST: a JSON object given with {@link #json(Map)}, else the api object's fields as a form
 * (multipart when one of them is a file, each file a part under its field's name) or as JSON.
 */
public final class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private Map<?, ?> mJson;

    public PostRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    public PostRequest json(Map<?, ?> map) {
        mJson = map;
        return this;
    }

    @Override
    protected Request.Builder createRequest(String url, Map<String, Object> params) {
        return new Request.Builder().url(url).post(body(params));
    }

    private RequestBody body(Map<String, Object> params) {
        if (mJson != null) return RequestBody.create(new Gson().toJson(mJson), JSON);
        BodyType type = mApi instanceof IRequestType ? ((IRequestType) mApi).getType()
                : EasyConfig.getInstance().getServer().getType();
        if (type == BodyType.JSON) return RequestBody.create(new Gson().toJson(params), JSON);
        if (params.values().stream().anyMatch(v -> v instanceof File || v instanceof List)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.forEach((name, value) -> addPart(multipart, name, value));
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((name, value) -> form.add(name, String.valueOf(value)));
        return form.build();
    }

    private static void addPart(MultipartBody.Builder multipart, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            // as EasyHttp does, a file that isn't there is left out of the upload
            if (!file.isFile()) return;
            multipart.addFormDataPart(name, file.getName(),
                    RequestBody.create(file, MediaType.get("application/octet-stream")));
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) addPart(multipart, name, item);
        } else {
            multipart.addFormDataPart(name, String.valueOf(value));
        }
    }
}
