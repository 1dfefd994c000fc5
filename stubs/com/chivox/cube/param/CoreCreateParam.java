// Stand-in for the Chivox speech evaluation SDK's com.chivox.cube.param.CoreCreateParam: how an engine is created (cloud server or offline resources).
package com.chivox.cube.param;

import com.chivox.cube.NativeResource;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CoreCreateParam {
    private String cloudServer;
    private int cloudConnectTimeout;
    private int cloudServerTimeout;
    private boolean cloudProxy;
    private boolean profEnable;
    private String profOutput;
    private List<NativeResource> nativeResources = new ArrayList<>();

    public CoreCreateParam() {
    }

    public CoreCreateParam(String cloudServer, int cloudConnectTimeout, int cloudServerTimeout, boolean cloudProxy) {
        this.cloudServer = cloudServer;
        this.cloudConnectTimeout = cloudConnectTimeout;
        this.cloudServerTimeout = cloudServerTimeout;
        this.cloudProxy = cloudProxy;
    }

    public CoreCreateParam(List<NativeResource> nativeResources, boolean cloudProxy) {
        this.nativeResources = nativeResources;
        this.cloudProxy = cloudProxy;
    }

    public void setCloudServer(String cloudServer) {
        this.cloudServer = cloudServer;
    }

    public void setCloudConnectTimeout(int seconds) {
        this.cloudConnectTimeout = seconds;
    }

    public void setCloudServerTimeout(int seconds) {
        this.cloudServerTimeout = seconds;
    }

    public void setProfEnable(boolean profEnable) {
        this.profEnable = profEnable;
    }

    public void setProfOutput(String profOutput) {
        this.profOutput = profOutput;
    }

    /** The settings as the JSON text an engine is configured with. */
    public String getCoreCreateParams() throws JSONException {
        JSONObject params = new JSONObject();
        if (cloudServer != null) {
            JSONObject cloud = new JSONObject();
            cloud.put("server", cloudServer);
            cloud.put("connectTimeout", cloudConnectTimeout);
            cloud.put("serverTimeout", cloudServerTimeout);
            params.put("cloud", cloud);
        }
        params.put("native", nativeResources.size());
        params.put("proxy", cloudProxy);
        params.put("prof", new JSONObject().put("enable", profEnable).put("output", profOutput == null ? "" : profOutput));
        return params.toString();
    }
}
