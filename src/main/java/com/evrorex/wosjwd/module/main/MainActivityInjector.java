package com.evrorex.wosjwd.module.main;

// The component view that injects MainActivity
public interface MainActivityInjector {
}
