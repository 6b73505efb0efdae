package wxentry;

// The component view that injects WXEntryActivity
public interface WXEntryActivityInjector {
}
