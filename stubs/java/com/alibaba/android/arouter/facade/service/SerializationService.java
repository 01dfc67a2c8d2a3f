// Stand-in for ARouter (com.alibaba:arouter-api): not usable here (route tables come from dex
// scanning, binary needs the old support library). Written from its implementation
// FuYaBaseJsonServiceImpl and Postcard.withObject.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

/** Turns objects passed with Postcard.withObject into JSON strings and back. */
public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
