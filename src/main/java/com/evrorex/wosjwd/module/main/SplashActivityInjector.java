package com.evrorex.wosjwd.module.main;

// The component view that injects SplashActivity
public interface SplashActivityInjector {
}
