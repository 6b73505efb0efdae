package hilt;

import dagger.hilt.internal.GeneratedComponentManager;

// Owner of a generated component: the Application, the Hilt activities and the Hilt fragments
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
