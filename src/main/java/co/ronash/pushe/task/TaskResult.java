/*
 * Three outcomes a task can report: success, reschedule or fail.
 */
package co.ronash.pushe.task;

public enum TaskResult {
    SUCCESS,
    RESCHEDULE,
    FAIL
}
