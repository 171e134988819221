/*
 * Three task kinds, each tied to the int code 1, 2 or 3 that getValue returns.
 */
package co.ronash.pushe.internal.storage.model;

public enum TaskType {
    DB_TASK_TYPE_NETWORK(1),
    DB_TASK_TYPE_NONE_NETWORK(2),
    DB_TASK_TYPE_PENDING(3);

    private int value;

    TaskType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
