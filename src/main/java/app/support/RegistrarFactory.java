/*
 * Implements Firebase's ComponentFactory so one class can stand in for many component factories:
 * the type fixed at construction picks which registrar's static method builds the component from
 * the container.
 */
package app.support;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarFactory implements ComponentFactory {

    /**
     * Final, so a given factory instance always builds the same kind of component.
     */
    public final int type;

    public RegistrarFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Types 0–5 go to FirebaseSessionsRegistrar, 6 to AbtRegistrar, 7–10 to
        // ExecutorsRegistrar, 11–13 to TransportRegistrar, 14 to FirebaseInstallationsRegistrar
        // and 15 to FirebasePerfRegistrar. Any other value, including negatives, falls to
        // DefaultUserAgentPublisher.
        return switch (type) {
            case 0 -> FirebaseSessionsRegistrar.f(componentContainer);
            case 1 -> FirebaseSessionsRegistrar.e(componentContainer);
            case 2 -> FirebaseSessionsRegistrar.d(componentContainer);
            case 3 -> FirebaseSessionsRegistrar.c(componentContainer);
            case 4 -> FirebaseSessionsRegistrar.a(componentContainer);
            case 5 -> FirebaseSessionsRegistrar.b(componentContainer);
            case 6 -> AbtRegistrar.a(componentContainer);
            case 7 -> ExecutorsRegistrar.g(componentContainer);
            case 8 -> ExecutorsRegistrar.e(componentContainer);
            case 9 -> ExecutorsRegistrar.a(componentContainer);
            case 10 -> ExecutorsRegistrar.d(componentContainer);
            case 11 -> TransportRegistrar.c(componentContainer);
            case 12 -> TransportRegistrar.b(componentContainer);
            case 13 -> TransportRegistrar.a(componentContainer);
            case 14 -> FirebaseInstallationsRegistrar.a(componentContainer);
            case 15 -> FirebasePerfRegistrar.a(componentContainer);
            default -> DefaultUserAgentPublisher.a(componentContainer);
        };
    }
}
