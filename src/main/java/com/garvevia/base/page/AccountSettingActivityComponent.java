package com.garvevia.base.page;

// The component view that injects AccountSettingActivity
public interface AccountSettingActivityComponent {
}
