// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.policy.SonantPostProcess: adjusts a raw result before use. The results made here need no
// adjustment, so process returns the JSON it is given.
package com.chivox.cube.policy;

public class SonantPostProcess {
    public String process(String json) {
        return json;
    }
}
