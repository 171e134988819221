/*
 * Marker interface with no methods, implemented by RegisterHandler.
 */
package co.ronash.pushe.handler;

public interface MessageHandler {
}
