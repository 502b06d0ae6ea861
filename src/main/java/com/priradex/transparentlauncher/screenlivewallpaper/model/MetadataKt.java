/*
 * Converts MetaData to and from a JSON string with the default kotlinx.serialization Json
 * configuration, resolving the MetaData serializer on each call.
 */
package com.priradex.transparentlauncher.screenlivewallpaper.model;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

public final class MetadataKt {
    public static final String getAsString(MetaData metaData) {
        Json.Default json = Json.Default;
        return json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MetaData.class)), metaData);
    }

    public static final MetaData toMetaData(String str) {
        Json.Default json = Json.Default;
        // decodeFromString throws if the text is not valid JSON or does not match MetaData's
        // fields.
        return (MetaData) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(MetaData.class)), str);
    }
}
