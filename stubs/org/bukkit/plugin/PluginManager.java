// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    // runs each handler that takes the event, MONITOR last, and hands the event back
    public <T extends Event> T callEvent(T event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (Method method : handlers.keySet()) {
                if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                    // A handler's exception propagates here; Bukkit logs it and goes on.
                    method.invoke(handlers.get(method), event);
                }
            }
        }
        return event;
    }
}
