package com.garvevia.base.page;

// The component view that injects WebActivity
public interface WebActivityComponent {
}
