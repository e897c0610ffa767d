/*
 * Declares an empty abstract type with no members, so it cannot be instantiated directly and
 * carries no state.
 */
package org.apache.commons.io.input;

public abstract class t {}
