/*
 * Receives EventCenter messages for the class it was registered for.
 */
package events;

public interface EventSubscriber<T> {
    void onEvent(EventMessage<T> message);
}
