/*
 * Holds the server base addresses. The main base aliases the release one, and the two student API
 * fields append the script name to it. Unlike the base constants, those two fields are not final
 * and can be reassigned at runtime.
 */
package app.config;

public class ServerUrls {

//    ---------------配置服务器地址-----------

    public static final String RELEASE_BASE_URL = "https://app.example/";          //生产

    public static final String MAIN_BASE_URL = RELEASE_BASE_URL;

    public static final String TEST_BASE_URL = "https://apptest.example";                     //测试
    public static final String DEBUG_BASE_URL = "http://203.0.113.10:8079";         //开发主服务
    public static final String DEBUG_SERVER_URL = "http://203.0.113.10:8078";
    /**
     * 学生端接口地址
     */
    public static String STUDENT_API_URL = MAIN_BASE_URL + "student.php";
    /**
     * 备用的学生端接口地址
     */
    public static String STUDENT_API_URL_BACKUP = MAIN_BASE_URL + "student.php";

}
