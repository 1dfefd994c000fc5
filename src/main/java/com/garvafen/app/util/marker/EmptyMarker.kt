/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.garvafen.app.util.marker

class EmptyMarker
