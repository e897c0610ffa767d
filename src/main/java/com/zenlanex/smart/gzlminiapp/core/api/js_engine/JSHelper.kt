/*
 * Generic interface with two type parameters and no declared members.
 */
package com.zenlanex.smart.gzlminiapp.core.api.js_engine

interface JSHelper<T, V> {

}
