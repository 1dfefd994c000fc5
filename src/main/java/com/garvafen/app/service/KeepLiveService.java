/*
 * Declares an empty class with no fields, methods or supertype.
 */
package com.garvafen.app.service;

public class KeepLiveService {
}
