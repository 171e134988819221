/*
 * Holds a topic string set once by the constructor, with no getter.
 */
package co.ronash.pushe.subscription;

public class Subscription {
    private String topic;

    public Subscription(String topic) {
        this.topic = topic;
    }
}
