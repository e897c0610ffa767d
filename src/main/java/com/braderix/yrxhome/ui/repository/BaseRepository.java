/*
 * Empty abstract base type with no members, for repository classes to extend.
 */
package com.braderix.yrxhome.ui.repository;

public abstract class BaseRepository {
}
