/*
 * Creates ViewModels by reflection from the first public constructor annotated with @Inject, in
 * getConstructors() order. Its parameters come from the SingletonComponentImpl entry point, and
 * any SavedStateHandle is built from the creation extras. Both static helpers wrap the given
 * factory in an InjectFactory bound to the Application, which is what reaches the entry point.
 */
package viewmodel;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import dagger.hilt.EntryPoints;
import injection.SingletonComponentImpl;

// Builds the @HiltViewModel classes through their @Inject constructor; other ViewModels go to the default factory
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory forActivity(final ComponentActivity activity, final ViewModelProvider.Factory delegate) {
        return new InjectFactory(activity.getApplication(), delegate);
    }

    public static ViewModelProvider.Factory createFactory(final Fragment fragment, final ViewModelProvider.Factory delegate) {
        // requireActivity() throws when the fragment is not attached, so call this only once it
        // is.
        return new InjectFactory(fragment.requireActivity().getApplication(), delegate);
    }

    static final class InjectFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final ViewModelProvider.Factory delegate;

        InjectFactory(final Application application, final ViewModelProvider.Factory delegate) {
            this.application = application;
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull final Class<T> modelClass, @NonNull final CreationExtras extras) {
            // Only public constructors are listed, so a non-public @Inject constructor falls
            // through to the delegate.
            for (final Constructor<?> constructor : modelClass.getConstructors()) {
                if (!constructor.isAnnotationPresent(Inject.class)) continue;
                final SingletonComponentImpl component = EntryPoints.get(application, SingletonComponentImpl.class);
                final Class<?>[] types = constructor.getParameterTypes();
                final Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Parameters are filled by type; for example, (SavedStateHandle, Repo) gets a
                    // handle built from the extras and the result of
                    // component.provide(Repo.class).
                    args[i] = types[i] == SavedStateHandle.class
                            ? SavedStateHandleSupport.createSavedStateHandle(extras)
                            : component.provide(types[i]);
                }
                try {
                    return modelClass.cast(constructor.newInstance(args));
                } catch (final ReflectiveOperationException e) {
                    // Exceptions thrown by the constructor itself arrive here too, wrapped in
                    // InvocationTargetException.
                    throw new RuntimeException("Cannot create " + modelClass.getName(), e);
                }
            }
            // Reached only when no public constructor carries @Inject.
            return delegate.create(modelClass, extras);
        }
    }
}
