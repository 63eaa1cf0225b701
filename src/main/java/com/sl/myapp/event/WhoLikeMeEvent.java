/*
 * An empty class, so an instance carries no data beyond its type.
 */
package com.sl.myapp.event;

public class WhoLikeMeEvent {

}
