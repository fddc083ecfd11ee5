/*
 * Wraps the object posted through EventCenter for its subscribers.
 */
package events;

public class EventMessage<T> {
    public final T data;

    public EventMessage(T data) {
        this.data = data;
    }
}
