/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

/** A value from JS whose type is known only at run time. */
public interface Dynamic {
    ReadableType getType();

    int asInt();

    String asString();
}
