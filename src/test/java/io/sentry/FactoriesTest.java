/*
 * Checks two paths. Calling get with type 1 should give an EventStore wired from the given
 * providers and StoreConfig.DEFAULT, and with type 2 a BackendRegistry from a ContextHolder and a
 * Factory. A builder over a PrimitiveRegistry should accept repeated registrations of the same
 * object, leave the passed registry empty, and throw for new objects with the same key or for
 * null.
 */
package io.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.ContextHolder;
import backends.BackendRegistry;
import backends.CreationContextFactory;
import java.security.GeneralSecurityException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import providers.Provider;
import registry.PrimitiveConstructor;
import registry.PrimitiveRegistry;
import storage.EventStore;
import storage.InstanceFactory;
import storage.SchemaManager;
import storage.StoreConfig;
import wrappers.PrimitiveWrapper;

@RunWith(RobolectricTestRunner.class)
public class FactoriesTest {
    @Test
    public void typeOneMakesAnEventStoreAndEveryOtherTypeABackendRegistry() {
        SchemaManager schema = new SchemaManager();
        Provider packageName = () -> "io.sentry";
        // The schema arrives through a Provider, but the store must hold that SchemaManager
        // itself, while packageName stays the Provider.
        EventStore store = (EventStore) new j1_2(1, (Provider) () -> schema, packageName).get();
        assertSame(schema, store.schemaManager);
        assertSame(packageName, store.packageName);
        assertSame(StoreConfig.DEFAULT, store.config);

        ContextHolder holder = new ContextHolder();
        holder.context = RuntimeEnvironment.getApplication();
        CreationContextFactory creation = new CreationContextFactory();
        // InstanceFactory hands back creation unchanged, so the registry must hold that same
        // object.
        BackendRegistry backends = (BackendRegistry) new j1_2(2, holder, new InstanceFactory(creation)).get();
        assertSame(holder.context, backends.context);
        assertSame(creation, backends.creationContextFactory);
    }

    @Test
    public void theBuilderCopiesTheRegistryAndRefusesADifferentRegistration() throws Exception {
        PrimitiveRegistry registry = new PrimitiveRegistry();
        j1_2 builder = new j1_2(registry);
        PrimitiveConstructor constructor = new PrimitiveConstructor(String.class);
        PrimitiveWrapper wrapper = () -> Integer.class;
        builder.registerConstructor(constructor);
        // Registering the identical object a second time is expected to pass silently.
        builder.registerConstructor(constructor);
        builder.registerWrapper(wrapper);
        builder.registerWrapper(wrapper);
        // The registry passed in stays empty, since the builder is expected to work on its own
        // copy.
        assertEquals(0, registry.constructors.size() + registry.wrappers.size());
        assertThrows(GeneralSecurityException.class,
                () -> builder.registerConstructor(new PrimitiveConstructor(String.class)));
        assertThrows(GeneralSecurityException.class, () -> builder.registerWrapper(() -> Integer.class));
        assertThrows(NullPointerException.class, () -> builder.registerWrapper(null));
    }
}
