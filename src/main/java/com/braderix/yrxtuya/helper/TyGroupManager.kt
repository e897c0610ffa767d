/*
 * An empty singleton object that holds no state and defines no members.
 */
package com.braderix.yrxtuya.helper

object TyGroupManager {

}
