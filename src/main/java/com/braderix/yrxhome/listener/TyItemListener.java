/*
 * Declares a listener interface with no methods, so implementing it requires no callbacks.
 */
package com.braderix.yrxhome.listener;

public interface TyItemListener{
}
