/*
 * Declares an interface with no members, so implementers owe nothing.
 */
package com.garvafen.app.util.marker.api

interface MarkerInterface
