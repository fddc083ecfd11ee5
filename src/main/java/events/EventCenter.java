/*
 * A process-wide singleton that maps each subscriber to one event class and delivers posted
 * objects on the main thread. post picks its targets under the lock and delivers outside it, so a
 * subscriber may register or unregister from within onEvent.
 */
package events;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's event bus: a posted object reaches, on the main thread, every subscriber registered for its class. */
public class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();
    private final Map<EventSubscriber<?>, Class<?>> subscribers = new LinkedHashMap<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(EventSubscriber<T> subscriber, Class<T> type) {
        // Keyed by subscriber, so registering the same one again replaces its class.
        subscribers.put(subscriber, type);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void post(Object data) {
        final List<EventSubscriber> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<EventSubscriber<?>, Class<?>> e : subscribers.entrySet()) {
                // isInstance also matches subclasses and never matches null, so posting null
                // reaches nobody.
                if (e.getValue().isInstance(data)) {
                    targets.add(e.getKey());
                }
            }
        }
        final EventMessage message = new EventMessage<>(data);
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (EventSubscriber s : targets) {
                    s.onEvent(message);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Posting from the main thread delivers before post returns. From another thread,
            // delivery waits, and still reaches the subscribers chosen at post time even if they
            // unregister in between.
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
