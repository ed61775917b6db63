/*
 * An empty class that declares no fields or methods.
 */
package tasks;

public class TaskCompletionSource {
}
