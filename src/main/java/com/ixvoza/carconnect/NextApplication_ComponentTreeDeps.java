package com.ixvoza.carconnect;

/**
 * Empty final class with no members, used only as a type.
 */
public final class NextApplication_ComponentTreeDeps {
}
