/*
 * Called with the finished Task; TaskImpl.addOnSuccessListener runs it once the task succeeds.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
