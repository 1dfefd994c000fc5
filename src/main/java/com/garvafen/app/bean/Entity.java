package com.garvafen.app.bean;

/**
 * Base class of the app's reply beans (OpenClassBean); it adds no state of its own.
 */
public class Entity {
}
