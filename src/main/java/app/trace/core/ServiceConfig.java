package app.trace.core;

/**
 * Settings handed to ReflectiveLoader when TraceManager loads its trace client: which product
 * and version the client is loaded for.
 */
public class ServiceConfig {
    public final String product;
    public final String version;

    public ServiceConfig(String product, String version) {
        this.product = product;
        this.version = version;
    }
}
