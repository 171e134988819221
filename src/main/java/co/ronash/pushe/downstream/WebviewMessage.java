/*
 * Abstract downstream message that adds nothing to DownstreamMessage; subclasses supply getType.
 */
package co.ronash.pushe.downstream;

public abstract class WebviewMessage extends DownstreamMessage {
}
