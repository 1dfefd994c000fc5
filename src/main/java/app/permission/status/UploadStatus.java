package app.permission.status;

/**
 * 作业视频上传状态。
 */
public class UploadStatus {

    /**
     * 上传失败的原因：NORMAL 未失败，FAIL_UPLOAD 上传失败，FAIL_NETWORK 网络异常，FAIL_TRANSCOD 视频转码失败。
     */
    public enum UploadFailType {
        NORMAL,
        FAIL_UPLOAD,
        FAIL_NETWORK,
        FAIL_TRANSCOD
    }
}
