// Stand-in for the host (orbit's event bus), not the real class.
package meteordevelopment.orbit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void subscribe(Object object) {
        List<Method> handlers = new ArrayList<>();
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                    method.setAccessible(true);
                    handlers.add(method);
                }
            }
        }
        subscribers.put(object, handlers);
    }

    public void unsubscribe(Object object) {
        subscribers.remove(object);
    }

    /** Calls every subscribed handler whose one parameter is the event's class. */
    public <T> T post(T event) {
        // Handlers run in subscription order and a throwing handler's exception comes wrapped in
        // IllegalStateException, unlike orbit, which orders by priority and lets it through
        // unwrapped.
        for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(subscribers.entrySet())) {
            for (Method method : entry.getValue()) {
                if (method.getParameterTypes()[0] != event.getClass()) continue;
                try {
                    method.invoke(entry.getKey(), event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event;
    }
}
