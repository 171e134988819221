/*
 * The two directions a Message can report through getDirection.
 */
package co.ronash.pushe.message;

public enum MessageDirection {
    UPSTREAM,
    DOWNSTREAM
}
