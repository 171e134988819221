/*
 * Base for every message sent upstream; it fixes the direction to UPSTREAM and leaves each
 * subclass to name its type. The nested UpstreamType enum maps each type to a numeric wire value,
 * to a shared factory used to parse stored payloads and, for REGISTER only, to a handler.
 * fromValue turns a number back into a type.
 */
package co.ronash.pushe.upstream;

import co.ronash.pushe.handler.MessageHandler;
import co.ronash.pushe.handler.impl.RegisterHandler;
import co.ronash.pushe.message.Message;
import co.ronash.pushe.message.MessageDirection;
import co.ronash.pushe.util.Payload;

public abstract class UpstreamMessage extends Message {

    @Override
    public MessageDirection getDirection() {
        return MessageDirection.UPSTREAM;
    }

    public abstract UpstreamType getType();

    @Override
    public Payload toPayload() {
        return super.toPayload();
    }

    public enum UpstreamType {
        /**
         * Each constant holds one factory instance, shared by all uses of that type. The three
         * device-data types and the refactored type each get their own
         * RefactoredUpstreamMessage.Factory.
         */
        NOTIFICATION(1, new NotificationMessage.Factory(), null),
        DELIVERY(2, new DeliveryMessage.DeliveryFactory(), null),
        /**
         * REGISTER is the only type with a handler; every other type returns null from getHandler,
         * so callers must handle null.
         */
        REGISTER(10, new RegisterMessage.Factory(), new RegisterHandler()),
        SYNC_APPS(14, new SyncAppsUpstreamMessage.Factory(), null),
        OPEN_APP(11, new OpenAppMessage.Factory(), null),
        WIFI_LIST(16, new WifiListUpstreamMessage.Factory(), null),
        CONSTANT_DEVICE_DATA(3, new RefactoredUpstreamMessage.Factory(), null),
        VARIABLE_DEVICE_DATA(4, new RefactoredUpstreamMessage.Factory(), null),
        FLOATING_DEVICE_DATA(5, new RefactoredUpstreamMessage.Factory(), null),
        REFACTORED_UPSTREAM(500, new RefactoredUpstreamMessage.Factory(), null);

        private int value;
        private MessageBase factory;
        private MessageHandler handler;

        UpstreamType(int value, MessageBase factory, MessageHandler handler) {
            this.value = value;
            this.factory = factory;
            this.handler = handler;
        }

        /**
         * The wire values do not follow declaration order, so the lookup uses an explicit switch.
         * Any unlisted number, such as 6 or 12, returns null.
         */
        public static UpstreamType fromValue(int value) {
            switch (value) {
                case 1:
                    return NOTIFICATION;
                case 2:
                    return DELIVERY;
                case 3:
                    return CONSTANT_DEVICE_DATA;
                case 4:
                    return VARIABLE_DEVICE_DATA;
                case 5:
                    return FLOATING_DEVICE_DATA;
                case 10:
                    return REGISTER;
                case 11:
                    return OPEN_APP;
                case 14:
                    return SYNC_APPS;
                case 16:
                    return WIFI_LIST;
                case 500:
                    return REFACTORED_UPSTREAM;
            }
            return null;
        }

        public int getValue() {
            return value;
        }

        public MessageBase getFactory() {
            return factory;
        }

        public MessageHandler getHandler() {
            return handler;
        }
    }
}
