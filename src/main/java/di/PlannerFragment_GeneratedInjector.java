package di;

import org.velvetec.android.ui.planner.PlannerFragment;

/**
 * Injection entry point for PlannerFragment; its Hilt base casts the fragment component to this
 * type.
 */
public interface PlannerFragment_GeneratedInjector {
    void inject(PlannerFragment fragment);
}
