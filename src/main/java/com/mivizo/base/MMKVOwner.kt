package com.mivizo.base

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose properties are kept in an MMKV store; each delegated property is stored under its own name.
 * Owners that don't name a store use the default one.
 */
interface MMKVOwner {
    val kv: MMKV
        get() = MMKV.defaultMMKV()
}

fun MMKVOwner.mmkvBool(default: Boolean = false) =
    MMKVOwnerProperty({ kv.decodeBool(it, default) }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvInt(default: Int = 0) =
    MMKVOwnerProperty({ kv.decodeInt(it, default) }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvLong(default: Long = 0L) =
    MMKVOwnerProperty({ kv.decodeLong(it, default) }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvString(default: String = "") =
    MMKVOwnerProperty({ kv.decodeString(it, default) ?: default }, { key, value -> kv.encode(key, value) })

fun MMKVOwner.mmkvStringSet() =
    MMKVOwnerProperty<Set<String>?>({ kv.decodeStringSet(it) }, { key, value -> kv.encode(key, value) })

/**
 * Reads and writes through the owner's current store on each access.
 */
class MMKVOwnerProperty<V>(
    private val decode: (String) -> V,
    private val encode: (String, V) -> Boolean
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        encode(property.name, value)
    }
}

/**
 * A property kept in the given store with the given decode and encode functions, e.g.
 * `MMKVProperty(kv, MMKV::decodeBool, MMKV::encode, false)`.
 */
class MMKVProperty<V>(
    private val kv: MMKV,
    private val decode: MMKV.(String, V) -> V,
    private val encode: MMKV.(String, V) -> Boolean,
    private val default: V
) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = kv.decode(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        kv.encode(property.name, value)
    }
}

/**
 * Like [MMKVProperty] for a store that may hold no value: an absent value reads as [default].
 */
class MMKVNullablePropertyWithDefault<V>(
    private val kv: MMKV,
    private val decode: MMKV.(String, V?) -> V?,
    private val encode: MMKV.(String, V?) -> Boolean,
    private val default: V
) : ReadWriteProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): V = kv.decode(property.name, null) ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        kv.encode(property.name, value)
    }
}
