/*
 * Contract for a source of request headers plus an on/off flag.
 */
package app.http;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> getHeaders();
    boolean isEnabled();
}
