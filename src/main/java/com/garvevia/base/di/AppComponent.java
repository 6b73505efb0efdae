package com.garvevia.base.di;

// Entry point of the singleton component, reached through DependencyLocator
public interface AppComponent {

    // Whether SDK logs are on (debuggable build)
    boolean loggable();

    // Reads the device id (OAID or fallback) into DeviceIdHolder and returns it
    String readDeviceId();
}
