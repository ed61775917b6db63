package di;

import providers.Provider;

/** Makes a value on get(); it serves wherever a Provider is asked for. */
public interface Factory extends Provider {
}
