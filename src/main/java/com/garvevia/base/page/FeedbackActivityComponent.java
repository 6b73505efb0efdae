package com.garvevia.base.page;

// The component view that injects FeedbackActivity
public interface FeedbackActivityComponent {
}
