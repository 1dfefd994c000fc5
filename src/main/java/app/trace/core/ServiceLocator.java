package app.trace.core;

/**
 * Gives TraceManager the settings of the trace service.
 */
public class ServiceLocator {

    public static ServiceConfig getConfig() {
        return new ServiceConfig("trace", "1.0.0");
    }
}
