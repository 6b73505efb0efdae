package loginentry;

// The component view that injects LoginDefaultActivity
public interface LoginDefaultActivityInjector {
}
