// Stand-in for RxDownload2's zlc.season.rxdownload2.entity.DownloadStatus (library not served): how far one
// download has got.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

public class DownloadStatus {
    private final long downloadSize;
    /** Bytes in all, or -1 when the server did not say. */
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Bytes received so far. */
    public long getDownloadSize() {
        return downloadSize;
    }

    /** Bytes in all, or -1 when the server did not say. */
    public long getTotalSize() {
        return totalSize;
    }

    /** Percent done, 0..100 (100 once finished when the size is unknown). */
    public long getPercentNumber() {
        if (totalSize <= 0) {
            return 0;
        }
        return downloadSize * 100 / totalSize;
    }

    /** Percent done as text, e.g. "42.50%". */
    public String getPercent() {
        double percent = totalSize <= 0 ? 0 : downloadSize * 100.0 / totalSize;
        return String.format(Locale.US, "%.2f%%", percent);
    }
}
