package com.garvafen.app.api;

import app.config.ServerUrls;

/**
 * Server address of the legacy screens: the student API address ServerApi/ApiHelper post to
 * (ServerUrls.STUDENT_API_URL), read when this class is first used.
 */
public class ApiConfig {

    public static String baseUrl = ServerUrls.STUDENT_API_URL;
}
