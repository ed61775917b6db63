package storage;

import di.Factory;

/** A Factory that gives the instance it was made with. */
public final class InstanceFactory implements Factory {
    private final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        // Returns the same object on every call, null included; nothing new is built.
        return instance;
    }
}
