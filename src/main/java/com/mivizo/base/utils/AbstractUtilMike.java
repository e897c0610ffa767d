/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.mivizo.base.utils;

public abstract class AbstractUtilMike {
}
