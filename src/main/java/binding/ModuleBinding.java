package binding;

// Marks a class that binds providers into the singleton component
public interface ModuleBinding {
}
