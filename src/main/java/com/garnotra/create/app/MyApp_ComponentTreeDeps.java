/*
 * Empty final class with no fields or methods.
 */
package com.garnotra.create.app;

public final class MyApp_ComponentTreeDeps {
}
