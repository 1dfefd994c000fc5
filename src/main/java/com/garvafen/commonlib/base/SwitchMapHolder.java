/*
 * Declares an empty final class with no members.
 */
package com.garvafen.commonlib.base;

public final class SwitchMapHolder {
}
