/*
 * Holds per-request network figures and playback counters in mutable fields that are set one at a
 * time through setters. Getters exist only for the counters, the stall time and the start time.
 * toString turns the request fields into a JSON-shaped string by plain concatenation and leaves
 * out the counters, the stall time and the start time. No field is validated or synchronized.
 */
package app.player;

public class PlaybackStats {
    /**
     * url, query and ip start as empty strings, so toString prints "" for any of them left unset.
     */
    private String url = "";
    private String query = "";
    /**
     * No setter exists for this field, so every instance reports GET.
     */
    private String method = "GET";
    private String ip = "";
    private int responseTime;
    private int dnsTime;
    private int connectTime;
    private int firstPacketTime;
    private int sslTime;
    /**
     * Defaults to 200, so toString reports 200 when no code was set.
     */
    private int responseCode = 200;
    private int errorCount = 0;
    private int redirectCount = 0;
    private int retryCount = 0;
    private int readCount = 0;
    private int writeCount = 0;
    private int stallCount = 0;
    private int stallTime = 0;
    private int seekCount = 0;
    private long sendBytes;
    private long receiveBytes;
    /**
     * Unlike the strings above, this starts as null, which toString prints as "null" inside
     * quotes.
     */
    private String contentType;
    private long startTime;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setFirstPacketTime(int firstPacketTime) {
        this.firstPacketTime = firstPacketTime;
    }

    public void setSslTime(int sslTime) {
        this.sslTime = sslTime;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setRedirectCount(int redirectCount) {
        this.redirectCount = redirectCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setWriteCount(int writeCount) {
        this.writeCount = writeCount;
    }

    public void setStallCount(int stallCount) {
        this.stallCount = stallCount;
    }

    public void setStallTime(int stallTime) {
        this.stallTime = stallTime;
    }

    public void setSeekCount(int seekCount) {
        this.seekCount = seekCount;
    }

    @Override
    public String toString() {
        // Values are inserted as they are, with no escaping. Numeric fields appear unquoted and
        // string fields quoted, so with defaults the output contains "url":"", "method":"GET",
        // "responseCode":200 and "contentType":"null".
        return "{\"url\":\"" + this.url + "\", \"query\":\"" + this.query + "\", \"method\":\"" + this.method + "\", \"ip\":\"" + this.ip + "\", "
                + "\"responseTime\":" + this.responseTime + ", \"dnsTime\":" + this.dnsTime + ", \"connectTime\":" + this.connectTime + ", "
                + "\"firstPacketTime\":" + this.firstPacketTime + ", \"sslTime\":" + sslTime + ", \"responseCode\":" + responseCode
                + ", \"sendBytes\":" + this.sendBytes + ", \"receiveBytes\":" + this.receiveBytes + ", \"contentType\":\"" + this.contentType + "\"}";
    }

    public void setResponseTime(int time) {
        this.responseTime = time;
    }

    public void setDnsTime(int dnsTime) {
        this.dnsTime = dnsTime;
    }

    public void setConnectTime(int connectTime) {
        this.connectTime = connectTime;
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getWriteCount() {
        return writeCount;
    }

    public int getStallCount() {
        return stallCount;
    }

    public int getStallTime() {
        return stallTime;
    }

    public int getSeekCount() {
        return seekCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setSendBytes(long bytes) {
        this.sendBytes = bytes;
    }

    public void setReceiveBytes(long bytes) {
        this.receiveBytes = bytes;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Only this setter and getStartTime touch startTime; toString leaves it out.
     */
    public void setStartTime(long time) {
        this.startTime = time;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getRedirectCount() {
        return redirectCount;
    }
}
