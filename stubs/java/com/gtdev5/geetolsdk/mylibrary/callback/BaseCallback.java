// Stand-in for the vendor SDK class BaseCallback, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of an HttpUtils request. Callers write anonymous subclasses such as
 * {@code new BaseCallback<DataResultBean<CloudDataBean>>() {...}}; the type argument, kept in
 * {@link #mType}, is what the reply JSON is parsed into.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        } else {
            // Raw subclass: no type argument to read, so the reply is parsed as plain JSON values.
            mType = Object.class;
        }
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
