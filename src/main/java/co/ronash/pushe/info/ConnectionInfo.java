/*
 * Empty class: it declares no fields or methods.
 */
package co.ronash.pushe.info;

public class ConnectionInfo {
}
