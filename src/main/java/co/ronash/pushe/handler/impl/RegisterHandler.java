/*
 * Implements the MessageHandler marker interface with an empty class body.
 */
package co.ronash.pushe.handler.impl;

import co.ronash.pushe.handler.MessageHandler;

public class RegisterHandler implements MessageHandler {
}
