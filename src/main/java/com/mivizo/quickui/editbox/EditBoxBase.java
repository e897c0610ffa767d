/*
 * An empty abstract base type that declares no members or behavior.
 */
package com.mivizo.quickui.editbox;

public abstract class EditBoxBase {
}
